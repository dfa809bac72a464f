/*
 * Wraps a video and text template pair and hands them to the native side as one cached
 * CustomTemplateConfig. getNativeObject creates that object once, stores it and refreshes its
 * fields on every call, passing the lyrics and header configs to the text model. destroy releases
 * the nested text object and the cached one, and must follow use.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.mv.CustomTemplateConfig
import tv.solrozo.renderer.renderer.mv.TemplateConfigHeader
import tv.solrozo.renderer.renderer.mv.TemplateConfigLyrics

/**
 * 自定义模板配置
 *
 * 需要对应原生端输出值的配置，通过 [getNativeObject] 方法获取，这个方法是复用的，注意使用之后要调用 [destroy] 方法销毁，否则内存泄露
 *
 * @property video 视频模板配置
 * @property text 文本模板配置
 */
@Serializable
class MVUserConfigCustomTemplate(
    var video: MVConfigTemplate? = null,
    var text: MVUserConfigCustomTextTemplate? = null
) : BaseModel() {
    /** 缓存的原生对象实例 */
    @Transient
    private var _nativeObject: CustomTemplateConfig? = null

    /**
     * 创建原生对象
     */
    private fun createNativeObject(): CustomTemplateConfig {
        return CustomTemplateConfig().init()
    }

    /**
     * 设置原生对象的属性值
     *
     * @param target 目标原生对象
     * @param templateLyrics 模板歌词配置
     * @param templateHeader 模板头部配置
     */
    private fun setNativeObjectValue(target: CustomTemplateConfig, templateLyrics: TemplateConfigLyrics?, templateHeader: TemplateConfigHeader?) {
        // The text field receives the text model's own native object built from the given lyrics
        // and header; with no text model it receives null.
        target.setText(this.text?.getNativeObject(templateLyrics, templateHeader))
        target.setVideo(null)
    }

    /**
     * 销毁资源，防止内存泄露
     */
    fun destroy() {
        this.text?.destroy()
        this._nativeObject?.__destroy__()
        // Clearing the cache makes the next getNativeObject create a fresh instance instead of
        // returning the released one.
        this._nativeObject = null
    }

    /**
     * 获取原生对象，用于传递给原生端
     *
     * 注意：使用完毕后必须调用 [destroy] 方法释放资源
     *
     * @param templateLyrics 模板歌词配置
     * @param templateHeader 模板头部配置
     * @return 原生对象
     */
    fun getNativeObject(templateLyrics: TemplateConfigLyrics?, templateHeader: TemplateConfigHeader?): CustomTemplateConfig {
        // A cached instance is refreshed and returned, so every caller between destroy calls
        // shares one object.
        this._nativeObject?.let { target ->
            setNativeObjectValue(target, templateLyrics, templateHeader)
            return target
        }
        val target = createNativeObject()
        this._nativeObject = target
        setNativeObjectValue(target, templateLyrics, templateHeader)
        return target
    }
}
