#!/usr/bin/env bash
# javac over the listed and the pending Java sources (build/app/sources.d and sources.pending) with
# stubs/ and the generated R: prints the errors that keep the pending parts out of the build.
# Run from the repository root after one `mvn -B generate-sources` (it writes R; kapt may fail).
set -euo pipefail
out=$(mktemp -d)
mvn -q -B dependency:build-classpath -pl build/app -am -Dmdep.outputFile="$out/cp" >/dev/null
python3 - "$out/files" <<'PY'
import glob,os,re,sys
pats=[l.strip() for f in glob.glob('build/app/sources.d/*.txt')+glob.glob('build/app/sources.pending/*.txt')
      for l in open(f) if l.strip() and not l.startswith('#')]
def rx(p):
    return re.compile(re.escape(p).replace(r'\*\*/','(?:.*/)?').replace(r'\*\*','.*').replace(r'\*','[^/]*')+'$')
rxs=[rx(p) for p in pats]
files=[os.path.join(d,f) for d,_,fs in os.walk('src/main/java') for f in fs
       if f.endswith('.java') and any(r.match(os.path.relpath(os.path.join(d,f),'src/main/java')) for r in rxs)]
files+=[os.path.join(d,f) for root in ('stubs','build/app/target/aapt/gen') for d,_,fs in os.walk(root) for f in fs if f.endswith('.java')]
open(sys.argv[1],'w').write('\n'.join(files))
PY
javac -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$out/classes" -cp "$(cat "$out/cp")" @"$out/files" 2>&1 \
  | grep -E "error:|symbol:" || true
rm -rf "$out"
