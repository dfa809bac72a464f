/*
 * Binds a list of local photo files into item views, loading each thumbnail with Glide. Click
 * handling and selection state are delegated to the owning fragment, which receives this adapter
 * along with the file. The list is replaced by assigning mediaFiles.
 */
package tv.solrozo.main.create.choosematerial.local

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.choosematerial.ChooseMaterialItemViewHolder
import tv.solrozo.main.create.databinding.CreateChooseMaterialItemBinding
import tv.solrozo.main.create.model.getShape
import tv.solrozo.main.io.MediaFile

class ChooseMaterialLocalPhotoAdapter(private val fragment: ChooseMaterialLocalPhotoFragment) :
    RecyclerView.Adapter<ChooseMaterialItemViewHolder>() {

    /**
     * Starts empty. Reassigning it does not notify the RecyclerView by itself.
     */
    var mediaFiles: List<MediaFile> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMaterialItemViewHolder {
        val binding = CreateChooseMaterialItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChooseMaterialItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChooseMaterialItemViewHolder, position: Int) {
        val mediaFile = mediaFiles[position]
        // The listener is reset on every bind, so a recycled holder reports its current file and
        // not the one it showed before.
        holder.itemView.setOnClickListener {
            fragment.onItemClicked(this, mediaFile)
        }
        holder.selectedToggleButton.isSelected = fragment.isSelected(this, mediaFile)
        // Photos have no duration, so the label is hidden while still keeping its layout space.
        holder.durationTextView.visibility = View.INVISIBLE
        holder.updateShapeIcon(
            getShape(mediaFile.orientation, mediaFile.width, mediaFile.height)
        )
        // Glide is scoped to the fragment so loads follow its lifecycle; the placeholder shows
        // until the thumbnail arrives, and dontAnimate skips the transition.
        GlideApp.with(fragment)
            .load(mediaFile.thumbnail)
            .placeholder(R.drawable.base_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.imageView)
    }

    override fun getItemCount(): Int = mediaFiles.size
}
