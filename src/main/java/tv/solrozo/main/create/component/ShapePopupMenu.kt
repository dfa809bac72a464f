/*
 * A view with three shape buttons that inflates its layout into itself and reports each click as
 * the matching Shape through onShapeClickListener.
 */
package tv.solrozo.main.create.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tv.solrozo.main.create.databinding.CreatePreviewShapePopMenuBinding
import tv.solrozo.main.create.model.Shape

class ShapePopupMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * While null, button clicks do nothing.
     */
    var onShapeClickListener: ((shape: Shape) -> Unit)? = null

    init {
        // Passing this as parent attaches the inflated layout to this frame.
        val binding = CreatePreviewShapePopMenuBinding.inflate(LayoutInflater.from(context), this)
        binding.hShapeButton.setOnClickListener { onShapeClickListener?.invoke(Shape.R16_9) }
        binding.sShapeButton.setOnClickListener { onShapeClickListener?.invoke(Shape.R1_1) }
        binding.vShapeButton.setOnClickListener { onShapeClickListener?.invoke(Shape.R9_16) }
    }
}
