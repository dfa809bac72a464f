/*
 * Holds the thumbnail, duration text and shape icon views of a video item and sizes the icon for
 * an aspect ratio. applyShape reads the icon's ConstraintLayout params and sets their width,
 * height, bottom margin and left margin in dp converted to pixels. It then assigns the params
 * back. The sizes keep the icon's centre fixed at 19dp from the left and 16dp from the bottom for
 * every shape. For 16:9 that is 10+18/2 and 10+12/2. The cast requires the icon's parent to be a
 * ConstraintLayout.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.ui.Shape
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongImportVideoItemBinding

class ImportVideoHolder(binding: SolrozoCreateChooseSongImportVideoItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val thumbImageView = binding.thumbImageView
    val durationTextView = binding.durationTextView
    val shapeContainer = binding.shapeIcon

    /**
     * Called on every bind, so it resets all four values each time and a recycled holder never
     * keeps an earlier shape.
     */
    fun applyShape(shape: Shape) {
        val params =
            (shapeContainer.layoutParams as ConstraintLayout.LayoutParams)
        when (shape) {
            // Landscape 18x12dp; its centre lands at 10+9=19dp from the left and 10+6=16dp from
            // the bottom.
            Shape.R16_9 -> {
                params.width = DisplayUtils.dpToPx(shapeContainer.context, 18.0f)
                params.height = DisplayUtils.dpToPx(shapeContainer.context, 12.0f)
                params.bottomMargin = DisplayUtils.dpToPx(shapeContainer.context, 10.0f)
                params.leftMargin = DisplayUtils.dpToPx(shapeContainer.context, 10.0f)
            }

            // Square 14x14dp; the margins 12 and 9 give the same centre, 12+7=19 and 9+7=16.
            Shape.R1_1 -> {
                params.width = DisplayUtils.dpToPx(shapeContainer.context, 14.0f)
                params.height = DisplayUtils.dpToPx(shapeContainer.context, 14.0f)
                params.bottomMargin = DisplayUtils.dpToPx(shapeContainer.context, 9.0f)
                params.leftMargin = DisplayUtils.dpToPx(shapeContainer.context, 12.0f)
            }

            // Portrait 12x18dp; 13+6=19 and 7+9=16 keep the shared centre.
            Shape.R9_16 -> {
                params.width = DisplayUtils.dpToPx(shapeContainer.context, 12.0f)
                params.height = DisplayUtils.dpToPx(shapeContainer.context, 18.0f)
                params.bottomMargin = DisplayUtils.dpToPx(shapeContainer.context, 7.0f)
                params.leftMargin = DisplayUtils.dpToPx(shapeContainer.context, 13.0f)
            }
        }
        // Setting the params back requests a new layout, which changing the fields alone may not
        // do.
        shapeContainer.layoutParams = params
    }
}
