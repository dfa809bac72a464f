/*
 * Native display wrapper: create or init it, call initDisplay, then read the major and minor
 * version and terminate it when done.
 */
package tv.solrozo.renderer.library.ecgl

import android.opengl.EGL14

import kotlin.jvm.JvmOverloads

import tv.solrozo.renderer.library.foundation.NativeObject

class ECGLDisplay : NativeObject() {
    companion object {
        /**
         * The result may be null, and the handle defaults to 0.
         */
        @JvmOverloads
        external fun createDisplay(handle: Long = 0): ECGLDisplay?
    }

    /**
     * With no argument, the handle is EGL14.EGL_NO_DISPLAY's native handle.
     */
    @JvmOverloads
    external fun init(handle: Long = EGL14.EGL_NO_DISPLAY.nativeHandle): ECGLDisplay


    external fun initDisplay()
    external fun terminate()

    val majorVersion: Int external get
    val minorVersion: Int external get

}
