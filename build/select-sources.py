#!/usr/bin/env python3
"""Copies src/main/java into <target>/java-src, less the files that README.md lists as left out of
the build: the back-quoted paths (relative to src/main/java; a folder ends in '/', '*' matches within
a name) on the '- ' lines between '<!-- left-out -->' and '<!-- /left-out -->'.
usage: select-sources.py <basedir> <target-dir>"""
import fnmatch, os, re, shutil, sys
base, target = sys.argv[1], sys.argv[2]
src, out = os.path.join(base, 'src/main/java'), os.path.join(target, 'java-src')
readme = open(os.path.join(base, 'README.md'), encoding='utf-8').read()
block = readme.split('<!-- left-out -->', 1)[1].split('<!-- /left-out -->', 1)[0]
patterns = [p for line in block.splitlines() if line.startswith('- ') for p in re.findall(r'`([^`]+)`', line.split(':', 1)[0])]
def left_out(rel):
    return any(rel.startswith(p) if p.endswith('/') else fnmatch.fnmatch(rel, p) for p in patterns)
shutil.rmtree(out, ignore_errors=True)
kept = dropped = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, '/')
        if left_out(rel):
            dropped += 1
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))
        kept += 1
print(f'select-sources: {kept} files built, {dropped} left out')
