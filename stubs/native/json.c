/* Stand-in for the renderer's JSON library (tv.solrozo.renderer.library.json), part of librenderer.so,
 * which is outside code that cannot be had: Document and Value over a plain JSON tree. A Value keeps
 * its node (and its Document) in slots of the value store; getMember, get and getArray hand out
 * Values over the nodes inside the same tree, so what a caller sets through one is read through the
 * others and written out by toJsonString. The trees stay allocated when a Document is destroyed
 * (a Value taken from it may still be read). */
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "json.h"
#include "stub_runtime.h"

#define SLOT_NODE (STUB_SLOT_OWN + 1)
#define SLOT_DOCUMENT (STUB_SLOT_OWN + 2)
#define VALUE_CLASS "tv/solrozo/renderer/library/json/Value"
#define DOCUMENT_CLASS "tv/solrozo/renderer/library/json/Document"
#define VALUE(name) Java_tv_solrozo_renderer_library_json_Value_##name
#define DOCUMENT(name) Java_tv_solrozo_renderer_library_json_Document_##name

/* ---------------------------------------------------------------- the tree */

Json *json_new(int type) {
    Json *v = calloc(1, sizeof(Json));
    v->type = type;
    return v;
}

Json *json_number(double num, int is_int) {
    Json *v = json_new(JSON_NUMBER);
    v->num = num;
    v->is_int = is_int;
    return v;
}

Json *json_string(const char *s) {
    Json *v = json_new(JSON_STRING);
    v->str = strdup(s);
    return v;
}

static void add(Json *v, const char *key, Json *item) {
    if (v->count == v->cap) {
        v->cap = v->cap ? v->cap * 2 : 8;
        v->items = realloc(v->items, sizeof(Json *) * v->cap);
        v->keys = realloc(v->keys, sizeof(char *) * v->cap);
    }
    v->keys[v->count] = key ? strdup(key) : NULL;
    v->items[v->count++] = item;
}

Json *json_member(const Json *v, const char *name) {
    for (int i = 0; v && v->type == JSON_OBJECT && i < v->count; i++)
        if (strcmp(v->keys[i], name) == 0) return v->items[i];
    return NULL;
}

void json_set(Json *v, const char *name, Json *item) {
    for (int i = 0; i < v->count; i++)
        if (strcmp(v->keys[i], name) == 0) {
            v->items[i] = item;
            return;
        }
    add(v, name, item);
}

void json_push(Json *v, Json *item) {
    add(v, NULL, item);
}

Json *json_copy(const Json *v) {
    Json *c = json_new(v->type);
    c->is_int = v->is_int;
    c->num = v->num;
    c->str = v->str ? strdup(v->str) : NULL;
    for (int i = 0; i < v->count; i++) add(c, v->keys[i], json_copy(v->items[i]));
    return c;
}

double json_num(const Json *v, const char *name, double dflt) {
    Json *m = json_member(v, name);
    if (m && m->type == JSON_NUMBER) return m->num;
    return m && m->type == JSON_STRING ? atof(m->str) : dflt;
}

const char *json_str(const Json *v, const char *name, const char *dflt) {
    Json *m = json_member(v, name);
    return m && m->type == JSON_STRING ? m->str : dflt;
}

/* ---------------------------------------------------------------- parser */

typedef struct { const char *p; int failed; } Parser;

static void skip_space(Parser *ps) {
    while (*ps->p == ' ' || *ps->p == '\t' || *ps->p == '\n' || *ps->p == '\r') ps->p++;
}

