/* Stand-in for the renderer's native libraries (librenderer.so with libaubio.so), which are outside
 * code that cannot be had. Keeps what a model's setter was given, so the matching getter returns it.
 * An object is keyed by its native handle (the mNativeHandler field that NativeObject/NativeStruct
 * get from createNativeObject/createNativeStruct), or, when it has none, by its identity. */
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include "stub_runtime.h"

typedef struct Entry {
    jlong key;
    int slot;
    char kind; /* 'j' integral, 'd' floating, 'o' global reference (or NULL) */
    union { jlong j; jdouble d; jobject o; } v;
    struct Entry *next;
} Entry;

#define BUCKETS 4096
static Entry *buckets[BUCKETS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static jlong next_handle = 1;

/* objects without a handle: weak references, keyed by negative ids */
typedef struct { jweak ref; jlong id; } Ident;
static Ident *idents;
static int ident_count, ident_cap;
static jlong next_ident = -1;

jlong stub_new_handle(void) {
    pthread_mutex_lock(&lock);
    jlong h = next_handle++;
    pthread_mutex_unlock(&lock);
    return h;
}

static unsigned bucket_of(jlong key) {
    unsigned long long k = (unsigned long long)key;
    return (unsigned)((k ^ (k >> 17)) * 2654435761u) % BUCKETS;
}

/* removes every value of key; the caller holds the lock */
static void drop_locked(JNIEnv *env, jlong key) {
    Entry **p = &buckets[bucket_of(key)];
    while (*p) {
        Entry *e = *p;
        if (e->key == key) {
            *p = e->next;
            if (e->kind == 'o' && e->v.o) (*env)->DeleteGlobalRef(env, e->v.o);
            free(e);
        } else {
            p = &e->next;
        }
    }
}

void stub_drop(JNIEnv *env, jlong handle) {
    if (!handle) return;
    pthread_mutex_lock(&lock);
    drop_locked(env, handle);
    pthread_mutex_unlock(&lock);
}

static jlong handle_of(JNIEnv *env, jobject self) {
    jclass c = (*env)->GetObjectClass(env, self);
    jfieldID f = (*env)->GetFieldID(env, c, "mNativeHandler", "J");
    jlong h = 0;
    if (f) h = (*env)->GetLongField(env, self, f);
    else (*env)->ExceptionClear(env);
    (*env)->DeleteLocalRef(env, c);
    return h;
}

/* the caller holds the lock; create: register self when it is not known yet */
static jlong key_of_locked(JNIEnv *env, jobject self, jlong handle, int create) {
    if (handle) return handle;
    for (int i = 0; i < ident_count; i++) {
        if ((*env)->IsSameObject(env, idents[i].ref, NULL)) { /* collected: forget its values */
            drop_locked(env, idents[i].id);
            (*env)->DeleteWeakGlobalRef(env, idents[i].ref);
            idents[i] = idents[--ident_count];
            i--;
            continue;
        }
        if ((*env)->IsSameObject(env, idents[i].ref, self)) return idents[i].id;
    }
    if (!create) return 0;
    if (ident_count == ident_cap) {
        ident_cap = ident_cap ? ident_cap * 2 : 64;
        idents = realloc(idents, sizeof(Ident) * ident_cap);
    }
    idents[ident_count].ref = (*env)->NewWeakGlobalRef(env, self);
    idents[ident_count].id = next_ident--;
    return idents[ident_count++].id;
}

static Entry *find_locked(jlong key, int slot) {
    for (Entry *e = buckets[bucket_of(key)]; e; e = e->next)
        if (e->key == key && e->slot == slot) return e;
    return NULL;
}

static Entry *slot_locked(JNIEnv *env, jobject self, jlong handle, int slot) {
    jlong key = key_of_locked(env, self, handle, 1);
    Entry *e = find_locked(key, slot);
    if (!e) {
        e = calloc(1, sizeof(Entry));
        e->key = key;
        e->slot = slot;
        e->next = buckets[bucket_of(key)];
        buckets[bucket_of(key)] = e;
    } else if (e->kind == 'o' && e->v.o) {
        (*env)->DeleteGlobalRef(env, e->v.o);
        e->v.o = NULL;
    }
    return e;
}

void stub_set_j(JNIEnv *env, jobject self, int slot, jlong v) {
    jlong h = handle_of(env, self);
    pthread_mutex_lock(&lock);
    Entry *e = slot_locked(env, self, h, slot);
    e->kind = 'j';
    e->v.j = v;
    pthread_mutex_unlock(&lock);
}

void stub_set_d(JNIEnv *env, jobject self, int slot, jdouble v) {
    jlong h = handle_of(env, self);
    pthread_mutex_lock(&lock);
    Entry *e = slot_locked(env, self, h, slot);
    e->kind = 'd';
    e->v.d = v;
    pthread_mutex_unlock(&lock);
}

void stub_set_o(JNIEnv *env, jobject self, int slot, jobject v) {
    jlong h = handle_of(env, self);
    jobject g = v ? (*env)->NewGlobalRef(env, v) : NULL;
    pthread_mutex_lock(&lock);
    Entry *e = slot_locked(env, self, h, slot);
    e->kind = 'o';
    e->v.o = g;
    pthread_mutex_unlock(&lock);
}

static Entry *lookup(JNIEnv *env, jobject self, int slot) {
    jlong h = handle_of(env, self);
    jlong key = key_of_locked(env, self, h, 0);
    return key ? find_locked(key, slot) : NULL;
}

jlong stub_get_j(JNIEnv *env, jobject self, int slot) {
    pthread_mutex_lock(&lock);
    Entry *e = lookup(env, self, slot);
    jlong r = !e ? 0 : e->kind == 'j' ? e->v.j : e->kind == 'd' ? (jlong)e->v.d : 0;
    pthread_mutex_unlock(&lock);
    return r;
}

jdouble stub_get_d(JNIEnv *env, jobject self, int slot) {
    pthread_mutex_lock(&lock);
    Entry *e = lookup(env, self, slot);
    jdouble r = !e ? 0 : e->kind == 'd' ? e->v.d : e->kind == 'j' ? (jdouble)e->v.j : 0;
    pthread_mutex_unlock(&lock);
    return r;
}

int stub_get_o(JNIEnv *env, jobject self, int slot, jobject *out) {
    pthread_mutex_lock(&lock);
    Entry *e = lookup(env, self, slot);
    int found = e && e->kind == 'o';
    *out = found && e->v.o ? (*env)->NewLocalRef(env, e->v.o) : NULL;
    pthread_mutex_unlock(&lock);
    return found;
}

jobjectArray stub_empty_array(JNIEnv *env, const char *element_class) {
    jclass c = (*env)->FindClass(env, element_class);
    if (!c) {
        (*env)->ExceptionClear(env);
        c = (*env)->FindClass(env, "java/lang/Object");
    }
    return (*env)->NewObjectArray(env, 0, c, NULL);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void)vm;
    (void)reserved;
    return JNI_VERSION_1_6;
}

