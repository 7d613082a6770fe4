#!/usr/bin/env bash
# Builds the native stand-ins under stubs/native with gcc into BUILD_DIR/native.
# Usage: tools/build-native.sh BUILD_DIR JAVA_HOME
set -e
out="$1/native"; jhome="$2"; src="$(cd "$(dirname "$0")/.." && pwd)/stubs/native"
[ -f "$jhome/include/jni.h" ] || jhome="$(dirname "$jhome")"
mkdir -p "$out"
if [ ! -f "$out/libwifi_core.so" ] || [ "$src/wifi_core.c" -nt "$out/libwifi_core.so" ]; then
  gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" -o "$out/libwifi_core.so" "$src/wifi_core.c"
fi
