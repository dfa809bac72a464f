/*
 * Binds the MV render context to native code: frame rate, strategy, user configuration, layers,
 * path lookups and update calls are all external. Only the File overload of updateUserConfig runs
 * in Kotlin, and init returns an MvRenderContext so calls can be chained. No order between init,
 * setup and the strategy calls is checked on the Kotlin side.
 */
package tv.solrozo.renderer.renderer.mv

import java.io.File

import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.base.core.RenderContext
import tv.solrozo.renderer.base.core.TemplatePreviewer
import tv.solrozo.renderer.library.json.Document
import tv.solrozo.renderer.library.json.Value

class MvRenderContext internal constructor() : RenderContext() {

    companion object {

        val mvFrameRate: Double
            /**
             * 帧率
             */
            external get
    }

    val mvStrategy: Strategy external get

    /**
     * 用户配置
     */
    val userConfig: UserConfig external get

    /**
     * 图层
     */
    val mainLayer: Layer external get

    /**
     * 叠加层
     */
    val overlayLayer: OverlayLayer external get

    val strategyJson: String
        /**
         * 策略数组配置
         */
        external get
    external fun getAudioPath(path: String): String
    external fun getResourcePath(path: String): String
    external fun getUserPath(path: String): String
    external fun init(arguments: ArgumentSet): MvRenderContext
    external fun setup()
    external fun updateUserConfig(config: UserConfig, layout: Boolean)
    external fun updateUserConfig(config: UserConfig)

    /**
     * 通过 JSON 更新用户配置
     */
    external fun updateUserConfig(config: Value)

    /**
     * 通过一个 `userConfig.json` 文件更新用户配置
     *
     * @param file `.json` 文件
     */
    fun updateUserConfig(file: File) {
        // Passes the absolute path string to Document.parseFile and forwards the parsed Value to
        // the native overload; parse failures are not caught here.
        updateUserConfig(Document.parseFile(file.absolutePath))
    }
    external fun updateUserSegmentConfig(segmentConfig: UserConfigSegment, index: Int)
    external fun createMainLayerStrategy()
    override external fun createTemplatePreviewer(): TemplatePreviewer
    external fun clearMainLayerStrategy()
}
