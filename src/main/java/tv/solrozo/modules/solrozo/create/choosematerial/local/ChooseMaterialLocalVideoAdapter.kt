/*
 * Binds a list of video files into grid cells and leaves every decision to
 * ChooseMaterialLocalVideoFragment. A toggle tap calls onSelectClick, a cell tap calls
 * onItemClick, and the selected state comes from isMaterialSelected.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.R
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialItemViewHolder
import tv.solrozo.modules.solrozo.create.choosesong.import_.resolveShape
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialItemBinding

class ChooseMaterialLocalVideoAdapter(
    private val fragment: ChooseMaterialLocalVideoFragment,
    var mediaFiles: List<MediaFile>,
) : RecyclerView.Adapter<ChooseMaterialItemViewHolder>() {

    override fun getItemCount(): Int = mediaFiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMaterialItemViewHolder {
        val binding = SolrozoCreateChooseMaterialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseMaterialItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChooseMaterialItemViewHolder, position: Int) {
        val mediaFile = mediaFiles[position]
        // The position is stored as the item view's tag. The click listeners capture the MediaFile
        // itself, not the position.
        holder.itemView.tag = position
        holder.selectedToggleButton.setOnClickListener {
            fragment.onSelectClick(this, mediaFile)
        }
        holder.itemView.setOnClickListener {
            fragment.onItemClick(this, mediaFile)
        }
        holder.selectedToggleButton.isSelected = fragment.isMaterialSelected(this, mediaFile)
        // The duration is divided by 1000 before formatting, so a value of 65000 becomes 65.0.
        holder.durationTextView.text = formatDuration(mediaFile.duration.toDouble().div(1000.0))
        holder.applyShape(mediaFile.resolveShape())
        // Loading is tied to the fragment, and the placeholder stays in place until the thumbnail
        // arrives.
        fragment.glideWithFragment().load(mediaFile.thumbnail)
            .placeholder(R.drawable.components_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.imageView)
    }
}
