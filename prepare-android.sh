#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that Maven copied into target/aars (classes
# into target/classes; test-only AARs into target/test-classes), compiles the app's resources with
# the libraries' by Debian's aapt into target/resources.ap_, writes the R classes of the library
# packages to target/generated-sources/aapt (the app's own R and androidx.cardview's R are
# committed), and tells Robolectric where the manifest and the resource table are.
set -euo pipefail
shopt -s nullglob
target=$1
base=$(cd "$(dirname "$0")" && pwd)
gen=$target/generated-sources/aapt
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen" "$target/assets"

unpack() { # aar folder, class folder
  local aar=$1 dir=$2
  rm -rf "${aar%.aar}" && mkdir -p "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
  [ -f "${aar%.aar}/classes.jar" ] && unzip -qo "${aar%.aar}/classes.jar" -d "$dir"
  for jar in "${aar%.aar}"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dir"
  done
  return 0
}

res=() packages=()
for aar in "$target"/aars/*.aar; do
  unpack "$aar" "$target/classes"
  dir=${aar%.aar}
  package=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ "$package" != androidx.cardview ] && { [ -d "$dir/res" ] || [ ! -f "$dir/R.txt" ] || [ -s "$dir/R.txt" ]; }; then
    packages+=("$package")
  fi
done
for aar in "$target"/test-aars/*.aar; do
  unpack "$aar" "$target/test-classes"
done

# The data-binding runtime stand-in in stubs/ reads its own id from this package's R.
packages+=(androidx.databinding.library)
extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay \
  -S "$base/src/main/res" "${res[@]}" \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package "${packages[0]}" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=cn.ralnofen.omsandroid
EOF
