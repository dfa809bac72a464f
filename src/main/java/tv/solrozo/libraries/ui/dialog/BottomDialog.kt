/*
 * Wraps BottomDialogView in a small public API. Each constructor builds the view with the host,
 * the cancel flag and the bottom-line flag. It then adds content, either by inflating a layout id
 * or by adding a ready-made view, and registers a dismiss listener. show(), dismiss(), isShowing
 * and findViewById all delegate to that view. Each dismissal is forwarded to onDismissListener,
 * which is read at dismiss time and so may be set after construction.
 */
package tv.solrozo.libraries.ui.dialog

import android.content.DialogInterface
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

open class BottomDialog {

    private lateinit var dialogView: BottomDialogView

    /**
     * Layout-id form: the layout is inflated straight into the content container, so its root
     * keeps the layout params declared for it.
     */
    constructor(fragment: Fragment, @LayoutRes layoutId: Int, cancelable: Boolean = true, showBottomLine: Boolean = false) {
        dialogView = BottomDialogView(fragment, cancelable, showBottomLine)
        dialogView.inflateContent(layoutId)
        dialogView.setOnDismissListener { di: DialogInterface ->
            handleDismissFragmentId(this, di)
        }
    }

    constructor(activity: FragmentActivity, @LayoutRes layoutId: Int, cancelable: Boolean = true, showBottomLine: Boolean = false) {
        dialogView = BottomDialogView(activity, cancelable, showBottomLine)
        dialogView.inflateContent(layoutId)
        dialogView.setOnDismissListener { dialog: DialogInterface ->
            handleDismissActivityId(this, dialog)
        }
    }

    /**
     * View form: the view is added with zero width and wrap-content height, constrained to all
     * four sides of the content container, so it spans the container's width.
     */
    constructor(fragment: Fragment, view: View, cancelable: Boolean = true, showBottomLine: Boolean = false) {
        dialogView = BottomDialogView(fragment, cancelable, showBottomLine)
        dialogView.addBottomContent(view)
        dialogView.setOnDismissListener { dialog: DialogInterface ->
            handleDismissFragmentView(this, dialog)
        }
    }

    constructor(activity: FragmentActivity, view: View, cancelable: Boolean = true, showBottomLine: Boolean = false) {
        dialogView = BottomDialogView(activity, cancelable, showBottomLine)
        dialogView.addBottomContent(view)
        dialogView.setOnDismissListener { dialog: DialogInterface ->
            handleDismissActivityView(this, dialog)
        }
    }

    /**
     * Receives this wrapper, not the DialogInterface. While it is null, dismissals are not
     * reported.
     */
    var onDismissListener:((dialog: BottomDialog) -> Unit)? = null

    companion object {
        /**
         * All four handlers do the same thing: they forward to onDismissListener with the wrapper.
         */
        private fun handleDismissFragmentId(dialog: BottomDialog, di: DialogInterface) {
            dialog.onDismissListener?.invoke(dialog)
        }

        private fun handleDismissActivityId(dialog: BottomDialog, di: DialogInterface) {
            dialog.onDismissListener?.invoke(dialog)
        }

        private fun handleDismissFragmentView(
            dialog: BottomDialog,
            di: DialogInterface
        ) {
            dialog.onDismissListener?.invoke(dialog)
        }

        private fun handleDismissActivityView(
            dialog: BottomDialog,
            di: DialogInterface
        ) {
            dialog.onDismissListener?.invoke(dialog)
        }

    }

    fun show() {
        // Does nothing once the host activity is finishing or destroyed.
        dialogView.show2()
    }

    /**
     * Searches only inside the root container. A missing id throws RuntimeException rather than
     * returning null.
     */
    fun <T: View> findViewById(id: Int): T {
        return dialogView.findViewById2<T>(id) ?: throw RuntimeException("view not found")
    }

    val isShowing: Boolean
        get() = dialogView.isShowing2()

    /**
     * Passes through to the sheet's dismiss(), which skips the call while the host activity is
     * finishing or destroyed.
     */
    fun dismiss() {
        dialogView.dismiss2()
    }
}
