/*
 * Holds one grid item's name and value text views, taken from the binding once so binding code can
 * set them without another lookup.
 */
package tv.solrozo.modules.ktv.family

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.ktv.databinding.KtvFamilyUserContributionDetailItemBinding

class FamilyUserContributionDetailViewHolder(binding: KtvFamilyUserContributionDetailItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val nameTextView: AppCompatTextView = binding.nameTextView
    val valueTextView: AppCompatTextView = binding.valueTextView
}
