/*
 * Holds the views of one video search-result row, so an adapter can fill them without looking them
 * up again; each field comes straight from the view binding when the holder is built.
 */
package tv.solrozo.modules.main.main.search

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.modules.main.databinding.MainSearchVideoResultItemBinding

class SearchVideoResultViewHolder(binding: MainSearchVideoResultItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val userIconButton: ImageButton = binding.userIconButton
    val userNameTextView: AppCompatTextView = binding.userNameTextView
    val dateTextView: AppCompatTextView = binding.dateTextView
    /**
     * The cover corners are rounded by 10 dp once, when the holder is built, so a recycled holder
     * keeps that shape without reapplying it.
     */
    val coverImageView: AppCompatImageView = binding.coverImageView.apply {
        setRoundCornersDp(10f, binding.root.context)
    }
    val commentCountTextView: AppCompatTextView = binding.commentCountTextView
    val likeCountTextView: AppCompatTextView = binding.likeCountTextView
    val shareCountTextView: AppCompatTextView = binding.shareCountTextView
}
