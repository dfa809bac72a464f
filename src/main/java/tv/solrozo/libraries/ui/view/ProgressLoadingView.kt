/*
 * Abstract base for loading views that show a progress value and text; subclasses supply both and
 * the display behind setProgress.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import tv.solrozo.libraries.ui.withAlphaFraction

/**
 * 带进度和文字的加载 view 基类。
 */
@Suppress("UNUSED")
abstract class ProgressLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseLoadingView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 当前进度
     */
    abstract val progress: Double;

    // 设置半透明的黑色背景
    open fun setDimBackground() {
        // Black at alpha fraction 0.7 dims what lies behind; the method is open so subclasses can
        // choose another backdrop.
        setBackgroundColor(Color.BLACK.withAlphaFraction(0.7f))
    }

    abstract fun setProgress(progress: Double, animated: Boolean)

    /**
     * 显示的文字
     */
    abstract var text: String
}
