/*
 * Holds a raw native pointer it did not allocate. __destroy__ frees it once and zeroes the handle.
 */
package tv.solrozo.renderer.library.foundation

class NativePointer {
    companion object {
        external fun destroyNativePointer(name: String?, handle: Long)
    }

    var mNativeHandler: Long = 0
        private set

    constructor() {}

    constructor(ptr: Long) {
        mNativeHandler = ptr
    }

    @Synchronized
    fun __destroy__() {
        if (mNativeHandler != 0L) {
            // Always passes NativePointer's own class name, not a subclass name.
            destroyNativePointer(NativePointer::class.java.name, mNativeHandler)
            mNativeHandler = 0
        }
    }
}
