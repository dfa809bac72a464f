/*
 * Centered popup telling the user their diamond balance is too short, showing the balance and
 * offering cancel or recharge.
 */
package tv.solrozo.modules.main.promotion

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R

class PublishDiamondShortageDialog(
    context: Context,
    val balance: Int,
    val onRecharge: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.main_publish_diamond_shortage_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvBalance).text = balance.toString()
        findViewById<View>(R.id.btnCancel).setDebouncedClickListener {
            dismiss()
        }
        // The popup dismisses itself before invoking onRecharge, so the callback runs while the
        // dialog is already closing.
        findViewById<View>(R.id.btnRecharge).setDebouncedClickListener {
            dismiss()
            onRecharge()
        }
    }
}
