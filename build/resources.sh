#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied into target/aar: unpacks
# each, puts its classes.jar into target/classes, makes the R classes and the resource package
# with aapt from src/main/res and every AAR's res/, and writes Robolectric's test_config.properties.
set -euo pipefail
framework=$1
target=target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S src/main/res)
packages=()
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes" -x 'META-INF/*'
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt v1 does not know the <id name="x"/> element of newer AARs.
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.nornebex.amazonbarcodescanner
PROPS