/* ps->p at the opening quote; the string, malloc'd */
static char *parse_string(Parser *ps) {
    const char *p = ++ps->p;
    char *s = malloc(strlen(p) + 1), *o = s;
    while (*p && *p != '"') {
        if (*p != '\\') { *o++ = *p++; continue; }
        p++;
        char c = *p++;
        if (c == 'n') *o++ = '\n';
        else if (c == 't') *o++ = '\t';
        else if (c == 'r') *o++ = '\r';
        else if (c == 'b') *o++ = '\b';
        else if (c == 'f') *o++ = '\f';
        else if (c == 'u') {
            unsigned code = (unsigned)strtoul((char[5]){p[0], p[1], p[2], p[3], 0}, NULL, 16);
            p += 4;
            if (code >= 0xD800 && code < 0xDC00 && p[0] == '\\' && p[1] == 'u') { /* a surrogate pair */
                unsigned low = (unsigned)strtoul((char[5]){p[2], p[3], p[4], p[5], 0}, NULL, 16);
                code = 0x10000 + ((code - 0xD800) << 10) + (low - 0xDC00);
                p += 6;
            }
            o = stub_put_utf8(o, code);
        } else *o++ = c;
    }
    if (*p != '"') ps->failed = 1;
    *o = 0;
    ps->p = *p ? p + 1 : p;
    return s;
}

static Json *parse_value(Parser *ps) {
    skip_space(ps);
    const char *p = ps->p;
    if (*p == '{' || *p == '[') {
        char close = *p == '{' ? '}' : ']';
        Json *v = json_new(*p == '{' ? JSON_OBJECT : JSON_ARRAY);
        ps->p++;
        skip_space(ps);
        while (!ps->failed && *ps->p && *ps->p != close) {
            char *key = NULL;
            if (v->type == JSON_OBJECT) {
                if (*ps->p != '"') { ps->failed = 1; break; }
                key = parse_string(ps);
                skip_space(ps);
                if (*ps->p++ != ':') ps->failed = 1;
            }
            add(v, key, parse_value(ps));
            free(key);
            skip_space(ps);
            if (*ps->p == ',') { ps->p++; skip_space(ps); }
            else if (*ps->p != close) ps->failed = 1;
        }
        if (*ps->p == close) ps->p++;
        else ps->failed = 1;
        return v;
    }
    if (*p == '"') {
        Json *v = json_new(JSON_STRING);
        v->str = parse_string(ps);
        return v;
    }
    if (strncmp(p, "true", 4) == 0) { ps->p += 4; return json_new(JSON_TRUE); }
    if (strncmp(p, "false", 5) == 0) { ps->p += 5; return json_new(JSON_FALSE); }
    if (strncmp(p, "null", 4) == 0) { ps->p += 4; return json_new(JSON_NULL); }
    char *end;
    double num = strtod(p, &end);
    if (end == p) { ps->failed = 1; return json_new(JSON_NULL); }
    ps->p = end;
    return json_number(num, strcspn(p, ".eE") >= (size_t)(end - p));
}

Json *json_parse(const char *text) {
    Parser ps = { text ? text : "", 0 };
    Json *v = parse_value(&ps);
    skip_space(&ps);
    return ps.failed || *ps.p ? NULL : v;
}

char *json_read_file(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *text = malloc(size + 1);
    text[fread(text, 1, size, f)] = 0;
    fclose(f);
    return text;
}

/* ---------------------------------------------------------------- writer */

typedef struct { char *s; size_t len, cap; } Out;

static void put(Out *o, const char *s, size_t n) {
    if (o->len + n + 1 > o->cap) {
        o->cap = (o->len + n + 1) * 2;
        o->s = realloc(o->s, o->cap);
    }
    memcpy(o->s + o->len, s, n);
    o->len += n;
    o->s[o->len] = 0;
}

static void put_string(Out *o, const char *s) {
    put(o, "\"", 1);
    for (; *s; s++) {
        char esc[8];
        if (*s == '"' || *s == '\\') { esc[0] = '\\'; esc[1] = *s; put(o, esc, 2); }
        else if ((unsigned char)*s < 0x20) put(o, esc, snprintf(esc, sizeof esc, "\\u%04x", *s));
        else put(o, s, 1);
    }
    put(o, "\"", 1);
}

