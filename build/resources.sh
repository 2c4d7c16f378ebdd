#!/usr/bin/env bash
# Unpacks the AARs onto the class path and links the app's resources with theirs through
# Debian's aapt: R.java for the app and every library package, and the resource apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # $1 = aar, $2 = where its classes go
    local aar=$1 name dir
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
        done
        touch "$dir/.done"
    fi
    echo "$dir"
}

main_aars=$(tr ':' '\n' < "$T/aars-main.txt" | grep . || true)
test_aars=$(tr ':' '\n' < "$T/aars-test.txt" | grep . || true)
res_args=() packages=()
for aar in $main_aars; do
    dir=$(unpack "$aar" "$T/classes")
    # the old support library is there for its classes only: its resources clash with androidx
    if [ -d "$dir/res" ] && [[ "$aar" != */com/android/support/* ]]; then
        fixed="$dir/res-fixed"
        if [ ! -d "$fixed" ]; then
            cp -r "$dir/res" "$fixed"
            # aapt v1 does not take some of the newer resource syntax
            find "$fixed" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
                's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*" (name="android:[^"]+")#<attr $1#g' {} +
            find "$fixed" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
        fi
        res_args+=(-S "$fixed")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
    fi
done
for aar in $test_aars; do
    case " $main_aars " in *" $aar "*) continue ;; esac
    unpack "$aar" "$T/test-classes" > /dev/null
done

app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# the azbuka sources use com.ralrarex.azbuka.R: the same resources under that package too
packages+=(com.ralrarex.azbuka)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.apk"
