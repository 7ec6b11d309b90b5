#!/bin/bash
# Android resource step for Maven, run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# has copied the compile-scope AARs to target/aar/main/ and all AARs (test scope too) to target/aar/test/.
#  (a) puts each AAR's classes.jar (and libs/*.jar) on the classpath by unpacking it into target/classes
#      (test-only AARs, i.e. Robolectric's androidx.test:monitor, into target/test-classes);
#  (b) generates R.java for the app package, for the app's own extra packages (com.biz.app) and for every
#      AAR's own package (--extra-packages), all with the ids of one merged resource table;
#  (c) packages the binary resources (resources.arsc, binary AndroidManifest.xml, res/, assets/) into
#      target/aapt/resources.ap_, which Robolectric loads through com/android/tools/test_config.properties.
# Needs: bash, the JDK's `jar`, and Debian's aapt + android-framework-res.
set -euo pipefail
BASEDIR=$1
FRAMEWORK_RES=$2        # /usr/share/android-framework-res/framework-res.apk
EXTRA_APP_PACKAGES=$3   # the app's own modules that use the merged R, colon-separated, e.g. com.biz.app
OUT=${4:-$BASEDIR/target}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # archive destdir
  mkdir -p "$2"
  (cd "$2" && jar xf "$1")
}

rm -rf "$OUT/aars" "$OUT/generated-sources/r"
mkdir -p "$OUT/aars" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r" "$OUT/aapt"

res_args=(-S "$BASEDIR/src/main/res")
packages=("$EXTRA_APP_PACKAGES")
for aar in "$OUT"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  d=$OUT/aars/$(basename "$aar" .aar)
  extract "$aar" "$d"
  # (a) compile classpath
  if [ -f "$d/classes.jar" ]; then extract "$d/classes.jar" "$OUT/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then extract "$j" "$OUT/classes"; fi; done
  # the AAR's resources, and its package name (= the package of its R class)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
for aar in "$OUT"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$OUT/aar/main/$(basename "$aar")" ] && continue
  d=$OUT/aars/test/$(basename "$aar" .aar)
  extract "$aar" "$d"
  if [ -f "$d/classes.jar" ]; then extract "$d/classes.jar" "$OUT/test-classes"; fi
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

assets_args=()
if [ -d "$BASEDIR/src/main/assets" ]; then assets_args=(-A "$BASEDIR/src/main/assets"); fi

extra=$(IFS=:; echo "${packages[*]}")
# (b)+(c) in one aapt run, so the R.java files and resources.ap_ carry the same ids

aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${assets_args[@]}" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$OUT/aapt/resources.ap_"
