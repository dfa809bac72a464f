/*
 * Base class that allocates a native object named after the runtime class on construction. It
 * frees the object through a manual reference count, or directly through __destroy__.
 */
package tv.solrozo.renderer.library.foundation

open class NativeObject {
    companion object {
        external fun createNativeObject(name: String?): Long
        external fun destroyNativeObject(name: String?, handle: Long)
    }

    private var mNativeHandler: Long
    /**
     * The creator holds one reference. __retain__ adds one, and __release__ destroys the native
     * object when the count drops to zero or below.
     */
    private var mRefCount: Int = 1

    constructor() {
        // Passes the runtime subclass name, for example the ECGLContext class name for an
        // ECGLContext.
        mNativeHandler = createNativeObject(javaClass.name)
    }

    @Synchronized fun __destroy__() {
        // Zeroing the handle makes later calls do nothing and turns isValid false.
        if (mNativeHandler != 0L) {
            destroyNativeObject(javaClass.name, mNativeHandler)
            mNativeHandler = 0
        }
    }

    fun __release__() {
        mRefCount--

        if (mRefCount <= 0) {
            __destroy__()
        }
    }

    fun __retain__() {
        mRefCount++
    }

    val isValid: Boolean
        get() = mNativeHandler != 0L

    external fun isNull(): Boolean
}
