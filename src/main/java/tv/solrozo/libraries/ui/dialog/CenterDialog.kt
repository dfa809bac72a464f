/*
 * Wraps a CenterDialogView so callers can build a centered dialog from a Fragment or a
 * FragmentActivity, using either a ready View or a layout resource as its content. Each
 * constructor creates the view against the owner's activity and lifecycle, installs the content
 * once, and registers a dismiss listener that forwards to dismissCallback. The remaining methods
 * delegate straight to dialogView, so showing, dismissing and view lookup all follow
 * CenterDialogView's lifecycle rules.
 */
package tv.solrozo.libraries.ui.dialog

import android.content.DialogInterface
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tv.solrozo.libraries.R

open class CenterDialog {

    var dialogView: CenterDialogView
    /**
     * Invoked with this dialog whenever the underlying android dialog reports a dismissal,
     * including the one CenterDialogView performs when the owner stops; null means dismissals are
     * not reported.
     */
    var dismissCallback: ((CenterDialog) -> Unit)? = null

    constructor(
        fragment: Fragment,
        view: View,
        cancelable: Boolean = true,
        fullScreen: Boolean = false,
        themeResId: Int = R.style.Dialog
    ) {
        // Fragment-based dialogs observe the fragment's lifecycle, not the activity's, so they
        // close when the fragment is destroyed; requireActivity throws if the fragment is not
        // attached yet.
        dialogView = CenterDialogView(
            fragment.requireActivity(),
            fragment.lifecycle,
            cancelable,
            fullScreen,
            themeResId
        )
        dialogView.addContentView(view)

        dialogView.setOnDismissListener { dispatchDismiss(this, it) }
    }

    constructor(
        fragment: Fragment,
        layoutResId: Int,
        cancelable: Boolean = true,
        fullScreen: Boolean = false,
        themeResId: Int = R.style.Dialog
    ) {
        dialogView = CenterDialogView(
            fragment.requireActivity(),
            fragment.lifecycle,
            cancelable,
            fullScreen,
            themeResId
        )
        dialogView.inflateContent(layoutResId)

        dialogView.setOnDismissListener { dispatchFragmentDismiss(this, it) }
    }

    constructor(
        activity: FragmentActivity,
        view: View,
        cancelable: Boolean = true,
        fullScreen: Boolean = false,
        themeResId: Int = R.style.Dialog
    ) {
        dialogView = CenterDialogView(
            activity,
            activity.lifecycle,
            cancelable,
            fullScreen,
            themeResId
        )
        dialogView.addContentView(view)

        dialogView.setOnDismissListener { dispatchActivityDismiss(this, it) }
    }

    constructor(
        activity: FragmentActivity,
        layoutResId: Int,
        cancelable: Boolean = true,
        fullScreen: Boolean = false,
        themeResId: Int = R.style.Dialog
    ) {
        dialogView = CenterDialogView(
            activity,
            activity.lifecycle,
            cancelable,
            fullScreen,
            themeResId
        )
        dialogView.inflateContent(layoutResId)

        dialogView.setOnDismissListener { dispatchLayoutDismiss(this, it) }
    }

    fun dismiss() {
        dialogView.dismiss()
    }

    fun <T : View> requireViewById(id: Int): T {
        // Unlike CenterDialogView.findViewById, a missing id is an error here: a null lookup
        // becomes a RuntimeException rather than a null return, and findViewById below behaves the
        // same way.
        return dialogView.findViewById<T>(id) ?: throw RuntimeException("view not found")
    }

    fun <T : View> findViewById(id: Int): T = requireViewById(id)

    fun getWindow(): Window? {
        return dialogView.getWindow()
    }

    fun isShowing(): Boolean = dialogView.isShowing()

    fun show() {
        dialogView.show()
    }

    companion object {
        private fun dispatchDismiss(dialog: CenterDialog, di: DialogInterface) {
            dialog.dismissCallback?.invoke(dialog)
        }

        private fun dispatchFragmentDismiss(dialog: CenterDialog, di: DialogInterface) {
            dialog.dismissCallback?.invoke(dialog)
        }

        private fun dispatchActivityDismiss(dialog: CenterDialog, di: DialogInterface) {
            dialog.dismissCallback?.invoke(dialog)
        }

        private fun dispatchLayoutDismiss(dialog: CenterDialog, di: DialogInterface) {
            dialog.dismissCallback?.invoke(dialog)
        }
    }
}
