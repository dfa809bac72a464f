package tv.solrozo.base

import android.graphics.Color

/**
 * 加载事件
 */
class MainActivityLoadingEvent constructor(
    val visible: Boolean,
    val color: Int = Color.BLACK,
    val cancelable: Boolean = true,
    val text: String = ""
)
