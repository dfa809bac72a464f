/*
 * Inflates three shape buttons into this FrameLayout and reports the chosen Shape through
 * onShapeClickListener. hShapeButton maps to R16_9, sShapeButton to R1_1 and vShapeButton to
 * R9_16.
 */
package tv.solrozo.modules.solrozo.create.mv.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import tv.solrozo.components.ui.Shape
import tv.solrozo.modules.solrozo.databinding.SolrozoCreatePreviewShapePopMenuBinding

class ShapePopupMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private fun onShapeR16x9Click(view: View) {
        onShapeClickListener?.invoke(Shape.R16_9)
    }

    private fun onShapeR1x1Click(view: View) {
        onShapeClickListener?.invoke(Shape.R1_1)
    }

    private fun onShapeR9x16Click(view: View) {
        onShapeClickListener?.invoke(Shape.R9_16)
    }

    /**
     * Null by default, so clicks that happen before a listener is assigned are ignored.
     */
    var onShapeClickListener: ((Shape) -> Unit)? = null

    init {
        // Inflates with this view as the parent, so the menu's views are attached directly to it.
        val binding = SolrozoCreatePreviewShapePopMenuBinding.inflate(LayoutInflater.from(context), this)
        binding.hShapeButton.setOnClickListener(::onShapeR16x9Click)
        binding.sShapeButton.setOnClickListener(::onShapeR1x1Click)
        binding.vShapeButton.setOnClickListener(::onShapeR9x16Click)
    }

}
