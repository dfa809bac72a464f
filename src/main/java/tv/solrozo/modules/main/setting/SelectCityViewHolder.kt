/*
 * Holds the name text view of one row inflated from MainMineSelectCityItemBinding, for
 * SelectCityAdapter to fill.
 */
package tv.solrozo.modules.main.setting

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineSelectCityItemBinding

internal class SelectCityViewHolder(binding: MainMineSelectCityItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val nameTextView: AppCompatTextView = binding.nameTextView

}
