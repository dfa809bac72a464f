/* Stand-in for the renderer's native libraries (librenderer.so with libaubio.so), which are outside
 * code that cannot be had. Keeps what a model's setter was given, so the matching getter returns it.
 * An object is keyed by its native handle (the mNativeHandler field that NativeObject/NativeStruct
 * get from createNativeObject/createNativeStruct), or, when it has none, by its identity. */
#include <pthread.h>
#include <stdlib.h>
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
