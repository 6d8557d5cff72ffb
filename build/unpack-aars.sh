#!/usr/bin/env bash
# Run by libs/pom.xml: unzips the classes of every AAR that Maven copied to target/aars into target/classes (Maven puts
# no .aar on a class path), jetifying the libraries still built against android.support, and keeps each AAR's res/ and
# package name in target/aar/<name>/ for the app's resource step (build/aapt.sh).
set -euo pipefail
cd "$(dirname "$0")/../libs/target"
rm -rf aar && mkdir -p aar classes
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  dir=aar/$name
  mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > "$dir/package"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    case "$name" in
      refresh-*|logger-*|arouter-api-*)
        java -cp 'jetifier/*' ../../build/Jetify.java "$jar" "$jar.jetified.jar"
        jar="$jar.jetified.jar" ;;
    esac
    unzip -qq -o "$jar" -d classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
done
