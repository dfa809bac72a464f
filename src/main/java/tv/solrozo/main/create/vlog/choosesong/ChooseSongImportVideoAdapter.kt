/*
 * Shows a list of media files as thumbnail cells. Clicks and the selected state are passed to the
 * owning fragment, so selection lives there and not in this adapter.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.choosematerial.ChooseMaterialItemViewHolder
import tv.solrozo.main.create.databinding.CreateChooseMaterialItemBinding
import tv.solrozo.main.io.MediaFile

class ChooseSongImportVideoAdapter(
    private val fragment: ChooseSongImportVideoFragment
) : RecyclerView.Adapter<ChooseMaterialItemViewHolder>() {

    /**
     * Replacing the list sends no change notification, so the caller must trigger a refresh.
     */
    var mediaFiles: List<MediaFile> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMaterialItemViewHolder {
        val binding =
            CreateChooseMaterialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ChooseMaterialItemViewHolder(binding)
        return holder
    }

    override fun getItemCount() = mediaFiles.size

    override fun onBindViewHolder(holder: ChooseMaterialItemViewHolder, position: Int) {
        val mediaFile = mediaFiles[position]
        // The position is stored as the view's tag.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener {
            // Passes the adapter, position and file captured at bind time.
            fragment.onItemClicked(this@ChooseSongImportVideoAdapter, position, mediaFile)
        }
        // Asks the fragment for the selected state on every bind, so a selection change shows only
        // after the item is rebound.
        holder.selectedToggleButton.isSelected = fragment.isSelected(this@ChooseSongImportVideoAdapter, mediaFile)
        // The shape icon is hidden on every item.
        holder.shapeIcon.visibility = View.INVISIBLE
        // Glide is tied to the fragment's lifecycle, showing the placeholder until the thumbnail
        // loads, cropped with no fade-in.
        GlideApp.with(fragment)
            .load(mediaFile.thumbnail)
            .placeholder(R.drawable.base_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.imageView)
    }
}
