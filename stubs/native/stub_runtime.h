/* Stand-in for the renderer's native libraries (librenderer.so with libaubio.so), which are outside
 * code that cannot be had: the value store used by the generated JNI functions (see
 * tools/gen_native_stubs.py). Values are kept per object and per property slot. */
#ifndef STUB_RUNTIME_H
#define STUB_RUNTIME_H

#include <jni.h>

jlong stub_new_handle(void);
void stub_drop(JNIEnv *env, jlong handle);
void stub_set_j(JNIEnv *env, jobject self, int slot, jlong v);
void stub_set_d(JNIEnv *env, jobject self, int slot, jdouble v);
void stub_set_o(JNIEnv *env, jobject self, int slot, jobject v);
jlong stub_get_j(JNIEnv *env, jobject self, int slot);
jdouble stub_get_d(JNIEnv *env, jobject self, int slot);
/* 1 and a new local reference in *out when a value was stored, else 0 */
int stub_get_o(JNIEnv *env, jobject self, int slot, jobject *out);
/* the object kept in slot, made first with cls's no-argument constructor; NULL if it can't be made */
jobject stub_owned(JNIEnv *env, jobject self, int slot, const char *cls);
jobjectArray stub_empty_array(JNIEnv *env, const char *element_class);

/* for the hand-written natives (json.c, lyrics.c, mv.c, video.c); their slots start at STUB_SLOT_OWN */
#define STUB_SLOT_OWN 200000
/* a new cls made with its no-argument constructor (a NativeObject gets its handle there) */
jobject stub_new(JNIEnv *env, const char *cls);
/* calls obj's method name with signature sig; the value of a method that returns an object or void */
jobject stub_call(JNIEnv *env, jobject obj, const char *name, const char *sig, ...);
/* the same for methods returning int, double or boolean */
jint stub_call_int(JNIEnv *env, jobject obj, const char *name, const char *sig, ...);
jdouble stub_call_double(JNIEnv *env, jobject obj, const char *name, const char *sig, ...);
/* a Java array of cls holding count objects; the local references in items are dropped */
jobjectArray stub_array(JNIEnv *env, const char *cls, jobject *items, int count);
/* a malloc'd UTF-8 copy of s ("" for null), and a Java string of UTF-8 text */
char *stub_utf(JNIEnv *env, jstring s);
jstring stub_string(JNIEnv *env, const char *utf8);
/* writes code point code as UTF-8 at o; the end of what it wrote */
char *stub_put_utf8(char *o, unsigned code);
/* a C pointer kept on a Java object in slot */
void stub_set_ptr(JNIEnv *env, jobject self, int slot, void *p);
void *stub_get_ptr(JNIEnv *env, jobject self, int slot);

#endif
