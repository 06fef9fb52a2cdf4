#!/bin/bash
# usage: unpack-aars.sh AAR_FILES_DIR AAR_DIR CLASSES_DIR
# For every <artifactId>.aar: extracts classes.jar, res/, AndroidManifest.xml into AAR_DIR/<artifactId>/
# and the classes of classes.jar (and of any libs/*.jar inside the AAR) into CLASSES_DIR. Uses only the JDK's jar tool.
# Skipped when CLASSES_DIR/.aars is newer than every AAR.
set -euo pipefail
src=$1; dst=$2; classes=$3
stamp=$classes/.aars
if [ -f "$stamp" ] && [ -z "$(find "$src" -name '*.aar' -newer "$stamp")" ]; then echo "AARs already unpacked"; exit 0; fi
mkdir -p "$dst" "$classes"
for f in "$src"/*.aar; do
  a=$(basename "$f" .aar)
  d="$dst/$a"; rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  rm -rf "$d/META-INF" "$d/jni" "$d/assets" "$d/aidl" "$d/proguard.txt" "$d/annotations.zip" "$d/lint.jar" "$d/public.txt"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$classes" && jar xf "$j")
  done
done
# Kotlin finds a library's top-level functions (androidx.core.net.toUri, …) through its META-INF/*.kotlin_module: keep those.
find "$classes/META-INF" -type f ! -name '*.kotlin_module' -delete 2>/dev/null || true
touch "$stamp"
echo "unpacked $(ls "$src"/*.aar | wc -l) AARs into $dst"
