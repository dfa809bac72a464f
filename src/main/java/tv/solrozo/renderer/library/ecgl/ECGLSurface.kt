/*
 * Native surface factories build window, pbuffer or surfaceless surfaces. They take either a
 * context or an explicit display and config. init wraps an existing address, and destroy frees the
 * surface.
 */
package tv.solrozo.renderer.library.ecgl

import tv.solrozo.renderer.library.foundation.NativeObject

class ECGLSurface : NativeObject() {
    companion object {
        external fun createWindowSurface(context: ECGLContext, nativeWindow: AndroidSurface): ECGLSurface
        external fun createPbufferSurface(context: ECGLContext, width: Int, height: Int): ECGLSurface
        external fun createNoSurface(context: ECGLContext): ECGLSurface

        external fun createWindowSurface(display: ECGLDisplay, config: ECGLConfig, nativeWindow: AndroidSurface): ECGLSurface
        /**
         * Only this attribute-list pbuffer variant returns a nullable surface, so callers must
         * check it before use.
         */
        external fun createPbufferSurface(display: ECGLDisplay, config: ECGLConfig, attribList: IntArray): ECGLSurface?
        external fun createPbufferSurface(display: ECGLDisplay, config: ECGLConfig, width: Int, height: Int): ECGLSurface
        external fun createNoSurface(display: ECGLDisplay): ECGLSurface
    }
    /**
     * Wraps an existing surface address on the given display.
     */
    external fun init(display: ECGLDisplay, addr: Long): ECGLSurface
    external fun destroy()
}
