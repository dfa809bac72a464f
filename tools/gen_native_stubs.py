#!/usr/bin/env python3
"""Generates the C source of the stand-in for the renderer's native library (librenderer.so).

The real library (C++ renderer, with aubio) is outside code that cannot be had. This script reads
every Java `native` method and Kotlin `external` function/accessor under the source folder and
writes one JNI function for each into OUTDIR/renderer_natives.c:
  - a setX(v)/getX() (or isX()/x()) pair on the same class keeps the value per object, keyed by
    the object's native handle (NativeObject/NativeStruct.mNativeHandler) or else its identity;
  - createNativeObject/createNativeStruct hand out fresh handles, destroyNative* drop their values;
  - init*() returning its own class returns this, so `X().init()` chains work;
  - a getter of a renderer object with no setter answers one object, made once per object;
  - everything else answers a neutral value (0, false, null, "" or an empty array);
  - a native written by hand in NATIVEDIR (json.c, lyrics.c, mv.c, video.c: the parts whose answers the
    app's code reads back) is left out here.
The value store itself is stubs/native/stub_runtime.c.

Usage: gen_native_stubs.py OUTDIR [SRCDIR [NATIVEDIR]]
       (SRCDIR defaults to src/main/java and NATIVEDIR to stubs/native beside tools/)
"""
import os
import re
import sys

PRIM = {'boolean': 'Z', 'byte': 'B', 'char': 'C', 'short': 'S', 'int': 'I', 'long': 'J',
        'float': 'F', 'double': 'D', 'void': 'V'}
KT_PRIM = {'Boolean': 'Z', 'Byte': 'B', 'Char': 'C', 'Short': 'S', 'Int': 'I', 'Long': 'J',
           'Float': 'F', 'Double': 'D', 'Unit': 'V'}
KT_BOXED = {'Z': 'java/lang/Boolean', 'B': 'java/lang/Byte', 'C': 'java/lang/Character',
            'S': 'java/lang/Short', 'I': 'java/lang/Integer', 'J': 'java/lang/Long',
            'F': 'java/lang/Float', 'D': 'java/lang/Double'}
KT_ARRAYS = {'BooleanArray': '[Z', 'ByteArray': '[B', 'CharArray': '[C', 'ShortArray': '[S',
             'IntArray': '[I', 'LongArray': '[J', 'FloatArray': '[F', 'DoubleArray': '[D'}
KT_CLASSES = {'String': 'java/lang/String', 'Any': 'java/lang/Object',
              'CharSequence': 'java/lang/CharSequence', 'Number': 'java/lang/Number',
              'Throwable': 'java/lang/Throwable', 'Comparable': 'java/lang/Comparable',
              'Enum': 'java/lang/Enum', 'Nothing': 'java/lang/Void',
              'List': 'java/util/List', 'MutableList': 'java/util/List',
              'Collection': 'java/util/Collection', 'MutableCollection': 'java/util/Collection',
              'Iterable': 'java/lang/Iterable', 'Set': 'java/util/Set', 'MutableSet': 'java/util/Set',
              'Map': 'java/util/Map', 'MutableMap': 'java/util/Map'}
C_TYPE = {'Z': 'jboolean', 'B': 'jbyte', 'C': 'jchar', 'S': 'jshort', 'I': 'jint', 'J': 'jlong',
          'F': 'jfloat', 'D': 'jdouble', 'V': 'void'}
ARRAY_NAME = {'Z': 'Boolean', 'B': 'Byte', 'C': 'Char', 'S': 'Short', 'I': 'Int', 'J': 'Long',
              'F': 'Float', 'D': 'Double'}


# ---------------------------------------------------------------- source text helpers

