/*
 * Keeps direct references to the views of one material cell from its generated binding, and sizes
 * the aspect-ratio badge to a material's shape. applyShape edits the badge's existing
 * ConstraintLayout params and assigns them back.
 */
package tv.solrozo.modules.solrozo.create.choosematerial

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.ui.Shape
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.libraries.ui.view.ToggleButton
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialItemBinding

class ChooseMaterialItemViewHolder internal constructor(binding: SolrozoCreateChooseMaterialItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val imageView: AppCompatImageView = binding.imageView
    val selectedToggleButton: ToggleButton = binding.selectedToggleButton
    val durationTextView: AppCompatTextView = binding.durationTextView
    val choicestTextView: AppCompatTextView = binding.choicestTextView
    val shapeIcon: Container = binding.shapeIcon
    val fakeFaceFlagMan: AppCompatImageView = binding.fakeFaceFlagMan
    val fakeFaceFlagFemale: AppCompatImageView = binding.fakeFaceFlagFemale

    /**
     * Each shape maps to a fixed dp size and corner offset. R16_9 gives an 18x12 dp badge, 10 dp
     * from the left and bottom. R9_16 swaps this to 12x18 dp, with a 13 dp left and 7 dp bottom
     * margin. R1_1 gives a 14x14 square at 12 and 9 dp. Every case converts through
     * DisplayUtils.dpToPx, so the pixel sizes follow the screen density.
     */
    fun applyShape(shape: Shape) {
        val layoutParams = shapeIcon.layoutParams as ConstraintLayout.LayoutParams
        val context = shapeIcon.context
        when (shape) {
            Shape.R16_9 -> {
                layoutParams.width = DisplayUtils.dpToPx(context, 18f)
                layoutParams.height = DisplayUtils.dpToPx(context, 12f)
                layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 10f)
                layoutParams.leftMargin = DisplayUtils.dpToPx(context, 10f)
            }
            Shape.R9_16 -> {
                layoutParams.width = DisplayUtils.dpToPx(context, 12f)
                layoutParams.height = DisplayUtils.dpToPx(context, 18f)
                layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 7f)
                layoutParams.leftMargin = DisplayUtils.dpToPx(context, 13f)
            }
            Shape.R1_1 -> {
                layoutParams.width = DisplayUtils.dpToPx(context, 14f)
                layoutParams.height = DisplayUtils.dpToPx(context, 14f)
                layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 9f)
                layoutParams.leftMargin = DisplayUtils.dpToPx(context, 12f)
            }
        }
        // Assigning the params back through setLayoutParams requests a new layout. Changing the
        // fields alone would not re-measure the badge.
        shapeIcon.layoutParams = layoutParams
    }
}
