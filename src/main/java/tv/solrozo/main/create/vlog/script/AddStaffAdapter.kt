/*
 * Shows one clickable row for each VLogTailTitle constant, in declaration order. Each row's text
 * is that constant's title. Clicks go to the owning AddStaffFragment, together with the tapped
 * value.
 */
package tv.solrozo.main.create.vlog.script

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.main.create.databinding.CreateVlogScriptAddStaffItemBinding
import tv.solrozo.main.create.vlog.model.VLogTailTitle

class AddStaffAdapter(val fragment: AddStaffFragment) : RecyclerView.Adapter<AddStaffViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddStaffViewHolder {
        val binding = CreateVlogScriptAddStaffItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return AddStaffViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddStaffViewHolder, position: Int) {
        // The position maps straight to the enum index, so the row count and the row order both
        // follow VLogTailTitle.values(), as getItemCount also uses.
        val value = VLogTailTitle.values()[position]
        holder.staffTextView.text = value.title
        holder.itemView.setOnClickListener { fragment.onItemClicked(this, value) }
    }

    override fun getItemCount(): Int {
        return VLogTailTitle.values().size
    }

}
