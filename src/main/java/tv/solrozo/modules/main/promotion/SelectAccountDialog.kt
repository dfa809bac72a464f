/*
 * A bottom popup lists the accounts from a StateFlow and passes the tapped one to onSelect. In
 * onCreate, the adapter is attached to the RecyclerView first, and then the flow is collected into
 * it, so every new list value redraws the rows. A click dismisses the popup before it looks up the
 * account.
 */
package tv.solrozo.modules.main.promotion

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tv.solrozo.base.adapter.QuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.components.utils.loadImage
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionItemSelectAccountBinding

class SelectAccountDialog(
    context: Context,
    val accountListFlow: StateFlow<List<ThirdAccount>>,
    val onSelect: (ThirdAccount) -> Unit,
) :
    BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val adapter = SelectAccountAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                dismiss()
                // The position is looked up in the flow's current value. getOrNull ends the
                // handler for an out-of-range position without calling onSelect.
                val account = accountListFlow.value.getOrNull(position) ?: return@setOnItemClickListener
                onSelect(account)
            }
        }
        findViewById<RecyclerView>(R.id.rvAccount).adapter = adapter
        // A StateFlow emits its current value at once, so the list fills right away. Collection
        // stops when the popup's lifecycleScope ends.
        lifecycleScope.launch {
            accountListFlow.collect {
                adapter.submitList(it)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.main_promotion_select_account_dialog
    }

    class SelectAccountAdapter :
        QuickAdapter<ThirdAccount, MainPromotionItemSelectAccountBinding>(R.layout.main_promotion_item_select_account) {
        override fun onBindViewHolder(
            holder: QuickViewBindingHolder<MainPromotionItemSelectAccountBinding>,
            position: Int,
            item: ThirdAccount?
        ) {
            // A null item binds nothing, so the row keeps whatever it last showed.
            if (item == null) return
            with(holder.binding) {
                ivAvatar.loadImage(item.avatar_url)
                tvUserName.text = item.nickname
                // The icon resource comes from Platform.getIconRes, keyed by the account's type.
                ivPlatform.setImageResource(Platform.getIconRes(item.type))
            }
        }
    }
}
