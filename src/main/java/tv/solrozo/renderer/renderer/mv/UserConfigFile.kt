/*
 * Wraps a native MV input file: a settable path, a read-only type code and nullable options.
 */
package tv.solrozo.renderer.renderer.mv

import tv.solrozo.renderer.library.foundation.NativeObject
import tv.solrozo.renderer.library.json.Value

open class UserConfigFile internal constructor() : NativeObject() {

    companion object {

        const val INVALID = -1
        const val PHOTO = 0
        const val VIDEO = 1

        /**
         * Builds an entry from a JSON Value and may return null, which callers must handle.
         */
        external fun createUserFile(options: Value): UserConfigFile?

    }

    /**
     * 待渲染的文件路径
     */
    var path: String external get external set

    /**
     * 文件类型
     */
    val type: Int external get

    /**
     * 文件相关配置
     */
    var options: UserConfigFileOptions? external get external set
}