jobject stub_owned(JNIEnv *env, jobject self, int slot, const char *cls) {
    jobject v;
    if (stub_get_o(env, self, slot, &v)) return v;
    jclass c = (*env)->FindClass(env, cls);
    jmethodID init = c == NULL ? NULL : (*env)->GetMethodID(env, c, "<init>", "()V");
    v = init == NULL ? NULL : (*env)->NewObject(env, c, init);
    if (v == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    stub_set_o(env, self, slot, v);
    return v;
}

jobject stub_new(JNIEnv *env, const char *cls) {
    jclass c = (*env)->FindClass(env, cls);
    jmethodID init = c == NULL ? NULL : (*env)->GetMethodID(env, c, "<init>", "()V");
    jobject v = init == NULL ? NULL : (*env)->NewObject(env, c, init);
    if (c) (*env)->DeleteLocalRef(env, c);
    return v;
}

static jmethodID method_of(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    jclass c = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, c, name, sig);
    (*env)->DeleteLocalRef(env, c);
    return m;
}

jobject stub_call(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    jmethodID m = obj == NULL ? NULL : method_of(env, obj, name, sig);
    if (m == NULL) return NULL;
    va_list args;
    va_start(args, sig);
    jobject r = NULL;
    if (strchr(sig, ')')[1] == 'V') (*env)->CallVoidMethodV(env, obj, m, args);
    else r = (*env)->CallObjectMethodV(env, obj, m, args);
    va_end(args);
    return r;
}

