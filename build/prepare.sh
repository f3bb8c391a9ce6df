#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries, jetifies those built on the old
# support library, puts their classes on the class path, links all resources with aapt into R classes and
# a resource APK for Robolectric, and stages src/main/java less the files named in build/excludes.txt.
set -euo pipefail
B="$1"; EXCL="${2:-build/excludes.txt}"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"; cd "$ROOT"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/test-classes" "$B/aar" "$B/generated-sources/r" "$B/jetified"
unpack() { # $1 aar, $2 classes dir
  local n; n=$(basename "$1" .aar); local d="$B/aar/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if { unzip -p "$j" || true; } | grep -aq 'android/support/'; then
        java -cp "$B/jetifier/*" build/Jetify.java "$j" "$B/jetified/$n-$(basename "$j")" && mv "$B/jetified/$n-$(basename "$j")" "$j"
      fi
    done
    if [ -d "$d/res" ]; then # aapt 1 reads only part of aapt2's syntax
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g; s#<attr\s+format="[^"]*"\s+(name="android:)#<attr $1#g' {} +
      find "$d/res" -type f -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
  true
}
RES=(); PKGS=()
for a in "$B"/aars/*.aar; do
  unpack "$a" "$B/classes"
  d="$B/aar/$(basename "$a" .aar)"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); [ "$p" != androidx.cardview ] && PKGS+=("$p"); fi
done
for a in "$B"/aars-test/*.aar; do [ -f "$B/aars/$(basename "$a")" ] || unpack "$a" "$B/test-classes"; done
EXTRA=$(printf '%s:' com.cl.library com.evnelin.tbswrap com.valvabex.plmpayment "${PKGS[@]}"); EXTRA=${EXTRA%:}
mkdir -p src/main/assets
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A src/main/assets -I "$FW" -J "$B/generated-sources/r" -F "$B/resources.ap_" --extra-packages "$EXTRA"
rm -f "$B/generated-sources/r/androidx/cardview/R.java"
rm -rf "$B/staged-src"; mkdir -p "$B/staged-src"
grep -v '^\s*#' "$EXCL" | grep -v '^\s*$' > "$B/excludes.lst" || true
tar -C src/main/java -cf - --exclude-from="$B/excludes.lst" . | tar -C "$B/staged-src" -xf -
