/*
 * Keeps the record item's views, taken once from the binding, so the activity record adapter sets
 * text and visibility on each bind.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainUserHonorDetailActivityRecordItemBinding

internal class HonorDetailActivityRecordViewHolder(binding: MainUserHonorDetailActivityRecordItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val titleText: AppCompatTextView = binding.titleTextView
    val dateText: AppCompatTextView = binding.dateTextView
    val rankText: AppCompatTextView = binding.rankTextView
    val pointTitleText: AppCompatTextView = binding.pointTitleTextView
    val pointText: AppCompatTextView = binding.pointTextView
    val coinText: AppCompatTextView = binding.coinTextView
    val extraCoinTitleText: AppCompatTextView = binding.extraCoinTitleTextView
    val extraCoinText: AppCompatTextView = binding.extraCoinTextView
    /**
     * Hidden for record types 3 and 4.
     */
    val rankTitleText: AppCompatTextView = binding.rankTitleTextView
    /**
     * The adapter hides this container when a record's score is 0 and shows it otherwise.
     */
    val coinContainer: LinearLayout = binding.coinContainer
}
