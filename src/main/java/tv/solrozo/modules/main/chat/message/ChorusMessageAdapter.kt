/*
 * Binds chorus message items to RecyclerView rows. Each row loads avatar and cover images, then
 * fills name, text and time, and its layout is chosen by message_type. Type 2 rows hide the cover
 * and show a return button whose text and color follow return_flower_status; other rows show the
 * cover instead. Clicks go back to the owning ChorusMessageFragment: avatar taps open the user,
 * row taps open a scene for non-type-2 rows, and button taps act only while the status is 1.
 * setMessages replaces the whole list, and the caller must notify the adapter afterwards.
 */
package tv.solrozo.modules.main.chat.message

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.solrozo.base.BaseApplication
import tv.solrozo.components.R
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.main.components.GetChorusMessageListResponseItem
import tv.solrozo.modules.main.databinding.MainMineChorusMessageItemBinding

class ChorusMessageAdapter(
    private val fragment: ChorusMessageFragment,
    private var messages: List<GetChorusMessageListResponseItem> = emptyList()
) : RecyclerView.Adapter<ChorusMessageViewHolder>() {
    /**
     * One formatter is reused for every bind; it prints minute precision in the device's default
     * locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Returns the adapter's own list, so the fragment can change an item's status in place and
     * then refresh just that row.
     */
    fun getMessages(): List<GetChorusMessageListResponseItem> {
        return messages
    }

    /**
     * Only swaps the reference; rows stay stale until the caller sends a notify call, as
     * ChorusMessageFragment.showMessages does.
     */
    fun setMessages(messages: List<GetChorusMessageListResponseItem>) {
        this.messages = messages
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ChorusMessageViewHolder, position: Int) {
        val item = messages[position]
        glideWithFragment(fragment).load(item.user_image).placeholder(R.drawable.components_default_icon).into(holder.userIcon)
        glideWithFragment(fragment).load(item.scene_path).placeholder(R.drawable.components_default_icon).into(holder.cover)
        holder.userName.text = item.user_name
        holder.chorusMessage.text = item.message_content
        // Date(Long) reads message_time as epoch milliseconds.
        holder.time.text = dateFormat.format(Date(item.message_time))

        // Listeners are set again on every bind because holders are recycled and must capture the
        // current row's item.
        holder.userIcon.setOnClickListener {
            fragment.openUserInfo(this, item.user_id)
        }

        if (item.message_type == 2) {
            holder.sendFlowerButton.visibility = View.VISIBLE
            holder.cover.visibility = View.GONE
            // Status 1 gives a red active button and 2 gives a grey one; any other value hides it.
            // For example, after markFlowerReturned sets 2 and the row rebinds, the button turns
            // grey.
            when (item.return_flower_status) {
                1 -> {
                    holder.sendFlowerButton.visibility = View.VISIBLE
                    holder.sendFlowerButton.text = "免费回送1朵"
                    holder.sendFlowerButton.backgroundDrawableColor = (
                        ContextCompat.getColor(
                            BaseApplication.getInstance(),
                            tv.solrozo.base.R.color.base_red
                        )
                    )
                }

                2 -> {
                    holder.sendFlowerButton.visibility = View.VISIBLE
                    holder.sendFlowerButton.text = "已回送"
                    holder.sendFlowerButton.backgroundDrawableColor = Color.parseColor("#CCCCCC")
                }

                else -> {
                    holder.sendFlowerButton.visibility = View.GONE
                }
            }
            holder.sendFlowerButton.setRoundCorners()
        } else {
            // Both views get an explicit visibility in each branch, so a recycled holder never
            // keeps the previous row's state.
            holder.sendFlowerButton.visibility = View.GONE
            holder.cover.visibility = View.VISIBLE
        }

        holder.container.setOnClickListener {
            // Type 2 rows ignore row taps, matching their hidden cover.
            if (item.message_type == 2) return@setOnClickListener
            fragment.onSceneClicked(this, item.scene_id, item.scene_type)
        }

        holder.sendFlowerButton.setOnClickListener {
            // Once the status is not 1, taps do nothing. The bound position is passed on so the
            // fragment can later update this row.
            if (item.return_flower_status != 1) return@setOnClickListener
            fragment.onFlowerReturned(item.user_id, position)
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The view is not attached to the parent here, because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChorusMessageViewHolder {
        return ChorusMessageViewHolder(
            MainMineChorusMessageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
