/*
 * Display-ready row for one material: its id, cover source, title and date.
 */
package tv.solrozo.modules.solrozo.scene

import java.util.Date

class UserMaterialVideo(
    val videoId: Int,
    val cover: String,
    val title: String,
    val date: Date
)
