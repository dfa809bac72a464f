package tv.solrozo.renderer.renderer.vlog

import java.io.File

import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.base.core.RenderContext
import tv.solrozo.renderer.library.json.Document
import tv.solrozo.renderer.library.json.Value

/**
 * Only this module can construct it. Strategy and configs are read from native code.
 */
class VLogRenderContext internal constructor() : RenderContext() {

    companion object {

        /**
         * Held on the companion, so it is one value per class, not per context.
         */
        val vLogFrameRate: Double
            /**
             * 帧率
             */
            external get
    }

    val vLogStrategy: Strategy
        /**
         * VLog 策略
         */
        external get
    val templateConfig: TemplateConfig
        /**
         * VLog 模板配置信息
         */
        external get
    val userConfig: UserConfig
        /**
         * VLog 用户配置
         */
        external get
    external fun init(arguments: ArgumentSet): VLogRenderContext
    external fun setup()

    /**
     * 通过视频模板的 JSON 对象更新模板配置，并重新生成相关对象
     *
     * @param templateJson 模板 JSON 配置对象
     */
    external fun updateTemplateConfig(templateJson: Value)
    /**
     * The file is parsed from its absolute path and sent through the JSON overload, so both update
     * paths rebuild the same objects.
     */
    fun updateTemplateConfig(file: File) {
        updateTemplateConfig(Document.parseFile(file.absolutePath))
    }

    /**
     * 通过 JSON 对象跟新用户配置
     *
     * @param userJson 用户配置 JSON 对象
     */
    external fun updateUserConfig(userJson: Value)

    /**
     * 通过用户配置对象更新用户配置
     *
     * @param userConfig 用户配置
     */
    external fun updateUserConfig(userConfig: UserConfig)
    external fun createSegmentsStrategy()
}
