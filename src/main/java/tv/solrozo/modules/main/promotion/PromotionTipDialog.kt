/*
 * Shows a centered popup with a given message and one confirm button that dismisses it. The
 * companion show builds it with destroy-on-dismiss, so every call creates and shows a fresh
 * instance.
 */
package tv.solrozo.modules.main.promotion

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R

@SuppressLint("ViewConstructor")
class PromotionTipDialog(context: Context, val message: String) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.main_promotion_tip_dialog

    override fun onCreate() {
        super.onCreate()
        // The views are looked up after super.onCreate, once the popup layout has been inflated.
        findViewById<TextView>(R.id.tvMessage).text = message
        findViewById<View>(R.id.btnConfirm).setDebouncedClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    companion object {

        fun show(context: Context, message: String) {
            XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(PromotionTipDialog(context, message)).show()
        }
    }
}