def strip_code(text, kotlin):
    """Drops comments and string/char literals (kept as "" / ' '), so keywords in them are not seen."""
    out, i, n = [], 0, len(text)

    def skip_string(i):
        # i at the opening quote; returns index after the literal
        if kotlin and text.startswith('"""', i):
            j = i + 3
            while j < n and not text.startswith('"""', j):
                if text.startswith('${', j):
                    j = skip_block(j + 2)
                else:
                    j += 1
            while j + 3 < n and text[j + 3] == '"':  # """...""""
                j += 1
            return j + 3
        j = i + 1
        while j < n and text[j] != '"':
            if text[j] == '\\':
                j += 2
            elif kotlin and text.startswith('${', j):
                j = skip_block(j + 2)
            else:
                j += 1
        return j + 1

    def skip_block(j):
        # inside ${ ... }: skip to the matching brace, minding nested strings
        depth = 1
        while j < n and depth:
            c = text[j]
            if c == '"':
                j = skip_string(j)
                continue
            if c == '{':
                depth += 1
            elif c == '}':
                depth -= 1
            j += 1
        return j

    while i < n:
        c = text[i]
        if text.startswith('//', i):
            j = text.find('\n', i)
            i = n if j < 0 else j
        elif text.startswith('/*', i):
            depth, j = 1, i + 2
            while j < n and depth:
                if kotlin and text.startswith('/*', j):
                    depth, j = depth + 1, j + 2
                elif text.startswith('*/', j):
                    depth, j = depth - 1, j + 2
                else:
                    j += 1
            out.append(' ')
            i = j
        elif c == '"':
            i = skip_string(i)
            out.append('""')
        elif c == "'":
            j = i + 1
            while j < n and text[j] != "'" and text[j] != '\n':
                j += 2 if text[j] == '\\' else 1
            out.append("' '")
            i = j + 1
        else:
            out.append(c)
            i += 1
    return ''.join(out)


def split_top(s, sep=','):
    """Splits at sep outside (), <>, [], {}."""
    parts, depth, cur = [], 0, []
    for i, c in enumerate(s):
        if c in '(<[{':
            depth += 1
        elif c in ')>]}' and not (c == '>' and s[i - 1:i] == '-'):  # not the arrow of (A) -> B
            depth -= 1
        if c == sep and depth == 0:
            parts.append(''.join(cur))
            cur = []
        else:
            cur.append(c)
    if ''.join(cur).strip():
        parts.append(''.join(cur))
    return parts


def match_paren(s, i):
    """s[i] == '('; returns the index of the matching ')'."""
    depth = 0
    for j in range(i, len(s)):
        if s[j] == '(':
            depth += 1
        elif s[j] == ')':
            depth -= 1
            if depth == 0:
                return j
    return len(s) - 1


# ---------------------------------------------------------------- scopes (classes, objects)

DECL_RE = re.compile(r'(?<![.:\w])(?:(companion)\s+object(?:\s+(\w+))?|(class|interface|enum|record|object)\s+(?!class\b)(\w+))')
STOP_RE = re.compile(r'\b(fun|val|var|init|class|interface|object)\b')


def scan_scopes(code, kotlin):
    """Returns [(start, end, [names], kind)] for every class-like body, start/end of its braces."""
    scopes, stack, pending, paren = [], [], None, 0
    tok = re.compile(r'[{}()]|' + DECL_RE.pattern + (r'|' + STOP_RE.pattern if kotlin else ''))
    for m in tok.finditer(code):
        t = m.group(0)
        if t == '(':
            paren += 1
        elif t == ')':
            paren -= 1
        elif t == '{':
            if pending is not None and pending[2] == paren:
                names = [s[2] for s in stack if s[2]]
                stack.append((m.start(), pending[1], pending[0], names + [pending[0]]))
            else:
                stack.append((m.start(), None, None, None))
            pending = None
        elif t == '}':
            if stack:
                start, kind, name, path = stack.pop()
                if name:
                    scopes.append((start, m.end(), path, kind))
            pending = None
        elif m.group(1) or m.group(3):
            if m.group(1):
                pending = (m.group(2) or 'Companion', 'companion', paren)
            else:
                pending = (m.group(4), m.group(3), paren)
        elif pending is not None and paren == pending[2]:
            pending = None  # a Kotlin class without body, followed by another declaration
    return scopes


