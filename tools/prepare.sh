#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class path, lays out the sources that
# the build compiles (src/main/java less the files named in excluded-sources.txt), compiles the
# resources with Debian's aapt2 keeping the ids of the shipped R.java files, builds the native
# stand-ins, and points Robolectric at the compiled resources.
set -euo pipefail
base=$1
target=$2
android=$target/android
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$android" "$target/classes" "$target/test-classes"

# 1. AARs: explode each one once; its classes.jar and libs/*.jar go into the class folder.
explode() { # folder of .aar files, name of the set, class folder
  local list=$android/$2-classes.list
  if [ -f "$list" ]; then (cd "$3" && xargs -r rm -f < "$list"); fi
  : > "$list"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local name dir
    name=$(basename "$aar" .aar)
    dir=$android/aars/$2/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$3"
      unzip -Z1 "$jar" | grep -v '/$' >> "$list" || true
    done
  done
}
explode "$target/aars" main "$target/classes"
explode "$target/aars-test" test "$target/test-classes"

# 2. Sources: src/main/java as links, less the files not in the build yet.
rm -rf "$target/src-build"
cp -as "$base/src/main/java" "$target/src-build"
if [ -f "$base/excluded-sources.txt" ]; then
  (cd "$target/src-build" && { grep -v '^\s*\(#\|$\)' "$base/excluded-sources.txt" || true; } | sed 's/[[:space:]]*#.*//; s#^src/main/java/##' | xargs -r rm -f) || true
fi

# 3. Resources: aapt2, the app's own res over the libraries' res, shipped ids kept.
flat=$android/flat
manifest=$base/src/main/AndroidManifest.xml
res=$base/src/main/res
mkdir -p "$android/empty-res"
[ -d "$res" ] || res=$android/empty-res
if [ ! -f "$manifest" ]; then manifest=$android/AndroidManifest.xml; echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="tv.solrozo"/>' > "$manifest"; fi
mkdir -p "$flat" "$target/generated-sources/aapt"
libs=() packages=()
for dir in "$android"/aars/main/*/; do
  name=$(basename "$dir")
  [ -f "$target/aars/$name.aar" ] || continue   # an AAR of an earlier version set
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$flat/$name.zip" ] || { python3 "$base/tools/aapt2_compat.py" "$dir/res" "$framework"; aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"; }
    libs+=(-R "$flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$flat/app.zip"
aapt2 compile --dir "$res" -o "$flat/app.zip"
python3 "$base/tools/stable_ids.py" "$base/src/main/java" "$android/stable-ids.txt" "$res" "$android"/aars/main/*/res
# the app's packages that have no R.java of their own get aapt2's R too
for pkg in tv.solrozo.navigation tv.solrozo.library.ui tv.solrozo.main tv.solrozo.main.base tv.solrozo.main.create \
           tv.solrozo.main.main tv.solrozo.main.ui cj.mobile.wm.appsdkdex; do
  packages+=("$pkg")
done
rm -rf "$target/generated-sources/aapt"/*
aapt2 link -o "$android/resources.ap_" -I "$framework" --manifest "$manifest" \
  --auto-add-overlay --no-version-vectors --warn-manifest-validation --stable-ids "$android/stable-ids.txt" \
  --java "$target/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${libs[@]}" -R "$flat/app.zip"
# the R of the manifest's package is aapt2's; the packages with a shipped R.java keep theirs
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$android/resources.ap_
android_custom_package=tv.solrozo
PROPS

# 4. Native stand-ins (stubs/native), on java.library.path of the tests.
if [ -f "$base/tools/build_native.sh" ]; then bash "$base/tools/build_native.sh" "$target/native"; fi
