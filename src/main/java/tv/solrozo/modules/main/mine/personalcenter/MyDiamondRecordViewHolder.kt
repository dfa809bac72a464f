/*
 * Holds the five views of one diamond record list row, taken once from the generated binding when
 * the holder is made, so code that fills the row can reach them directly without looking up views
 * again.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineMyDiamondRecordItemBinding

class MyDiamondRecordViewHolder(binding: MainMineMyDiamondRecordItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val iconImageView: AppCompatImageView = binding.iconImageView
    val titleTextView: AppCompatTextView = binding.titleTextView
    val dateTextView: AppCompatTextView = binding.dateTextView
    val countTextView: AppCompatTextView = binding.countTextView
    val remainTextView: AppCompatTextView = binding.remainTextView

}
