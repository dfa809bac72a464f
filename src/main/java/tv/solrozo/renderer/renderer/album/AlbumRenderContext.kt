package tv.solrozo.renderer.renderer.album

import java.io.File

import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.base.core.RenderContext
import tv.solrozo.renderer.library.json.Document
import tv.solrozo.renderer.library.json.Value

/**
 * The internal constructor limits construction to this module. All state is read and changed
 * through native members.
 */
class AlbumRenderContext internal constructor() : RenderContext() {

    companion object {

        /**
         * 帧率
         */
        val albumFrameRate: Double external get
    }

    external fun init(arguments: ArgumentSet): AlbumRenderContext
    external fun setup()

    /**
     * 相册策略
     */
    val albumStrategy: Strategy external get

    /**
     * 相册模板配置信息
     */
    val templateConfig: TemplateConfig external get

    /**
     * 相册用户配置
     */
    val userConfig: UserConfig external get

    /**
     * 通过视频模板的 JSON 对象更新模板配置，并重新生成相关对象
     *
     * @param templateJson 模板 JSON 配置对象
     */
    external fun updateTemplateConfig(templateJson: Value)

    /**
     * 通过视频模板的 `template.json` 文件更新模板配置，并重新生成相关对象
     *
     * @param file `template.json` 文件
     */
    fun updateTemplateConfig(file: File) {
        // The file is parsed from its absolute path, so relative paths resolve against the working
        // directory. The result goes through the JSON overload, so both update paths behave the
        // same.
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
