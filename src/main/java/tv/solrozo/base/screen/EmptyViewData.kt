/*
 * Holds the state of an empty view (visibility, drawable id and text) in private fields that can
 * be read only through the three getters.
 */
package tv.solrozo.base.screen

import androidx.annotation.DrawableRes

/**
 * 用于描述空视图显示的实体类
 */
data class EmptyViewData(
    /**
     * 控制显示与隐藏
     */
    private val isShowing: Boolean = false,
    /**
     * 图片资源id号
     */
    @param:DrawableRes private val resId: Int = 0,
    /**
     * 文字内容
     * 不使用，则传输空值
     */
    private val text: String = ""
) {

    /**
     * Returns the default 0 unless a drawable id was passed.
     */
    fun getResourceId(): Int {
        return resId
    }

    fun getTextContent(): String {
        return text
    }

    fun getShowing(): Boolean {
        return isShowing
    }
}
