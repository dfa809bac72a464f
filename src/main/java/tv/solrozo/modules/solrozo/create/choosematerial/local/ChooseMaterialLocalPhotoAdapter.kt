/*
 * Recycler adapter that shows local photos in the shared material item layout and leaves all
 * selection state and click handling to the owning photo fragment. Each bind wires the toggle to
 * add the photo as material and the whole row to a photo click. It then reflects the fragment's
 * selection state, hides the duration label, applies the shape from resolveShape and loads the
 * thumbnail with Glide.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.R
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialItemViewHolder
import tv.solrozo.modules.solrozo.create.choosesong.import_.resolveShape
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialItemBinding

/**
 * mediaFiles is a plain var, so assigning a new list does not notify the adapter by itself.
 */
class ChooseMaterialLocalPhotoAdapter(val fragment: ChooseMaterialLocalPhotoFragment, var mediaFiles: List<MediaFile>) :
    RecyclerView.Adapter<ChooseMaterialItemViewHolder>() {
    override fun onBindViewHolder(holder: ChooseMaterialItemViewHolder, position: Int) {
        val mediaFile = mediaFiles[position]
        // Listeners are set again on every bind because holders are recycled, so each click
        // captures the current position's file.
        holder.selectedToggleButton.setOnClickListener {
            fragment.addPhotoMaterial(this, mediaFile)
        }
        holder.itemView.setOnClickListener {
            fragment.onPhotoClick(this, mediaFile)
        }
        holder.selectedToggleButton.isSelected = fragment.isPhotoSelected(this, mediaFile)
        // INVISIBLE rather than GONE keeps the label's space, so photo cells keep the same layout
        // as video cells.
        holder.durationTextView.visibility = View.INVISIBLE
        holder.applyShape(mediaFile.resolveShape())

        // The placeholder shows while loading, and dontAnimate skips the transition when a
        // recycled cell gets a new image.
        fragment.glideWithFragment().load(mediaFile.thumbnail).placeholder(R.drawable.components_default_icon)
            .centerCrop().dontAnimate().into(holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMaterialItemViewHolder {
        val binding = SolrozoCreateChooseMaterialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseMaterialItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mediaFiles.size
    }
}
