#!/usr/bin/env bash
# Compile the app's res/ together with the res/ of every AAR dependency with Debian's aapt (v1),
# generate R.java for the app package and for every library package that has resources,
# and write Robolectric's test_config.properties (binary resource mode).
# Usage: aapt-package.sh MANIFEST RES_DIR ASSETS_DIR AAR_DIR OUT_DIR TEST_RES_DIR PACKAGE
# Env:   SKIP_R_PACKAGES=a.b:c.d  library packages that get no generated R (the app ships its own)
#        EXTRA_R_PACKAGES=a.b:c.d more packages that get an R of the same resources (code that names them)
set -euo pipefail
manifest=$1 res=$2 assets=$3 aar_dir=$4 out=$5 test_res=$6 package=$7
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}
command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

# res/ trees are written for aapt2; make one digestible for aapt v1 (edits in place):
aapt1_fixup() {
  local r=$1 v
  shopt -s nullglob
  # resource dirs for API > 29 (-v30, -v31, ...) may name framework resources that the API-29
  # framework-res lacks (e.g. material 1.6's values-v31 -> @android:color/system_neutral1_*): drop them
  local q
  for q in "$r"/*-v[0-9]*; do
    [[ "$q" =~ -v([0-9]+)(-|$) ]] && (( BASH_REMATCH[1] > 29 )) && rm -rf "$q"
  done
  for v in "$r"/values*/*.xml; do
    # <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
    sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g
               s#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' "$v"
    # <dimen name="x">30%</dimen>: aapt v1 only takes a fraction in an <item> that says so
    sed -i -E 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "$v"
    # <attr format=".." name="android:x"/> inside a styleable: aapt v1 takes it as a redefinition
    sed -i -E '/<attr [^>]*name="android:/ s# format="[^"]*"##' "$v"
    # an <attr .../> listed twice in one <declare-styleable> (aapt2 tolerates it)
    awk '/<declare-styleable/ {ds=1; split("", seen)}
         /<\/declare-styleable>/ {ds=0}
         ds && /<attr [^>]*\/>/ && match($0, /name="[^"]+"/) { k=substr($0,RSTART,RLENGTH); if (k in seen) next; seen[k]=1 }
         {print}' "$v" > "$v.tmp" && mv "$v.tmp" "$v"
  done
  # forward references: aapt v1 wants @+id/ where an id is first mentioned
  for v in "$r"/*/*.xml; do
    case "$v" in */values*) continue;; esac
    sed -i 's#"@id/#"@+id/#g' "$v"
  done
}

rm -rf "$out"; mkdir -p "$out/aars" "$out/gen" "$test_res/com/android/tools"
shopt -s nullglob

# aapt v1 predates the "navigation" resource type: stage the app's res/ with res/navigation*/
# moved to res/xml*/ and every @navigation/ reference rewritten to @xml/ (R.navigation is
# added back to the generated R.java below, with the same ids as R.xml).
cp -r "$res" "$out/app-res"
nav_names=()
for nav in "$out"/app-res/navigation*; do
  xmldir="$out/app-res/xml${nav##*/navigation}"
  mkdir -p "$xmldir"
  for f in "$nav"/*.xml; do
    n=$(basename "$f" .xml); [[ " ${nav_names[*]:-} " == *" $n "* ]] || nav_names+=("$n")
    [ -e "$xmldir/${f##*/}" ] && { echo "res/xml/${f##*/} clashes with res/navigation/${f##*/}" >&2; exit 1; }
    mv "$f" "$xmldir/"
  done
  rmdir "$nav"
done
{ grep -rlZ '@navigation/' "$out/app-res" || true; } | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
aapt1_fixup "$out/app-res"

res_args=(-S "$out/app-res")
pkgs=()
for aar in "$aar_dir"/*.aar; do
  name=$(basename "$aar" .aar)
  d="$out/aars/$name"
  unzip -q -o "$aar" 'AndroidManifest.xml' 'R.txt' 'res/*' 'assets/*' -d "$d" 2>/dev/null || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt1_fixup "$d/res"
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$package" ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]:-}")
if [ -n "${SKIP_R_PACKAGES:-}" ]; then
  extra=$(tr ':' '\n' <<<"$extra" | grep -vxF -f <(tr ':' '\n' <<<"$SKIP_R_PACKAGES") | paste -sd: - || true)
fi

[ -n "${EXTRA_R_PACKAGES:-}" ] && extra=${extra:+$extra:}$EXTRA_R_PACKAGES

asset_args=()
[ -d "$assets" ] && asset_args=(-A "$assets")

set -x
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${res_args[@]}" "${asset_args[@]}" \
  --custom-package "$package" ${extra:+--extra-packages "$extra"} \
  -J "$out/gen" -F "$out/resources.ap_" --output-text-symbols "$out"
{ set +x; } 2>/dev/null

# Give the app's R.java an R.navigation class again (ids of the graphs staged as xml resources).
if [ ${#nav_names[@]} -gt 0 ]; then
  rjava="$out/gen/${package//.//}/R.java"
  sed -i -e '$d' "$rjava"   # drop the closing brace of class R
  {
    echo "    public static final class navigation {"
    for n in "${nav_names[@]}"; do
      echo "        public static final int $n=$(awk -v n="$n" '$2=="xml" && $3==n {print $4}' "$out/R.txt");"
    done
    echo "    }"
    echo "}"
  } >> "$rjava"
fi

cat > "$test_res/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath "$manifest")
android_resource_apk=$(realpath "$out/resources.ap_")
android_merged_assets=$(realpath -m "$assets")
android_custom_package=$package
PROPS