def scope_at(scopes, pos):
    best = None
    for s in scopes:
        if s[0] < pos < s[1] and (best is None or s[0] > best[0]):
            best = s
    return best


def directly_in(code, scope, pos):
    """True when pos sits in scope's own body, not inside a nested brace block."""
    start = scope[0] + 1 if scope else 0
    depth = 0
    for c in code[start:pos]:
        if c == '{':
            depth += 1
        elif c == '}':
            depth -= 1
    return depth == 0


# ---------------------------------------------------------------- type resolution

class FileInfo:
    def __init__(self, path, pkg, imports, kotlin, local_types):
        self.path, self.pkg, self.imports, self.kotlin = path, pkg, imports, kotlin
        self.local_types = local_types  # simple or dotted name (Outer.Inner) -> binary name


class Index:
    """Top-level type names of each package directory, read on demand."""

    def __init__(self, src):
        self.src, self.cache = src, {}

    def types_of(self, pkg):
        if pkg in self.cache:
            return self.cache[pkg]
        names = set()
        d = os.path.join(self.src, *pkg.split('.'))
        if os.path.isdir(d):
            for f in os.listdir(d):
                p = os.path.join(d, f)
                if f.endswith('.java'):
                    names.add(f[:-5])
                elif f.endswith('.kt'):
                    code = strip_code(read(p), True)
                    for s in scan_scopes(code, True):
                        if len(s[2]) == 1:
                            names.add(s[2][0])
                    for m in re.finditer(r'(?m)^(?:[\w@]+\s+)*(?:class|interface|object)\s+(\w+)', code):
                        names.add(m.group(1))
        self.cache[pkg] = names
        return names


def read(path):
    with open(path, encoding='utf-8', errors='replace') as f:
        return f.read()


def resolve_class(name, fi, index):
    """Simple/dotted source name -> JVM binary name (a/b/C$D)."""
    name = name.strip()
    if fi.kotlin and name in KT_CLASSES:
        return KT_CLASSES[name]
    if name in fi.local_types:
        return fi.local_types[name]
    first, _, rest = name.partition('.')
    suffix = ('$' + rest.replace('.', '$')) if rest else ''
    if first in fi.local_types:
        return fi.local_types[first] + suffix
    for imp in fi.imports:
        if imp.endswith('.' + first) and not imp.endswith('.*'):
            return imp.replace('.', '/') + suffix
    if first in index.types_of(fi.pkg):
        return (fi.pkg + '.' + first).replace('.', '/') + suffix
    for imp in fi.imports:
        if imp.endswith('.*') and first in index.types_of(imp[:-2]):
            return (imp[:-2] + '.' + first).replace('.', '/') + suffix
    if first[:1].islower() and rest:  # fully qualified: find where the package ends
        parts = name.split('.')
        for k in range(len(parts) - 1, 0, -1):
            if parts[k][:1].isupper() and not parts[k - 1][:1].isupper():
                return '/'.join(parts[:k + 1]) + ''.join('$' + p for p in parts[k + 1:])
        return name.replace('.', '/')
    if first in ('String', 'Object', 'Integer', 'Long', 'Boolean', 'Double', 'Float', 'Short',
                 'Byte', 'Character', 'Number', 'CharSequence', 'Throwable', 'Runnable', 'Class'):
        return 'java/lang/' + first + suffix
    return (fi.pkg + '.' + name).replace('.', '/')


