/*
 * Builds a full-screen popup whose content is inflated from a layout and pinned to all four parent
 * edges, with 32dp side margins and wrap-content height. Each of the three buttons first logs an
 * analytics event. One button then launches another installed app by its package name. The other
 * two hand off to the optional delegate and pass it this popup.
 */
package tv.solrozo.main.main.main

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.applog.AppLog

import tv.solrozo.base.BaseApplication
import tv.solrozo.components.utils.launchApp
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.ConstraintButton
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.library.ui.FullScreenPopupView
import tv.solrozo.main.main.R

class QuickCreatePopupView(parentActivity: Activity) : FullScreenPopupView(parentActivity) {

    /**
     * If the delegate is null, the create and help buttons only log their event.
     */
    var delegate: QuickCreatePopupViewDelegate? = null
    var url: String? = null

    init {
        // MATCH_CONSTRAINT width, with the left and right edges pinned to the parent, makes the
        // content fill the width minus the margins.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.leftMargin = DisplayUtils.dp2px(parentActivity, 32.0f)
        layoutParams.rightMargin = DisplayUtils.dp2px(parentActivity, 32.0f)

        setContentView(R.layout.main_main_quick_create_popup_view, layoutParams)

        // This expects setContentView to have filled in contentView, and the !! throws if it has
        // not.
        val contentView = rootView.contentView!!
        val kgButton = contentView.findViewById<ConstraintButton>(R.id.kg_button)
        val helpButton = contentView.findViewById<Button>(R.id.help_button)
        val createButton = contentView.findViewById<Button>(R.id.create_button)

        kgButton.setOnClickListener {
            AppLog.onEventV3("main_quick_create_popup_window_kg_click")
            BaseApplication.instance.launchApp("com.tencent.karaoke")
        }
        createButton.setOnClickListener {
            AppLog.onEventV3("main_quick_create_popup_window_create_click")
            delegate?.onCreateButtonClicked(this)
        }
        helpButton.setOnClickListener {
            AppLog.onEventV3("main_quick_create_popup_window_help_click")
            delegate?.onHelpButtonClicked(this)
        }
    }
}
