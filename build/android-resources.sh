#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): unpacks the library AARs that
# maven-dependency-plugin copied to target/aar, puts their classes on the class path, and runs aapt
# over the app's and the libraries' resources to make R.java, target/resources.ap_ and the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar/x"

res_args=()
packages=()
for aar in "$t"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar/x/$name
  dest=$t/classes
  [ -e "$t/aar/main/$name.aar" ] || dest=$t/test-classes
  if [ ! -e "$x/.done" ] || [ "$aar" -nt "$x/.done" ]; then
    rm -rf "$x"; mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    if [ -f "$x/classes.jar" ]; then
      unzip -q -o "$x/classes.jar" -d "$dest"
      # No annotation processor runs; a processor service file would make javac look for one.
      rm -f "$dest/META-INF/services/javax.annotation.processing.Processor"
      if [[ $name == wechat-sdk-android-* || $name == common-* ]]; then
        # The WeChat SDK's and Umeng common's classes say Java 7 (51) but carry no stack map
        # frames, which the JVM's verifier refuses; as Java 5 (49) classes they are verified by
        # type inference instead.
        unzip -Z1 "$x/classes.jar" '*.class' | while read -r c; do
          printf '\x31' | dd of="$dest/$c" bs=1 seek=7 count=1 conv=notrunc status=none
        done
      fi
    fi
    if [ -d "$x/res" ]; then
      # aapt 1 refuses <id name="x"/> in library values files.
      find "$x/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g; s#<id name=("[^"]*")[[:space:]]*></id>#<item type="id" name=\1/>#g' {} +
    fi
    touch "$x/.done"
  fi
  if [ "$dest" = "$t/classes" ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res_args+=(-S "$x/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done

app_res=(-S src/main/res)
[ -d stubs/res ] && app_res+=(-S stubs/res) && packages+=(com.qiyukf.unicorn)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$extra"
# The app commits its own Manifest.java.
rm -f "$t/generated-sources/r/com/tg/zhenxiangle/Manifest.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.tg.zhenxiangle
PROPS
