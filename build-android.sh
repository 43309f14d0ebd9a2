#!/bin/sh
# Android build steps Maven lacks: unpack the AARs onto the class path, link all resources with
# Debian's aapt (R.java into target/gen, resources.ap_ for Robolectric), compile the native decoder.
set -e
JAVA_HOME="$1"
T=target
rm -rf $T/aar-x $T/gen
mkdir -p $T/aar-x $T/gen $T/classes $T/native $T/test-classes/com/android/tools
res=""
pkgs=""
for a in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
    done
    if [ -n "$(ls "$d"/res 2>/dev/null)" ]; then
        # aapt1 can't read some aapt2-era resource forms
        find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's#</id>#</item>#g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        find "$d"/res -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    --extra-packages "${pkgs#:}" -J $T/gen -F $T/resources.ap_
gcc -shared -fPIC -O2 -I"$JAVA_HOME"/include -I"$JAVA_HOME"/include/linux -o $T/native/libfrverbs.so src/main/cpp/*.c
printf "android_resource_apk=%s\nandroid_merged_manifest=%s\n" "$(pwd)/$T/resources.ap_" "$(pwd)/src/main/AndroidManifest.xml" \
    > $T/test-classes/com/android/tools/test_config.properties
