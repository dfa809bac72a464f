/*
 * Backs the photo grid by showing a thumbnail for each entry in mediaFiles and sending taps back
 * to ChoosePhotoFragment. The fragment replaces mediaFiles and then notifies the adapter itself,
 * because assigning the list does not refresh the view.
 */
package tv.solrozo.main.base.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.R
import tv.solrozo.main.base.databinding.BaseChoosePhotoItemBinding
import tv.solrozo.main.io.MediaFile

class ChoosePhotoAdapter(private val fragment: ChoosePhotoFragment, private val itemSize: Int): RecyclerView.Adapter<ChoosePhotoViewHolder>() {

    var mediaFiles: List<MediaFile> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoosePhotoViewHolder {
        return BaseChoosePhotoItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false).run { ChoosePhotoViewHolder(this, itemSize) }
    }

    override fun onBindViewHolder(holder: ChoosePhotoViewHolder, position: Int) {
        val file = mediaFiles[position]
        // The listener captures the file bound at this moment, so a recycled view reports the file
        // it now shows.
        holder.itemView.setOnClickListener {
            fragment.onItemClicked(this@ChoosePhotoAdapter, file)
        }
        // Loading through the fragment ties the request to the fragment's lifecycle. A single
        // override value requests a square itemSize image, which is then cropped to fill the cell
        // with no fade animation.
        GlideApp.with(fragment).load(file.thumbnail)
                .placeholder(R.drawable.base_default_icon)
                .override(itemSize)
                .centerCrop()
                .dontAnimate()
                .into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return mediaFiles.size
    }
}
