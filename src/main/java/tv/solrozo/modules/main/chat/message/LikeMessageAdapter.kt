/*
 * Binds like messages to list rows: each row shows the liker's avatar, the scene cover, the name
 * and the like time. Images load through the fragment-bound Glide helper with a default icon as
 * placeholder. Avatar and row clicks are sent back to LikeMessageFragment. The messages list is a
 * public var, and the adapter never notifies itself, so whoever replaces the list must notify it.
 */
package tv.solrozo.modules.main.chat.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.solrozo.components.R
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.components.GetLikeMessageListResponseItem
import tv.solrozo.modules.main.databinding.MainMineLikeMessageItemBinding

class LikeMessageAdapter(
    val fragment: LikeMessageFragment,
    var messages : List<GetLikeMessageListResponseItem> = listOf()
) : RecyclerView.Adapter<LikeMessageViewHolder>() {


    /**
     * One formatter per adapter, using the device locale; Date reads like_time as milliseconds
     * since the epoch, formatted in the default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())


    override fun onBindViewHolder(holder: LikeMessageViewHolder, position: Int) {
        // The position is always below getItemCount, which is the size of this same list.
        val message = messages[position]
        glideWithFragment(fragment).load(message.user_image)
            .placeholder(R.drawable.components_default_icon)
            .into(holder.userIconButton)
        glideWithFragment(fragment).load(message.scene_path)
            .placeholder(R.drawable.components_default_icon)
            .into(holder.coverView)
        holder.userNameView.text = message.user_name
        holder.timeView.text = dateFormat.format(Date(message.like_time))
        // Listeners are set again on each bind, so a recycled holder's clicks always refer to the
        // message now shown.
        holder.userIconButton.setOnClickListener { onUserIconClick(message, it) }
        holder.container.setOnClickListener { onSceneClick(message, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeMessageViewHolder {
        val binding = MainMineLikeMessageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LikeMessageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    private fun onUserIconClick(message: GetLikeMessageListResponseItem, view: View) {
        fragment.openUserInfo(this, message.user_id)
    }

    private fun onSceneClick(message: GetLikeMessageListResponseItem, view: View) {
        fragment.onVideoClick(this, message.scene_id, message.scene_type)
    }

}