static void write_value(Out *o, const Json *v) {
    char num[32];
    switch (v->type) {
    case JSON_NULL: put(o, "null", 4); break;
    case JSON_FALSE: put(o, "false", 5); break;
    case JSON_TRUE: put(o, "true", 4); break;
    case JSON_STRING: put_string(o, v->str); break;
    case JSON_NUMBER:
        put(o, num, v->is_int ? snprintf(num, sizeof num, "%lld", (long long)v->num) : snprintf(num, sizeof num, "%.17g", v->num));
        break;
    default:
        put(o, v->type == JSON_OBJECT ? "{" : "[", 1);
        for (int i = 0; i < v->count; i++) {
            if (i) put(o, ",", 1);
            if (v->type == JSON_OBJECT) { put_string(o, v->keys[i]); put(o, ":", 1); }
            write_value(o, v->items[i]);
        }
        put(o, v->type == JSON_OBJECT ? "}" : "]", 1);
    }
}

char *json_write(const Json *v) {
    Out o = { NULL, 0, 0 };
    put(&o, "", 0);
    write_value(&o, v);
    return o.s;
}

/* ---------------------------------------------------------------- Java side */

Json *json_of(JNIEnv *env, jobject value) {
    Json *v = value ? stub_get_ptr(env, value, SLOT_NODE) : NULL;
    if (v == NULL && value) {
        v = json_new(JSON_NULL);
        stub_set_ptr(env, value, SLOT_NODE, v);
    }
    return v ? v : json_new(JSON_NULL);
}

jobject json_wrap(JNIEnv *env, const char *cls, Json *v, jobject document) {
    jobject value = stub_new(env, cls);
    if (value == NULL) return NULL;
    stub_set_ptr(env, value, SLOT_NODE, v);
    stub_set_o(env, value, SLOT_DOCUMENT, document ? document : value);
    return value;
}

static jobject document_of(JNIEnv *env, jobject self) {
    jobject d;
    return stub_get_o(env, self, SLOT_DOCUMENT, &d) && d ? d : self;
}

/* a Value over v, in self's document */
static jobject child(JNIEnv *env, jobject self, Json *v) {
    jobject d = document_of(env, self);
    jobject r = json_wrap(env, VALUE_CLASS, v ? v : json_new(JSON_NULL), d);
    (*env)->DeleteLocalRef(env, d);
    return r;
}

static jobjectArray children(JNIEnv *env, jobject self, Json *v) {
    int n = v && v->type == JSON_ARRAY ? v->count : 0;
    jobject items[n > 0 ? n : 1];
    for (int i = 0; i < n; i++) items[i] = child(env, self, v->items[i]);
    return stub_array(env, VALUE_CLASS, items, n);
}

static Json *member(JNIEnv *env, jobject self, jstring name) {
    char *n = stub_utf(env, name);
    Json *m = json_member(json_of(env, self), n);
    free(n);
    return m;
}

/* makes the node of self hold what v holds */
static void assign(JNIEnv *env, jobject self, Json *v) {
    *json_of(env, self) = *v;
    free(v);
}

static Json *from_jstring(JNIEnv *env, jstring s) {
    char *c = stub_utf(env, s);
    Json *v = json_string(c);
    free(c);
    return v;
}

static void set_member(JNIEnv *env, jobject self, jstring name, Json *item, int replace) {
    Json *v = json_of(env, self);
    if (v->type != JSON_OBJECT) return;
    char *n = stub_utf(env, name);
    if (replace) json_set(v, n, item);
    else add(v, n, item);
    free(n);
}

static jobject parsed(JNIEnv *env, char *text) {
    Json *v = text ? json_parse(text) : NULL;
    free(text);
    return json_wrap(env, DOCUMENT_CLASS, v ? v : json_new(JSON_NULL), NULL);
}

JNIEXPORT jobject JNICALL DOCUMENT(00024Companion_parseFile)(JNIEnv *env, jobject self, jstring path) {
    char *p = stub_utf(env, path);
    jobject d = parsed(env, json_read_file(p));
    free(p);
    return d;
}

JNIEXPORT jobject JNICALL DOCUMENT(00024Companion_parseString)(JNIEnv *env, jobject self, jstring text) {
    return parsed(env, stub_utf(env, text));
}

JNIEXPORT jobject JNICALL DOCUMENT(init)(JNIEnv *env, jobject self) {
    assign(env, self, json_new(JSON_OBJECT));
    return self;
}

