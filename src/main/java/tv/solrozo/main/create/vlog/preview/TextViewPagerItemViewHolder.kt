/*
 * Holds the text view of one pager page, taken from the item binding. TextPageTransformer looks up
 * the same view by R.id.text_view to restyle it.
 */
package tv.solrozo.main.create.vlog.preview

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.main.create.databinding.CreateVlogPreviewTextViewPagerItemBinding

class TextViewPagerItemViewHolder(binding: CreateVlogPreviewTextViewPagerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val textView: AppCompatTextView = binding.textView

}
