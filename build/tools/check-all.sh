#!/usr/bin/env bash
# Like check-pending.sh, with Kotlin: kotlinc over the listed and pending Kotlin sources (Java sources
# and stubs/ seen for their symbols), then javac over the Java sources with those classes. Prints the
# errors of both, `e:` lines from kotlinc. No kapt: Room's generated classes are not checked here.
# PENDING=name.txt checks only that pending list beside the built ones; EXTRA=a.txt:b.txt adds lists.
# Run from the repository root after one `mvn -B generate-sources` and one `mvn -B install -DskipTests
# -pl build/android-deps,build/android-test-deps` (the class path of the app module).
set -euo pipefail
out=$(mktemp -d)
# a copy of R, taken under the lock that regen-r.sh holds while it replaces R
( flock -s 9; cp -r build/app/target/aapt/gen "$out/gen" ) 9>/tmp/hbyw-r.lock
m2=~/.m2/repository
mvn -q -B dependency:build-classpath -pl build/app -Dmdep.outputFile="$out/cp" >/dev/null
python3 - "$out" <<'PY'
import glob,os,re,sys
pending=os.environ.get('PENDING')  # one list of sources.pending only, e.g. PENDING=visible.txt
extra=[e for e in os.environ.get('EXTRA','').split(':') if e]  # more lists, e.g. EXTRA=/tmp/wip.txt
pats=[l.strip() for f in glob.glob('build/app/sources.d/*.txt')+glob.glob('build/app/sources.pending/'+(pending or '*.txt'))+extra
      for l in open(f) if l.strip() and not l.startswith('#')]
def rx(p):
    return re.compile(re.escape(p).replace(r'\*\*/','(?:.*/)?').replace(r'\*\*','.*').replace(r'\*','[^/]*')+'$')
rxs=[rx(p) for p in pats]
src=[os.path.join(d,f) for d,_,fs in os.walk('src/main/java') for f in fs
     if f.endswith(('.java','.kt')) and any(r.match(os.path.relpath(os.path.join(d,f),'src/main/java')) for r in rxs)]
src+=[os.path.join(d,f) for root in ('stubs',sys.argv[1]+'/gen') for d,_,fs in os.walk(root) for f in fs if f.endswith(('.java','.kt'))]
open(sys.argv[1]+'/kt','w').write('\n'.join(src))
open(sys.argv[1]+'/java','w').write('\n'.join(s for s in src if s.endswith('.java')))
PY
kcp=$(ls $m2/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/*.jar $m2/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar \
  $m2/org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/*.jar $m2/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/*.jar $m2/org/jetbrains/kotlin/kotlin-reflect/2.0.10/*.jar $m2/org/jetbrains/annotations/13.0/annotations-13.0.jar \
  $m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar $m2/org/jetbrains/intellij/deps/trove4j/*/*.jar | tr '\n' ':')
cp="$(cat "$out/cp"):$m2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar"
kdir="$out/kclasses"
# JAVA_ONLY=1: no kotlinc; the Kotlin classes of the last build (build/app/target/classes) stand for them
if [ -n "${JAVA_ONLY:-}" ]; then kdir=build/app/target/classes
elif grep -q '\.kt$' "$out/kt"; then
  java -Xmx4g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
    -Xnullability-annotations=@android.annotation:warn -cp "$cp" -d "$out/kclasses" @"$out/kt" > "$out/klog" 2>&1 || true; grep -E "(^e|error|exception):" "$out/klog" | sed "s/^/kotlin: /" || true
fi
javac -J-Xmx2g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$out/classes" -cp "$cp:$kdir" @"$out/java" 2>&1 \
  | grep -E "error:|symbol:" || true
[ -n "${KEEP:-}" ] && echo "kept $out" || rm -rf "$out"
