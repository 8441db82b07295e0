#!/usr/bin/env python3
"""The staged build: compiles, adds to build-excluded.txt each first-commit file that has an error, and
repeats until the build passes (logs in target/stage-iterN.log). Run from the project's root."""
import re, subprocess, sys, os
root = sys.argv[1] if len(sys.argv) > 1 else '.'
os.chdir(root)
excl_path = 'build-excluded.txt'
first_commit = subprocess.run(['git','rev-list','--max-parents=0','HEAD'],capture_output=True,text=True).stdout.split()[-1]
orig = set(subprocess.run(['git','ls-tree','-r','--name-only',first_commit,'--','src/main/java'],capture_output=True,text=True).stdout.split())
excl = set(l.strip() for l in open(excl_path) if l.strip()) if os.path.exists(excl_path) else set()
pat_kt = re.compile(r'(?:file://)?/\S*?/target/staged-src/(\S+?\.(?:kt|java))[:\[]')
it = 0
while True:
    it += 1
    r = subprocess.run(['mvn','-B','-o','-q','compile','-DskipTests'],capture_output=True,text=True)
    out = r.stdout + r.stderr
    os.makedirs('target', exist_ok=True)
    open(f'target/stage-iter{it}.log','w').write(out)
    bad = set()
    for line in out.splitlines():
        if 'ERROR' not in line and not line.startswith('e:'):
            continue
        m = pat_kt.search(line)
        if m:
            bad.add('src/main/java/' + m.group(1))
    newbad = {b for b in bad if b in orig and b not in excl}
    notorig = {b for b in bad if b not in orig}
    print(f'iter {it}: rc={r.returncode} errors-in-files={len(bad)} new-excluded={len(newbad)} non-first-commit-with-errors={len(notorig)}', flush=True)
    for b in sorted(notorig)[:20]: print('   NOT ORIG:', b)
    if r.returncode == 0:
        break
    if not newbad:
        print(out[-5000:]); break
    excl |= newbad
    open(excl_path,'w').write(''.join(x+'\n' for x in sorted(excl)))
print('excluded', len(excl))
