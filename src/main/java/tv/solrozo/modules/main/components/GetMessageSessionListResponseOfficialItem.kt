package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * One message category of the session list: its unread count and its title.
 */
@Serializable
class GetMessageSessionListResponseOfficialItem(
    val unReadCount: Int = 0,
    val title: String = "",
) : BaseModel() {
    /**
     * The name the message screens show for the category: its title.
     */
    val name: String
        get() = title
}
