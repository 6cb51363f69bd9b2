#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): compiles the app's resources together with those of the
# Android libraries (the AARs that maven-dependency-plugin copies into target/aars) into target/resources.ap_ and R.java,
# puts the libraries' classes into target/classes, and writes the file through which Robolectric finds the
# manifest and the compiled resources.
set -euo pipefail
app=$1 repo=$2
mkdir -p target/generated-sources/r target/test-classes/com/android/tools target/monitor target/classes
res=() pkgs=()
for aar in target/aars/*.aar; do
  lib=${aar%.aar}
  rm -rf "$lib" && mkdir -p "$lib" && (cd "$lib" && unzip -q -o "../$(basename "$aar")")
  [ -f "$lib/classes.jar" ] && (cd target/classes && jar xf "../../$lib/classes.jar")
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    res+=(-S "$lib/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J target/generated-sources/r -M "$app/AndroidManifest.xml" \
  -S "$app/res" "${res[@]}" ${extra:+--extra-packages "$extra"} \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
(cd target/monitor && jar xf "$repo/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/$app/AndroidManifest.xml" "$PWD/target/resources.ap_" \
  > target/test-classes/com/android/tools/test_config.properties
