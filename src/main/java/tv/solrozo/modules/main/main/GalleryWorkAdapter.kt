/*
 * Binds each UserVideo into a gallery card with cover, title, date, badge, score and definition
 * label. Because holders are recycled, every bind sets visibility on both sides of each condition
 * so no state carries over from a previous item. The cover and selected-icon images load through
 * the fragment given to the constructor.
 */
package tv.solrozo.modules.main.main

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import java.text.DateFormat
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.components.ui.UserVideo
import tv.solrozo.modules.main.components.ui.UserVideoIcon
import tv.solrozo.modules.main.databinding.MainGalleryVideoItemBinding

/**
 * The fragment is used only to scope Glide image loads to its lifecycle.
 */
class GalleryWorkAdapter(val fragment: RootScreenFragment) :
    BaseQuickAdapter<UserVideo, QuickViewBindingHolder<MainGalleryVideoItemBinding>>() {

    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainGalleryVideoItemBinding>, position: Int, item: UserVideo?
    ) {
        // A null item leaves the holder untouched.
        val item = item ?: return
        // Only selected items show the draft overlay and delete icon; the else branch hides both
        // again on reused holders.
        if (item.selected) {
            holder.binding.selectedIconImageView.visibility = View.GONE
            holder.binding.topTextView.visibility = View.GONE
            holder.binding.scoreTextView.visibility = View.GONE
            holder.binding.draftContainer.visibility = View.VISIBLE
            holder.binding.draftDeleteImageView.visibility = View.VISIBLE
            holder.binding.definitionTextView.visibility = View.GONE
        } else {
            holder.binding.draftContainer.visibility = View.GONE
            holder.binding.draftDeleteImageView.visibility = View.GONE
        }
        // centerCrop fills the cover view, dontAnimate skips the transition, and the placeholder
        // shows until the cover arrives.
        glideWithFragment(fragment)
            .load(item.cover)
            .centerCrop()
            .dontAnimate()
            .placeholder(R.drawable.components_default_icon)
            .into(holder.binding.coverImageView)
        holder.binding.titleTextView.text = item.title
        // Uses the device's default locale and default date style, creating a new formatter on
        // every bind.
        holder.binding.dateTextView.text = DateFormat.getDateInstance().format(item.date)
        // Each branch sets the visibility of both the badge text and the selected icon, so a
        // recycled card never keeps another item's badge.
        when (item.icon) {
            UserVideoIcon.None -> {
                holder.binding.selectedIconImageView.visibility = View.GONE
                holder.binding.topTextView.visibility = View.GONE
            }

            UserVideoIcon.Activity -> {
                holder.binding.topTextView.visibility = View.VISIBLE
                // Contest and pinned badges share one text view and differ only in text and
                // background color.
                holder.binding.topTextView.text = "参赛"
                holder.binding.topTextView.setBackgroundColor(Color.parseColor("#FB5847"))
                holder.binding.selectedIconImageView.visibility = View.GONE
            }

            UserVideoIcon.OnTop -> {
                holder.binding.topTextView.visibility = View.VISIBLE
                holder.binding.topTextView.text = "置顶"
                holder.binding.topTextView.setBackgroundColor(Color.parseColor("#FF9211"))
                holder.binding.selectedIconImageView.visibility = View.GONE
            }

            UserVideoIcon.Selected -> {
                holder.binding.selectedIconImageView.visibility = View.VISIBLE
                holder.binding.topTextView.visibility = View.GONE
                // The selected marker is a drawable loaded through Glide, not a text badge.
                glideWithFragment(fragment).load(tv.solrozo.modules.main.R.drawable.main_mine_work_selected)
                    .into(holder.binding.selectedIconImageView)
            }

            UserVideoIcon.Hidden -> {
                holder.binding.selectedIconImageView.visibility = View.GONE
                holder.binding.topTextView.visibility = View.GONE
            }
        }
        // An empty score hides the score label entirely.
        if (item.score.isEmpty()) {
            holder.binding.scoreTextView.visibility = View.GONE
        } else {
            holder.binding.scoreTextView.text = item.score
            holder.binding.scoreTextView.visibility = View.VISIBLE
            // The match ignores case, so both "S" and "s+" take the first color and every other
            // score takes the second. The hex literals exceed Int range and are therefore Long, so
            // toInt keeps the same ARGB bits as a negative Int (0xffff9211 becomes -28143).
            if (item.score.startsWith("S", true)) holder.binding.scoreTextView.setBackgroundColor(
                0xffff9211.toInt()
            )
            else holder.binding.scoreTextView.setBackgroundColor(0xffff5543.toInt())
        }
        // The definition label appears only for a non-empty value.
        if (item.definition.isNotEmpty()) {
            holder.binding.definitionTextView.visibility = View.VISIBLE
            holder.binding.definitionTextView.text = item.definition
        } else {
            holder.binding.definitionTextView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewBindingHolder<MainGalleryVideoItemBinding> {
        val binding = MainGalleryVideoItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuickViewBindingHolder(binding)
    }
}
