/*
 * Wraps a native rendering context, with init and destroy bounding its lifetime and
 * setNativeWindow binding it to an AndroidSurface. A static pair in the companion sets and fetches
 * the current Context.
 */
package tv.solrozo.renderer.library.ucontext

import tv.solrozo.renderer.library.ecgl.AndroidSurface
import tv.solrozo.renderer.library.foundation.NativeObject

class Context: NativeObject()
{
    companion object
    {
        external fun setCurrentContext(context: Context)
        external fun getCurrentContext(): Context
    }

    external fun init(): Context
    external fun destroy()

    external fun setRecordable(recordable: Boolean)

    external fun setNativeWindow(window: AndroidSurface)
    /**
     * Returns the native Boolean result of the buffer swap.
     */
    external fun swapBuffer(): Boolean
    external fun makeCurrent()
    external fun releaseThread()
    external fun glReleaseThread()
}
