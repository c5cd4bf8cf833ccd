#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AAR libraries on the class path,
# rewrites the old-support-library ones to androidx, and runs aapt 1 to make R for the app and for every
# library package, and the resource apk that Robolectric loads.
set -euo pipefail
base=$1
framework=$2
t=$base/target
cd "$base"
rm -rf "$t/app-src"
stamp=$t/prepare.stamp
if [ -f "$stamp" ] && [ -z "$(find pom.xml tools src/main/res src/main/AndroidManifest.xml $(ls -d src/main/assets 2>/dev/null) -newer "$stamp" -print -quit)" ]; then
    exit 0
fi
rm -rf "$t/aar" "$t/jetify/out" "$t/generated-sources/r" "$t/r-txt" "$t/assets"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/r-txt" "$t/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets/"

java -cp "$t/jetify/tool/*" tools/Jetify.java "$t/jetify/in" "$t/jetify/out"

unpack_jar() { # jar, destination
    unzip -qo "$1" -d "$2"
}

packages=()
res_dirs=()
for aar in "$t"/aars/*.aar "$t"/jetify/out/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    dest=$t/classes
    case "$name" in monitor-*) dest=$t/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unpack_jar "$jar" "$dest"
    done
    [ -d "$dir/assets" ] && cp -rn "$dir/assets/." "$t/assets/"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 does not take a few newer forms: rewrite them.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res_dirs+=("$name")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for jar in "$t"/jetify/out/*.jar; do
    unpack_jar "$jar" "$t/classes"
done
for dir in "$t/classes" "$t/test-classes"; do
    rm -rf "$dir"/META-INF/MANIFEST.MF "$dir"/META-INF/*.SF "$dir"/META-INF/*.RSA "$dir"/META-INF/*.DSA \
        "$dir"/META-INF/versions "$dir"/module-info.class
done

# -S order: the app's res first (aapt 1 keeps the first definition), then material, appcompat, the rest.
args=(-S src/main/res)
for prefix in material- appcompat-; do
    for name in "${res_dirs[@]}"; do
        case "$name" in $prefix[0-9]*) args+=(-S "$t/aar/$name/res") ;; esac
    done
done
for name in "${res_dirs[@]}"; do
    case "$name" in material-[0-9]*|appcompat-[0-9]*) ;; *) args+=(-S "$t/aar/$name/res") ;; esac
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^co\.meltato$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
    -A "$t/assets" "${args[@]}" -J "$t/generated-sources/r" --custom-package co.meltato --extra-packages "$extra" \
    --output-text-symbols "$t/r-txt" -F "$t/resources.ap_"
touch "$stamp"
