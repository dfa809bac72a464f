/*
 * Holds the views of one material grid cell, taken from its binding. updateShapeIcon resizes and
 * places the aspect-ratio icon to match the material's shape.
 */
package tv.solrozo.main.create.choosematerial

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.main.create.databinding.CreateChooseMaterialItemBinding
import tv.solrozo.main.create.model.Shape

class ChooseMaterialItemViewHolder(binding: CreateChooseMaterialItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val imageView = binding.imageView
    val selectedToggleButton = binding.selectedToggleButton
    val durationTextView = binding.durationTextView
    val shapeIcon = binding.shapeIcon

    /**
     * Icon sizes follow the ratio: 16:9 gets 18×12 dp (wider than tall), 9:16 gets 12×18 dp, and
     * 1:1 gets 14×14 dp. The margins change with each size to keep the icon at a matching spot.
     * Any other shape keeps the current params, which a recycled cell may still carry from its
     * last item.
     */
    fun updateShapeIcon(shape: Shape) {
        val params = shapeIcon.layoutParams as ConstraintLayout.LayoutParams
        val context = shapeIcon.context
        when (shape) {
            Shape.R16_9 -> {
                params.width = DisplayUtils.dp2px(context, 18f)
                params.height = DisplayUtils.dp2px(context, 12f)
                params.bottomMargin = DisplayUtils.dp2px(context, 10f)
                params.leftMargin = DisplayUtils.dp2px(context, 10f)
            }

            Shape.R1_1 -> {
                params.width = DisplayUtils.dp2px(context, 14f)
                params.height = DisplayUtils.dp2px(context, 14f)
                params.bottomMargin = DisplayUtils.dp2px(context, 9f)
                params.leftMargin = DisplayUtils.dp2px(context, 12f)
            }

            Shape.R9_16 -> {
                params.width = DisplayUtils.dp2px(context, 12f)
                params.height = DisplayUtils.dp2px(context, 18f)
                params.bottomMargin = DisplayUtils.dp2px(context, 7f)
                params.leftMargin = DisplayUtils.dp2px(context, 13f)
            }

            else -> {}
        }
        // Reassigning the mutated params through the setter makes the view lay out again with the
        // new size and margins.
        shapeIcon.layoutParams = params
    }
}
