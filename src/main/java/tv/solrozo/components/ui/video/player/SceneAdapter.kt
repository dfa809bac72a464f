/*
 * Shows a list of user materials, loading each video's cover into its item view and passing taps
 * back to the owning fragment, which opens the player for that position.
 */
package tv.solrozo.components.ui.video.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.components.R
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneWorkMaterialItemBinding
import tv.solrozo.modules.solrozo.scene.UserMaterial

class SceneAdapter(
    private val fragment: WorkMaterialFragment,
    var sceneList: List<UserMaterial> = ArrayList()
) :
    RecyclerView.Adapter<SceneViewHolder>() {

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        val model = sceneList[position]
        holder.itemView.visibility = View.VISIBLE
        // The position is captured at bind time and passed with this adapter to the fragment's
        // player launcher.
        holder.itemView.setOnClickListener { onItemClicked(this, position, it) }
        // The placeholder shows until the cover loads; the image is cropped to fill the view, with
        // no transition animation.
        fragment.glideWithFragment().load(model.video.coverUrl)
            .placeholder(R.drawable.components_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.logoImage)
    }



    private fun onItemClicked(
        adapter: SceneAdapter,
        position: Int,
        view: View
    ) {
        this.fragment.openVideoPlayer(adapter,position)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        return SceneViewHolder(SolrozoSceneWorkMaterialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = sceneList.size

}
