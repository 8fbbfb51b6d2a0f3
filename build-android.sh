#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied the
# AARs into target/aar/main (compile scope) and target/aar/test (all scopes).
#  - unpacks every AAR; its classes.jar (and libs/*.jar) go into target/classes (main AARs) or
#    target/test-classes (test-only AARs), which are on javac's and surefire's class paths;
#  - runs aapt over src/main/res + every main AAR's res/ -> R.java for the app and each library
#    package (target/generated-sources/r) and target/resources.ap_;
#  - writes com/android/tools/test_config.properties so Robolectric (binary resources) finds
#    the manifest and the .ap_.
set -euo pipefail
BASE=${1:?basedir}; TARGET=${2:?target dir}; FRAMEWORK_RES=${3:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

EXPLODED=$TARGET/aar/exploded
GEN=$TARGET/generated-sources/r
rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED/main" "$EXPLODED/test" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# unzip an AAR into $2 and its jars' classes into $3
explode() {
  local aar=$1 dir=$2 classes=$3 jar
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
}

shopt -s nullglob
res_args=() packages=()
for aar in "$TARGET"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$EXPLODED/main/$name
  explode "$aar" "$dir" "$TARGET/classes"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$TARGET"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$TARGET/aar/main/$name.aar" ] && continue   # already on the main class path
  explode "$aar" "$EXPLODED/test/$name" "$TARGET/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
MANIFEST=$BASE/src/main/AndroidManifest.xml
asset_args=(); [ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

# the app's res first: with several -S the first one wins, the others are overlays
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.jalradex.guitarringtone
EOF
echo "build-android.sh: ${#packages[@]} library packages, R.java + resources.ap_ written"
