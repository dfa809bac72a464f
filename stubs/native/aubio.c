/* Stand-in for libaubio.so (the aubio audio-analysis library that the renderer links against),
 * which is outside code that cannot be had. The app only loads it before librenderer.so
 * (Renderer.setup); no Java method calls into it, so it holds nothing but the load hook. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void)vm;
    (void)reserved;
    return JNI_VERSION_1_6;
}
