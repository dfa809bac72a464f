/*
 * Shows a bottom popup holding a vertical list of titled rows, each running its item's action when
 * tapped. The init block installs a vertical LinearLayout as the popup's bottom content,
 * constrained to all four parent edges. addItem inflates one row per call, fixes it at 60 dp high,
 * appends it in call order and keeps the items list in step.
 */
package tv.solrozo.main.ui

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import tv.solrozo.library.ui.DisplayUtils

class ListBottomPopupView(parentActivity: Activity) : BaseBottomPopupView(parentActivity) {

    private val items: ArrayList<ListBottomPopupViewItem> = ArrayList<ListBottomPopupViewItem>()

    private val bottomContentView = LinearLayout(contentContainerView.context)

    init {
        // 初始化列表序列
        bottomContentView.setVerticalGravity(Gravity.CENTER_VERTICAL)
        bottomContentView.setOrientation(LinearLayout.VERTICAL)

        setBottomContentView(
                bottomContentView,
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    leftToLeft = ConstraintSet.PARENT_ID
                    rightToRight = ConstraintSet.PARENT_ID
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                }
        )
    }

    ///
    /// 添加一条列表
    ///
    fun addItem(item: ListBottomPopupViewItem) {
        val view = LayoutInflater.from(bottomContentView.context)
                .inflate(R.layout.ui_list_bottom_popup_window_item, bottomContentView, false)
        val topLine = view.findViewById<View>(R.id.top_line)
        val bottomLine = view.findViewById<View>(R.id.bottom_line)
        val titleTextView = view.findViewById<TextView>(R.id.title_texe_view)

        titleTextView.text = item.title
        // Only the first row added shows its top separator; later rows hide it with INVISIBLE,
        // which still keeps its space, so all rows lay out alike.
        topLine.visibility = if (items.isEmpty()) View.VISIBLE else View.INVISIBLE

        view.setOnClickListener {
            // The action receives this popup and the tapped item; nothing here closes the popup
            // after the action runs.
            item.action.invoke(this, item)
        }

        // These layout params replace the inflated row's own height, so each row is exactly 60 dp.
        val itemHight = DisplayUtils.dp2px(bottomContentView.context, 60F)
        val layoutParam = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemHight
        )
        bottomContentView.addView(view, layoutParam)
        bottomContentView.requestLayout()
        // items grows alongside the row views and is read here only to decide whether the first
        // row's separator shows.
        items.add(item)
    }
}