class JType:
    """desc: JVM descriptor; nullable: may hold null (affects the neutral value)."""

    def __init__(self, desc, nullable=False):
        self.desc, self.nullable = desc, nullable

    @property
    def ctype(self):
        d = self.desc
        if d in C_TYPE:
            return C_TYPE[d]
        if d == 'Ljava/lang/String;':
            return 'jstring'
        if d.startswith('[') and d[1] in ARRAY_NAME:
            return 'j' + ARRAY_NAME[d[1]].lower() + 'Array'
        if d.startswith('['):
            return 'jobjectArray'
        return 'jobject'


def erase(t):
    t = re.sub(r'<.*>', '', t, flags=re.S)
    return t.strip()


def java_type(t, fi, index, nullable=False):
    t = re.sub(r'@[\w.]+(\([^)]*\))?', '', t).replace('final ', '').strip()
    dims = 0
    t = erase(t)
    while t.endswith('[]') or t.endswith('...'):
        t = t[:-2].strip() if t.endswith('[]') else t[:-3].strip()
        dims += 1
    if t in PRIM:
        d = PRIM[t]
    else:
        d = 'L' + resolve_class(t, fi, index) + ';'
    return JType('[' * dims + d, nullable)


def kotlin_type(t, fi, index, as_object=False):
    t = re.sub(r'@[\w.]+(\([^)]*\))?', '', t).strip()
    nullable = t.endswith('?')
    t = t.rstrip('?').strip()
    if t.startswith('(') and t.endswith(')') and '->' not in t:
        return kotlin_type(t[1:-1], fi, index, as_object)
    if '->' in t:  # function type (A, B) -> R
        recv_params = t[:t.rfind('->')]
        inner = recv_params[recv_params.find('(') + 1:recv_params.rfind(')')]
        n = len(split_top(inner)) + (1 if recv_params.strip()[:1] not in ('(',) else 0)
        return JType('Lkotlin/jvm/functions/Function%d;' % n, nullable)
    base = t
    args = ''
    if '<' in t:
        base, args = t[:t.find('<')].strip(), t[t.find('<') + 1:t.rfind('>')]
    if base == 'Array':
        arg = re.sub(r'^\s*(out|in)\s+', '', args.strip())
        if arg == '*':
            return JType('[Ljava/lang/Object;', nullable)
        return JType('[' + kotlin_type(arg, fi, index, True).desc, nullable)
    if base in KT_ARRAYS:
        return JType(KT_ARRAYS[base], nullable)
    if base in KT_PRIM:
        d = KT_PRIM[base]
        if d == 'V':
            return JType('V')
        if nullable or as_object:
            return JType('L' + KT_BOXED[d] + ';', nullable)
        return JType(d)
    return JType('L' + resolve_class(base, fi, index) + ';', nullable)


# ---------------------------------------------------------------- declarations

class Native:
    def __init__(self, cls, name, params, ret, static):
        self.cls, self.name, self.params, self.ret, self.static = cls, name, params, ret, static
        self.symbol = self.kind = self.slot = None


def file_context(path, code, kotlin):
    pkg_m = re.search(r'^\s*package\s+([\w.]+)', code, re.M)
    pkg = pkg_m.group(1) if pkg_m else ''
    found = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)(?:[ \t]+as[ \t]+(\w+))?', code, re.M)
    imports = [fq for fq, alias in found if not alias]
    scopes = scan_scopes(code, kotlin)
    local = {alias: fq.replace('.', '/') for fq, alias in found if alias}
    for s in scopes:
        path_names = s[2]
        binary = (pkg.replace('.', '/') + '/' if pkg else '') + '$'.join(path_names)
        local['.'.join(path_names)] = binary
        local.setdefault(path_names[-1], binary)
    return FileInfo(path, pkg, imports, kotlin, local), scopes


def class_of(fi, scope):
    return fi.local_types['.'.join(scope[2])]


def facade_of(fi, raw):
    m = re.search(r'@file\s*:\s*JvmName\s*\(\s*"([^"]*)"', raw)
    name = m.group(1) if m else None
    if not name:
        base = os.path.basename(fi.path)[:-3]
        name = re.sub(r'[^\w]', '_', base[:1].upper() + base[1:]) + 'Kt'
    return (fi.pkg.replace('.', '/') + '/' if fi.pkg else '') + name


