/*
 * Binds each draft to a grid cell that shows its logo and a delete button, and sends taps back to
 * the owning DraftFragment. The fragment sets drafts and isEditing directly and then calls
 * notifyDataSetChanged, because the adapter never notifies itself.
 */
package tv.solrozo.main.create.choosesubject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.component.DraftItem
import tv.solrozo.main.create.databinding.CreateDraftItemBinding

class DraftAdapter(
    val fragment: DraftFragment, var drafts: List<DraftItem>, var isEditing: Boolean
) : RecyclerView.Adapter<DraftViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        val bindings =
            CreateDraftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DraftViewHolder(bindings)
    }

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        val draft = drafts[position]

        GlideApp.with(fragment).load(draft.logo).placeholder(R.drawable.base_default_icon)
            .into(holder.iconImageButton)

        // INVISIBLE rather than GONE keeps the button's space, so cells do not shift when edit
        // mode toggles.
        holder.deleteButton.visibility = if (isEditing) View.VISIBLE else View.INVISIBLE

        // Both listeners read the adapter's isEditing when tapped. In edit mode only delete
        // responds, and outside it only opening responds.
        holder.iconImageButton.setOnClickListener {
            if (isEditing) return@setOnClickListener
            fragment.openDraft(draft)
        }

        holder.deleteButton.setOnClickListener {
            if (!isEditing) return@setOnClickListener
            fragment.deleteDraft(draft)
        }
    }

    override fun getItemCount(): Int {
        return drafts.size
    }
}
