#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt 1: unpacks the AARs onto the class
# path, stages the app's res with public ids pinned to the numbers of R.java, and writes target/app.ap_
# (what Robolectric reads) and the library R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aarx $T/res-app $T/res-libids $T/generated-sources/aapt
mkdir -p $T/aarx $T/classes $T/test-classes $T/res-libids/values $T/generated-sources/aapt

unpack() { # aar, folder that takes its classes
  local d=$T/aarx/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
for a in $T/aar/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar-test/*.aar; do [ -f $T/aar/$(basename "$a") ] || { unpack "$a" $T/test-classes; rm -rf $T/aarx/$(basename "$a" .aar); }; done

# aapt 1 reads neither <id name=…> nor format= on android: attrs, and takes no forward @id references.
find $T/aarx -path '*/res/values*' -name '*.xml' -exec perl -pi -e 's/<id name=/<item type="id" name=/g;
  s{<attr\b[^>]*>}{my $a = $&; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a}ge' {} +
{
  echo '<resources>'
  cat $T/aarx/*/R.txt 2>/dev/null | awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' | sort -u
  echo '</resources>'
} > $T/res-libids/values/ids.xml

# The app's res, with the navigation graph as an xml resource behind a navigation alias.
cp -r src/main/res $T/res-app
nav=""
if [ -d $T/res-app/navigation ]; then
  mkdir -p $T/res-app/xml
  for f in $T/res-app/navigation/*.xml; do
    n=$(basename "$f" .xml)
    mv "$f" $T/res-app/xml/navgraph_$n.xml
    nav="$nav<item type=\"navigation\" name=\"$n\">@xml/navgraph_$n</item>"
  done
  rmdir $T/res-app/navigation
fi

# Every resource that exists is pinned to its number in R.java; every id of R.java is declared.
python3 - "$nav" <<'EOF'
import glob, os, re, sys
res = 'target/res-app'
rjava = open('src/main/java/com/evvotix/freerewardstols/R.java').read()
values = ''.join(open(f).read() for f in glob.glob(res + '/values*/*.xml'))
out = ['<resources>', sys.argv[1]]
for typ, body in re.findall(r'static final class (\w+) \{(.*?)private \1\(\)', rjava, re.S):
    for name, num in re.findall(r'int (\w+) = (0x[0-9a-f]+);', body):
        if typ == 'id':
            out.append(f'<item type="id" name="{name}"/>')
            exists = True
        elif typ == 'navigation':
            exists = f'name="{name}"' in sys.argv[1]
        elif typ in ('color', 'dimen', 'string', 'style', 'array'):
            m = re.search(r'<(?:%s|item|string-array)[^>]* name="(%s)"' % (typ, name.replace('_', '[._]')), values)
            exists, name = (m is not None, m and m.group(1))
        else:
            exists = bool(glob.glob(f'{res}/{typ}*/{name}.*'))
        if exists:
            out.append(f'<public type="{typ}" name="{name}" id="{num}"/>')
out.append('</resources>')
open(res + '/values/public.xml', 'w').write('\n'.join(out))
EOF

libs=(); pkgs=()
for d in $T/aarx/*/; do
  [ -d "$d/res" ] && libs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S $T/res-app -S $T/res-libids "${libs[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/aapt --output-text-symbols $T -F $T/app.ap_
rm -f $T/generated-sources/aapt/com/evvotix/freerewardstols/R.java
