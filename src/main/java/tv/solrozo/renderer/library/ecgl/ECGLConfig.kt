/*
 * Builds native configs from an attribute list or from preset RGB565 and RGBA8888 layouts tied to
 * a display. init wraps an existing handle instead.
 */
package tv.solrozo.renderer.library.ecgl

import tv.solrozo.renderer.library.foundation.NativeObject

class ECGLConfig : NativeObject() {
    companion object {
        external fun createEcglConfig(attribList: IntArray, display: ECGLDisplay): ECGLConfig

        external fun createRgb565EcglConfig(display: ECGLDisplay, withSurfaceBits: Boolean): ECGLConfig

        /**
         * Same as the two-argument form with withSurfaceBits false.
         */
        fun createRgb565EcglConfig(display: ECGLDisplay): ECGLConfig = createRgb565EcglConfig(display, false)

        external fun createRgba8888EcglConfig(display: ECGLDisplay, withSurfaceBits: Boolean): ECGLConfig

        /**
         * Same as the two-argument form with withSurfaceBits false.
         */
        fun createRgba8888EcglConfig(display: ECGLDisplay): ECGLConfig = createRgba8888EcglConfig(display, false)
    }

    external fun init(handle: Long): ECGLConfig

}
