/*
 * Native struct wrapper that either allocates its own struct or wraps an existing address.
 * mNeedFree records which case applies, and __destroy__ passes it as freeAddr once before zeroing
 * the handle.
 */
package tv.solrozo.renderer.library.foundation

open class NativeStruct {
    companion object {
        external fun createNativeStruct(name: String?): Long
        external fun destroyNativeStruct(name: String?, handle: Long, freeAddr: Boolean)
    }

    var mNativeHandler: Long
        private set
    val mNeedFree: Boolean

    constructor() {
        mNeedFree = true
        mNativeHandler = createNativeStruct(javaClass.name)
    }

    /**
     * Wrapping an existing handle sets mNeedFree false, so destroy passes freeAddr false.
     */
    constructor(nativeHandler: Long) {
        mNeedFree = false
        mNativeHandler = nativeHandler
    }

    @Synchronized
    fun __destroy__() {
        if (mNativeHandler != 0L) {
            destroyNativeStruct(javaClass.name, mNativeHandler, mNeedFree)
            mNativeHandler = 0L
        }
    }
}
