/*
 * Holds the four views of one video row, looked up from the binding once so that UserWorkAdapter
 * can fill them on every bind.
 */
package tv.solrozo.main.main.component.ui

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.main.databinding.MainUserVideoItemBinding

/**
 * The binding itself is not kept; only its root and these views are.
 */
class UserWorkViewHolder(binding: MainUserVideoItemBinding)
    : RecyclerView.ViewHolder(binding.root) {
    // 封面图ImageView
    val coverImageView: ImageView = binding.coverImageView
    // 标题TextView
    val titleTextView: AppCompatTextView = binding.titleTextView
    // 日期TextView
    val dateTextView: AppCompatTextView = binding.dateTextView
    // 时长TextView
    val durationTextView: AppCompatTextView = binding.durationTextView
}