/* Value.init(document, type) and the inits with a first value */
static jobject init(JNIEnv *env, jobject self, Json *v, jobject document) {
    stub_set_ptr(env, self, SLOT_NODE, v);
    stub_set_o(env, self, SLOT_DOCUMENT, document);
    return self;
}

JNIEXPORT jobject JNICALL VALUE(init__Ltv_solrozo_renderer_library_json_Document_2Ltv_solrozo_renderer_library_json_Value_00024Type_2)(JNIEnv *env, jobject self, jobject document, jobject type) {
    return init(env, self, json_new(stub_call_int(env, type, "ordinal", "()I")), document);
}

JNIEXPORT jobject JNICALL VALUE(init__ZLtv_solrozo_renderer_library_json_Document_2)(JNIEnv *env, jobject self, jboolean b, jobject document) {
    return init(env, self, json_new(b ? JSON_TRUE : JSON_FALSE), document);
}

JNIEXPORT jobject JNICALL VALUE(init__ILtv_solrozo_renderer_library_json_Document_2)(JNIEnv *env, jobject self, jint i, jobject document) {
    return init(env, self, json_number(i, 1), document);
}

JNIEXPORT jobject JNICALL VALUE(init__DLtv_solrozo_renderer_library_json_Document_2)(JNIEnv *env, jobject self, jdouble d, jobject document) {
    return init(env, self, json_number(d, 0), document);
}

JNIEXPORT jobject JNICALL VALUE(init__Ljava_lang_String_2Ltv_solrozo_renderer_library_json_Document_2)(JNIEnv *env, jobject self, jstring s, jobject document) {
    return init(env, self, from_jstring(env, s), document);
}

JNIEXPORT jobject JNICALL VALUE(init__Ltv_solrozo_renderer_library_json_Value_2Ltv_solrozo_renderer_library_json_Document_2)(JNIEnv *env, jobject self, jobject value, jobject document) {
    return init(env, self, json_copy(json_of(env, value)), document);
}

JNIEXPORT jobject JNICALL VALUE(getDocument)(JNIEnv *env, jobject self) { return document_of(env, self); }
JNIEXPORT jobject JNICALL VALUE(getMember)(JNIEnv *env, jobject self, jstring name) { return child(env, self, member(env, self, name)); }
JNIEXPORT jboolean JNICALL VALUE(hasMember)(JNIEnv *env, jobject self, jstring name) { return member(env, self, name) != NULL; }
JNIEXPORT jobjectArray JNICALL VALUE(getArray)(JNIEnv *env, jobject self) { return children(env, self, json_of(env, self)); }
JNIEXPORT jobjectArray JNICALL VALUE(getArrayMember)(JNIEnv *env, jobject self, jstring name) { return children(env, self, member(env, self, name)); }

JNIEXPORT jobject JNICALL VALUE(getArrayMemberElement)(JNIEnv *env, jobject self, jstring name, jint index) {
    Json *a = member(env, self, name);
    return child(env, self, a && a->type == JSON_ARRAY && index >= 0 && index < a->count ? a->items[index] : NULL);
}

static jboolean bool_of(Json *v, jboolean dflt) { return v && (v->type == JSON_TRUE || v->type == JSON_FALSE) ? v->type == JSON_TRUE : dflt; }
static double num_of(Json *v, double dflt) { return v && v->type == JSON_NUMBER ? v->num : dflt; }

JNIEXPORT jboolean JNICALL VALUE(getBool)(JNIEnv *env, jobject self) { return bool_of(json_of(env, self), 0); }
JNIEXPORT jboolean JNICALL VALUE(getBoolMember)(JNIEnv *env, jobject self, jstring name, jboolean dflt) { return bool_of(member(env, self, name), dflt); }
JNIEXPORT jint JNICALL VALUE(getInt)(JNIEnv *env, jobject self) { return (jint)num_of(json_of(env, self), 0); }
JNIEXPORT jint JNICALL VALUE(getIntMember)(JNIEnv *env, jobject self, jstring name, jint dflt) { return (jint)num_of(member(env, self, name), dflt); }
JNIEXPORT jdouble JNICALL VALUE(getDouble)(JNIEnv *env, jobject self) { return num_of(json_of(env, self), 0); }
JNIEXPORT jdouble JNICALL VALUE(getDoubleMember)(JNIEnv *env, jobject self, jstring name, jdouble dflt) { return num_of(member(env, self, name), dflt); }

