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

#endif
