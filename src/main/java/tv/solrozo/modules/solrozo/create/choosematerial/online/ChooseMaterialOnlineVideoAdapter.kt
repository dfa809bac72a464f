/*
 * Binds a mutable list of SceneItem entries to material rows, each showing face flags, a selection
 * toggle, a formatted duration, a shape and a Glide-loaded logo. Every tap is passed back to the
 * child fragment along with this adapter. The toggle's selected state is read from the fragment
 * only while a row is bound, so a selection change shows only after that row is bound again.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.components.R
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialItemViewHolder
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialItemBinding

class ChooseMaterialOnlineVideoAdapter constructor(
    private val childFragment: ChooseMaterialOnlineChildFragment,
    var sceneItems: MutableList<SceneItem> = mutableListOf(),
) : RecyclerView.Adapter<ChooseMaterialItemViewHolder>() {
    override fun onBindViewHolder(holder: ChooseMaterialItemViewHolder, position: Int) {
        val sceneItem = sceneItems[position]

        // Set on every bind so a recycled holder always starts out visible.
        holder.itemView.visibility = View.VISIBLE

        // A tap on the toggle goes to onSceneLongClicked, while a tap elsewhere on the row goes to
        // onSceneClicked; the labelled this is the adapter itself, since the lambda has no
        // receiver.
        holder.selectedToggleButton.setOnClickListener {
            childFragment.onSceneLongClicked(ChooseMaterialOnlineVideoAdapter@ this, sceneItem)
        }

        holder.itemView.setOnClickListener {
            childFragment.onSceneClicked(ChooseMaterialOnlineVideoAdapter@ this, sceneItem)
        }

        // 换脸标识
        holder.fakeFaceFlagMan.visibility =
            if (sceneItem.scene.isFace && (sceneItem.scene.faceType == 0 || sceneItem.scene.faceType == 2)) View.VISIBLE else View.GONE
        // With the line above: faceType 0 shows only the man flag, 1 only the female flag, and 2
        // both; any other value, or isFace false, hides both.
        holder.fakeFaceFlagFemale.visibility =
            if (sceneItem.scene.isFace && (sceneItem.scene.faceType == 1 || sceneItem.scene.faceType == 2)) View.VISIBLE else View.GONE
        // 选中图标
        holder.selectedToggleButton.isSelected =
            childFragment.isSceneAdded(ChooseMaterialOnlineVideoAdapter@ this, sceneItem)
        // 时长
        holder.durationTextView.text = formatDuration(sceneItem.scene.duration)

        holder.applyShape(Shape.fromIndex(sceneItem.scene.shape))

        // The placeholder shows until the logo arrives, and dontAnimate avoids a fade when
        // recycled rows swap images.
        childFragment.glideWithFragment()
            .load(sceneItem.scene.logo_url)
            .placeholder(R.drawable.components_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMaterialItemViewHolder {
        val binding = SolrozoCreateChooseMaterialItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChooseMaterialItemViewHolder(binding)
    }

    /**
     * sceneItems is a public var, so anyone who replaces or mutates it must notify the adapter to
     * keep the count in step.
     */
    override fun getItemCount(): Int {
        return sceneItems.size
    }
}