JAVA_NATIVE_RE = re.compile(
    r'((?:@[\w.]+(?:\([^()]*\))?\s*|\b(?:public|protected|private|static|final|native|synchronized|'
    r'abstract|strictfp)\b\s*)+)([\w.$<>\[\]?,\s]+?)\s+(\w+)\s*\(')


def parse_java(path, raw, index, out):
    if 'native' not in raw:
        return
    code = strip_code(raw, False)
    if not re.search(r'\bnative\b', code):
        return
    fi, scopes = file_context(path, code, False)
    for m in JAVA_NATIVE_RE.finditer(code):
        mods = m.group(1)
        if not re.search(r'\bnative\b', mods):
            continue
        rtype = m.group(2)
        # annotations may sit between modifiers and the type: `public final native @NotNull X f()`
        rtype_ann = re.findall(r'@(\w+)', mods + ' ' + rtype)
        rtype = re.sub(r'@[\w.]+(\([^)]*\))?', '', rtype)
        if re.search(r'\b(native|final|static|public|private|protected)\b', rtype):
            continue
        close = match_paren(code, m.end() - 1)
        sc = scope_at(scopes, m.start())
        if sc is None:
            continue
        params = []
        for p in split_top(code[m.end():close]):
            p = p.strip()
            pann = re.findall(r'@(\w+)', p)
            p = re.sub(r'@[\w.]+(\([^)]*\))?', '', p).replace('final ', '').strip()
            ptype = p[:p.rfind(' ')].strip() if ' ' in p else p
            params.append(java_type(ptype, fi, index, 'Nullable' in pann))
        ret = java_type(rtype, fi, index, 'Nullable' in rtype_ann)
        cls = class_of(fi, sc)
        out.append(Native(cls, m.group(3), params, ret, bool(re.search(r'\bstatic\b', mods))))


KT_MODS = (r'(?:@[\w.:]+(?:\([^()]*\))?\s*|\b(?:public|protected|private|internal|override|open|'
           r'final|abstract|external|inline|operator|infix|tailrec|actual|expect|lateinit|const)\b\s*)*')
KT_FUN_RE = re.compile(r'(' + KT_MODS + r')\bfun\s+(?:<[^>]*>\s*)?(?:([\w.]+)\.)?(\w+|`[^`]+`)\s*\(')
KT_PROP_RE = re.compile(r'(' + KT_MODS + r')\b(val|var)\s+(\w+)\s*:\s*')


def kt_type_end(code, i):
    """Reads a Kotlin type starting at i; returns (type text, end index)."""
    depth, j, n = 0, i, len(code)
    while j < n:
        c = code[j]
        if c in '<(':
            depth += 1
        elif c in '>)':
            if depth == 0:
                break
            depth -= 1
            if code[j - 1] == '-':  # '->' inside a function type
                depth += 1
        elif depth == 0 and c in ' \t' and re.match(r'\s+\w', code[j:]) and \
                not code[:j].rstrip().endswith(('->', ',', ':')):
            break  # `val x: T external get`
        elif depth == 0 and c in '={}\n;,':
            if c == '\n' and code[j:].lstrip().startswith('->'):
                j += 1
                continue
            break
        j += 1
    return code[i:j].strip(), j


def kt_owner(fi, raw, scopes, code, pos, annotations):
    """(binary class, static) for a declaration at pos, or None when it is local."""
    sc = scope_at(scopes, pos)
    if sc is None:
        if not directly_in(code, None, pos):
            return None
        return facade_of(fi, raw), True
    if not directly_in(code, sc, pos):
        return None
    cls = class_of(fi, sc)
    jvm_static = 'JvmStatic' in annotations
    if sc[3] == 'companion' and jvm_static:
        return cls[:cls.rfind('$')], True
    return cls, jvm_static and sc[3] == 'object'


