#!/usr/bin/env bash
# Runs in Maven's initialize phase (pom.xml, antrun). Unpacks the AARs that copy-dependencies put in
# target/aar-deps (classes into target/classes, res into target/aar/<name>/res), mends library resources
# that Debian's aapt (v1) can't read, pins androidx.cardview.R's checked-in ids with public ids, and runs
# aapt to write the R classes (target/generated-sources/r) and the resource apk (target/resources.ap_).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res

rm -rf "$T/classes" "$T/test-classes" "$T/aar" "$T/aapt-ids" "$T/aapt-public" "$T/generated-sources/r" "$T/aapt-pass1"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/aapt-ids/values" "$T/aapt-public/values" "$T/generated-sources/r" "$T/aapt-pass1"

unpack() { # aar, classes dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out"
  done
  return 0
}

for aar in "$T"/aar-deps/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar-test-deps/*.aar; do
  [ -f "$T/aar-deps/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

lib_res=()
extra_pkgs=()
for dir in "$T"/aar/*/; do
  dir=${dir%/}
  [ -f "$T/aar-deps/$(basename "$dir").aar" ] || continue
  if [ -d "$dir/res" ]; then
    # aapt1 can't read these forms of newer library resources.
    find "$dir/res" -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
      s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
      s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;'
    lib_res+=(-S "$dir/res")
  fi
  pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && [ -s "$dir/R.txt" ]; then extra_pkgs+=("$pkg"); fi
done
extra_pkgs+=(com.zenvito.utility)

# Declare every @+id so that an @id/x used before its @+id/x resolves.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$APP_RES" "$T"/aar/*/res 2>/dev/null || true; } | sed 's#@+id/##' | sort -u |
    while read -r id; do echo "  <item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > "$T/aapt-ids/values/ids.xml"

res_args=(-S "$APP_RES" "${lib_res[@]}" -S "$T/aapt-ids")
common=(package -f --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK")

# Pass 1: list the resource types present.
aapt "${common[@]}" "${res_args[@]}" --output-text-symbols "$T/aapt-pass1" -J "$T/aapt-pass1" -m >/dev/null

# Public ids: the checked-in androidx.cardview.R keeps its numeric ids; every other type gets a fixed type id
# (aapt1 demands type id 1 be attr or empty, so attr's pin at 0x04 means every type needs one).
perl -e '
  my %pinned = (attr => 0x04, color => 0x06, dimen => 0x07, style => 0x11);
  my ($rjava, $rtxt) = @ARGV;
  print qq{<?xml version="1.0" encoding="utf-8"?>\n<resources>\n};
  open my $fh, "<", $rjava or die; my $cls = "";
  while (<$fh>) {
    $cls = $1 if /static final class (\w+)/;
    if (exists $pinned{$cls} && /static final int (\w+)\s*=\s*(\d+);/) {
      my ($n, $id) = ($1, $2); $n =~ s/_/./g if $cls eq "style";
      printf qq{  <public type="%s" name="%s" id="0x%08x"/>\n}, $cls, $n, $id;
    }
  }
  open $fh, "<", $rtxt or die; my %first;
  while (<$fh>) { my ($k, $type, $name) = split; next if $k ne "int" || $type eq "styleable"; $first{$type} //= $name; }
  my %used = map { $_ => 1 } values %pinned; my $next = 2;
  for my $type (sort keys %first) {
    next if exists $pinned{$type};
    $next++ while $used{$next}; $used{$next} = 1;
    printf qq{  <public type="%s" name="%s" id="0x7f%02x0000"/>\n}, $type, $first{$type}, $next;
  }
  print "</resources>\n";
' src/main/java/androidx/cardview/R.java "$T/aapt-pass1/R.txt" > "$T/aapt-public/values/public.xml"

# Pass 2: the real one.
IFS=:; pkgs="${extra_pkgs[*]}"; unset IFS
aapt "${common[@]}" -m "${res_args[@]}" -S "$T/aapt-public" \
  -J "$T/generated-sources/r" --extra-packages "$pkgs" \
  --output-text-symbols "$T" -F "$T/resources.ap_"
