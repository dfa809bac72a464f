/*
 * Holds direct references to the views of one template thumbnail so the template adapter can bind
 * without lookups.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.view.ConstraintButton
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkChooseTemplateItemBinding

class MVChooseTemplateViewHolder(binding: SolrozoCreateMvWorkChooseTemplateItemBinding) :
	RecyclerView.ViewHolder(binding.root) {
	val iconImageView: AppCompatImageView = binding.iconImageView
	val templateButton: ConstraintButton = binding.templateButton
	val lockImageView: AppCompatImageView = binding.lockImageView
	val lineTextView: AppCompatTextView = binding.lineTextView
	val vipImageView: AppCompatImageView = binding.vipImageView

	init {
		// Rounded corners are applied once here, because the holder is created once and then
		// rebound many times.
		lineTextView.setRoundCornersDp(3f, binding.root.context)
	}
}
