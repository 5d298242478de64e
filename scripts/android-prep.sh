#!/usr/bin/env bash
# Android steps that Maven has no plugin for: the sources less build-exclude.txt, AAR classes and
# resources onto the class path, R classes and the resource table from Debian's aapt, and
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/aar"

# 1. Sources: everything in src/main/java but the files still left out of the build.
excl=$(mktemp)
grep -v '^\s*#' build-exclude.txt 2>/dev/null | sed '/^\s*$/d' > "$excl" || true
rm -rf "$T/src"; mkdir -p "$T/src"
(cd src/main/java && find . -type f | sed 's#^\./##' | grep -vxF -f "$excl") | tar -C src/main/java -cf - -T - | tar -C "$T/src" -xf -
rm -f "$excl"

# 2. AARs: classes into target/classes, res into target/aar/<name>/res
resdirs=()
extra=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$dir/jar"
    done
    if [ -d "$dir/jar" ]; then
      rm -f "$dir/jar/META-INF/MANIFEST.MF"
      for m in "$dir"/jar/META-INF/*.kotlin_module; do
        [ -f "$m" ] && mv "$m" "$dir/jar/META-INF/${name}_$(basename "$m")"
      done
      cp -r "$dir/jar/." "$T/classes/"
    fi
    if [ -d "$dir/res" ]; then
      # aapt v1 does not read some aapt2 idioms
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ -d "$dir/jar" ] && grep -rqs --include='*.class' "${pkg//.//}/R\\$" "$dir/jar"; then
      extra+=("$pkg")
    fi
  fi
done

# 3. Resources: R for the app and the libraries that read their own R, and the resource table.
appres=()
[ -d src/main/res ] && appres+=(-S src/main/res)
[ -d stubs/res ] && appres+=(-S stubs/res)
assets=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
manifest=src/main/AndroidManifest.xml
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
  "${appres[@]}" "${resdirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# 4. Robolectric's view of the app
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$manifest
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=br.com.dorlato.mobypharma
PROPS
