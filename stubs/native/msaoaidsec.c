/* Stand-in for libmsaoaidsec.so (the native part of the MSA OAID SDK), which is outside code that
 * cannot be had. OaidManager only loads it before calling the SDK; no Java method calls into it,
 * so it holds nothing but the load hook. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void)vm;
    (void)reserved;
    return JNI_VERSION_1_6;
}
