/*
 * Shows a list of UserVideo items as RecyclerView rows built from the MainUserVideoItemBinding
 * layout. onCreateViewHolder inflates a row and wraps it in a UserVideoViewHolder.
 * onBindViewHolder then reads the UserVideo at that position and fills the cover, title, date,
 * label, score and definition views. Clicks are reported through onItemClickedListener with the
 * adapter and the row index. The list is a replaceable var and getItemCount reads its size, so
 * RecyclerView must be notified after changing it.
 */
package tv.solrozo.modules.main.components.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.databinding.MainUserVideoItemBinding

/**
 * Open so it can be subclassed; images load through glideWithFragment on the given fragment.
 */
open class UserVideoAdapter(
    val fragment: RootScreenFragment,
    var videos: List<UserVideo>,
    var onItemClickedListener: (adapter: UserVideoAdapter, index: Int) -> Unit,
) : RecyclerView.Adapter<UserVideoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserVideoViewHolder {
        // attachToParent is false because RecyclerView adds the row itself, while passing the
        // parent still lets the row's layout params apply.
        val viewBinding = MainUserVideoItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return UserVideoViewHolder(viewBinding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: UserVideoViewHolder, position: Int) {
        val video = videos[position]
        with(holder) {
            // Rows are recycled, so every view below is set on each bind rather than left over
            // from a previous item.
            itemView.visibility = View.VISIBLE
            itemView.setOnClickListener {
                // Passes the position captured at bind time; the closure keeps it until the row is
                // bound again.
                onItemClickedListener(this@UserVideoAdapter, position)
            }
            fragment.glideWithFragment()
                .load(video.cover)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.components_default_icon)
                .into(coverImageView)
            titleTextView.text = video.title
            // Formats with the default locale's default date style and shows no time of day.
            dateTextView.text = DateFormat.getDateInstance().format(video.date)
            // Label precedence: a rank of 1, 2 or 3 wins, then a non-null badgeText, then the
            // icon; for example, rank 2 with badgeText set still shows the orange rank label.
            if (video.rank in 1..3) {
                topTextView.visibility = View.VISIBLE
                topTextView.text = "金推"
                topTextView.setBackgroundColor(Color.parseColor("#FF9211"))
                selectedIconImageView.visibility = View.GONE
            } else if (video.badgeText != null) {
                topTextView.visibility = View.VISIBLE
                topTextView.text = video.badgeText
                topTextView.setBackgroundColor(Color.parseColor("#FB5847"))
                selectedIconImageView.visibility = View.GONE
            } else {
                // Each branch sets both the icon image and the label visibility, so a recycled row
                // keeps nothing from its last item.
                when (video.icon) {
                    UserVideoIcon.None -> {
                        selectedIconImageView.visibility = View.GONE
                        topTextView.visibility = View.GONE
                    }
                    UserVideoIcon.Selected -> {
                        selectedIconImageView.visibility = View.VISIBLE
                        topTextView.visibility = View.GONE
                        fragment.glideWithFragment()
                            .load(tv.solrozo.modules.main.R.drawable.main_mine_work_selected)
                            .into(selectedIconImageView)
                    }
                    UserVideoIcon.Hidden -> {
                        selectedIconImageView.visibility = View.VISIBLE
                        topTextView.visibility = View.GONE
                        fragment.glideWithFragment()
                            .load(tv.solrozo.modules.main.R.drawable.main_mine_work_secret)
                            .into(selectedIconImageView)
                    }
                    UserVideoIcon.OnTop -> {
                        topTextView.visibility = View.VISIBLE
                        topTextView.text = "置顶"
                        topTextView.setBackgroundColor(Color.parseColor("#FF9211"))
                        selectedIconImageView.visibility = View.GONE
                    }
                    UserVideoIcon.Activity -> {
                        topTextView.visibility = View.VISIBLE
                        topTextView.text = "参赛"
                        topTextView.setBackgroundColor(Color.parseColor("#FB5847"))
                        selectedIconImageView.visibility = View.GONE
                    }
                }
            }
            // Shown only when the video is featured and the config is not in review mode; either
            // condition alone hides it.
            topFaceSwap.visibility =
                if (!ConfigManager.baseConfig.is_review_mode && video.featured) View.VISIBLE else View.GONE
            if (video.score.isEmpty()) {
                scoreTextView.visibility = View.GONE
            } else {
                scoreTextView.text = video.score
                scoreTextView.visibility = View.VISIBLE
                // Case-insensitive prefix check, so "S" and "s+" get orange and "A" gets red.
                if (video.score.startsWith("S", ignoreCase = true)) {
                    scoreTextView.setBackgroundColor(0xFFFF9211.toInt())
                } else {
                    scoreTextView.setBackgroundColor(0xFFFF5543.toInt())
                }
            }
            if (video.definition.isNotEmpty()) {
                definitionTextView.visibility = View.VISIBLE
                definitionTextView.text = video.definition
            } else {
                definitionTextView.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return videos.size
    }

}
