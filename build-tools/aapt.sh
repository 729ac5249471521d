#!/bin/bash
# Unzips the AARs that Maven copied, compiles app + AAR resources with aapt v1 against
# Debian's framework-res.apk (API 29), writes the app's R.java plus a small R per library package and
# target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=${1:-$(pwd)}
T=$BASE/target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)

# 1. unzip each AAR to target/aar/<name>/ (only when the .aar is newer)
mkdir -p "$T/aar"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  if [ ! -d "$d" ] || [ "$f" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); touch "$d/.stamp"
  fi
done

# 2. copy each AAR's res/ to target/aar-res/<name>/ and make it digestible for aapt v1 + API 29:
#    - drop qualifier dirs for API 30+ (-v30 .. -v39): they name attrs/colors API 29 lacks
#    - <id name=".."/> (aapt2 only) -> <item type="id" name=".."/>
#    - <attr format=".." name="android:x"/> inside styleables -> <attr name="android:x"/>
#    - "@id/x" -> "@+id/x" outside values/ (forward references)
#    - <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item> (fractions)
#    - drop references to android:lStar (API 31); R.java gets a stand-in field below
fix_res() {
    find "$1" -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} +
    find "$1" -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' \
      -e 's# android:lStar="[^"]*"##g' {} +
    # aapt v1 wants @+id at the first (forward) use of an id in layouts
    find "$1" -path '*/values*' -prune -o -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# app res goes through the same fixes; res/navigation (unknown to aapt v1) becomes res/xml
APP_RES=$T/app-res/res
rm -rf "$T/app-res"; mkdir -p "$T/app-res"; cp -r "$BASE/src/main/res" "$T/app-res/"
NAV_NAMES=()
if [ -d "$APP_RES/navigation" ]; then
  mkdir -p "$APP_RES/xml"
  for f in "$APP_RES"/navigation/*.xml; do NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$APP_RES/xml/"; done
  rmdir "$APP_RES/navigation"
  find "$APP_RES" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +
fi
fix_res "$APP_RES"

rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
RES_ARGS=(); PKGS=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    mkdir -p "$T/aar-res/$n"; cp -r "$d/res" "$T/aar-res/$n/"
    fix_res "$T/aar-res/$n/res"
    RES_ARGS+=(-S "$T/aar-res/$n/res")
    PKGS+=("$pkg")
  fi
done

# 3. aapt v1: app res first (wins), then every AAR's res as overlay; public.xml in the
#    app's res/values is honoured. Only the app's R.java is generated (aapt v1 would write a
#    full copy per --extra-packages entry: ~2.4 MB each); each library package gets a tiny
#    R whose nested classes extend the app's, so library bytecode (getstatic
#    androidx/core/R$styleable.X) resolves the inherited static fields.
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN" "$T/test-classes/com/android/tools"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APP_RES" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$T/resources.apk"
APP_R=$GEN/$(echo "$APP_PKG" | tr . /)/R.java
sed -i 's#public static final class \([a-z_]*\) {#public static class \1 {#' "$APP_R"

# 4. androidx.core reads R.styleable.ColorStateListItem_android_lStar (API 31 attr, dropped
#    above): alias it to the index of the library's own lStar attr
if ! grep -q 'ColorStateListItem_android_lStar' "$APP_R"; then
  sed -i 's#^\(\s*\)public static final int ColorStateListItem_lStar\s*=\s*\([0-9]*\);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' "$APP_R"
fi
# R.navigation.x stays usable in code: alias of R.xml.x
TAIL=""
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  TAIL="    public static class navigation {"
  for nm in "${NAV_NAMES[@]}"; do TAIL+=" public static final int $nm = xml.$nm;"; done
  TAIL+=" }"
fi
sed -i '$ d' "$APP_R"; printf '%s\n}\n' "$TAIL" >> "$APP_R"
# library R classes
KINDS=$(sed -n 's#^    public static class \([a-z_]*\) {.*#\1#p' "$APP_R")
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG"); do
  f=$GEN/$(echo "$pkg" | tr . /)/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"; echo "    private R() {}"
    for k in $KINDS; do echo "    public static final class $k extends $APP_PKG.R.$k {}"; done
    echo "}"; } > "$f"
done

# 5. tell Robolectric where the binary resources and the manifest are
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APP_PKG
PROPS
echo "aapt.sh: $(ls "$T/aar-res" | wc -l) AAR res dirs -> $T/resources.apk"
