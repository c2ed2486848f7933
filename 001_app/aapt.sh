#!/bin/bash
# Makes R (com.syrovio.quip and the extra packages the code and the AARs read) and the resource
# apk that Robolectric loads (with src/main/assets, which the app opens through its AssetManager), with Debian's aapt against the API 29 framework.
# usage: aapt.sh <src/main> <unpacked aar dir> <R out dir> <apk out> <framework-res.apk>
set -e
main=$1; aars=$2; rdir=$3; apk=$4; fw=$5
S=(-S "$main/res")
while read -r d; do S+=(-S "$d"); done < "$aars/res-dirs.txt"
P=$( (echo com.syrovio.quip_dev; echo res; cat "$aars/packages.txt") | sort -u | paste -sd: )
mkdir -p "$main/res"
A=(); [ -d "$main/assets" ] && A=(-A "$main/assets")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${S[@]}" \
  --extra-packages "$P" -I "$fw" "${A[@]}" -J "$rdir" -F "$apk"
# The app declares its own permission names in com.syrovio.quip.Manifest: drop aapt's copy.
rm -f "$rdir/com/syrovio/quip/Manifest.java"
