/*
 * Holds the views of one coin-record list row, read once from the generated view binding so a
 * RecyclerView adapter can fill them on each bind without looking them up again.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.main.databinding.MainMineMyCoinItemBinding

/**
 * The binding's root becomes the item view, and the binding itself is not stored; only the view
 * references copied below stay on the holder.
 */
class MyCoinViewHolder(binding: MainMineMyCoinItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val iconImageView: AppCompatImageView = binding.iconImageView
    val titleTextView: AppCompatTextView = binding.titleTextView
    val secondTitleTextView: AppCompatTextView = binding.secondTitleTextView
    val dateTextView: AppCompatTextView = binding.dateTextView
    val countTextView: AppCompatTextView = binding.countTextView
    val monthDayContainer: Container = binding.monthDayContainer
    val dayTextView: AppCompatTextView = binding.dayTextView
    val monthTextView: AppCompatTextView = binding.monthTextView
}
