#!/usr/bin/env bash
# Unpacked AARs -> classes on the class path, aapt v1 -> R.java + resource APK,
# and Robolectric's test_config.properties.
# Usage: android-res.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=$1; OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
GEN=$OUT/generated-sources/r
mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$GEN"

# maven-dependency-plugin copy-dependencies put the .aar files in aars/{main,test}
for scope in main test; do
  for a in "$OUT"/aars/$scope/*.aar; do
    [ -f "$a" ] || continue
    d=$OUT/aars/$scope/$(basename "$a" .aar)
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
      # aapt v1 can't read three aapt2-isms found in AAR values: the <id name=".."/> shorthand,
      # a format= on a re-declared android: attr (constraintlayout 2.x), forward @id refs -> rewrite
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
          's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
           s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
           s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g' {} +
        # aapt v1 rejects forward @id/ references in layouts (aapt2 allows them)
        find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
      fi
    fi
  done
done
res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$OUT"/aars/main/*/; do
  d=${d%/}
  # AAR code: classes.jar (+ libs/*.jar) straight into target/classes
  if [ ! -e "$d.extracted" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"
    done
    touch "$d.extracted"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# test-only AARs (androidx.test:monitor, espresso-idling-resource): classes only
for d in "$OUT"/aars/test/*/; do
  d=${d%/}
  [ -e "$OUT/aars/main/$(basename "$d").aar" ] && continue   # already in target/classes
  if [ ! -e "$d.extracted" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$OUT/test-classes"
    done
    touch "$d.extracted"
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.belnotix.counter.calculator.denomination' | paste -sd: -)

mkdir -p "$BASE/src/main/assets"
# up to date? (nothing under the app's res/assets/manifest or the unpacked AARs is newer)
if [ -f "$OUT/resources.ap_" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" \
     "$BASE/src/main/AndroidManifest.xml" "$OUT/aars/main" -newer "$OUT/resources.ap_" -print -quit)" ]; then
  echo "aapt: resources up to date"
else
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
fi

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.belnotix.counter.calculator.denomination
PROPS
