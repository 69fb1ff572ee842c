#!/bin/bash
# Unpacks the AAR dependencies copied to $1/aar (default target), puts their classes in $1/classes
# and links app and library resources with Debian's aapt into $1/resources.ap_ and R.java sources.
set -e
t=${1:-target}; gen=$t/generated-sources/r
mkdir -p $t/classes $gen
res=() pkgs=()
for f in $t/aar/*.aar; do
  f=$(realpath $f); d=${f%.aar}; mkdir -p $d
  (cd $d && jar xf $f classes.jar AndroidManifest.xml res 2>/dev/null || true)
  [ -f $d/classes.jar ] && (cd $t/classes && jar xf $d/classes.jar)
  if [ -d $d/res ]; then res+=(-S $d/res); pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $gen --extra-packages "$extra" -F $t/resources.ap_
