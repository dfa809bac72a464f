/*
 * Holds a text list row's binding and exposes its text view, so AllTextListAdapter can set the
 * text, size and color when it binds the row.
 */
package tv.solrozo.main.create.vlog.preview

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.create.databinding.CreateVlogPreviewAllTextListItemBinding

class AllTextListViewHolder(binding: CreateVlogPreviewAllTextListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val textView: AppCompatTextView = binding.textView
}
