/*
 * Binds lucky bag records to recycler rows inflated from the generated item binding, one row per
 * entry. The list is a public mutable ArrayList that callers change directly and then notify the
 * adapter about, and both the row count and the divider check read its current size.
 */
package tv.solrozo.modules.unity.karaoke

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.modules.unity.databinding.UnityLuckyBagRecordItemBinding

class LuckyBagRecordAdapter(val recordList: ArrayList<LuckyBagRecordModel> = ArrayList()) : RecyclerView.Adapter<LuckyBagRecordViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LuckyBagRecordViewHolder, position: Int) {
        // With 5 records only position 4 hides its divider, so when rows are added after it, that
        // row must be rebound for its divider to show.
        recordList[position].also {
            holder.titleTextView.text = it.gift_name
            holder.priceTextView.text = "价值：" + it.price + "钻"
            holder.dateTextView.text = it.create_time
            // The last row hides its divider
            holder.dividerView.isVisible = position != recordList.size - 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuckyBagRecordViewHolder {
        val binding = UnityLuckyBagRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LuckyBagRecordViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return recordList.size
    }
}
