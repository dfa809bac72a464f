#!/usr/bin/env python3
"""Makes a library's res folder readable for Debian's aapt2 (Android 10) in place.

Folders for API 30 and later (values-v31, ...) are removed: they name framework resources that
framework-res.apk (API 29) lacks, and the base folders serve in their place.
Macros (<macro>, unknown to that aapt2) are put in place of their @macro/ references.
Framework attributes newer than framework-res.apk (e.g. android:lStar) become local attributes
android_X in declare-styleables (the R field keeps its name), and are dropped from styles and XML files.
Usage: aapt2_compat.py RES_DIR FRAMEWORK_APK
"""
import glob, os, re, shutil, subprocess, sys

res, framework = sys.argv[1], sys.argv[2]
cache = os.path.join(os.path.dirname(os.path.abspath(res.rstrip('/'))), '..', 'framework-attrs.txt')
if os.path.exists(cache):
    known = set(open(cache).read().split())
else:
    dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    known = set(re.findall(r'spec resource 0x0101[0-9a-f]* android:attr/(\w+):', dump))
    open(cache, 'w').write('\n'.join(sorted(known)))

for folder in glob.glob(os.path.join(res, '*-v*')):
    level = re.search(r'-v(\d+)(-|$)', os.path.basename(folder))
    if level and int(level.group(1)) >= 30:
        shutil.rmtree(folder)

paths = glob.glob(os.path.join(res, '**', '*.xml'), recursive=True)
macros = {}
for path in paths:
    macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
for _ in range(5):
    macros = {k: re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], v) for k, v in macros.items()}

for path in paths:
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', text)
    new = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<attr name="android:(\w+)"\s*/>',
                 lambda m: m.group(0) if m.group(1) in known else f'<attr name="android_{m.group(1)}" format="string"/>', new)
    new = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                 lambda m: m.group(0) if m.group(1) in known else '', new)
    new = re.sub(r'\s+android:(\w+)="[^"]*"',
                 lambda m: m.group(0) if m.group(1) in known else '', new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
