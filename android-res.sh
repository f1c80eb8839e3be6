# Unpacks the AAR libraries, puts their classes on the class path and builds R and the resource table with aapt.
set -e
t=${1:-target}
rm -rf $t/aar $t/generated-sources/r
for f in $t/aar-files/*.aar; do n=$(basename $f .aar); mkdir -p $t/aar/$n; unzip -q -o $f -d $t/aar/$n
  [ -f $t/aar/$n/classes.jar ] && unzip -q -o $t/aar/$n/classes.jar -d $t/classes -x 'META-INF/*' >/dev/null; done
grep -rl '<id ' $t/aar/*/res/values*/ | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
S=""; P=""; for d in $t/aar/*; do [ -d $d/res ] && S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages ${P#:}
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.torlenex.k12study
P
