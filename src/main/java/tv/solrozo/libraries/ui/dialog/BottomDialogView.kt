/*
 * Owns one Material bottom sheet dialog and ties it to the host's lifecycle. Each constructor
 * stores the fragment or the activity and then runs doInit(). doInit() registers this object as a
 * lifecycle observer, sets the container layout, shapes the root container and finds the content
 * container that later receives content. onStop() hides a showing sheet and remembers that it was
 * showing, onStart() shows it again, and onDestroy() dismisses it and unregisters. Each
 * constructor sets exactly one of fragment and activity, and the fragment!! fallbacks rely on
 * that.
 */
package tv.solrozo.libraries.ui.dialog

import android.content.DialogInterface
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.view.Container

internal class BottomDialogView : BaseDialogView, DefaultLifecycleObserver {
    companion object {
        /**
         * Constraining to all four parent edges with a width of 0 makes the child fill the
         * parent's width. A wrap-content height is centered vertically.
         */
        fun createLayoutParams(width: Int, height: Int): ConstraintLayout.LayoutParams {
            val params = ConstraintLayout.LayoutParams(width, height)
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            return params
        }

        /**
         * Themes the sheet with R.style.BottomDialogView and always uses an activity as its
         * context. For a fragment host, requireActivity() throws if the fragment is detached.
         */
        private fun createBottomSheetDialog(view: BottomDialogView): BottomSheetDialog {
            return BottomSheetDialog(
                view.activity ?: view.fragment!!.requireActivity(),
                R.style.BottomDialogView
            )
        }
    }

    private var rootContainer: LinearLayout? = null
    private var contentContainer: ConstraintLayout? = null
    /**
     * Set in onStop() and cleared in onStart(), so a sheet hidden by a stop is shown again once,
     * on the next start.
     */
    private var wasShowingBeforeStop = false
    private var cancelable = true
    private var showBottomLine = true
    /**
     * Created on first access, which happens inside doInit() after the constructor has assigned
     * fragment or activity.
     */
    private val dialog: BottomSheetDialog by lazy {
        createBottomSheetDialog(this)
    }
    private var fragment: Fragment? = null
    private var activity: FragmentActivity? = null

    constructor(fragment: Fragment, cancelable: Boolean, showBottomLine: Boolean) {
        this.fragment = fragment
        this.cancelable = cancelable
        this.showBottomLine = showBottomLine
        doInit()
    }

    override fun <T: View> findViewById2(@IdRes id: Int): T? {
        return rootContainer?.findViewById(id)
    }

    override fun isShowing2(): Boolean {
        return dialog.isShowing
    }

    constructor(activity: FragmentActivity, cancelable: Boolean, showBottomLine: Boolean) {
        this.activity = activity
        this.cancelable = cancelable
        this.showBottomLine = showBottomLine
        doInit()
    }

    override fun dismiss2() {
        dialog.dismiss()
    }

    override fun show2() {
        // A fragment that no longer has an activity makes show2() return without showing.
        val activity = activity ?: fragment?.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Order matters here. setContentView() must come before the findViewById() calls, and
     * contentContainer must be found before inflateContent() or addBottomContent() run, since both
     * do nothing while it is null. For a fragment host, the fragment's own lifecycle is observed,
     * not the activity's.
     */
    private fun doInit() {
        val lifecycle = activity?.lifecycle ?: fragment?.lifecycle
        lifecycle?.addObserver(this)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setContentView(R.layout.libraries_ui_bottom_dialog_container)
        // Opens the sheet fully expanded.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        rootContainer = dialog.findViewById(R.id.root_container)
        val bottomLineView = dialog.findViewById<Container>(R.id.bottom_line_view)
        bottomLineView?.visibility = if (showBottomLine) View.VISIBLE else View.GONE

        // Used as both the corner radius and the extra outline height. With a 1080x600 root and a
        // value of 30, the outline is the rect 0,0,1080,630 with radius 30, and its lower rounded
        // corners fall below the view and are clipped.
        val bottomMargin =
            DisplayUtils.dpToPx(activity ?: fragment!!.requireActivity(), 10f)
        rootContainer?.clipToOutline = true
        // rounds the top corners only: the outline extends below the view by the radius
        rootContainer?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height + bottomMargin, bottomMargin.toFloat())
            }
        }
        contentContainer = dialog.findViewById(R.id.bottom_content_container)
    }

    /**
     * Inflates with attachToRoot true, so the new views become children of the content container
     * directly.
     */
    fun inflateContent(@LayoutRes layoutId: Int) {
        val context = contentContainer?.context
        if (context != null) {
            LayoutInflater.from(context).inflate(layoutId, contentContainer, true)
        }
    }

    fun addBottomContent(bottomContentView: View) {
        val layoutParams = createLayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        contentContainer?.addView(bottomContentView, layoutParams)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Dismisses first, then stops observing the same lifecycle that doInit() registered with.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dialog.dismiss()
        val lifecycle = activity?.lifecycle ?: fragment?.lifecycle
        lifecycle?.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * Shows the sheet again only if onStop() found it showing. show2() still skips the call if the
     * activity is finishing or destroyed.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (!wasShowingBeforeStop) {
            return
        }
        wasShowingBeforeStop = false
        show2()
    }

    /**
     * Records whether the sheet was visible and then hides it. This dismissal also triggers the
     * listener set through setOnDismissListener.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        wasShowingBeforeStop = dialog.isShowing
        dialog.dismiss()
    }

    /**
     * The dialog keeps a single dismiss listener, so each call replaces the previous one.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dialog.setOnDismissListener(listener)
    }
}
