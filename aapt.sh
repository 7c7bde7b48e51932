#!/usr/bin/env bash
# Helper for pom.xml, run by maven-antrun-plugin in the generate-sources phase.
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#     (Maven has no unarchiver for the "aar" type, so unzip does it) into target/aars/<name>/;
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs such as androidx.test:monitor): that puts them on the
#     compile and test class paths;
#  3. compiles src/main/res together with each AAR's res/ with Debian's aapt (v1) against
#     framework-res.apk (API 29) into target/resources.ap_ (found by Robolectric through
#     com/android/tools/test_config.properties) and writes R.java for the app package and for
#     every library package that has resources into target/generated-sources/r.
# Usage: aapt.sh <basedir> <build dir>
set -euo pipefail
base=$1; build=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "aapt.sh: $tool not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "aapt.sh: $framework not found (apt-get install android-framework-res)" >&2; exit 1; }

gen=$build/generated-sources/r
apk=$build/resources.ap_

# 1+2. $1 = copied AARs, $2 = class output folder, $3 = unpacked AARs
unpack() {
  mkdir -p "$1" "$3"
  # an AAR that is gone (version changed): drop everything unpacked from it and start over
  for d in "$3"/*/; do
    [ -d "$d" ] || continue
    if [ ! -f "$1/$(basename "$d").aar" ]; then
      echo "aapt.sh: AAR set changed, re-unpacking" >&2
      rm -rf "$3" "$2" "$apk"; mkdir -p "$3"; break
    fi
  done
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); d=$3/$name
    stamp=$2/.aar-stamps/$name   # kept in the class folder: deleting target/classes re-unzips
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
      rm -rf "$d"; mkdir -p "$d" "$2/.aar-stamps"
      unzip -qq -o "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2"; fi
      done
      touch "$stamp"
    fi
  done
}
unpack "$build/aar-files/main" "$build/classes" "$build/aars"
unpack "$build/aar-files/test" "$build/test-classes" "$build/test-aars"

# 3. aapt, unless nothing changed since the last run
inputs=("$base/src/main/AndroidManifest.xml" "$base/src/main/res" "$build/aars")
[ -d "$base/src/main/assets" ] && inputs+=("$base/src/main/assets")
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "${inputs[@]}" -newer "$apk" -print -quit)" ]; then
  exit 0
fi
res_args=(-S "$base/src/main/res")   # the first -S wins over later ones
pkgs=()
for d in "$build"/aars/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  # a library needs its own R class only if it has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$gen" \
  -F "$apk.tmp"
mv "$apk.tmp" "$apk"
