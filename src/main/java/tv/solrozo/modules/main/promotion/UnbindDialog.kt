/*
 * Bottom sheet that confirms an unbind: the unbind button closes the sheet and then runs onUnbind,
 * while cancel only closes it.
 */
package tv.solrozo.modules.main.promotion

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R

class UnbindDialog(context: Context, val onUnbind: () -> Unit) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Debounced, so quick repeated taps should trigger onUnbind once.
        findViewById<View>(R.id.tvUnbind).setDebouncedClickListener {
            dismiss()
            onUnbind()
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.main_promotion_unbind_dialog
    }
}
