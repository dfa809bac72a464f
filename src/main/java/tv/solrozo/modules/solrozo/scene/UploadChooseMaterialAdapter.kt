/*
 * Shows a list of MediaFile entries as RecyclerView rows, each with a rounded thumbnail, a
 * formatted duration and a shape-specific layout. onCreateViewHolder inflates one item binding per
 * holder. onBindViewHolder fills that holder from items and sends taps back to the owning
 * fragment's onMediaClick, passing the adapter, the position and the file. items is set from
 * outside the adapter, and getItemCount reports its size.
 */
package tv.solrozo.modules.solrozo.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.R
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.solrozo.create.choosesong.import_.resolveShape
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateUploadChooseMaterialItemBinding

class UploadChooseMaterialAdapter(
    val fragment: UploadChooseMaterialFragment
) : RecyclerView.Adapter<UploadChooseMaterialHolder>() {

    /**
     * Starts empty. This is a plain var with no custom setter, so assigning a new list sends no
     * change notification from here.
     */
    internal var items: List<MediaFile> = mutableListOf()

    override fun onBindViewHolder(holder: UploadChooseMaterialHolder, position: Int) {
        val file = items[position]

        // Duration is stored in milliseconds
        holder.durationView.text = tv.solrozo.components.utils.formatDuration(file.duration / 1000.0)

        val shape = file.resolveShape()
        holder.applyShape(shape)

        holder.itemView.setOnClickListener {
            fragment.onMediaClick(this, position, file)
        }

        holder.thumbView.setRoundCorners(DisplayUtils.dpToPx(holder.itemView.context, 4f).toFloat())

        // Until the thumbnail loads, the default icon is shown as a placeholder. centerCrop fills
        // the rounded view, and dontAnimate turns off Glide's transition.
        glideWithFragment(fragment)
            .load(file.thumbnail)
            .placeholder(R.drawable.components_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.thumbView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadChooseMaterialHolder {
        val binding = SolrozoCreateUploadChooseMaterialItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UploadChooseMaterialHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
