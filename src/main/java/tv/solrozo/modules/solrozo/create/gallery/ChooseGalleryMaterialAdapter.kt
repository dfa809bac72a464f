/*
 * Binds MediaFile items into grid cells through view-binding holders, with Glide loading each
 * thumbnail. The adapter stores no selection state: on every bind it calls the isSelected and
 * indexOf lambdas passed to its constructor, so a cell's badge changes only when that cell is
 * bound again. Each bind sets the toggle icon and number, shows or hides the duration, and resizes
 * the shape icon to match the item's aspect ratio.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaFileType
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.choosesong.import_.resolveShape
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryChooseMaterialItemBinding

/**
 * 选择相册素材适配器
 */
class ChooseGalleryMaterialAdapter(
    val isSelected: (MediaFile) -> Boolean,
    val indexOf: (MediaFile) -> Int
) : BaseQuickAdapter<MediaFile, QuickViewBindingHolder<SolrozoGalleryChooseMaterialItemBinding>>() {

    /**
     * 根据画面比例选择不同的布局参数
     */
    private fun applyShapeLayout(container: Container, shape: Shape) {
        // The cast requires the shape icon's parent to be a ConstraintLayout, or it throws
        // ClassCastException.
        val lp = container.layoutParams as ConstraintLayout.LayoutParams
        val context = container.context
        when (shape) {
            // Width and height follow the ratio: landscape is 18x12 dp, square 14x14 dp and
            // portrait 12x18 dp, each with its own margins.
            Shape.R16_9 -> {
                lp.width = DisplayUtils.dpToPx(context, 18f)
                lp.height = DisplayUtils.dpToPx(context, 12f)
                lp.bottomMargin = DisplayUtils.dpToPx(context, 10f)
                lp.leftMargin = DisplayUtils.dpToPx(context, 10f)
            }

            Shape.R1_1 -> {
                lp.width = DisplayUtils.dpToPx(context, 14f)
                lp.height = DisplayUtils.dpToPx(context, 14f)
                lp.bottomMargin = DisplayUtils.dpToPx(context, 9f)
                lp.leftMargin = DisplayUtils.dpToPx(context, 12f)
            }

            Shape.R9_16 -> {
                lp.width = DisplayUtils.dpToPx(context, 12f)
                lp.height = DisplayUtils.dpToPx(context, 18f)
                lp.bottomMargin = DisplayUtils.dpToPx(context, 7f)
                lp.leftMargin = DisplayUtils.dpToPx(context, 13f)
            }
        }
        // Assigning the params back makes the view lay itself out again, which changing the fields
        // alone would not.
        container.layoutParams = lp
    }

    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoGalleryChooseMaterialItemBinding>,
        position: Int,
        item: MediaFile?
    ) {
        // A null item returns early and leaves whatever the recycled cell last showed.
        if (item == null) {
            return
        }
        // 选中/未选中图标
        if (isSelected(item)) {
            // The indexOf result plus one is shown, so a result of 0 displays "1" and 2 displays
            // "3".
            holder.binding.selectedToggleText.text = "${indexOf(item) + 1}"
            holder.binding.selectedToggleButton.setImageResource(R.drawable.solrozo_gallery_material_selected)
        } else {
            // Holders are recycled, so the number is cleared here or a stale badge from an earlier
            // item would stay.
            holder.binding.selectedToggleText.text = ""
            holder.binding.selectedToggleButton.setImageResource(R.drawable.solrozo_gallery_material_normal)
        }
        // 显示/隐藏时长
        if (item.type == MediaFileType.Photo) {
            // 照片不显示时长
            holder.binding.durationTextView.visibility = View.INVISIBLE
        } else {
            // Visibility is reset because this holder may have hidden the field for a photo
            // before.
            holder.binding.durationTextView.visibility = View.VISIBLE
            // The duration is divided by 1000 before formatting, so 65000 becomes 65.0.
            holder.binding.durationTextView.text = formatDuration(item.duration.toDouble().div(1000))
        }
        // 不同尺寸显示不同
        applyShapeLayout(holder.binding.shapeIcon, item.resolveShape())
        // 加载图片
        Glide.with(holder.binding.imageView)
            .load(item.thumbnail)
            .placeholder(tv.solrozo.components.R.drawable.components_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.binding.imageView)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<SolrozoGalleryChooseMaterialItemBinding> {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val binding = SolrozoGalleryChooseMaterialItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuickViewBindingHolder(binding)
    }
}
