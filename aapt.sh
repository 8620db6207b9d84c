#!/usr/bin/env bash
# Unpacks the AAR dependencies, merges their classes into target/classes and links all resources with aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(); pkgs=()
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$f")
  [ -f "$d/classes.jar" ] && (cd $t/classes && jar xf "$OLDPWD/$d/classes.jar")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
