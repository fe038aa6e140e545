#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied,
# puts their classes on the class path, and compiles and links every library's resources and the
# app's own with Debian's aapt2 against Debian's framework-res.apk. The app's R is the hand-written
# R.java, so aapt2's R for com.torrebex.englishquotes is deleted; the libraries' R classes stay.
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/res" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/res" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

libs=() packages=()
for kind in main test; do
  for aar in $(find "$t/aars/$kind" -name '*.aar' | sort); do
    dir="$t/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    classes="$t/classes"; [ $kind = test ] && classes="$t/test-aar-classes"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    if [ $kind = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
      libs+=(-R "$dir/res.zip")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

aapt2 compile --dir src/main/res -o "$t/res/app.zip"
aapt2 link --auto-add-overlay --warn-manifest-validation --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${libs[@]}" -R "$t/res/app.zip" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --java "$t/generated-sources/r" -o "$t/res/app.apk"
rm -rf "$t/generated-sources/r/com/torrebex"
echo "android_resource_apk=$(pwd)/$t/res/app.apk" > "$t/test-classes/com/android/tools/test_config.properties"
