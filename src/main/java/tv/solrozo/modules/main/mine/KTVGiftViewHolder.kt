/*
 * View holder that keeps the title, date and count text views from the gift item binding, so
 * binding a row needs no view lookups.
 */
package tv.solrozo.modules.main.mine

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineMyKtvGiftItemBinding

class KTVGiftViewHolder(binding: MainMineMyKtvGiftItemBinding): RecyclerView.ViewHolder(binding.root) {
    val titleView: AppCompatTextView = binding.titleTextView
    val dateView: AppCompatTextView = binding.dateTextView
    val countView: AppCompatTextView = binding.countTextView
}
