/*
 * Data for one video row in a user's list, which UserVideoAdapter reads to fill each row.
 */
package tv.solrozo.modules.main.components.ui

import java.util.Date

class UserVideo(
    val videoId: Int,
    val cover: String,
    val title: String,
    val date: Date,
    var icon: UserVideoIcon,
    val score: String,
    val definition: String,
    val featured: Boolean = false,
    val rank: Int = 0,
    val badgeText: String? = null,
) {

    /**
     * Not a constructor parameter, so every instance starts unselected.
     */
    var selected = false

}
