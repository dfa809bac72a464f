/*
 * Fetches the song tags for an audio path through NetworkManager; any thrown failure yields an
 * empty list rather than propagating.
 */
package tv.solrozo.modules.solrozo.create.components

import tv.solrozo.base.http.NetworkManager

object AudioUtils {
    suspend fun getSongTags(audioPath: String): List<String>? {
        return try {
            val param = GetAudioTagRequest(audioPath)
            val body = NetworkManager.sendRequest(param, GetAudioTagResponse::class)
            body.data.song_tag
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
