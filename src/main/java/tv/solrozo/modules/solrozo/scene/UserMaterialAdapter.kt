/*
 * Shows a user's videos as grid cells. Each bind fills a recycled holder's cover, title and date
 * from the video at that position. A tap hands this adapter and the position back to the owner's
 * callback.
 */
package tv.solrozo.modules.solrozo.scene

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneUserMaterialItemBinding

/**
 * The owner replaces videos as a whole and must then notify the adapter. The fragment is used only
 * as the lifecycle scope for Glide loads.
 */
class UserMaterialAdapter(
    val fragment: RootScreenFragment,
    var videos: List<UserMaterialVideo>,
    var onItemClickedListener: (adapter: UserMaterialAdapter, position: Int) -> Unit
): RecyclerView.Adapter<UserMaterialViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserMaterialViewHolder {
        val binding = SolrozoSceneUserMaterialItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UserMaterialViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: UserMaterialViewHolder, position: Int) {
        val videoBean = videos[position]
        // Visibility is reset on every bind, so a recycled cell always shows whatever state it had
        // before.
        holder.itemView.visibility = View.VISIBLE
        // The listener captures the position at bind time, so it reports the position at which
        // this cell was last bound.
        holder.itemView.setOnClickListener {
            onItemClickedListener.invoke(this, position)
        }

        fragment.glideWithFragment()
            .load(videoBean.cover)
            .centerCrop()
            .dontAnimate()
            .placeholder(R.drawable.components_default_icon)
            .into(holder.coverView)
        holder.titleView.text = videoBean.title
        // Uses the default locale's default date style, which prints the date without a time of
        // day.
        holder.dateView.text = DateFormat.getDateInstance().format(videoBean.date)
    }

    override fun getItemCount(): Int = videos.size
}
