#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin:copy-dependencies left in
#   <target>/aar-files/main/*.aar  (compile+runtime scope)  and  <target>/aar-files/all/*.aar (+ test scope)
# into what Maven's compilers and Robolectric can use:
#   <target>/aar/{main,test}/<name>/      each AAR unzipped (classes.jar, res/, R.txt, AndroidManifest.xml, assets/)
#   <target>/classes, <target>/test-classes   the AARs' classes.jar and libs/*.jar unzipped (so they are on the class paths)
#   <target>/android/resources.ap_         app res + every AAR's res + assets, compiled by Debian's aapt (v1)
#   <target>/android/gen/**/R.java         R for the app package and for every AAR package that has an R.txt
#   <target>/android/AndroidManifest.xml   the app's manifest merged with the AARs' (build/merge-manifests.py)
# usage: android-prepare.sh <basedir> <target-dir>
set -euo pipefail
B=$1; T=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }
command -v aapt >/dev/null || { echo "missing aapt: apt-get install aapt" >&2; exit 1; }
command -v unzip >/dev/null || { echo "missing unzip: apt-get install unzip" >&2; exit 1; }

python3 "$(dirname "$0")/select-sources.py" "$B" "$T"
OUT=$T/android
rm -rf "$T/aar" "$T/aar-files/test" "$OUT"; mkdir -p "$OUT/res-libs" "$OUT/gen" "$OUT/assets" "$T/classes" "$T/test-classes" "$T/aar-files/test"
# test-only AARs = all minus main
for f in "$T/aar-files/all"/*.aar; do
  [ -f "$f" ] && [ ! -f "$T/aar-files/main/$(basename "$f")" ] && cp "$f" "$T/aar-files/test/"
done
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d=$T/aar/$scope/$(basename "$f" .aar); mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
  done
done

# the app's manifest merged with every AAR's (main and test: this manifest is only for Robolectric)
python3 "$(dirname "$0")/merge-manifests.py" "$B/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml" \
  $(ls "$T"/aar/main/*/AndroidManifest.xml "$T"/aar/test/*/AndroidManifest.xml 2>/dev/null)
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$OUT/assets/"
S_ARGS=()
[ -d "$B/src/main/res" ] && S_ARGS+=(-S "$B/src/main/res")
PKGS=()
for d in "$T"/aar/main/* "$T"/aar/test/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  name=$(basename "$d")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
    cp -r "$d/res" "$OUT/res-libs/$name"
    # aapt v1 knows no <id name=".."/> tag (aapt2 syntax), nor attributes newer than the
    # API 29 framework-res.apk that it links against (android:lStar is API 31)
    find "$OUT/res-libs/$name" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e '/<attr name="android:lStar"[^>]*\/>/d' \
      -e '/<item name="android:lStar"[^<]*<\/item>/d' {} +
    S_ARGS+=(-S "$OUT/res-libs/$name")
  fi
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$(grep -o 'package="[^"]*"' "$OUT/AndroidManifest.xml" | head -1 | cut -d'"' -f2)" | paste -sd: -)
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs, $(echo "$EXTRA" | tr ':' '\n' | grep -c .) extra R packages"
aapt package -f -m --auto-add-overlay \
  -M "$OUT/AndroidManifest.xml" "${S_ARGS[@]}" -A "$OUT/assets" \
  -I "$FRAMEWORK" -J "$OUT/gen" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$OUT/resources.ap_"
# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar,
# which the lStar removal above took away: alias it to the app-namespace lStar index
for f in $(grep -rl 'int ColorStateListItem_lStar' "$OUT/gen"); do
  grep -q 'ColorStateListItem_android_lStar' "$f" || sed -i -E \
    's/^([[:space:]]*)public static (final )?int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' "$f"
done
echo "wrote $OUT/resources.ap_ and $(find "$OUT/gen" -name R.java | wc -l) R.java"
