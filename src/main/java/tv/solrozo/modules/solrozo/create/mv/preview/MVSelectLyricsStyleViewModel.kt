/*
 * Holds the lyrics-style screen's fixed text sizes, its option lists and its current choices. It
 * has no methods, so other code fills the lists and sets the selection values, and
 * mvDraftScopedData must be assigned before its first read.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData

class MVSelectLyricsStyleViewModel : BaseViewModel<MVSelectLyricsStyleArguments>() {

    lateinit var mvDraftScopedData: MVDraftScopedData

    // 样式
    val titleSize: Float = 22.0F
    val subtitleSize: Float = 16.0F
    val footerSize: Float = 18.0F

    // 配置
    var fontFamilies: ArrayList<FamilyModel> = ArrayList()
    val styles: ArrayList<StyleModel> = ArrayList()
    val textColors: ArrayList<TextColorModel> = ArrayList()
    val outlineColors: ArrayList<TextColorModel> = ArrayList()

    // 开关
    var enabled: Boolean = true

    // 选中的列表
    var selectedFamilyIndex: Int = -1
    var selectedStyleIndex: Int = -1
    var selectedColorIndex: Int = -1
    var selectedOutlineIndex: Int = -1
    var alignment: Int = -1
    var spacing: Int = -1
    var shadowIndex: Int = -1
    var strokeIndex: Int = -1

    // 其他配置
    var opacity: Double = 1.0
    var animationIndex: Int = 2
}
