#!/bin/bash
# Generates R.java (app + every unpacked AAR's package) and a resource apk for Robolectric.
# Called by exec-maven-plugin in the generate-sources phase:
#   bash build/aapt.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
base="$1"; target="$2"; framework="$3"
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"

res_args=(-S "$base/src/main/res")
pkgs=()
for aar in "$target"/aars/*/; do
  aar="${aar%/}"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(tr '\n' ' ' < "$aar/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'com.zenvefen.taoxiaole' | sort -u | paste -sd: -)

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"
