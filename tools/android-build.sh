#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; the pom runs this from the project root.
#   main <framework-res.apk>: unpack the AARs in target/aars (classes into target/classes), compile
#        every library's res and the app's res with Debian's aapt2, link them against the framework
#        with the app's res/values/public.xml ids, and write R.java (app and library packages) and
#        target/resources.ap_ (with assets/).
#   test: unpack the test-only AARs into target/test-classes, make the API stand-in's TLS key store
#        (stubs/server) and Robolectric's test_config.properties.
set -euo pipefail
t=$PWD/target

unpack() { # $1 = aar, $2 = directory for its classes
  local d=$t/aar/$(basename "$1" .aar)
  rm -rf "$d" && mkdir -p "$d" "$2"
  (cd "$d" && jar xf "$1")
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$2" && jar xf "$jar")
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

case "$1" in
main)
  mkdir -p "$t/aapt" "$t/generated-sources/r"
  libs=() packages=()
  for aar in "$t"/aars/*.aar; do
    unpack "$aar" "$t/classes"
    d=$t/aar/$(basename "$aar" .aar)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$t/aapt/$(basename "$aar" .aar).zip"
      libs+=("$t/aapt/$(basename "$aar" .aar).zip")
    fi
  done
  aapt2 compile --dir src/main/res -o "$t/aapt/app.zip"
  rm -rf "$t/generated-sources/r"/*
  aapt2 link -I "$2" --manifest src/main/AndroidManifest.xml -A src/main/assets \
    --java "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -o "$t/resources.ap_" --auto-add-overlay "${libs[@]}" -R "$t/aapt/app.zip"
  ;;
test)
  for aar in "$t"/test-aars/*.aar; do
    [ -f "$t/aars/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
  done
  if [ ! -f "$t/standin.p12" ]; then
    san=$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' stubs/server/hosts)
    keytool -genkeypair -keystore "$t/standin.p12" -storetype PKCS12 -storepass standin -alias standin \
      -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -ext "SAN=$san" >/dev/null
  fi
  mkdir -p "$t/test-classes/com/android/tools"
  printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" \
    "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
  ;;
esac
