/*
 * Holds the views of one grid cell, taken once from its item binding, so the adapter reaches the
 * cover, score, name and date views through plain fields when it binds a cell.
 */
package tv.solrozo.modules.main.mine.selectwork

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.main.databinding.MainMineSelectWorkItemBinding

class SelectWorkViewHolder(binding: MainMineSelectWorkItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val coverContainer: Container = binding.coverContainer
    val coverImage: AppCompatImageView = binding.coverImageView
    val scoreContainer: Container = binding.scoreContainer
    val scoreText: AppCompatTextView = binding.scoreTextView
    val nameText: AppCompatTextView = binding.nameTextView
    val dateText: AppCompatTextView = binding.dateTextView
}