def parse_kotlin(path, raw, index, out):
    if 'external' not in raw:
        return
    code = strip_code(raw, True)
    if not re.search(r'\bexternal\b', code):
        return
    fi, scopes = file_context(path, code, True)
    for m in KT_FUN_RE.finditer(code):
        mods = m.group(1)
        if not re.search(r'\bexternal\b', mods) or m.group(2):
            continue
        anns = re.findall(r'@(?:\w+:)?(\w+)', mods)
        owner = kt_owner(fi, raw, scopes, code, m.start(3), anns)
        if owner is None:
            continue
        close = match_paren(code, m.end() - 1)
        params = []
        for p in split_top(code[m.end():close]):
            p = p.split('=')[0] if '=' in p and '->' not in p.split('=')[0] else p
            p = re.sub(r'@[\w.:]+(\([^)]*\))?', '', p)
            vararg = bool(re.search(r'\bvararg\b', p))
            p = re.sub(r'\b(vararg|noinline|crossinline)\b', '', p)
            if ':' not in p:
                continue
            ptype = p[p.find(':') + 1:]
            if '=' in ptype and '->' not in ptype:
                ptype = ptype[:ptype.find('=')]
            t = kotlin_type(ptype.strip(), fi, index)
            if vararg:
                t = JType('[' + t.desc, t.nullable)
            params.append(t)
        rest = code[close + 1:]
        ret = JType('V')
        mret = re.match(r'\s*:\s*', rest)
        if mret:
            rtext, _ = kt_type_end(rest, mret.end())
            ret = kotlin_type(rtext, fi, index)
        name = m.group(3).strip('`')
        out.append(Native(owner[0], name, params, ret, owner[1]))
    # properties: `external val/var x: T` and `val x: T  external get / external set`
    for m in KT_PROP_RE.finditer(code):
        mods, kw, name = m.group(1), m.group(2), m.group(3)
        anns = re.findall(r'@(?:\w+:)?(\w+)', mods)
        owner = kt_owner(fi, raw, scopes, code, m.start(2), anns)
        if owner is None:
            continue
        ttext, end = kt_type_end(code, m.end())
        t = kotlin_type(ttext, fi, index)
        whole = bool(re.search(r'\bexternal\b', mods))
        nxt = KT_PROP_RE.search(code, end)
        stop = [x for x in (nxt.start() if nxt else None,
                            code.find('fun ', end) if code.find('fun ', end) >= 0 else None,
                            code.find('}', end) if code.find('}', end) >= 0 else None) if x is not None]
        tail = code[end:min(stop)] if stop else code[end:]
        ext_get = whole or re.search(r'\bexternal\s+get\b', tail)
        ext_set = kw == 'var' and (whole or re.search(r'\bexternal\s+set\b', tail))
        cap = name[:1].upper() + name[1:]
        is_prop = re.match(r'is[A-Z0-9_]', name)
        getter = name if is_prop else 'get' + cap
        setter = 'set' + (name[2:] if is_prop else cap)
        if re.search(r'@[gs]et:JvmName', mods):
            print('gen_native_stubs: %s: @get/@set:JvmName on %s is not supported' % (path, name))
            continue
        if ext_get:
            out.append(Native(owner[0], getter, [], t, owner[1]))
        if ext_set:
            out.append(Native(owner[0], setter, [t], JType('V'), owner[1]))


# ---------------------------------------------------------------- JNI names

def mangle(s):
    r = []
    for c in s:
        if c == '_':
            r.append('_1')
        elif c == ';':
            r.append('_2')
        elif c == '[':
            r.append('_3')
        elif c == '/':
            r.append('_')
        elif c.isascii() and c.isalnum():
            r.append(c)
        else:
            r.append('_0%04x' % ord(c))
    return ''.join(r)


