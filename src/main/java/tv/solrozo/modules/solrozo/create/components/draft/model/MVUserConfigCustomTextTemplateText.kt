/*
 * Holds four optional text-style children and mirrors them into one lazily created, cached native
 * CustomTemplateTextConfig. Each setter destroys the child it replaces, so this model owns its
 * children's native resources. getNativeObject refreshes all four native fields from the children
 * on every call, and destroy releases the children and then its own object.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.mv.CustomTemplateTextConfig

@Serializable
class MVUserConfigCustomTextTemplateText : BaseModel() {

    // 标题样式
    var title: MVUserConfigCustomText? = null
        set(value) {
            // This runs before the field changes, even when the same instance is assigned again,
            // and the other three setters follow the same rule.
            field?.destroy()
            field = value
        }

    // 副标题样式
    var subtitle: MVUserConfigCustomText? = null
        set(value) {
            field?.destroy()
            field = value
        }

    // 编辑样式
    var editor: MVUserConfigCustomText? = null
        set(value) {
            field?.destroy()
            field = value
        }

    // 歌词样式
    var lyrics: MVUserConfigCustomText? = null
        set(value) {
            field?.destroy()
            field = value
        }

    @Transient
    private var _nativeObject: CustomTemplateTextConfig? = null;

    private fun createNativeObject(): CustomTemplateTextConfig {
        return CustomTemplateTextConfig().init()
    }

    private fun setNativeObjectValue(config: CustomTemplateTextConfig) {
        // A null child writes null, which clears whatever the native config held for that field.
        config.editor = editor?.getNativeObject()
        config.lyrics = lyrics?.getNativeObject()
        config.title = title?.getNativeObject()
        config.subtitle = subtitle?.getNativeObject()
    }

    fun destroy() {
        editor?.destroy()
        lyrics?.destroy()
        title?.destroy()
        subtitle?.destroy()

        _nativeObject?.__destroy__()
        // Resetting the cache makes the next getNativeObject call build a new native config.
        _nativeObject = null
    }

    fun getNativeObject(): CustomTemplateTextConfig {
        val config = _nativeObject ?: createNativeObject()
            .also { _nativeObject = it }

        setNativeObjectValue(config)
        return config
    }

}
