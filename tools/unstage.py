#!/usr/bin/env python3
"""Take first-commit files back into the build: removes every line of build-excluded.txt that matches
one of the given regexes (or all lines with --all); then run stage.py to re-exclude what still fails."""
import re, sys
pats = [re.compile(p) for p in sys.argv[1:] if p != '--all']
lines = [l.rstrip('\n') for l in open('build-excluded.txt') if l.strip()]
keep = [l for l in lines if not ('--all' in sys.argv or any(p.search(l) for p in pats))]
open('build-excluded.txt', 'w').write(''.join(l + '\n' for l in keep))
print(f'took {len(lines) - len(keep)} files back in; {len(keep)} still excluded')
