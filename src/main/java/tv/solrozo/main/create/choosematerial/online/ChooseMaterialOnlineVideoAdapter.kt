/*
 * Shows a list of VideoItem scenes as thumbnails, each with a duration label and a shape icon.
 * Click handling and selection state are delegated to the owning fragment, which receives the
 * adapter and the scene. The scenes list is a public var, so a caller can swap in a new list and
 * must notify the adapter itself.
 */
package tv.solrozo.main.create.choosematerial.online

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.create.R
import tv.solrozo.main.create.choosematerial.ChooseMaterialItemViewHolder
import tv.solrozo.main.create.databinding.CreateChooseMaterialItemBinding
import tv.solrozo.main.create.model.getShape
import tv.solrozo.mail.utils.toDurationText

class ChooseMaterialOnlineVideoAdapter(
    private val fragment: ChooseMaterialOnlineFragment,
    var scenes: List<VideoItem> = mutableListOf()
) : RecyclerView.Adapter<ChooseMaterialItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMaterialItemViewHolder {
        return ChooseMaterialItemViewHolder(
            CreateChooseMaterialItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChooseMaterialItemViewHolder, position: Int) {
        val scene = scenes[position]
        holder.itemView.visibility = View.VISIBLE
        // The listener is replaced on every bind, so a recycled holder reports the scene at its
        // current position.
        holder.itemView.setOnClickListener {
            fragment.onItemClicked(this, scene)
        }
        // Selection is asked from the fragment at bind time, so a change in selection appears only
        // after the item is bound again.
        holder.selectedToggleButton.isSelected = fragment.isSelected(this, scene)

        holder.durationTextView.text = scene.scene.duration.toDurationText()
        holder.updateShapeIcon(scene.scene.shape.getShape())
        // Glide is tied to the fragment's lifecycle. It shows the default icon while the image
        // loads and sets the result without a transition animation.
        GlideApp.with(fragment)
            .load(scene.scene.logo_url)
            .placeholder(R.drawable.base_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return scenes.size
    }
}
