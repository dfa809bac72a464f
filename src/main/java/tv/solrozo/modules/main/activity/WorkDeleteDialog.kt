/*
 * Centered XPopup dialog that asks the user to confirm deleting a work. The confirm button
 * dismisses the dialog and then runs the caller's onConfirm callback, while the close icon only
 * dismisses it.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R

class WorkDeleteDialog(context: Context, val onConfirm: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.main_layout_work_delete_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // Uses the debounced listener, unlike the close icon's plain listener.
        findViewById<View>(R.id.btnConfirm).setDebouncedClickListener {
            dismiss()
            onConfirm()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }
}