jint stub_call_int(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    jmethodID m = obj == NULL ? NULL : method_of(env, obj, name, sig);
    if (m == NULL) return 0;
    va_list args;
    va_start(args, sig);
    char kind = strchr(sig, ')')[1];
    jint r = kind == 'Z' ? (*env)->CallBooleanMethodV(env, obj, m, args) : (*env)->CallIntMethodV(env, obj, m, args);
    va_end(args);
    return r;
}

jdouble stub_call_double(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    jmethodID m = obj == NULL ? NULL : method_of(env, obj, name, sig);
    if (m == NULL) return 0;
    va_list args;
    va_start(args, sig);
    jdouble r = (*env)->CallDoubleMethodV(env, obj, m, args);
    va_end(args);
    return r;
}

jobjectArray stub_array(JNIEnv *env, const char *cls, jobject *items, int count) {
    jclass c = (*env)->FindClass(env, cls);
    jobjectArray a = c == NULL ? NULL : (*env)->NewObjectArray(env, count, c, NULL);
    for (int i = 0; i < count; i++) {
        if (a) (*env)->SetObjectArrayElement(env, a, i, items[i]);
        if (items[i]) (*env)->DeleteLocalRef(env, items[i]);
    }
    if (c) (*env)->DeleteLocalRef(env, c);
    return a;
}

char *stub_put_utf8(char *o, unsigned code) {
    if (code < 0x80) *o++ = (char)code;
    else if (code < 0x800) { *o++ = (char)(0xC0 | code >> 6); *o++ = (char)(0x80 | (code & 0x3F)); }
    else if (code < 0x10000) { *o++ = (char)(0xE0 | code >> 12); *o++ = (char)(0x80 | (code >> 6 & 0x3F)); *o++ = (char)(0x80 | (code & 0x3F)); }
    else { *o++ = (char)(0xF0 | code >> 18); *o++ = (char)(0x80 | (code >> 12 & 0x3F)); *o++ = (char)(0x80 | (code >> 6 & 0x3F)); *o++ = (char)(0x80 | (code & 0x3F)); }
    return o;
}

/* standard UTF-8 both ways (JNI's own UTF functions use a modified form for characters past U+FFFF) */
char *stub_utf(JNIEnv *env, jstring s) {
    jsize n = s == NULL ? 0 : (*env)->GetStringLength(env, s);
    const jchar *c = s == NULL ? NULL : (*env)->GetStringChars(env, s, NULL);
    char *out = malloc(n * 3 + 1), *o = out;
    for (jsize i = 0; i < n; i++) {
        unsigned code = c[i];
        if (code >= 0xD800 && code < 0xDC00 && i + 1 < n && c[i + 1] >= 0xDC00 && c[i + 1] < 0xE000)
            code = 0x10000 + ((code - 0xD800) << 10) + (c[++i] - 0xDC00);
        o = stub_put_utf8(o, code);
    }
    *o = 0;
    if (c) (*env)->ReleaseStringChars(env, s, c);
    return out;
}

jstring stub_string(JNIEnv *env, const char *utf8) {
    const unsigned char *p = (const unsigned char *)(utf8 ? utf8 : "");
    jchar *buf = malloc(sizeof(jchar) * (strlen((const char *)p) + 1));
    jsize n = 0;
    while (*p) {
        unsigned code = *p++;
        int more = code >= 0xF0 ? 3 : code >= 0xE0 ? 2 : code >= 0xC0 ? 1 : 0;
        code &= more == 3 ? 0x07 : more == 2 ? 0x0F : more == 1 ? 0x1F : 0x7F;
        for (; more > 0 && (*p & 0xC0) == 0x80; more--) code = code << 6 | (*p++ & 0x3F);
        if (code >= 0x10000) {
            buf[n++] = (jchar)(0xD800 + ((code - 0x10000) >> 10));
            buf[n++] = (jchar)(0xDC00 + ((code - 0x10000) & 0x3FF));
        } else buf[n++] = (jchar)code;
    }
    jstring s = (*env)->NewString(env, buf, n);
    free(buf);
    return s;
}

void stub_set_ptr(JNIEnv *env, jobject self, int slot, void *p) {
    stub_set_j(env, self, slot, (jlong)(intptr_t)p);
}

void *stub_get_ptr(JNIEnv *env, jobject self, int slot) {
    return (void *)(intptr_t)stub_get_j(env, self, slot);
}
