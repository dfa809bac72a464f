/*
 * Holds the medal image view from the inflated item binding so each bind can load into it
 * directly.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMinePersonalCenterGainMedalItemBinding

class GainMedalViewHolder(binding: MainMinePersonalCenterGainMedalItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val medalImage: AppCompatImageView = binding.medalImageView
}
