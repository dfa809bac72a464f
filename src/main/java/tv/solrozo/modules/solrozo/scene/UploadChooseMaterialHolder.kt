/*
 * Holds the views of one material grid cell and sizes its shape icon to the video's aspect shape.
 * applyShape edits the icon's ConstraintLayout params and assigns them back.
 */
package tv.solrozo.modules.solrozo.scene

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.components.ui.Shape
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateUploadChooseMaterialItemBinding

class UploadChooseMaterialHolder(binding: SolrozoCreateUploadChooseMaterialItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val thumbView = binding.thumbImageView
    val durationView = binding.durationTextView
    val shapeContainer = binding.shapeIcon

    /**
     * For the three listed shapes, the icon box follows the ratio: 18x12dp for 16:9, 14x14dp for
     * 1:1 and 12x18dp for 9:16. Narrower icons get larger left margins (10, 12, 13dp) and smaller
     * bottom margins.
     */
    fun applyShape(shape: Shape) {
        (shapeContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            val context = shapeContainer.context
            when (shape) {
                Shape.R16_9 -> {
                    width = DisplayUtils.dpToPx(context, 18f)
                    height = DisplayUtils.dpToPx(context, 12f)
                    bottomMargin = DisplayUtils.dpToPx(context, 10f)
                    leftMargin = DisplayUtils.dpToPx(context, 10f)
                }
                Shape.R1_1 -> {
                    width = DisplayUtils.dpToPx(context, 14f)
                    height = DisplayUtils.dpToPx(context, 14f)
                    bottomMargin = DisplayUtils.dpToPx(context, 9f)
                    leftMargin = DisplayUtils.dpToPx(context, 12f)
                }
                Shape.R9_16 -> {
                    width = DisplayUtils.dpToPx(context, 12f)
                    height = DisplayUtils.dpToPx(context, 18f)
                    bottomMargin = DisplayUtils.dpToPx(context, 7f)
                    leftMargin = DisplayUtils.dpToPx(context, 13f)
                }
            }
            // Assigning the edited params back to the view makes the new size and margins take
            // effect.
            shapeContainer.layoutParams = this
        }
    }
}
