/*
 * Shows scenes on the manage screen, where the selection is a set of scene ids owned by the
 * activity. The activity assigns both scenes and selectedIds, and neither setter notifies the
 * adapter, so the activity must trigger a rebind after changing them. Each bind marks an item
 * selected by id membership, hides the choicest label and loads the thumbnail. A tap on the toggle
 * reports the id to the activity, and a tap on the row opens a preview.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tv.solrozo.components.R
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialItemViewHolder
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItem
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialItemBinding

class ChooseMaterialCollectionManageAdapter(
    private val activity: ChooseMaterialCollectionManageActivity
) : RecyclerView.Adapter<ChooseMaterialItemViewHolder>() {
    var scenes: List<SceneItem> = emptyList()
    var selectedIds: Set<Int> = emptySet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMaterialItemViewHolder {
        val binding = SolrozoCreateChooseMaterialItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChooseMaterialItemViewHolder(binding)
    }

    override fun getItemCount(): Int = scenes.size

    override fun onBindViewHolder(holder: ChooseMaterialItemViewHolder, position: Int) {
        val sceneItem = scenes[position]
        holder.itemView.visibility = View.VISIBLE
        holder.durationTextView.text = formatDuration(sceneItem.scene.duration)
        holder.applyShape(Shape.fromIndex(sceneItem.scene.shape))
        // The check is by id, so two entries that share an id show the same state. A tap does not
        // flip this flag here; it only changes on a rebind after selectedIds is updated.
        holder.selectedToggleButton.isSelected = selectedIds.contains(sceneItem.scene.id)
        holder.apply {
            // Same face flag rule as the collection adapter: type 2 shows both flags, and non-face
            // scenes show neither.
            fakeFaceFlagMan.visibility = when {
                sceneItem.scene.isFace && (sceneItem.scene.faceType == 0 || sceneItem.scene.faceType == 2) -> View.VISIBLE
                else -> View.GONE
            }
            fakeFaceFlagFemale.visibility = when {
                sceneItem.scene.isFace && (sceneItem.scene.faceType == 1 || sceneItem.scene.faceType == 2) -> View.VISIBLE
                else -> View.GONE
            }
        }
        // This label is always hidden in this adapter.
        holder.choicestTextView.visibility = View.GONE
        // Glide is bound to the image view rather than a fragment, so the request follows that
        // view's context.
        Glide.with(holder.imageView)
            .load(sceneItem.scene.logo_url)
            .placeholder(R.drawable.components_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.imageView)
        // Each bind replaces the listeners, so a reused holder reports the scene at its current
        // position.
        holder.selectedToggleButton.setOnClickListener {
            activity.onItemChecked(sceneItem.scene.id)
        }
        holder.itemView.setOnClickListener {
            activity.previewScene(sceneItem)
        }
    }
}
