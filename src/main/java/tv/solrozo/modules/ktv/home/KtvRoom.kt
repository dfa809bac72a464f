/*
 * Room row of the home list; the adapter shows its name, icon, viewers, waiting songs, user count,
 * live flag and badge.
 */
package tv.solrozo.modules.ktv.home

class KtvRoom(
    val id: Int,
    val name: String,
    val icon: String,
    val userCount: Int,
    val capacity: Int,
    val level: Int,
    val roomType: KtvRoomType,
    val live: Boolean,
    val heat: Int,
    val viewers: Int,
    val waitingSongCount: Int,
    val pinned: Boolean? = false,
    val badgeUrl: String? = null,
) : KtvHomeListItem(KtvHomeListItemType.Room)
