#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that copy-dependencies put
# into target/aar-files (classes into target/classes, test-scope ones into target/aar-test-classes, which surefire adds),
# then lets Debian's aapt make R for the app and for every library package, and the resource
# package that Robolectric loads (target/resources.ap_).
set -euo pipefail
target="$1"
framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"

unpack() { # aar, folder for its classes
  local aar="$1" classes="$2" dir
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  mkdir -p "$classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*'
  done
  return 0
}

resdirs=()
packages=()
for aar in "$target"/aar-files/*.aar; do
  unpack "$aar" "$target/classes"
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/aar-test-files/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$target/aar-test-classes"
done

# The classes of the app's sources and tests inline R's ids, which change with the resources: they
# are compiled anew.
find "$base/src/main/java" -name '*.java' | sed "s|^$base/src/main/java/||; s|\.java\$||" | while read -r class; do
  rm -f "$target/classes/$class.class" "$target/classes/$class"'$'*.class
done
rm -rf "$target/test-classes"
mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

# The compiler's exclude of the first commit's androidx/cardview/R.java (README) matches the
# aapt-made copy as well, since both stand at that path in their source roots: it is compiled here.
javac -nowarn --release 8 -d "$target/classes" "$target/generated-sources/r/androidx/cardview/R.java"
