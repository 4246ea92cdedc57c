#!/usr/bin/env python3
"""Recomputes left-out.txt: python3 tools/leftout.py [ROOT]
Compiles every file (Kotlin with the Compose plugin, then Java), drops the first-commit files that
fail, repeats until the rest compiles, then rewrites ROOT/left-out.txt with the names each left-out
file misses. A file that is not in the first commit and fails stops the run with its errors: new
code must compile. Run 'mvn -q -B generate-sources' first (AAR classes, R classes)."""
import subprocess, os, re, shutil, sys, collections, tempfile
ROOT=os.path.abspath(sys.argv[1] if len(sys.argv)>1 else '.'); SRC=ROOT+'/src/main/java'
FIRST=subprocess.run(['git','-C',ROOT,'rev-list','--max-parents=0','HEAD'],capture_output=True,text=True).stdout.split()[-1]
tmp=tempfile.mkdtemp(prefix='leftout-')
subprocess.run(['mvn','-q','-B','-f',ROOT+'/pom.xml','dependency:build-classpath','-Dmdep.outputFile='+tmp+'/cp.txt'],check=True,capture_output=True)
# target/classes holds the AARs' classes and also the app's from the last build: keep only the former
shutil.copytree(ROOT+'/target/classes',tmp+'/libclasses')
for d in ('app','com/belvetec','np','com/tencent','libv2ray','com/quietstorm'):
    shutil.rmtree(tmp+'/libclasses/'+d,ignore_errors=True)
CP=tmp+'/libclasses:'+open(tmp+'/cp.txt').read().strip()
KVER=re.search(r'<kotlin.version>([^<]+)<',open(ROOT+'/pom.xml').read()).group(1)
# the Kotlin compiler's own class path, resolved through a throwaway pom
os.makedirs(tmp+'/kc')
open(tmp+'/kc/pom.xml','w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>'+KVER+'</version></dependency></dependencies></project>')
subprocess.run(['mvn','-q','-B','-f',tmp+'/kc/pom.xml','dependency:build-classpath','-Dmdep.outputFile='+tmp+'/kcp.txt'],check=True,capture_output=True)
KCP=open(tmp+'/kcp.txt').read().strip()
PLUG=os.path.expanduser(f'~/.m2/repository/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/{KVER}/kotlin-compose-compiler-plugin-embeddable-{KVER}.jar')
first=set(p[len('src/main/java/'):] for p in subprocess.run(['git','-C',ROOT,'ls-tree','-r','--name-only',FIRST],capture_output=True,text=True).stdout.split() if p.startswith('src/main/java/'))
allf=sorted(os.path.relpath(os.path.join(d,f),SRC) for d,_,fs in os.walk(SRC) for f in fs if f.endswith(('.java','.kt')))
stubs=[os.path.relpath(os.path.join(d,f),ROOT+'/stubs') for d,_,fs in os.walk(ROOT+'/stubs') for f in fs if f.endswith(('.java','.kt'))]
rgen=[os.path.relpath(os.path.join(d,f),ROOT+'/target/src-included') for d,_,fs in os.walk(ROOT+'/target/src-included') for f in fs if f=='R.java']
excl={}
def reason(msgs):
    syms=[]
    for m in msgs:
        for s in re.findall(r"(?:symbol:\s+(?:class|variable|method)\s+|Unresolved reference '|package )([\w.]+)",m):
            if s not in syms: syms.append(s)
    if syms: return 'needs missing '+', '.join(syms[:5])
    return msgs[0][:150]
it=0
while True:
    it+=1
    inc=tmp+'/inc'; shutil.rmtree(inc,ignore_errors=True)
    for f in allf:
        if f in excl: continue
        os.makedirs(os.path.dirname(inc+'/'+f),exist_ok=True); shutil.copy(SRC+'/'+f,inc+'/'+f)
    for f in rgen:
        os.makedirs(os.path.dirname(inc+'/'+f),exist_ok=True); shutil.copy(ROOT+'/target/src-included/'+f,inc+'/'+f)
    for f in stubs:
        os.makedirs(os.path.dirname(inc+'/'+f),exist_ok=True); shutil.copy(ROOT+'/stubs/'+f,inc+'/'+f)
    shutil.rmtree(tmp+'/kout',ignore_errors=True)
    r=subprocess.run(['java','-Xmx6g','-cp',KCP,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-cp',CP,'-d',tmp+'/kout','-Xplugin='+PLUG,inc],capture_output=True,text=True,cwd=tmp)
    errs=collections.defaultdict(list); out=r.stdout+r.stderr
    for l in out.splitlines():
        m=re.match(r'(?:e: )?(?:file://)?(?:'+re.escape(tmp)+r'/)?inc/(\S+?):\d+:\d+:? (?:error: )?(.*)',l)
        if m and ('warning:' in l[:l.find(m.group(2))+9] or l.startswith('w: ')): m=None
        if m: errs[m.group(1)].append(m.group(2))
    if r.returncode and not errs: print(out[-5000:]); sys.exit(1)
    kind='kotlin'
    if not errs:
        jf=[inc+'/'+f for f in allf+rgen+stubs if f.endswith('.java') and f not in excl]
        open(tmp+'/jfiles','w').write('\n'.join(jf))
        shutil.rmtree(tmp+'/jout',ignore_errors=True)
        r=subprocess.run(['javac','-J-Xmx6g','-nowarn','-proc:none','-XDshould-stop.ifError=FLOW','-Xmaxerrs','100000','-cp',CP+':'+tmp+'/kout','-d',tmp+'/jout','@'+tmp+'/jfiles'],capture_output=True,text=True)
        cur=None; out=r.stdout+r.stderr
        for l in out.splitlines():
            m=re.match(re.escape(inc)+r'/(\S+?):\d+: error: (.*)',l)
            if m: cur=m.group(1); errs[cur].append(m.group(2)); continue
            if cur and 'symbol:' in l: errs[cur][-1]+=' '+l.strip()
        if r.returncode and not errs: print(out[-5000:]); sys.exit(1)
        kind='java'
    new=[f for f in errs if f not in first]
    if new:
        print('NEW (non-first-commit) files fail to compile; fix them:')
        for l in out.splitlines():
            if any(f in l for f in new): print(l)
        sys.exit(1)
    print(it,kind,'failing',len(errs),'left out so far',len(excl),flush=True)
    if not errs: break
    for f,v in errs.items(): excl[f]=reason(v)
head=[l for l in open(ROOT+'/left-out.txt') if l.startswith('#')] if os.path.exists(ROOT+'/left-out.txt') else []
w=max([len(f) for f in excl]+[10])
open(ROOT+'/left-out.txt','w').write(''.join(head)+''.join(f"{f.ljust(w)}  # {excl[f]}\n" for f in sorted(excl)))
print('compiled',len(allf)-len(excl),'left out',len(excl))
shutil.rmtree(tmp)