def assign_symbols(natives):
    groups = {}
    for n in natives:
        groups.setdefault((n.cls, n.name), []).append(n)
    for (cls, name), group in groups.items():
        # repeated identical declarations (e.g. a property seen twice) count once
        seen = {}
        for n in group:
            seen.setdefault(''.join(p.desc for p in n.params), n)
        for n in group:
            base = 'Java_' + mangle(cls) + '_' + mangle(name)
            if len(seen) > 1:
                base += '__' + mangle(''.join(p.desc for p in n.params))
            n.symbol = base
    uniq, done = [], set()
    for n in natives:
        if n.symbol not in done:
            done.add(n.symbol)
            uniq.append(n)
    return uniq


# ---------------------------------------------------------------- C output

def neutral_expr(t):
    d = t.desc
    if d == 'V':
        return None
    if d in C_TYPE:
        return '0'
    if t.nullable:
        return 'NULL'
    if d == 'Ljava/lang/String;':
        return '(*env)->NewStringUTF(env, "")'
    if d.startswith('[') and d[1] in ARRAY_NAME:
        return '(*env)->New%sArray(env, 0)' % ARRAY_NAME[d[1]]
    if d.startswith('['):
        elem = d[1:]
        elem = elem[1:-1] if elem.startswith('L') else elem
        return 'stub_empty_array(env, "%s")' % elem
    return 'NULL'


def prop_of(name, prefixes):
    for p in prefixes:
        if name.startswith(p) and len(name) > len(p) and not name[len(p)].islower():
            return name[len(p)].lower() + name[len(p) + 1:]
    return None


def classify(natives):
    """Marks setter/getter pairs as kept values; returns {property name: slot id}."""
    by_cls = {}
    for n in natives:
        by_cls.setdefault(n.cls, []).append(n)
    slots = {}
    for cls, ms in by_cls.items():
        getters = {}
        for n in ms:
            if not n.params and n.ret.desc != 'V':
                for prop in filter(None, (prop_of(n.name, ('get', 'is', 'has')), n.name)):
                    getters.setdefault(prop, []).append(n)
        for n in ms:
            if len(n.params) == 1 and n.ret.desc == 'V':
                prop = prop_of(n.name, ('set',))
                if prop is None:
                    continue
                pairs = [g for g in getters.get(prop, [])
                         if g.static == n.static and compatible(g.ret.desc, n.params[0].desc)]
                if not pairs:
                    continue
                slot = slots.setdefault(prop, len(slots) + 1)
                n.kind, n.slot = 'set', slot
                for g in pairs:
                    g.kind, g.slot = 'get', slot
    return slots


def store_class(d):
    if d in ('Z', 'B', 'C', 'S', 'I', 'J'):
        return 'j'
    if d in ('F', 'D'):
        return 'd'
    return 'o'


def compatible(a, b):
    return store_class(a) == store_class(b) and (store_class(a) != 'o' or a == b or
                                                 a == 'Ljava/lang/Object;' or b == 'Ljava/lang/Object;')


OWNED_SLOTS = {}


def body(n):
    r, self_name = n.ret, ('clazz' if n.static else 'self')
    if n.name in ('createNativeObject', 'createNativeStruct') and r.desc == 'J':
        n.kind = 'handle'
        return 'return stub_new_handle();'
    if n.name.startswith('destroyNative') and len(n.params) >= 2 and n.params[1].desc == 'J':
        n.kind = 'drop'
        return 'stub_drop(env, a1);'
    if n.kind == 'set':
        sc = store_class(n.params[0].desc)
        return 'stub_set_%s(env, %s, %d, a0);' % (sc, self_name, n.slot)
    if n.kind == 'get':
        sc = store_class(r.desc)
        if sc == 'o':
            dflt = neutral_expr(r)
            return ('jobject v; if (stub_get_o(env, %s, %d, &v)) return v; return %s;'
                    % (self_name, n.slot, dflt))
        return 'return (%s)stub_get_%s(env, %s, %d);' % (r.ctype, sc, self_name, n.slot)
    if (not n.static and n.name.startswith('init') and r.desc == 'L' + n.cls + ';'):
        n.kind = 'this'
        return 'return self;'
    if not n.static and not n.params and r.desc.startswith('Ltv/solrozo/renderer/'):
        # a renderer object that the native side owns (e.g. ArgumentSet.getOutput()): made once
        # per object with its no-argument constructor, then the same one is answered
        n.kind = 'owned'
        slot = OWNED_SLOTS.setdefault(n.name, 100000 + len(OWNED_SLOTS))
        return 'return stub_owned(env, self, %d, "%s");' % (slot, r.desc[1:-1])
    n.kind = 'neutral'
    e = neutral_expr(r)
    return '' if e is None else 'return %s;' % e