JNIEXPORT jstring JNICALL VALUE(getString)(JNIEnv *env, jobject self) {
    Json *v = json_of(env, self);
    return stub_string(env, v->type == JSON_STRING ? v->str : "");
}

JNIEXPORT jstring JNICALL VALUE(getStringMember)(JNIEnv *env, jobject self, jstring name, jstring dflt) {
    Json *v = member(env, self, name);
    return v && v->type == JSON_STRING ? stub_string(env, v->str) : dflt;
}

JNIEXPORT void JNICALL VALUE(setBool)(JNIEnv *env, jobject self, jboolean b) { assign(env, self, json_new(b ? JSON_TRUE : JSON_FALSE)); }
JNIEXPORT void JNICALL VALUE(setInt)(JNIEnv *env, jobject self, jint i) { assign(env, self, json_number(i, 1)); }
JNIEXPORT void JNICALL VALUE(setDouble)(JNIEnv *env, jobject self, jdouble d) { assign(env, self, json_number(d, 0)); }
JNIEXPORT void JNICALL VALUE(setString)(JNIEnv *env, jobject self, jstring s) { assign(env, self, from_jstring(env, s)); }
JNIEXPORT void JNICALL VALUE(setArray)(JNIEnv *env, jobject self) { assign(env, self, json_new(JSON_ARRAY)); }
JNIEXPORT void JNICALL VALUE(setObject)(JNIEnv *env, jobject self) { assign(env, self, json_new(JSON_OBJECT)); }

JNIEXPORT jint JNICALL VALUE(getSize)(JNIEnv *env, jobject self) { return json_of(env, self)->count; }

JNIEXPORT jobject JNICALL VALUE(get)(JNIEnv *env, jobject self, jint index) {
    Json *v = json_of(env, self);
    return child(env, self, index >= 0 && index < v->count ? v->items[index] : NULL);
}

JNIEXPORT void JNICALL VALUE(clear)(JNIEnv *env, jobject self) { json_of(env, self)->count = 0; }

JNIEXPORT void JNICALL VALUE(erase__II)(JNIEnv *env, jobject self, jint index, jint count) {
    Json *v = json_of(env, self);
    if (index < 0 || count <= 0 || index + count > v->count) return;
    memmove(v->items + index, v->items + index + count, sizeof(Json *) * (v->count - index - count));
    memmove(v->keys + index, v->keys + index + count, sizeof(char *) * (v->count - index - count));
    v->count -= count;
}

JNIEXPORT void JNICALL VALUE(erase__I)(JNIEnv *env, jobject self, jint index) { VALUE(erase__II)(env, self, index, 1); }

