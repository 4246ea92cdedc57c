#!/usr/bin/env bash
# Build step run by the pom (generate-sources), after the AARs are copied into target/aar: unpacks
# them, puts each AAR's classes on the class path, compiles the app's res with every AAR's res through
# Debian's aapt into the R classes and the resource APK, and writes the test config that tells
# Robolectric where they are.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
res_args=(-S "$base/src/main/res")
packages=()
for file in "$aar"/*.aar; do
  name=$(basename "$file" .aar)
  dir=$aar/$name
  if [ ! -f "$dir/.unpacked" ]; then
    unzip -qo "$file" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked" ]; then
    case "$name" in
      androidx.test*|*.ui-test*) out=$target/test-classes ;;
      *) out=$target/classes ;;
    esac
    # META-INF keeps each library's *.kotlin_module, through which Kotlin finds top-level functions.
    unzip -qo "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$out" || [ $? = 11 ]  # 11: nothing else
  fi
  touch "$dir/.unpacked"
  if [ -d "$dir/res" ]; then
    # framework-res is API 29: drop the one attribute newer than it (android:lStar, API 31), and
    # write the newer <id/> tag as the <item type="id"/> that this aapt reads.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -e '/name="android:lStar"/d' \
      -e 's|<id name=|<item type="id" name=|' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$base/src/main/assets" \
  --extra-packages "$extra" \
  -J "$target/src-included" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.quietstorm.ng
CONF
