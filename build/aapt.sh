#!/usr/bin/env bash
# Links the app's resources with those of its AARs, as the Android build would, with Debian's aapt 1
# against Debian's framework-res.apk. Writes the R classes of the libraries (the app's own R.java
# and androidx.core.remoteviews.R are part of the sources), the resource table that Robolectric
# loads, and com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=aars/target/aar
out=target/aapt
rm -rf "$out"
mkdir -p "$out/r" "$out/config/com/android/tools"

res_args=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -n "$(find "$dir/res" -name '*.xml' -size +100c 2>/dev/null | head -1)" ] || continue
  # aapt 1 links against framework-res.apk of API 29, so it can't link what names API 31's
  # attributes and resources (android:lStar, clipToOutline, the system widget radius and colours):
  # those lines are left out, and each resource keeps its value of before API 31. aapt 1 also reads
  # aapt 2's <id name=".."/> only as <item type="id" name=".."/>. It links a copy of the res.
  res="$out/res/$name"
  mkdir -p "$out/res"
  cp -r "$dir/res" "$res"
  find "$res" -name '*.xml' -exec sed -i \
    -e '/\(android:lStar\|android:clipToOutline\|@android:dimen\/system_app_widget_background_radius\|@android:color\/system_\)/d' \
    -e 's/<id name=/<item type="id" name=/g' {} +
  res_args+=(-S "$res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  [ "$package" = androidx.core.remoteviews ] || packages+=("$package")
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$out/resources.ap_"
rm "$out/r/rocks/poopjournal/vacationdays/R.java"

cat > "$out/config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=rocks.poopjournal.vacationdays
PROPS
