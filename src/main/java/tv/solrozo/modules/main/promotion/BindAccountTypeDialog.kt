/*
 * Centered popup with two tappable icons; each tap dismisses the popup, then passes a fixed code
 * (1 or 2) to the callback.
 */
package tv.solrozo.modules.main.promotion

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R

class BindAccountTypeDialog(
    context: Context,
    val callback: (Int) -> Unit
) : CenterPopupView(context) {

    /**
     * The layout must contain views with ids ivDouyin and ivKwai, since onCreate looks both up.
     */
    override fun getImplLayoutId(): Int = R.layout.main_bind_account_type_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ivDouyin).setDebouncedClickListener {
            dismiss()
            callback(1)
        }
        findViewById<View>(R.id.ivKwai).setDebouncedClickListener {
            dismiss()
            callback(2)
        }
    }
}
