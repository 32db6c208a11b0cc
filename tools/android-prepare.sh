#!/usr/bin/env bash
# Prepares Android bits that Maven cannot do by itself. Called by exec-maven-plugin
# in the generate-sources phase, after maven-dependency-plugin:build-classpath has
# written the local paths of all .aar dependencies (in Maven resolution order) to
#   target/aar/main.path  (compile/runtime scope)
#   target/aar/test.path  (test scope, e.g. androidx.test:monitor used by Robolectric)
#
# It then
#   1. unpacks every AAR (classes.jar + libs/*.jar go to target/classes, or
#      target/test-classes for test-scope AARs, so javac and surefire see them);
#   2. compiles each AAR's res/ and the app's src/main/res with aapt2;
#   3. links them against the platform framework-res.apk into
#      target/android/resources.ap_ and generates R.java for the app package and
#      for every library package (--extra-packages) into target/generated-sources/r;
#   4. writes com/android/tools/test_config.properties, which Robolectric reads
#      to find the manifest and the binary resource APK.
#
# Needs: aapt2 and framework-res.apk from Debian (apt-get install aapt android-framework-res).
# Debian's aapt2/framework-res are Android 10 (API 29); the library versions in pom.xml link with them.
set -euo pipefail

BASEDIR=${1:?basedir}
BUILD=${2:?build directory}
JAVA_HOME_ARG=${3:-${JAVA_HOME:-}}

AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"

AAR_DIR="$BUILD/aar"
EXPLODED="$AAR_DIR/exploded"
FLAT="$AAR_DIR/flat"
R_OUT="$BUILD/generated-sources/r"
APK_DIR="$BUILD/android"
TEST_CONFIG_DIR="$BUILD/generated-test-resources/android"
CLASSES="$BUILD/classes"
TEST_CLASSES="$BUILD/test-classes"

die() { echo "android-prepare: $*" >&2; exit 1; }

command -v "$AAPT2" >/dev/null 2>&1 || die "aapt2 not found; run: apt-get install -y aapt android-framework-res"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES not found; run: apt-get install -y android-framework-res"
[ -f "$AAR_DIR/main.path" ] || die "$AAR_DIR/main.path missing (maven-dependency-plugin build-classpath must run first)"

if command -v unzip >/dev/null 2>&1; then
  unzip_to() { unzip -qo "$1" -d "$2"; }
else
  JAR_TOOL="${JAVA_HOME_ARG:+$JAVA_HOME_ARG/bin/}jar"
  unzip_to() { mkdir -p "$2"; (cd "$2" && "$JAR_TOOL" xf "$1"); }
fi

mkdir -p "$EXPLODED" "$FLAT" "$APK_DIR" "$CLASSES" "$TEST_CLASSES" "$TEST_CONFIG_DIR/com/android/tools"

read_paths() {  # split a build-classpath file (path-separator separated) into lines
  [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true
}

# Unique, stable directory name for an AAR: <artifact>-<version>-<short hash of full path>
dir_name() {
  local base; base=$(basename "$1" .aar)
  echo "$base-$(printf '%s' "$1" | cksum | cut -d' ' -f1)"
}

# explode <aar> -> prints exploded dir; re-uses it when the .aar has not changed
explode() {
  local aar=$1 dir; dir="$EXPLODED/$(dir_name "$aar")"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; unzip_to "$aar" "$dir"
    touch "$dir/.done"
  fi
  echo "$dir"
}

# copy an exploded AAR's classes into a class output directory
install_classes() {
  local dir=$1 dest=$2 jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip_to "$jar" "$dest"
  done
}

manifest_package() {
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1
}

res_dirs=()      # compiled library res (.flata), highest priority first (Maven resolution order)
packages=()      # library packages that need an R class
for aar in $(read_paths "$AAR_DIR/main.path"); do
  dir=$(explode "$aar")
  install_classes "$dir" "$CLASSES"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    flat="$FLAT/$(basename "$dir").flata"
    if [ ! -f "$flat" ] || [ "$dir/.done" -nt "$flat" ]; then
      "$AAPT2" compile --dir "$dir/res" -o "$flat"
    fi
    res_dirs+=("$flat")
  fi
  # old-style AARs list their dependencies' resources in R.txt too; any non-empty R.txt means
  # the library's classes may reference <package>.R
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(manifest_package "$dir/AndroidManifest.xml")")
  fi
done

for aar in $(read_paths "$AAR_DIR/test.path"); do
  dir=$(explode "$aar")
  install_classes "$dir" "$TEST_CLASSES"
done

# app resources
app_flat="$FLAT/app.flata"
rm -f "$app_flat"
if [ -d "$APP_RES" ]; then
  "$AAPT2" compile --dir "$APP_RES" -o "$app_flat"
fi

# aapt2 overlays: the last -R wins, so libraries go in reverse order and the app goes last
link_args=()
for (( i=${#res_dirs[@]}-1; i>=0; i-- )); do link_args+=(-R "${res_dirs[$i]}"); done
[ -f "$app_flat" ] && link_args+=(-R "$app_flat")
[ -d "$APP_ASSETS" ] && link_args+=(-A "$APP_ASSETS")
if [ ${#packages[@]} -gt 0 ]; then
  link_args+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi

rm -rf "$R_OUT"; mkdir -p "$R_OUT"
if ! "$AAPT2" link -I "$FRAMEWORK_RES" --manifest "$MANIFEST" --auto-add-overlay \
    "${link_args[@]}" --java "$R_OUT" -o "$APK_DIR/resources.ap_" 2> "$APK_DIR/link.log"; then
  cat "$APK_DIR/link.log" >&2
  die "aapt2 link failed"
fi

app_package=$(manifest_package "$MANIFEST")
cat > "$TEST_CONFIG_DIR/com/android/tools/test_config.properties" <<EOF
# generated by tools/android-prepare.sh - read by Robolectric (binary resources mode)
android_merged_manifest=$MANIFEST
android_resource_apk=$APK_DIR/resources.ap_
android_custom_package=$app_package
EOF
