#!/usr/bin/env python3
"""Writes build/app/sources.d/compiles.txt: the largest set of the tree's .java files that compile
together (javac over all of them with stubs/ and the generated R, drop every file with an error,
repeat). Run from the repository root after one `mvn -B generate-sources` (for R and the class path)."""
import os,re,subprocess,sys,tempfile
wt=os.getcwd(); outp=wt+'/build/app/sources.d/compiles.txt'
subprocess.run(['mvn','-q','-B','dependency:build-classpath','-pl','build/app','-am',
                '-Dmdep.outputFile='+wt+'/build/app/target/classpath.txt'],check=True)
root=wt+'/src/main/java/'
files=[os.path.relpath(os.path.join(d,f),root) for d,_,fs in os.walk(root) for f in fs if f.endswith('.java')]
extra=[]
for d,_,fs in os.walk(wt+'/stubs'):
    extra+=[os.path.join(d,f) for f in fs if f.endswith('.java')]
gen=wt+'/build/app/target/aapt/gen'
for d,_,fs in os.walk(gen):
    extra+=[os.path.join(d,f) for f in fs if f.endswith('.java')]
cp=open(wt+'/build/app/target/classpath.txt').read().strip()
cur=set(files)
for it in range(40):
    with tempfile.TemporaryDirectory() as t:
        open(t+'/f','w').write('\n'.join([root+f for f in sorted(cur)]+extra))
        r=subprocess.run(['javac','-nowarn','-proc:none','-Xmaxerrs','100000','-encoding','UTF-8','-d',t+'/c','-cp',cp,'@'+t+'/f'],capture_output=True,text=True)
    bad=set()
    for m in re.finditer(r'^(\S+\.java):\d+: error',r.stderr,re.M):
        p=m.group(1)
        if p.startswith(root): bad.add(p[len(root):])
        else: print('error outside the tree (stubs/, R):',p,file=sys.stderr)
    print(it,len(cur),'bad',len(bad),file=sys.stderr)
    if not bad:
        break
    cur-=bad
open(outp,'w').write('# classes that compile together in this build (generated)\n'+'\n'.join(sorted(cur))+'\n')
print(len(cur),'compile', 'OK' if not bad else 'NOT CONVERGED')
