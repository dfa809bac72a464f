/*
 * Shows official messages in a RecyclerView, one row per item of messages. Each bind sets the
 * formatted time and the text, and loads the picture through the fragment's Glide when there is
 * one. A new messages list is only shown after the owner notifies the adapter.
 */
package tv.solrozo.modules.main.chat.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.solrozo.components.R
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.components.GetOfficialMessageListResponseItem
import tv.solrozo.modules.main.databinding.MainMineOfficialMessageItemBinding

/**
 * Lists official messages: time, text and, when the message has one, its picture.
 */
class OfficialMessageAdapter(
    private val fragment: OfficialMessageFragment,
    var messages: List<GetOfficialMessageListResponseItem> = listOf(),
) : RecyclerView.Adapter<OfficialMessageViewHolder>() {
    /**
     * Minutes precision in the device's locale; one instance is shared by all binds.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun onBindViewHolder(holder: OfficialMessageViewHolder, position: Int) {
        val message = messages[position]
        // message_time is in milliseconds, so 0 shows the epoch in the local time zone.
        holder.timeView.text = dateFormat.format(Date(message.message_time))
        holder.contentView.text = message.official_content
        val image = message.image
        // Set on every bind, because a recycled holder may still show the previous row's picture.
        holder.imageView.isVisible = !image.isNullOrEmpty()
        if (!image.isNullOrEmpty()) {
            // The placeholder shows while the picture loads.
            fragment.glideWithFragment().load(image)
                .placeholder(R.drawable.components_default_icon)
                .into(holder.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficialMessageViewHolder {
        val binding = MainMineOfficialMessageItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return OfficialMessageViewHolder(binding)
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int = messages.size
}
