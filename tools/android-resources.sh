#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes where javac and surefire see them,
# and compiles the app's res/ with theirs through Debian's aapt2 (package aapt): R.java for the app's packages and the
# libraries', and target/resources.ap_ for Robolectric. aapt2 keeps the ids that res/values/public.xml pins (the
# hand-written R classes of conn.sdk, core and location.bmap use them); aapt 1 cannot, since it puts attr first.
set -euo pipefail
target="$1"; app="$2"
aars="$target/aars"; classes="$target/classes"; gen="$target/generated-sources/r"; flat="$target/aapt2"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$classes" "$flat"
overlays=(); packages=()
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"; name=$(basename "$dir")
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  fi
  if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ]; then
      [ -f "$flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
      overlays+=(-R "$flat/$name.zip")
    fi
  fi
done
rm -f "$flat/app.zip"; aapt2 compile --dir "$app/res" -o "$flat/app.zip"
# The app's R goes to every package the code imports R from; conn.sdk, core and location.bmap write their own.
app_packages=(com.elbebex.feed com.raltarel.feed com.elbebex.browser com.belvodor.framework com.raltarel.framework
  com.elbebex.settings)
extra=$(IFS=:; echo "${app_packages[*]}:${packages[*]}")
assets=()
[ -d "$app/assets" ] && assets=(-A "$app/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt2 link --auto-add-overlay --no-version-vectors -I "$framework" --manifest "$app/AndroidManifest.xml" \
  "${overlays[@]}" -R "$flat/app.zip" "${assets[@]}" --java "$gen" --extra-packages "$extra" -o "$target/resources.ap_"
