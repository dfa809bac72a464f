/*
 * Adapter for MyMaterial items that shows only each video's cover image. Each holder gets a
 * freshly inflated view-binding layout, and images load through a Glide request built from the
 * owning fragment, with a default icon shown until the cover arrives.
 */
package tv.solrozo.modules.solrozo.scene

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneMyFaceMaterialVideoItemBinding

internal class MyFaceMaterialAdapter(val fragment: RootScreenFragment) :
    BaseQuickAdapter<MyMaterial, MyFaceMaterialVideoHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyFaceMaterialVideoHolder, position: Int, item: MyMaterial?) {
        // A null item leaves the holder unchanged.
        val item = item ?: return
        fragment.glideWithFragment()
            .load(item.video.coverUrl)
            .centerCrop()
            .dontAnimate()
            .placeholder(R.drawable.components_default_icon)
            .into(holder.coverImageView)
    }

    /**
     * Inflates with attachToRoot set to false, so the RecyclerView does the attaching.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyFaceMaterialVideoHolder {
        val binding = SolrozoSceneMyFaceMaterialVideoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyFaceMaterialVideoHolder(binding)
    }
}
