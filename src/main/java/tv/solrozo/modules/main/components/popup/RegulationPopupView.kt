/*
 * Fetches the activity rules for an id and shows them in a bottom sheet three quarters of the
 * screen tall. The title sits on top, and each rule entry becomes its own text row. showRegulation
 * waits for the request to return before it builds the dialog, and the dialog's init fills every
 * view before show is called. Each entry's level sets how far its row is indented.
 */
package tv.solrozo.modules.main.components.popup

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.modules.main.R

class RegulationPopupView(val fragment: RootScreenFragment, private val activityRule: ActivityRuleResponse) : BottomDialog(fragment, R.layout.main_regulation_pupup_view) {

    companion object {
        // 显示活动规则弹窗
        suspend fun showRegulation(vId:Int, fragment: RootScreenFragment) {
            // The dialog is created only after the suspended request has returned, so setupViews
            // always works with data already in hand.
            val data = NetworkManager.requestSuspend(ActivityRuleRequest(vId), ActivityRuleResponse::class).data
            RegulationPopupView(fragment, data).show()
        }
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        // 设置高度为屏幕高度的四分之三
        val height = DisplayUtils.getScreenSize(fragment.requireActivity()).height * 3 / 4
        val contentContainer = findViewById<ConstraintLayout>(R.id.regulation_content_container)
        val layoutParams = contentContainer.layoutParams
        // When the container has no layout params yet, its height stays whatever the layout file
        // defines.
        if (layoutParams != null) {
            layoutParams.height = height
            contentContainer.layoutParams = layoutParams
        }
        // 关闭按钮
        findViewById<AppCompatImageView>(R.id.close_image_view).setOnClickListener {
            dismiss()
        }
        // 设置标题
        val titleTextView = findViewById<AppCompatTextView>(R.id.title_text_view)
        titleTextView.text = activityRule.title
        // 设置内容
        val textContainer = findViewById<LinearLayout>(R.id.text_container)
        // Rows are appended to the container and never cleared, so they follow any children the
        // layout already holds.
        activityRule.list.forEach {
            val textView = TextView(fragment.requireContext()).also {
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                it.setTextColor(ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_text_dark_gray))
            }
            textView.text = it.text
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The indent is (level − 1) × 16dp, converted to pixels. A level-1 entry gets no
            // margin, and a level-3 entry gets 32dp.
            layoutParams.marginStart = (it.level-1) * DisplayUtils.dpToPx(BaseApplication.instance, 16f).toInt()
            textContainer.addView(textView, layoutParams)
        }
    }

}
