/*
 * Native GL context implementing GLContext. Companion functions create contexts and get or set the
 * current one. A context can share with another and can turn on debug validation. Instance methods
 * attach a window, pbuffer or empty surface, then make it current, swap buffers, release the
 * thread and tear down.
 */
package tv.solrozo.renderer.library.ecgl

import kotlin.jvm.JvmOverloads

import tv.solrozo.renderer.library.foundation.NativeObject
import tv.solrozo.renderer.library.glkit.GLContext

class ECGLContext : NativeObject(), GLContext {
    companion object {
        external fun getCurrentContext(): ECGLContext

        external fun setCurrentContext(context: ECGLContext): Boolean

        @JvmOverloads
        external fun createContext(sharedContext: ECGLContext, enableDebugValidation: Boolean = false): ECGLContext

        /**
         * Takes an explicit display and config, unlike the overload above that takes only a shared
         * context.
         */
        @JvmOverloads
        external fun createContext(display: ECGLDisplay, config: ECGLConfig, sharedContext: ECGLContext, enableDebugValidation: Boolean = false): ECGLContext

        @JvmOverloads
        external fun createContext(enableDebugValidation: Boolean = false): ECGLContext
    }

    var surface: ECGLSurface external get external set

    external fun createWindowSurface(nativeWindow: AndroidSurface)
    external fun createPbufferSurface(width: Int, height: Int)
    external fun createNoSurface()

    val display: ECGLDisplay external get
    val config: ECGLConfig external get

    override external fun makeCurrent(): Boolean
    override external fun release()

    /**
     * Receives the shared context as a raw Long handle rather than as an ECGLContext.
     */
    external fun init(display: ECGLDisplay, config: ECGLConfig, sharedHandle: Long): ECGLContext

    external fun destroySurface()
    external fun destroy()
    external override fun releaseThread(): Boolean
    external override fun swapBuffers(): Boolean
}
