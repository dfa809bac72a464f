/*
 * Converts KTV home network responses into display models: room lists with cycling color pairs and
 * first-page banners, character roles, scene lists split into public and private, and join data
 * flattened for the room screen. The color index starts from the given offset and its final value
 * is returned with the list.
 */
package tv.solrozo.modules.ktv.home

import tv.solrozo.modules.ktv.KtvModule
import tv.solrozo.modules.ktv.components.UnityRoomInfoData

fun RoomListResponse.toHomeList(offset: Int, isFirstPage: Boolean): KtvHomeList {
    // With an offset of 6, the first room gets color pair 2.
    var colorIndex = offset % COLOR_COUNT

    val listData = mutableListOf<KtvHomeListItem>()
    // Banners are added only on the first page, ahead of the rooms.
    if (isFirstPage && banner.isNotEmpty()) {
        listData.add(KtvLoopBanner(banner.map { item -> KtvBannerItem(item.image, item.scheme) }))
    }
    if (isFirstPage && ranking_banner.isNotEmpty()) {
        listData.add(KtvRankingBanner(ranking_banner.map { item -> KtvBannerItem(item.image, item.scheme) }))
    }
    list.forEach {
        val e = KtvRoom(
            it.id,
            it.name,
            it.icon,
            it.user_count,
            backgroundColors[colorIndex],
            textColors[colorIndex],
            KtvRoomType.fromIndex(it.room_type),
            it.lucky_bag,
            it.created_id,
            it.history_count,
            it.song_list_count,
            it.is_verify,
            it.badge_url
        )
        listData.add(e)

        // The index wraps after four rooms; starting at 2 with three rooms, it ends at 1, and that
        // value goes into the result.
        colorIndex = (colorIndex + 1) % COLOR_COUNT
    }
    return KtvHomeList(listData.toList(), colorIndex)
}

fun GetCharacterListResponseItem.toRole(): KtvRole = KtvRole(id, image)

fun SceneModel.toScene(): KtvScene = KtvScene(
    id, name, image, KtvSceneType.fromIndex(scene_type), price, duration, max_user_count
)

fun RoomScenesResponse.toSceneList(): KtvSceneList {
    val list = list.map { it.toScene() }
    val private_list = private_list.map { it.toScene() }
    return KtvSceneList(
        publicList = list,
        privateList = private_list
    )
}

/**
 * A missing first or cp_info becomes 0 or empty strings; recording is enabled for any nonzero
 * roomType and otherwise follows the module's karaoke_record config.
 */
fun JoinRoomResponse.toUnityRoomInfo(roomType: Int = 0, kgRecordFilePath: String = ""): UnityRoomInfoData = UnityRoomInfoData(
    room_id,
    scene,
    channel,
    name,
    notice,
    owner.id,
    owner.icon,
    owner.name,
    is_admin,
    next_song_type,
    mute,
    created_id,
    system_message,
    game_mode,
    game_type,
    chat_mode,
    chat_background_index,
    owner_receive_diamond_amount,
    first?.id ?: 0,
    first?.icon ?: "",
    first?.name ?: "",
    room_type,
    code,
    super_admin,
    owner_online,
    proxy_owner.id,
    proxy_owner.name,
    proxy_owner.icon,
    is_owner,
    family_id,
    is_family_member,
    cp_info?.id ?: 0,
    cp_info?.name ?: "",
    cp_info?.icon ?: "",
    cp_info?.character?.sex ?: "",
    is_cp,
    cp_grade,
    roomType,
    (roomType != 0) || KtvModule.instance.config.karaoke_record,
    kgRecordFilePath,
    avatar_frame_name,
    user_avatar_frame_name,
    mv_url,
    bottom_background_url,
    family_vice_leader_id ?: 0,
)

/**
 * Both lists are read with the same color index, so each must hold COLOR_COUNT entries.
 */
val textColors: List<Int> = listOf(-3853, -1247489, -2832, -725506)
val backgroundColors: List<Int> = listOf(-139804, -2298113, -6691, -1648385)
const val COLOR_COUNT = 4
