/*
 * Binds a list of scenes into reusable item views while the owning fragment keeps the selection
 * state. Each bind reads the scene at its position, wires two click paths back to the fragment and
 * fills in the face flags, selected state, duration, shape and thumbnail. The fragment receives
 * this adapter in every call, so it can tell which adapter the selection came from.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.R
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialItemViewHolder
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItem
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialItemBinding

class ChooseMaterialCollectionAdapter(
    private val fragment: ChooseMaterialCollectionFragment,
    var scenes: List<SceneItem> = ArrayList()
) : RecyclerView.Adapter<ChooseMaterialItemViewHolder>() {
    override fun getItemCount(): Int = scenes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMaterialItemViewHolder {
        val binding = SolrozoCreateChooseMaterialItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChooseMaterialItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChooseMaterialItemViewHolder, position: Int) {
        val scene = scenes[position]
        // Visibility is set on every bind because holders are reused across positions.
        holder.itemView.visibility = View.VISIBLE
        // The toggle button goes through the async toggle, while a tap anywhere else on the row
        // uses the direct toggle.
        holder.selectedToggleButton.setOnClickListener {
            fragment.toggleMaterialSelectionAsync(adapter = this, scene)
        }
        holder.itemView.setOnClickListener {
            fragment.toggleMaterialSelection(adapter = this, scene)
        }

        holder.apply {
            // faceType 0 or 2 shows the male flag and 1 or 2 shows the female flag, so a face
            // scene with faceType 2 shows both; any scene with isFace false hides both.
            fakeFaceFlagMan.visibility = when {
                scene.scene.isFace && (scene.scene.faceType == 0 || scene.scene.faceType == 2) -> View.VISIBLE
                else -> View.GONE
            }
            fakeFaceFlagFemale.visibility = when {
                scene.scene.isFace && (scene.scene.faceType == 1 || scene.scene.faceType == 2) -> View.VISIBLE
                else -> View.GONE
            }
            // The this@ label is needed because inside apply, this is the holder; the fragment is
            // asked for the state on each bind.
            selectedToggleButton.isSelected = fragment.isMaterialSelected(adapter = this@ChooseMaterialCollectionAdapter, scene)
            durationTextView.text = formatDuration(scene.scene.duration)
            applyShape(Shape.fromIndex(scene.scene.shape))
            glideWithFragment(fragment)
                .load(scene.scene.logo_url)
                .placeholder(R.drawable.components_default_icon)
                .centerCrop()
                .dontAnimate()
                .into(imageView)
        }
    }
}
