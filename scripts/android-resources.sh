#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). Unpacks the AARs that maven-dependency-plugin copied to
# target/aar/{main,test}: main classes into target/classes, test-only classes into
# target/aar/test-classes (surefire's additional class path), then makes R and target/resources.ap_
# with Debian's aapt from src/main/res and the AARs' resources.
set -euo pipefail
aar=target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes "$aar/test-classes" target/generated-sources/r

unpack() { # unpack <aar file> <classes dir>
  local dir="$aar/x/$(basename "$1" .aar)"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
  done
  return 0
}

res=(-S src/main/res)
packages=()
for f in "$aar"/main/*.aar; do
  unpack "$f" target/classes
  dir="$aar/x/$(basename "$f" .aar)"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for f in "$aar"/test/*.aar; do
  [ -f "$aar/main/$(basename "$f")" ] || unpack "$f" "$aar/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  -J target/generated-sources/r --extra-packages "$extra" -F target/resources.ap_
