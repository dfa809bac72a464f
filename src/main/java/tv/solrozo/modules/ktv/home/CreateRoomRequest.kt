/*
 * Builds an account-requiring request to karaoke/room/create on the karaoke base URL, with the
 * scene and room type in its body.
 */
package tv.solrozo.modules.ktv.home

import tv.solrozo.base.http.BaseRequireAccountRequest
import tv.solrozo.base.http.karaokeBaseUrl

class CreateRoomRequest(scene: String, roomType: Int) : BaseRequireAccountRequest(
    baseUrl = karaokeBaseUrl,
    path = "karaoke/room/create",
    body = CreateRoomRequestBody(
        scene = scene,
        room_type = roomType
    )
)
