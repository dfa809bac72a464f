/*
 * Exposes a native album input file: a settable path and a read-only type code, with INVALID the
 * only negative code.
 */
package tv.solrozo.renderer.renderer.album

import tv.solrozo.renderer.library.foundation.NativeObject

open class UserConfigFile internal constructor() : NativeObject() {

    companion object {

        const val INVALID = -1
        const val PHOTO = 0
        const val VIDEO = 1
    }

    /**
     * 待渲染的相册文件路径
     */
    var path: String external get external set

    /**
     * 相册文件类型
     */
    val type: Int external get
}
