#!/usr/bin/env bash
# Resource step of the Maven build (run at generate-sources): unpacks the classes of every AAR the
# app uses into target/classes (test-only ones into target/test-classes), makes R for the app and
# the libraries and the resources .ap_ with aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/aars" "$target/generated-sources/r" "$target/resources.ap_" "$target/classes" "$target/test-classes"
mkdir -p "$target/aars" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"

res_dirs=()
packages=()

unpack() { # unpack LIST_FILE CLASSES_DIR
    local aar dir jar
    tr ":" "\n" < "$1" | while read -r aar || [ -n "$aar" ]; do
        [ -n "$aar" ] || continue
        dir="$target/aars/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        echo "$dir"
    done
}

for dir in $(unpack "$target/aars-runtime.txt" "$target/classes"); do
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
unpack "$target/aars-test.txt" "$target/test-classes" > /dev/null

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_dirs[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
EOF
