/*
 * Declares native start, cancel and listener methods on a NativeObject subclass, plus integer
 * constants SUCCESS, FAILED and CANCELLED (0, 1, 2).
 */
package tv.solrozo.renderer.android

import tv.solrozo.renderer.library.foundation.NativeObject

open class Recorder : NativeObject() {
    companion object {
        const val SUCCESS = 0
        const val FAILED = 1
        const val CANCELLED = 2
    }

    external fun start()
    external fun cancel()
    external fun setListener(listener: RecorderListener?)
    external fun getListener(): RecorderListener?
}
