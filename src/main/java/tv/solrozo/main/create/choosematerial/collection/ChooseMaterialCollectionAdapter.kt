/*
 * Shows collected scenes as RecyclerView items using the shared material item layout. The owning
 * fragment decides clicks and selection. Each bind reads the duration, shape and logo from
 * scene.scene.
 */
package tv.solrozo.main.create.choosematerial.collection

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

class ChooseMaterialCollectionAdapter(
    private val fragment: ChooseMaterialCollectionFragment,
    var scenes: List<VideoItem> = mutableListOf(),
) : RecyclerView.Adapter<ChooseMaterialItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChooseMaterialItemViewHolder {
        // Inflated with attachToParent false because RecyclerView attaches item views itself.
        return ChooseMaterialItemViewHolder(
            CreateChooseMaterialItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(
        holder: ChooseMaterialItemViewHolder,
        position: Int,
    ) {
        val scene = scenes[position]
        with(holder) {
            itemView.apply {
                // Visibility and the click listener are set again on every bind, because holders
                // are reused across positions.
                visibility = View.VISIBLE
                setOnClickListener {
                    // Passing the adapter lets the fragment tell which adapter the click came
                    // from.
                    fragment.onItemClicked(this@ChooseMaterialCollectionAdapter, scene)
                }
            }
            // Selection state is asked of the fragment on each bind, so rebinding an item reflects
            // any change.
            selectedToggleButton.isSelected =
                fragment.isSelected(this@ChooseMaterialCollectionAdapter, scene)
            durationTextView.text = scene.scene.duration.toDurationText()
            updateShapeIcon(scene.scene.shape.getShape())
            // Glide tied to the fragment stops the load with the fragment's lifecycle. dontAnimate
            // skips the fade on reused views.
            GlideApp.with(fragment).load(scene.scene.logo_url)
                .placeholder(R.drawable.base_default_icon).centerCrop().dontAnimate()
                .into(imageView)
        }
    }

    override fun getItemCount(): Int {
        return scenes.size
    }
}
