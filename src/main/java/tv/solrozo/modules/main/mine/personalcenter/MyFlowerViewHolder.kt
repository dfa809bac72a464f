/*
 * Holds the five views of one flower list row, read once from the item binding so row data can be
 * set without looking them up again.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineMyFlowerItemBinding

/**
 * Only the binding's root goes to the base holder, and the binding itself is not kept as a field.
 */
class MyFlowerViewHolder(binding: MainMineMyFlowerItemBinding) : RecyclerView.ViewHolder(binding.root) {

	val iconImageView: AppCompatImageView = binding.iconImageView
	val titleTextView: AppCompatTextView = binding.titleTextView
	val dateTextView: AppCompatTextView = binding.dateTextView
	val countTextView: AppCompatTextView = binding.countTextView
	val remainTextView: AppCompatTextView = binding.remainTextView
}
