#!/usr/bin/env bash
# Android resources for the Maven build: unpacks the AARs that Maven copied to target/aar and
# target/test-aar, puts their classes in target/classes and target/test-classes, compiles the
# app's res/ over the AARs' with Debian's aapt into R classes and a resource apk, and tells
# Robolectric where the manifest and that apk are.
set -euo pipefail
cd "$(dirname "$0")"
res=(-S src/main/res)
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
for aar in target/test-aar/*.aar; do
    unzip -qo "$aar" classes.jar -d "${aar%.aar}"
    unzip -qo "${aar%.aar}/classes.jar" -d target/test-classes
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:com.google.android.material \
    -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.midetec.rasgelematematik
PROPS
