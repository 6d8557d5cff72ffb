#!/usr/bin/env bash
# Run by app/pom.xml: links src/main/res with the res of every library AAR (unpacked by build/unpack-aars.sh) against
# Debian's framework-res.apk into app/target/resources.ap_ (what Robolectric loads), with every resource at the id
# that the hand-kept R.java files give it, and writes the R classes of the app, com.jz.common and the libraries into
# app/target/src-build. The kept R.java files stay as they are; the build fails where an id differs from them.
# Arguments: the version code and name that the manifest gets.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/app/target
app=com.bririlia.platform
own=(com.jz.common)
flat=$target/res-flat
mkdir -p "$flat" "$target/r"
rm -rf "$target/r"/*
kept=$(cd "$root/src/main/java" && find . -name R.java | sed 's|^\./|src/main/java/|')

overlays=()
packages=("${own[@]}")
for dir in "$root"/libs/target/aar/*/; do
  name=$(basename "$dir")
  pkg=$(cat "$dir/package")
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  [ -f "$flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
  overlays+=(-R "$flat/$name.zip")
done
rm -f "$flat/app.zip"
if [ -d "$root/src/main/res" ]; then
  aapt2 compile --dir "$root/src/main/res" -o "$flat/app.zip"
  overlays+=(-R "$flat/app.zip")
fi

(cd "$root" && python3 build/rids.py stable "$app" $kept) > "$target/stable-ids.txt"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$root/src/main/AndroidManifest.xml" --version-code "$1" --version-name "$2" --auto-add-overlay "${overlays[@]}" \
  --stable-ids "$target/stable-ids.txt" --java "$target/r" --output-text-symbols "$target/R.txt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$target/resources.ap_"
(cd "$root" && python3 build/rids.py check "$target/R.txt" $kept)
cp -r "$target/r"/. "$target/src-build"/
