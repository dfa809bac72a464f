/*
 * Shows AutoFillStyle items as a row of labelled toggles. The item at selectedIndex gets the
 * selected image and every other item gets the normal one.
 */
package tv.solrozo.modules.solrozo.create.mv.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateItemTagBinding

class TagAdapter : BaseQuickAdapter<AutoFillStyle, QuickViewBindingHolder<SolrozoCreateItemTagBinding>>() {

    /**
     * The adapter never changes this itself. The caller must set it and trigger a rebind for the
     * selected image to move.
     */
    var selectedIndex: Int = 0

    override fun onBindViewHolder(holder: QuickViewBindingHolder<SolrozoCreateItemTagBinding>, position: Int, item: AutoFillStyle?) {
        // A null item leaves the label with no text.
        holder.binding.label.text = item?.label
        if (position == selectedIndex) {
            holder.binding.toggleButton.setImageResource(R.drawable.solrozo_create_mv_finish_tip_pop_up_selected)
        } else {
            holder.binding.toggleButton.setImageResource(R.drawable.solrozo_create_auto_fill_toggle_normal)
        }

        val label = holder.binding.label
        val layoutParams = label.layoutParams as LinearLayout.LayoutParams
        // Every label except the last gets a 30dp end margin, so the row ends flush. With 3 items,
        // positions 0 and 1 get the margin and position 2 gets 0. Because this depends on
        // itemCount, adding items requires rebinding the old last row.
        layoutParams.marginEnd = if (position == itemCount - 1) 0 else DisplayUtils.dpToPx(context, 30f)
        label.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewBindingHolder<SolrozoCreateItemTagBinding> {
        val binding = SolrozoCreateItemTagBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuickViewBindingHolder(binding)
    }

}
