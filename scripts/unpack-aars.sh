#!/bin/bash
# usage: unpack-aars.sh AAR_FILES_DIR AAR_DIR CLASSES_DIR
# For every <artifactId>.aar: extracts classes.jar, res/, AndroidManifest.xml into AAR_DIR/<artifactId>/
# and the classes of classes.jar (and of any libs/*.jar inside the AAR) into AAR_DIR/classes (done again only when
# an AAR is newer than the last unpacking). Then CLASSES_DIR is laid anew from AAR_DIR/classes (hard links), so that
# no class of an earlier compile stands in for a source file that is now left out. Uses only the JDK's jar tool.
set -euo pipefail
src=$1; dst=$2; classes=$3
lib=$dst/classes; stamp=$dst/.unpacked
if [ ! -f "$stamp" ] || [ -n "$(find "$src" -name '*.aar' -newer "$stamp")" ]; then
  rm -rf "$dst"; mkdir -p "$lib"
  for f in "$src"/*.aar; do
    a=$(basename "$f" .aar)
    d="$dst/$a"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    rm -rf "$d/META-INF" "$d/jni" "$d/assets" "$d/aidl" "$d/proguard.txt" "$d/annotations.zip" "$d/lint.jar" "$d/public.txt"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$lib" && jar xf "$j")
    done
  done
  # Kotlin finds a library's top-level functions (androidx.core.net.toUri, …) through its META-INF/*.kotlin_module: keep those.
  find "$lib/META-INF" -type f ! -name '*.kotlin_module' -delete 2>/dev/null || true
  touch "$stamp"
  echo "unpacked $(ls "$src"/*.aar | wc -l) AARs into $dst"
fi
rm -rf "$classes"; mkdir -p "$(dirname "$classes")"
cp -al "$lib" "$classes"
