/*
 * RecyclerView adapter that shows each key-value model as a row with its name and a plus-prefixed
 * value. Rows are inflated from a view binding and held in view holders, and each bind reads the
 * list by position.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.ktv.databinding.KtvFamilyUserContributionDetailItemBinding

class FamilyUserContributionDetailAdapter(
    val fragment: FamilyUserContributionDetailFragment,
    val list: ArrayList<FamilyMemberActiveDetailKeyValueModel> = arrayListOf()
) : RecyclerView.Adapter<FamilyUserContributionDetailViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FamilyUserContributionDetailViewHolder, position: Int) {
        val keyValueModel = list[position]

        holder.nameTextView.text = keyValueModel.name
        // A value of 5 is shown as "+5".
        holder.valueTextView.text = "+${keyValueModel.value}"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FamilyUserContributionDetailViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        val binding = KtvFamilyUserContributionDetailItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return FamilyUserContributionDetailViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size
}
