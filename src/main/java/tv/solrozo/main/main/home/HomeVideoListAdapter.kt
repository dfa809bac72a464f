/*
 * Binds VideoItems into a two-column grid of cards. Each card is sized from the screen width and
 * the scene's aspect ratio, and its title, like count and like icon are filled in. Glide loads the
 * cover and the user icon. Taps on the card or the icon are forwarded to the delegate with the
 * item and its position.
 */
package tv.solrozo.main.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.R
import tv.solrozo.main.main.databinding.MainHomeVideoListItemBinding

class HomeVideoListAdapter(
    private val context: Context,
    private val screenWidth: Int,
    private val delegate: HomeVideoListAdapterDelegate
) : RecyclerView.Adapter<HomeVideoListViewHolder>() {

    /**
     * Replaced as a whole; no change notification is sent here, so the caller must notify after
     * assigning.
     */
    var videoList: List<VideoItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeVideoListViewHolder {
        val binding = MainHomeVideoListItemBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return HomeVideoListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeVideoListViewHolder, position: Int) {
        val item = videoList[position]

        holder.itemView.setOnClickListener {
            delegate.onItemClicked(this, item, position)
        }

        val imageUrl = item.scene.logo_url
        val userIconUrl = item.user.user_image

        val layoutParams = holder.logoImageView.layoutParams as ConstraintLayout.LayoutParams

        val placeholder: Int
        // Portrait only when height exceeds width by more than 10%. For example, 1920×1080 gives
        // 1920 > 1188, so it is portrait; a square scene is landscape.
        if (item.scene.height > item.scene.width * 1.1) {
            // Two columns sharing the screen minus 42dp. At 1080px and density 3: (1080 − 126) / 2
            // = 477px wide, and 477 × 1.6 = 763.2, which rounds to 763px tall.
            layoutParams.width = (screenWidth - DisplayUtils.dp2px(context, 42f)) / 2
            layoutParams.height = (layoutParams.width * 16 / 10.0).roundToInt()
            placeholder = R.drawable.main_home_video_list_default_v
        } else {
            layoutParams.width = (screenWidth - DisplayUtils.dp2px(context, 42f)) / 2
            // Half of the portrait height minus 10dp. Continuing the example: (763 − 30) / 2 =
            // 366px, so two landscape cards plus a 10dp gap match one portrait card.
            layoutParams.height = ((layoutParams.width * 16 / 10.0).roundToInt() - DisplayUtils.dp2px(context, 10f)) / 2
            placeholder = R.drawable.main_home_video_list_default_h
        }

        // Reassigned so the recycled view applies the new size.
        holder.logoImageView.layoutParams = layoutParams

        holder.titleTextView.text = item.scene.name
        holder.likeAmountTextView.text = item.scene.like_amount_string
        holder.likeImageView.setImageResource(if (item.scene.like) R.drawable.main_home_video_list_like else R.drawable.main_home_video_list_dislike)

        // The placeholder follows the orientation chosen above, so the empty card already has the
        // right shape.
        GlideApp
            .with(context)
            .load(imageUrl)
            .skipMemoryCache(false)
            .dontAnimate()
            .fitCenter()
            .placeholder(placeholder)
            .into(holder.logoImageView)

        GlideApp
            .with(context)
            .load(userIconUrl)
            .centerCrop()
            .into(holder.userIconImageView)

        // Set after the item-click listener, so icon taps go to onItemUserIconClicked, not
        // onItemClicked.
        holder.userIconImageView.setOnClickListener {
            delegate.onItemUserIconClicked(this, item, position)
        }
    }

    override fun getItemCount(): Int {
        return videoList.size
    }
}
