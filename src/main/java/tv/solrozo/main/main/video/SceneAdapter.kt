/*
 * Shows each VideoItem in sceneList as a RecyclerView row with its scene logo, and reports row
 * taps to the owning SceneFragment; sceneList can be replaced from outside, so callers must notify
 * the adapter afterwards.
 */
package tv.solrozo.main.main.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.R
import tv.solrozo.main.main.databinding.MainVideoSceneItemBinding

class SceneAdapter(
    private val fragment: SceneFragment,
    var sceneList: List<VideoItem> = mutableListOf()
) : RecyclerView.Adapter<SceneViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // False here because RecyclerView attaches the row itself.
        val binding = MainVideoSceneItemBinding.inflate(inflater, parent, false)
        return SceneViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SceneViewHolder,
        position: Int
    ) {
        val item = sceneList[position]
        // Set on each bind, since holders are reused between positions.
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.setOnClickListener {
            fragment.onItemClicked(this@SceneAdapter, position)
        }
        // Glide.with(fragment) ties the load to the fragment lifecycle, and dontAnimate skips
        // transitions when rows are reused.
        GlideApp.with(fragment).load(item.scene.logo_url).placeholder(R.drawable.base_default_icon).centerCrop().dontAnimate().into(holder.logoImageView)
    }

    override fun getItemCount(): Int = sceneList.size
}
