/*
 * Converts a user's custom text settings into a cached CustomTextConfig for the native renderer.
 * getNativeObject creates that object once, keeps it, and rewrites every field from the current
 * properties on each call, so repeated calls return the same instance with fresh values. Temporary
 * native helpers built during the copy are released right after being handed over, while the
 * cached object lives until destroy is called.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.library.graphics.Color
import tv.solrozo.renderer.library.graphics.Size
import tv.solrozo.renderer.renderer.mv.CustomTextConfig
import tv.solrozo.renderer.renderer.mv.TextSizeConfig

/**
 * 自定义文本配置
 *
 * 需要对应原生端输出值的配置，通过 [getNativeObject] 方法获取，这个方法是复用的，注意使用之后要调用 [destroy] 方法销毁，否则内存泄露
 *
 * @property font 字体配置
 * @property text_color 文本颜色
 * @property border_color 描边颜色
 * @property size_ratio 文本效果大小缩放比例
 * @property speed_ratio 文本播放速率
 * @property text_mask 文本蒙版配置
 */
@Serializable
class MVUserConfigCustomText(
    var font: MVConfigFont? = null,
    var text_color: String? = null,
    var border_color: String? = null,
    var size_ratio: Double? = null,
    var speed_ratio: Double? = null,
    var text_mask: MVConfigTextMask? = null
) : BaseModel() {
    /** 缓存的原生对象实例 */
    @Transient
    private var _nativeObject: CustomTextConfig? = null

    /**
     * 创建原生对象
     */
    private fun createNativeObject(): CustomTextConfig {
        return CustomTextConfig().init()
    }

    /**
     * 设置原生对象的属性值
     *
     * @param target 目标原生对象
     */
    private fun setNativeObjectValue(target: CustomTextConfig) {
        val font = this.font
        // Without a font the name is an empty string and the size offset below is null.
        target.setFont(font?.font ?: "")
        val sizeOffset = font?.let {
            val config = TextSizeConfig().init()
            config.setSize(it.size)
            config.setBorderWidth(it.border_width)
            config.setShadowOffsetWidth(it.shadow_offset_width)
            config.setShadowOffsetHeight(it.shadow_offset_height)
            config
        }
        target.setSizeOffset(sizeOffset)
        // The size config is created here only to be passed to setSizeOffset, so it is destroyed
        // immediately; it is null when there is no font.
        sizeOffset?.__destroy__()
        val textColor = this.text_color
        // Each color string is parsed by Color().init; an unset color passes null and skips the
        // destroy.
        val textColorObj = textColor?.let { Color().init(it) }
        target.setTextColor(textColorObj)
        textColorObj?.__destroy__()
        val borderColor = this.border_color
        val borderColorObj = borderColor?.let { Color().init(it) }
        target.setBorderColor(borderColorObj)
        borderColorObj?.__destroy__()
        // Unset ratios fall back to 1.0, e.g. a null size_ratio sends 1.0 while 1.5 sends 1.5.
        target.setSizeRatio(this.size_ratio ?: 1.0)
        target.setSpeedRatio(this.speed_ratio ?: 1.0)
        val textMask = this.text_mask
        if (textMask != null) {
            target.setMaskVideo(textMask.mask_video)
            target.setMaskImage(textMask.mask_image)
            val maskSize = Size()
            maskSize.width = textMask.mask_size.w
            maskSize.height = textMask.mask_size.h
            target.setMaskSize(maskSize)
            target.setMaskForCharacter(textMask.mask_for_character)
        } else {
            target.setMaskVideo("")
            target.setMaskImage("")
            val maskSize = Size()
            maskSize.width = 0.0
            maskSize.height = 0.0
            target.setMaskSize(maskSize)
            target.setMaskForCharacter(true)
        }
    }

    /**
     * 销毁资源，防止内存泄露
     */
    fun destroy() {
        this._nativeObject?.__destroy__()
        this._nativeObject = null
    }

    /**
     * 获取原生对象，用于传递给原生端
     *
     * 注意：使用完毕后必须调用 [destroy] 方法释放资源
     *
     * @return 原生对象
     */
    fun getNativeObject(): CustomTextConfig {
        this._nativeObject?.let { target ->
            setNativeObjectValue(target)
            return target
        }
        val target = createNativeObject()
        this._nativeObject = target
        setNativeObjectValue(target)
        return target
    }
}