JNIEXPORT void JNICALL VALUE(setMember__Ljava_lang_String_2Z)(JNIEnv *env, jobject self, jstring n, jboolean b) { set_member(env, self, n, json_new(b ? JSON_TRUE : JSON_FALSE), 1); }
JNIEXPORT void JNICALL VALUE(setMember__Ljava_lang_String_2I)(JNIEnv *env, jobject self, jstring n, jint i) { set_member(env, self, n, json_number(i, 1), 1); }
JNIEXPORT void JNICALL VALUE(setMember__Ljava_lang_String_2D)(JNIEnv *env, jobject self, jstring n, jdouble d) { set_member(env, self, n, json_number(d, 0), 1); }
JNIEXPORT void JNICALL VALUE(setMember__Ljava_lang_String_2Ljava_lang_String_2)(JNIEnv *env, jobject self, jstring n, jstring s) { set_member(env, self, n, from_jstring(env, s), 1); }
JNIEXPORT void JNICALL VALUE(setMember__Ljava_lang_String_2Ltv_solrozo_renderer_library_json_Value_2)(JNIEnv *env, jobject self, jstring n, jobject v) { set_member(env, self, n, json_copy(json_of(env, v)), 1); }
JNIEXPORT void JNICALL VALUE(addMember__Ljava_lang_String_2Z)(JNIEnv *env, jobject self, jstring n, jboolean b) { set_member(env, self, n, json_new(b ? JSON_TRUE : JSON_FALSE), 0); }
JNIEXPORT void JNICALL VALUE(addMember__Ljava_lang_String_2I)(JNIEnv *env, jobject self, jstring n, jint i) { set_member(env, self, n, json_number(i, 1), 0); }
JNIEXPORT void JNICALL VALUE(addMember__Ljava_lang_String_2D)(JNIEnv *env, jobject self, jstring n, jdouble d) { set_member(env, self, n, json_number(d, 0), 0); }
JNIEXPORT void JNICALL VALUE(addMember__Ljava_lang_String_2Ljava_lang_String_2)(JNIEnv *env, jobject self, jstring n, jstring s) { set_member(env, self, n, from_jstring(env, s), 0); }
JNIEXPORT void JNICALL VALUE(addMember__Ljava_lang_String_2Ltv_solrozo_renderer_library_json_Value_2)(JNIEnv *env, jobject self, jstring n, jobject v) { set_member(env, self, n, json_copy(json_of(env, v)), 0); }

JNIEXPORT jboolean JNICALL VALUE(isObject)(JNIEnv *env, jobject self) { return json_of(env, self)->type == JSON_OBJECT; }
JNIEXPORT jboolean JNICALL VALUE(isArray)(JNIEnv *env, jobject self) { return json_of(env, self)->type == JSON_ARRAY; }
JNIEXPORT jboolean JNICALL VALUE(isBool)(JNIEnv *env, jobject self) {
    int type = json_of(env, self)->type;
    return type == JSON_TRUE || type == JSON_FALSE;
}
JNIEXPORT jboolean JNICALL VALUE(isString)(JNIEnv *env, jobject self) { return json_of(env, self)->type == JSON_STRING; }

JNIEXPORT jboolean JNICALL VALUE(isInt)(JNIEnv *env, jobject self) {
    Json *v = json_of(env, self);
    return v->type == JSON_NUMBER && v->is_int;
}

JNIEXPORT jboolean JNICALL VALUE(isDouble)(JNIEnv *env, jobject self) {
    Json *v = json_of(env, self);
    return v->type == JSON_NUMBER && !v->is_int;
}

static void push(JNIEnv *env, jobject self, Json *item) {
    Json *v = json_of(env, self);
    if (v->type == JSON_ARRAY) json_push(v, item);
}

JNIEXPORT void JNICALL VALUE(pushBack__Z)(JNIEnv *env, jobject self, jboolean b) { push(env, self, json_new(b ? JSON_TRUE : JSON_FALSE)); }
JNIEXPORT void JNICALL VALUE(pushBack__I)(JNIEnv *env, jobject self, jint i) { push(env, self, json_number(i, 1)); }
JNIEXPORT void JNICALL VALUE(pushBack__D)(JNIEnv *env, jobject self, jdouble d) { push(env, self, json_number(d, 0)); }
JNIEXPORT void JNICALL VALUE(pushBack__Ljava_lang_String_2)(JNIEnv *env, jobject self, jstring s) { push(env, self, from_jstring(env, s)); }
JNIEXPORT void JNICALL VALUE(pushBack__Ltv_solrozo_renderer_library_json_Value_2)(JNIEnv *env, jobject self, jobject v) { push(env, self, json_copy(json_of(env, v))); }

JNIEXPORT void JNICALL VALUE(popBack)(JNIEnv *env, jobject self) {
    Json *v = json_of(env, self);
    if (v->type == JSON_ARRAY && v->count > 0) v->count--;
}

JNIEXPORT jstring JNICALL VALUE(toJsonString)(JNIEnv *env, jobject self) {
    char *text = json_write(json_of(env, self));
    jstring s = stub_string(env, text);
    free(text);
    return s;
}
