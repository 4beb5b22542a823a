#!/bin/bash
# Run by the build: unpacks the aars' classes into target/classes, compiles all resources with
# aapt into target/resources.ap_, and the R classes.
set -e
cd target
mkdir -p classes gen aar
res=; packages=
for aar in dependency/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ]; then
    # This aapt rejects <id name="x"/>.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res="$res -S $dir/res"
  fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -m -J gen -F resources.ap_
javac -nowarn -d classes $(find gen -name R.java)