HEADER = '''/* Generated by tools/gen_native_stubs.py from the Java `native` / Kotlin `external` declarations
 * in src/main/java. Stands in for the renderer's native library (librenderer.so): setters keep
 * their values for the matching getters, everything else answers a neutral value; the natives
 * written by hand in stubs/native are left out. Do not edit. */
#include "stub_runtime.h"

'''


def hand_written(native_dir):
    """The JNI symbols that the C files of native_dir define, also through a prefix macro such as
    `#define VALUE(name) Java_..._Value_##name` used as `VALUE(getSize)(...)`."""
    symbols = set()
    for f in sorted(os.listdir(native_dir)) if os.path.isdir(native_dir) else []:
        if not f.endswith('.c'):
            continue
        code = strip_code(read(os.path.join(native_dir, f)), False)
        symbols.update(re.findall(r'\b(Java_\w+)\s*\(', code))
        for macro, prefix in re.findall(r'#define\s+(\w+)\(\w+\)\s+(Java_\w+)##\w+', code):
            symbols.update(prefix + name for name in re.findall(r'\b%s\((\w+)\)\s*\(' % macro, code))
    return symbols


def generate(src, outdir, native_dir):
    natives = []
    index = Index(src)
    for root, dirs, files in os.walk(src):
        dirs.sort()
        for f in sorted(files):
            p = os.path.join(root, f)
            if f.endswith('.java'):
                parse_java(p, read(p), index, natives)
            elif f.endswith('.kt'):
                parse_kotlin(p, read(p), index, natives)
    natives = assign_symbols(natives)
    classify(natives)
    written = hand_written(native_dir)
    natives = [n for n in natives if n.symbol not in written]
    lines = [HEADER]
    for n in natives:
        b = body(n)
        args = ''.join(', %s a%d' % (p.ctype, i) for i, p in enumerate(n.params))
        lines.append('JNIEXPORT %s JNICALL %s(JNIEnv *env, %s%s) { %s }\n'
                     % (n.ret.ctype, n.symbol, 'jclass clazz' if n.static else 'jobject self', args, b))
    os.makedirs(outdir, exist_ok=True)
    with open(os.path.join(outdir, 'renderer_natives.c'), 'w') as f:
        f.write(''.join(lines))
    counts = {}
    for n in natives:
        counts[n.kind] = counts.get(n.kind, 0) + 1
    return natives, counts


def main():
    if len(sys.argv) < 2:
        sys.exit('usage: gen_native_stubs.py OUTDIR [SRCDIR [NATIVEDIR]]')
    root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
    src = sys.argv[2] if len(sys.argv) > 2 else os.path.join(root, 'src', 'main', 'java')
    native_dir = sys.argv[3] if len(sys.argv) > 3 else os.path.join(root, 'stubs', 'native')
    natives, counts = generate(src, sys.argv[1], native_dir)
    print('gen_native_stubs: %d natives generated (%s), the others written in %s' % (
        len(natives), ', '.join('%s %d' % kv for kv in sorted(counts.items())), os.path.normpath(native_dir)))


if __name__ == '__main__':
    main()
