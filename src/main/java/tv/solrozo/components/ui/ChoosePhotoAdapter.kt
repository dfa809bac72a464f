/*
 * Fills the photo picker grid with MediaFile thumbnails and reports taps back to
 * ChoosePhotoFragment.onMediaSelected. The fragment owns the list: it replaces mediaFiles and
 * sends the change notifications itself.
 */
package tv.solrozo.components.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.R
import tv.solrozo.components.databinding.ComponentsChoosePhotoItemBinding
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.utils.glideWithFragment

class ChoosePhotoAdapter(private val fragment: ChoosePhotoFragment, private val thumbSize: Int) : RecyclerView.Adapter<ChoosePhotoViewHolder>() {

    /**
     * Swapped wholesale by ChoosePhotoFragment.loadMedia; assigning it does not refresh the grid,
     * so a notify call must follow.
     */
    var mediaFiles: List<MediaFile> = arrayListOf()

    private fun onItemClicked(mediaFile: MediaFile, v: View) {

        fragment.onMediaSelected(this, mediaFile)
    }

    override fun onBindViewHolder(holder: ChoosePhotoViewHolder, position: Int) {

        val mediaFile = mediaFiles[position]

        // A new listener is set on every bind, so a recycled holder reports this position's
        // MediaFile and not the one it showed before.
        holder.itemView.setOnClickListener {

            this.onItemClicked(mediaFile, it)
        }

        // Glide is tied to the fragment, and override(thumbSize) decodes at the same size that
        // ChoosePhotoViewHolder gives the cell.
        glideWithFragment(fragment)
            .load(mediaFile.thumbnail)
            .placeholder(R.drawable.components_default_icon)
            .override(thumbSize)
            .centerCrop()
            .dontAnimate()
            .into(holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoosePhotoViewHolder {

        val binding = ComponentsChoosePhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ChoosePhotoViewHolder(binding, thumbSize)
    }

    override fun getItemCount(): Int {
        return this.mediaFiles.count()
    }
}
