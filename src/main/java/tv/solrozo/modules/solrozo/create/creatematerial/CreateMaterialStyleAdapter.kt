/*
 * Shows image generation results as cells, loading each image_url with Glide and marking the cell
 * at selectedPosition with an icon. A tap passes the cell's position to the activity's
 * setSelectedIndex. Both items and selectedPosition are set from outside, and the adapter never
 * refreshes itself.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMaterialStyleItemBinding

internal class CreateMaterialStyleAdapter(
    private val activity: CreateMaterialStyleActivity,
) : RecyclerView.Adapter<CreateMaterialStyleViewHolder>() {

    var items: List<ImageGenerateResultItem> = emptyList()

    /**
     * -1 means no cell is selected.
     */
    var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreateMaterialStyleViewHolder {
        return CreateMaterialStyleViewHolder(
            SolrozoCreateMaterialStyleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun onBindViewHolder(holder: CreateMaterialStyleViewHolder, position: Int) {
        val item = items[position]
        holder.binding.selectedIcon.isVisible = selectedPosition == position
        Glide.with(holder.binding.imageView)
            .load(item.image_url)
            .centerCrop()
            .into(holder.binding.imageView)
        holder.binding.root.setDebouncedClickListener {
            // The position is captured at bind time.
            activity.setSelectedIndex(position)
        }
    }

    override fun getItemCount(): Int = items.size
}
