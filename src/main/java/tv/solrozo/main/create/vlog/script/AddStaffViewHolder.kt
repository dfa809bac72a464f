/*
 * Row holder that keeps a direct reference to the staff title view, so the adapter sets the text
 * without going through the binding.
 */
package tv.solrozo.main.create.vlog.script

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.main.create.databinding.CreateVlogScriptAddStaffItemBinding

class AddStaffViewHolder(binding: CreateVlogScriptAddStaffItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val staffTextView: AppCompatTextView = binding.staffTextView
}
