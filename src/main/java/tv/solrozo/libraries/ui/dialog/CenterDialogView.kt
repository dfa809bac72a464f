/*
 * Owns the android Dialog behind CenterDialog and ties its visibility to a Lifecycle it observes
 * from construction. The init block builds a single ConstraintLayout root, which later receives
 * exactly one content child through inflateContent or addContentView. On stop the dialog is hidden
 * and its visibility remembered in pendingShow, on start it is shown again, and on destroy it is
 * dismissed and the observer removed. The overrides ending in 2 just route BaseDialogView calls to
 * the public methods.
 */
package tv.solrozo.libraries.ui.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners

class CenterDialogView(
    val activity: FragmentActivity,
    val lifecycle: Lifecycle,
    cancelable: Boolean = true,
    val fullScreen: Boolean = false,
    val themeResId: Int = R.style.Dialog
) : BaseDialogView(), DefaultLifecycleObserver {

    val dialog = Dialog(activity, themeResId)
    val layout: ConstraintLayout
    private var pendingShow = false
    /**
     * When true, onStop leaves the dialog as it is and does not touch pendingShow.
     */
    var dismissSuppressed = false

    init {
        lifecycle.addObserver(this)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        if (fullScreen) {
            layout = ConstraintLayout(dialog.context)
            dialog.setContentView(layout, ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT))
        } else {
            layout = ConstraintLayout(dialog.context)
            // The non-fullscreen root spans the width minus 27dp margins on each side, sizes its
            // height to the content, and gets 15dp rounded corners.
            val params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
            params.leftMargin = DisplayUtils.dp2px(layout.context, 27.0f)
            params.rightMargin = DisplayUtils.dp2px(layout.context, 27.0f)
            dialog.setContentView(layout, params)
            layout.setRoundCorners(DisplayUtils.dp2px(activity, 15.0f).toFloat())
        }
    }

    override fun dismiss2() = dismiss()

    override fun <T : View> findViewById2(id: Int): T? = findViewById(id)

    override fun isShowing2(): Boolean = isShowing()

    override fun show2() = show()

    fun dismiss() {
        dialog.dismiss()
    }

    fun <T : View> findViewById(id: Int): T? {
        return layout.findViewById(id)
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    fun show() {
        // Showing for a finishing or destroyed activity is skipped without error; nothing is
        // queued, since pendingShow is only set in onStop.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        dialog.show()
        if (fullScreen) {
            // The fullscreen window size is applied after dialog.show() on every show, so the
            // window fills the screen in both directions.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun getWindow(): Window? = dialog.window

    fun inflateContent(layoutResId: Int) {
        // Only one content child is allowed; a second inflateContent or addContentView call
        // throws.
        if (layout.childCount > 0) {
            throw RuntimeException("child is not null")
        }
        LayoutInflater.from(layout.context).inflate(layoutResId, layout, true)
    }

    fun addContentView(contentView: View) {
        if (layout.childCount > 0) {
            throw RuntimeException("child is not null")
        }
        layout.addView(contentView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dialog.dismiss()
        lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (pendingShow) {
            pendingShow = false
            show()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (dismissSuppressed) {
            return
        }
        // Remember whether the dialog was visible so it can be shown again on start
        pendingShow = dialog.isShowing
        // When this dismissal goes through, it fires the registered dismiss listener, so
        // CenterDialog.dismissCallback runs even on a temporary stop that onStart will undo.
        dialog.dismiss()
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dialog.setOnDismissListener(listener)
    }
}
