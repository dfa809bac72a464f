/*
 * Holds direct references to the title, price and date text views and the divider of one record
 * row. They are taken from the row's view binding when the holder is created, so binding code can
 * fill each row without looking its views up again.
 */
package tv.solrozo.modules.unity.karaoke

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.unity.databinding.UnityLuckyBagRecordItemBinding

class LuckyBagRecordViewHolder(
    binding:UnityLuckyBagRecordItemBinding
):RecyclerView.ViewHolder(binding.root) {

    val titleTextView:AppCompatTextView = binding.titleTextView
    val priceTextView:AppCompatTextView = binding.priceTextView
    val dateTextView:AppCompatTextView = binding.dateTextView
    val dividerView:View = binding.dividerView
}
