# Unpacks target/aar: classes onto the class path; resources linked with the app's into res.apk and R.
set -e
cd target
mkdir -p classes generated-sources/r test-classes/com/android/tools
S=; P=
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -q $a -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d classes; fi
  if [ -d $d/res ]; then S="$S -S $d/res"; find $d/res -path '*values*' -type f -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +; fi
  if [ -s $d/R.txt ]; then P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -F res.apk -J generated-sources/r --extra-packages ${P#:}
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$(realpath ../src/main/AndroidManifest.xml)" "$(realpath res.apk)" > test-classes/com/android/tools/test_config.properties
