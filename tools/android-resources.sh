#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes where javac and surefire see them,
# and compiles the app's res/ with theirs through Debian's aapt: R.java for the app's packages and the libraries',
# and target/resources.ap_ for Robolectric.
set -euo pipefail
target="$1"; app="$2"
aars="$target/aars"; classes="$target/classes"; gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$classes" "$gen"
res_args=(); packages=()
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  fi
  if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  fi
done
# The app's R goes to every package the code imports R from; conn.sdk, core and location.bmap write their own.
app_packages=(com.elbebex.feed com.raltarel.feed com.elbebex.browser com.belvodor.framework com.raltarel.framework
  com.elbebex.settings)
extra=$(IFS=:; echo "${app_packages[*]}:${packages[*]}")
assets=()
[ -d "$app/assets" ] && assets=(-A "$app/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$app/AndroidManifest.xml" -S "$app/res" "${res_args[@]}" \
  "${assets[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
