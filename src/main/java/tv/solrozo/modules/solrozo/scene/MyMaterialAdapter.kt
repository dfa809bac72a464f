/*
 * Feeds a RecyclerView list whose position 0 is a banner row and whose later positions each show
 * one MyMaterial, offset by one. onCreateViewHolder builds a holder for the view type that
 * getItemViewType reports. onBindViewHolder then fills it: video rows get a cover, name, date and
 * a status label taken from the generation and check state, while the banner row is hidden. Every
 * bound row reports clicks with the adapter and its raw adapter position, so a listener must
 * subtract one to index materials.
 */
package tv.solrozo.modules.solrozo.scene

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneMyMaterialBannerItemBinding
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneMyMaterialVideoItemBinding

class MyMaterialAdapter(
    val fragment: RootScreenFragment,
    var materials: List<MyMaterial>,
    var onItemClickedListener: (MyMaterialAdapter, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_VIDEO = 1
    }

    override fun getItemCount(): Int {
        // The extra slot is the banner row, so an empty materials list still gives a count of 1.
        return materials.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the banner. With 3 materials, positions 1 to 3 map to materials[0] to
        // materials[2].
        return when (position) {
            0 -> TYPE_BANNER
            else -> TYPE_VIDEO
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 对于视频类型的holder
        if (holder is MyMaterialVideoHolder) {
            // getOrNull covers a position with no matching material. Returning here also skips
            // attaching the click listener below.
            val material = materials.getOrNull(position - 1) ?: return
            glideWithFragment(fragment)
                .load(material.video.coverUrl)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.components_default_icon)
                .into(holder.coverImageView)
            holder.titleTextView.text = material.video.name
            holder.dateTextView.text = DateFormat.getDateInstance().format(material.date)
            // Holders are recycled, so this resets visibility on every bind to keep a previous
            // row's generating state from carrying over.
            holder.generatingTextView.visibility = View.GONE

            // The generating state wins over the check state: the title is replaced and the state
            // label is hidden whatever checkState holds.
            if (material.isGenerating) {
                holder.titleTextView.text = "生成中，请稍后"
                holder.stateTextView.visibility = View.GONE
                holder.generatingTextView.visibility = View.VISIBLE
            } else {
                // Each of the three enum values sets the label's visibility itself, again because
                // a recycled holder may still show an older label.
                when (material.checkState) {
                    MyMaterialCheckState.Accepted -> {
                        holder.stateTextView.visibility = View.GONE
                    }
                    MyMaterialCheckState.Rejected -> {
                        holder.stateTextView.visibility = View.VISIBLE
                        holder.stateTextView.text = "未通过"
                        holder.stateTextView.setBackgroundColor(ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_red))
                    }
                    MyMaterialCheckState.Reviewing -> {
                        holder.stateTextView.visibility = View.VISIBLE
                        holder.stateTextView.text = "审核中…"
                        holder.stateTextView.setBackgroundColor(Color.parseColor("#FF9211"))
                    }
                }
            }
        }else if (holder is MyMaterialBannerHolder) {
            holder.bannerContainer.visibility = View.GONE
        }
        // The lambda captures the position from bind time, and that value is what the listener
        // receives.
        holder.itemView.setOnClickListener {
            onItemClickedListener(this, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than TYPE_BANNER gets a video holder.
        if (viewType == TYPE_BANNER) {
            return MyMaterialBannerHolder(
                SolrozoSceneMyMaterialBannerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        return MyMaterialVideoHolder(
            SolrozoSceneMyMaterialVideoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }
}
