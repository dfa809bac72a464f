/*
 * Feeds the horizontal row of draft icons on the choose-subject screen. The fragment owns this
 * adapter, swaps in a new drafts list and calls notifyDataSetChanged. Each bound icon loads its
 * logo, with a placeholder, and reports taps back to the fragment.
 */
package tv.solrozo.main.create.choosesubject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.component.DraftItem
import tv.solrozo.main.create.databinding.CreateChooseSubjectDraftItemBinding

class ChooseSubjectDraftAdapter(val fragment: ChooseSubjectFragment, var drafts: List<DraftItem>) : RecyclerView.Adapter<ChooseSubjectDraftViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseSubjectDraftViewHolder {
        val binding = CreateChooseSubjectDraftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseSubjectDraftViewHolder(binding = binding)
    }

    override fun getItemCount(): Int = drafts.size

    override fun onBindViewHolder(holder: ChooseSubjectDraftViewHolder, position: Int) {
        val draft = drafts[position]
        GlideApp.with(fragment)
                .load(draft.logo)
                .placeholder(R.drawable.base_default_icon)
                .into(holder.iconImageButton)

        // The listener is reset on every bind, so a recycled holder reports the draft at its
        // current position, not the one it showed before.
        holder.iconImageButton.setOnClickListener {
            fragment.onDraftItemClicked(draft)
        }
    }
}
