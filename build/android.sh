#!/usr/bin/env bash
# generate-sources step: unpacks the AARs (target/aar, copied there by maven-dependency-plugin) into
# target/classes, runs Debian's aapt over src/main/res and every AAR's res (an R for the app and one
# per library package), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
mkdir -p $T/classes $T/unpacked $T/generated-sources/r

if [ "$(cat $T/unpacked/.done 2>/dev/null)" != "$(ls $T/aar)" ]; then
  rm -rf $T/unpacked && mkdir -p $T/unpacked
  # SmartRefreshLayout still calls android.support classes: rewrite them to androidx first.
  if ls $T/aar/refresh-*.aar >/dev/null 2>&1; then
    [ -f $T/jetifier.cp ] || mvn -q -o -f build/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile=$T/jetifier.cp \
      || mvn -q -f build/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile=$T/jetifier.cp
    for a in $T/aar/refresh-*.aar; do
      java -cp "$(cat $T/jetifier.cp)" build/jetifier/Jetify.java "$a" "$a.jetified" >$T/jetify.log 2>&1 && mv "$a.jetified" "$a"
    done
  fi
  for a in $T/aar/*.aar; do
    n=$(basename "$a" .aar); d=$T/unpacked/$n
    mkdir -p "$d" && (cd "$d" && unzip -qo "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]); done
    # aapt1 wants <item type="id" name="x"/> where aapt2 takes <id name="x"/>.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' {} +
  done
  ls $T/aar > $T/unpacked/.done
fi

RES=(); PKGS=()
for d in $T/unpacked/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_custom_package=com.brivofen.kuka
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
P
