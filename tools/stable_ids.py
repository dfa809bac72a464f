#!/usr/bin/env python3
"""Writes aapt2's --stable-ids file from the shipped R.java files, so that each resource keeps its id.

Usage: stable_ids.py SRC_DIR OUT_FILE RES_DIR... (the res folders give the real names of dotted styles,
whose R fields have '.' turned into '_'). Fails if two R.java files give one resource two ids.
"""
import glob, os, re, sys

src, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
field = re.compile(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);')
klass = re.compile(r'public static (?:final )?class (\w+)')
ids = {}
for path in glob.glob(os.path.join(src, '**', 'R.java'), recursive=True):
    kind = None
    for line in open(path, encoding='utf-8'):
        m = klass.search(line)
        if m:
            kind = m.group(1)
            continue
        m = field.search(line)
        if m and kind and kind != 'styleable':
            value = int(m.group(2), 0)
            key = (kind, m.group(1))
            if ids.get(key, value) != value:
                sys.exit(f'{kind}/{m.group(1)} has two ids in the R.java files')
            ids[key] = value
    # attrs that only a styleable names: its int[] holds the ids, its index fields the names
    body = open(path, encoding='utf-8').read().partition('class styleable')[2]
    arrays = {n: [int(x, 0) for x in v.split(',') if x.strip()]
              for n, v in re.findall(r'(\w+)\s*=\s*(?:new\s+int\s*\[\s*\]\s*)?\{([^}]*)\}', body)}
    for name, index in re.findall(r'(\w+)\s*=\s*(\d+)\s*;', body):
        owner = max((a for a in arrays if name.startswith(a + '_')), key=len, default=None)
        attr = name[len(owner) + 1:] if owner else None
        if attr and not attr.startswith('android_') and int(index) < len(arrays[owner]):
            ids.setdefault(('attr', attr), arrays[owner][int(index)])

styles = {}
for res in res_dirs:
    for xml in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name in re.findall(r'<style\s+name="([^"]+)"', open(xml, encoding='utf-8').read()):
            styles.setdefault(name.replace('.', '_'), name)

with open(out, 'w') as f:
    for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if kind == 'style':
            name = styles.get(name, name)
        f.write(f'tv.solrozo:{kind}/{name} = 0x{value:08x}\n')
