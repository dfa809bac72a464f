/*
 * Builds the chat screen's two tabs and sets their selected and normal text colours. The order of
 * the addTab calls gives the tab indices that ChatFragment maps to its pager pages.
 */
package tv.solrozo.modules.main.chat

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import tv.solrozo.base.R
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.ShortTabbar

/**
 * Tabs of the chat screen: 消息 (page 0, the message list) then 通知 (page 1, the notifications).
 */
class ChatTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShortTabbar(context, attrs, defStyleAttr) {

    val messageTab: Button
    val notificationTab: Button

    init {
        messageTab = createTab("消息")
        notificationTab = createTab("通知")

        selectedColor = ContextCompat.getColor(context, R.color.base_text_dark_gray)
        normalColor = ContextCompat.getColor(context, R.color.base_text_gray)

        // Added in this order so index 0 is messages and 1 is notifications, matching the pager.
        addTab(messageTab)
        addTab(notificationTab)
    }
}
