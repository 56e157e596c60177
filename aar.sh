#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# dependency (all scopes) to target/aar/. It
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, which Maven puts on the
#     compile and test class path;
#  2. rewrites what aapt2 accepts and aapt (v1) does not in the AARs' res/;
#  3. runs aapt over src/main/res and every AAR's res/ (first -S wins, so the app's come first)
#     against API 29's framework-res.apk: R.java for the app and for each AAR package that has
#     resources, and target/resources.ap_ for Robolectric;
#  4. compiles those R.java files into target/classes (kapt and javac need not parse them).
set -eu
cd "$(dirname "$0")"
t=target x=target/aar-x
rm -rf $t/classes $x $t/generated-sources/r
mkdir -p $t/classes $x $t/generated-sources/r
res="-S src/main/res" pkgs=":locales"
for a in $t/aar/*.aar; do
  d=$x/$(basename $a .aar)
  unzip -q $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
  done
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  if [ -s $d/R.txt ]; then
    pkgs="$pkgs:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n1)"
  fi
done
# target/aar goes, so that no AAR of an older version outlives a version change
rm -rf $t/aar $t/classes/module-info.class $t/classes/META-INF/versions
# aapt2-only: API 30+ folders (they name framework resources API 29 lacks), <id name=../>,
# a format on an android: attr, a fraction as a dimen, android:lStar (API 31), @id/x before @+id/x
rm -rf $x/*/res/*-v3[0-9]*
find $x -path '*/res/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' \
  -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' \
  -e '/<attr name="android:lStar"\/>/d' {} +
find $x -path '*/res/*.xml' ! -path '*/res/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r --extra-packages "$(echo "${pkgs#:}" | tr : '\n' | sort -u | paste -sd:)" \
  -F $t/resources.ap_
# androidx.core 1.7+ reads R.styleable.ColorStateListItem_android_lStar: let it read app:lStar
find $t/generated-sources/r -name R.java -exec sed -i \
  's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' {} +
# R classes compiled once, here: as a source root, their ~1M lines (50 MB) cost kapt and javac ~17 s
javac -nowarn --release 17 -d $t/classes $(find $t/generated-sources/r -name R.java)
