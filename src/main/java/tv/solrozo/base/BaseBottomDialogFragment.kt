/*
 * Base bottom sheet that sizes its sheet from heightRatio and attaches a HeightProviderPopupWindow
 * whose keyboard changes are reported back to this fragment. onViewCreated sets height and peek
 * height, creates the popup, and posts the show until the dialog's decor view is attached;
 * onDestroy dismisses it.
 */
package tv.solrozo.base

import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setHeight

open class BaseBottomDialogFragment : BottomSheetDialogFragment(), OnKeyboardChangeListener {

    /**
     * Converted as a dp value in onViewCreated, so the default 0 gives a zero-height sheet.
     */
    open var heightRatio: Float = 0f
    var popupWindow: HeightProviderPopupWindow? = null

    override fun onDestroy() {
        super.onDestroy()
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Despite its name this holds pixels, the result of dpToPx.
        val heightDp = DisplayUtils.dpToPx(BaseApplication.instance, heightRatio)

        view.parent.apply {
            this as ViewGroup
            setHeight(heightDp)
            BottomSheetBehavior.from(this).apply {
                // Peek height equals the full height, so the sheet opens fully expanded.
                peekHeight = heightDp
            }
        }

        // Throws ClassCastException if the host activity is not a BaseActivity.
        val activity = this@BaseBottomDialogFragment.requireActivity() as BaseActivity
        popupWindow = HeightProviderPopupWindow(activity).apply {
            onKeyboardChangeListener = this@BaseBottomDialogFragment
        }
        dialog?.window?.decorView?.let { dectorView ->
            dectorView.post {
                showPopupWindowSafely(dectorView)
            }
        }
    }

    private fun isViewReady(view: View?): Boolean {
        if (isDetached || isRemoving) return false
        if (view == null) return false
        val activity = activity ?: return false
        if (activity.isDestroyed || activity.isFinishing) return false
        if (!view.isAttachedToWindow) return false
        val display = view.display ?: return false
        return display.displayId != Display.INVALID_DISPLAY
    }

    private fun showPopupWindowSafely(view: View) {
        if (!isViewReady(view)) return
        // Any exception from showing, such as a bad window token, is swallowed and the popup stays
        // hidden.
        runCatching {
            popupWindow?.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
        }
    }
}
