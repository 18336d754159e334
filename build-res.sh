#!/bin/bash
# Links the app's and the AARs' resources with aapt, writes both R packages and each AAR's,
# puts AAR classes where Maven's class paths see them, and lists the sources the build takes
# (src/main/java and stubs/app, less the paths in excluded-sources.txt).
set -euo pipefail
cd "$(dirname "$0")"
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res=(-S src/main/res); pkgs=(com.lorveza.linduu)
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  # aapt reads ids only as <item type="id">, refuses a format on a framework attr and an id used before its @+id
  [ -d "$d/res" ] && find "$d/res" -name "*.xml" -path "*values*" -exec sed -i -E -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  [ -d "$d/res" ] && find "$d/res" -name "*.xml" -path "*layout*" -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*' || [ $? = 11 ])
  # Kotlin finds the top-level functions of a library (Koin's androidContext...) through its .kotlin_module
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null || [ $? = 11 ])
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "../../$j" -x 'META-INF/*' || [ $? = 11 ]); done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" -I $FW -F $T/resources.ap_ --extra-packages "$extra"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app.linduuus\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
# the sources of this build
sed -e 's/#.*//' -e 's/[[:space:]]*$//' excluded-sources.txt | grep -v '^$' | sort > $T/excluded.txt || true
find src/main/java stubs/app -name '*.kt' -o -name '*.java' | sort | comm -23 - $T/excluded.txt > $T/main-sources.txt
find $T/generated-sources/r -name '*.java' >> $T/main-sources.txt
grep '\.java$' $T/main-sources.txt | sed -E 's#^(src/main/java|stubs/app|target/generated-sources/r)/##' > $T/java-includes.txt
