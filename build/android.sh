#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class paths, resources
# beside them), links the app's resources with Debian's aapt into target/app.ap_ and R classes,
# and writes the config Robolectric reads. Run by the pom in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
EXP=$T/aar
GEN=$T/generated-sources/r
APK=$T/app.ap_
mkdir -p $T/classes $T/test-classes $GEN
if [ -f $APK ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aars build -newer $APK -print -quit)" ]; then
    exit 0
fi
rm -rf $EXP $GEN && mkdir -p $EXP $GEN
RES=(-S src/main/res)
PKGS=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$EXP/$name
    unzip -q -o "$aar" -d "$dir"
    out=$T/classes
    case $name in androidx.test*) out=$T/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $out
    done
    [ $out = $T/test-classes ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 rejects a few forms that newer tools accept.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        RES+=(-S "$dir/res")
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -J $GEN --extra-packages "$EXTRA" \
    -F $APK "${RES[@]}"
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$APK
android_custom_package=com.rahulgaur.qrscanner
CONF
