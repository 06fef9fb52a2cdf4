#!/bin/bash
# Compiles src/main/res with the res/ of the unpacked AARs (target/aar/<artifactId>/, priority order of
# scripts/aars.txt) using Debian's aapt (v1); writes R.java for the app package, the module packages the code
# imports R from, and every AAR package; writes the Robolectric binary-resources config.
# usage: android-res.sh TARGET_DIR APP_PACKAGE
set -euo pipefail
target=$1; pkg=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar; fixed=$target/aar-res-fixed; gen=$target/generated-sources/r; out=$target/android
rm -rf "$gen" "$fixed"; mkdir -p "$gen" "$out/assets" "$fixed"
# the app's own R packages (th.co.selrira.features.landing and com.sendbird.calls ship their R.java in the tree)
PKGS=()
for m in mart pelnerix order basket search payment virtualaccount favorite promotions profile coin preference message rating setting; do
  PKGS+=("$pkg.$m")
done
PKGS+=(app.mvp res.ids)
SARGS=()
for a in $(grep -v '^#' "$base/scripts/aars.txt" | cut -d: -f2); do
  d=$aar/$a
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case ":$(IFS=:; echo "${PKGS[*]}"):" in *":$p:"*) ;; *) PKGS+=("$p");; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$base/scripts/fix-res.sh" "$d/res" "$fixed/$a/res"
    SARGS+=(-S "$fixed/$a/res")
  fi
done
extra=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -S "$base/src/main/res" "${SARGS[@]}" \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$out/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_custom_package=$pkg
P
echo "aapt: R.java for $pkg and ${#PKGS[@]} more packages in $gen"
