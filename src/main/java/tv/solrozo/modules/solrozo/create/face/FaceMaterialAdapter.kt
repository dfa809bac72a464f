/*
 * Binds SceneItemContent entries to face-material list rows. onCreateViewHolder inflates one view
 * binding per row, and onBindViewHolder fills it with face flags, a formatted duration, a sized
 * shape icon and a cover image. Rows are recycled, so every bind of a non-null item sets each of
 * these views again, including the icon layout set through applyShapeLayout.
 */
package tv.solrozo.modules.solrozo.create.face

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItemContent
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateFaceMaterialItemBinding

class FaceMaterialAdapter : BaseQuickAdapter<SceneItemContent, QuickViewBindingHolder<SolrozoCreateFaceMaterialItemBinding>>() {
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoCreateFaceMaterialItemBinding>,
        position: Int,
        item: SceneItemContent?
    ) {
        // A null item leaves the row untouched, so a recycled row keeps whatever it showed before.
        if (item == null) return

        val binding = holder.binding

        // faceType 2 shows both flags, and faceType 0 shows only fakeFaceFlagMan; a non-face item
        // hides both.
        binding.fakeFaceFlagMan.isVisible = item.isFace &&
                (item.faceType == 0 || item.faceType == 2)
        // This mirrors the rule above: faceType 1 or 2 shows this flag.
        binding.fakeFaceFlagFemale.isVisible = item.isFace &&
                (item.faceType == 1 || item.faceType == 2)
        binding.durationTextView.text = formatDuration(item.duration)

        // Width, height and margins are set again on each bind, so a row that last showed a 1:1
        // item becomes 18x12 dp when reused for a 16:9 item.
        applyShapeLayout(binding.shapeIcon, Shape.fromIndex(item.shape))
        // Glide.with(view) ties the load to the view's lifecycle, and into() on a recycled view
        // replaces that view's earlier request.
        Glide.with(binding.imageCover)
            .load(item?.logo_url)
            .into(binding.imageCover)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<SolrozoCreateFaceMaterialItemBinding> {
        // attachToRoot is false because the RecyclerView attaches the item view itself, while
        // passing parent still applies the layout params from the item XML.
        return QuickViewBindingHolder(
            SolrozoCreateFaceMaterialItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Sizes and positions the shape icon according to the aspect ratio
    fun applyShapeLayout(shapeIcon: Container, shape: Shape) {
        // This cast throws ClassCastException unless the icon's direct parent is a
        // ConstraintLayout.
        val layoutParams = shapeIcon.layoutParams as ConstraintLayout.LayoutParams
        val context = shapeIcon.context
        layoutParams.apply {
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
        }
        // Assigning the params back makes the view request a new layout; changing them in place
        // alone would not.
        shapeIcon.layoutParams = layoutParams
    }
}
