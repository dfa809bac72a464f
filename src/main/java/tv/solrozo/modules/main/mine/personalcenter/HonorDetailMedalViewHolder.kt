/*
 * Keeps the medal item's image and name views, taken once from the binding for the medal adapter.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainUserHonorDetailMedalItemBinding

internal class HonorDetailMedalViewHolder(binding: MainUserHonorDetailMedalItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val medalImageView: AppCompatImageView = binding.medalImageView
    val nameTextView: AppCompatTextView = binding.nameTextView

}
