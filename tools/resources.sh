#!/usr/bin/env bash
# Android resources for the Maven build (called by pom.xml in generate-sources):
# unpacks the AARs that copy-dependencies put in target/aar-files, puts their classes on the class path,
# compiles their resources and the app's with Debian's aapt2 against Debian's framework-res.apk,
# links them into target/resources.ap_ and writes R for the app and for each library.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aars $T/aapt $T/generated-sources/r
mkdir -p $T/aars $T/aapt/flat $T/aapt/lib-r $T/generated-sources/r $T/classes
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d $T/aars/$name
  [ -f $T/aars/$name/classes.jar ] && unzip -q -o $T/aars/$name/classes.jar -d $T/classes
  for jar in $T/aars/$name/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
done
# The framework-res.apk here is API 29: drop library resources for API 30 and up, and rename the
# android:lStar attribute that androidx.core declares (R keeps the field ColorStateListItem_android_lStar).
rm -rf $T/aars/*/res/*-v3[0-9]*
sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' $T/aars/*/res/values/values.xml 2>/dev/null || true
# Debian's aapt2 does not know <macro>: inline each one (a one-line value) where it is used.
python3 - $T/aars <<'PY'
import glob, re, sys
macros = {}
for f in glob.glob(sys.argv[1] + '/*/res/values*/*.xml'):
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
for f in glob.glob(sys.argv[1] + '/*/res/**/*.xml', recursive=True):
    t = open(f, encoding='utf-8').read()
    if 'macro' not in t:
        continue
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    while '@macro/' in t:
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    open(f, 'w', encoding='utf-8').write(t)
PY
LIBS=() PKGS=()
for d in $T/aars/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o $T/aapt/flat/$name.zip
    LIBS+=(-R $T/aapt/flat/$name.zip)
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/aapt/app.zip
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
LINK=(aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay "${ASSETS[@]}" "${LIBS[@]}" -R $T/aapt/app.zip)
"${LINK[@]}" -o $T/resources.ap_ --java $T/generated-sources/r
# com.drake.net and com.pssdk.publish_module are not served AARs, yet the code reads their R (net_* strings,
# pssdk_play_detail_item): their resources are in src/main/res and their R is written like a library's.
EXTRA=$(printf '%s\n' "${PKGS[@]}" com.drake.net com.pssdk.publish_module | sort -u | grep -vx 'com.zenvovia.now' | paste -sd:)
"${LINK[@]}" -o $T/aapt/lib.ap_ --java $T/aapt/lib-r --extra-packages "$EXTRA" --non-final-ids
for p in ${EXTRA//:/ }; do
  dir=${p//.//}
  mkdir -p $T/generated-sources/r/$dir
  cp $T/aapt/lib-r/$dir/R.java $T/generated-sources/r/$dir/R.java
done
