/*
 * Binds local video files to grid cells, showing the thumbnail, duration, shape icon and selection
 * state. Clicks and selection checks go to the owning fragment, so the adapter keeps only the
 * list. Whoever replaces mediaFiles must also notify the adapter so the cells redraw.
 */
package tv.solrozo.main.create.choosematerial.local

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.mail.utils.toDurationText
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.choosematerial.ChooseMaterialItemViewHolder
import tv.solrozo.main.create.databinding.CreateChooseMaterialItemBinding
import tv.solrozo.main.create.model.getShape
import tv.solrozo.main.io.MediaFile

class ChooseMaterialLocalVideoAdapter(private val fragment: ChooseMaterialLocalVideoFragment) :
    RecyclerView.Adapter<ChooseMaterialItemViewHolder>() {

    var mediaFiles: List<MediaFile> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMaterialItemViewHolder {
        val viewBinding = CreateChooseMaterialItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChooseMaterialItemViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return mediaFiles.size
    }

    override fun onBindViewHolder(
        holder: ChooseMaterialItemViewHolder,
        position: Int
    ) {
        val mediaFile = mediaFiles[position]
        // The cell's tag is kept in step with its current position on every bind.
        holder.itemView.tag = position
        // The listener captures the file from this bind, and a later bind replaces it, so recycled
        // cells never act on an old file.
        holder.itemView.setOnClickListener {
            fragment.onItemClicked(this@ChooseMaterialLocalVideoAdapter, mediaFile)
        }
        // Selection is asked of the fragment on each bind, so a notify is enough to refresh the
        // toggles.
        holder.selectedToggleButton.isSelected =
            fragment.isSelected(this@ChooseMaterialLocalVideoAdapter, mediaFile)
        // Divides by 1000.0 to get a fractional value, for example 65500 becomes 65.5 before
        // formatting.
        holder.durationTextView.text = (mediaFile.duration / 1000.0).toDurationText()
        holder.updateShapeIcon(getShape(mediaFile.orientation, mediaFile.width, mediaFile.height))

        // Glide's request is tied to the fragment's lifecycle. The placeholder shows while
        // loading, and dontAnimate skips the fade on recycled cells.
        GlideApp.with(fragment)
            .load(mediaFile.thumbnail)
            .placeholder(R.drawable.base_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.imageView)
    }
}
