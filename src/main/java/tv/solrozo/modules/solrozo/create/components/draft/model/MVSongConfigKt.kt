/*
 * Extension helpers that resolve local files for a NetworkAudio by its url through MVAudio and
 * build an MVAudio from it.
 */
@file:JvmName("MVSongConfigKt")

package tv.solrozo.modules.solrozo.create.components.draft.model

import java.io.File
import tv.solrozo.modules.solrozo.create.components.lyricsparser.NetworkAudio

fun NetworkAudio.toAudioFile(): File{
    return MVAudio.getLyricsFile(null, null, url = this.url)
}
fun NetworkAudio.toCacheFile(): File{
    return MVAudio.getAudioFile(null, url = this.url)
}

/**
 * The created audio is always marked as Lrc lyrics.
 */
fun NetworkAudio.toMVAudio(userId:Int,tag: List<String>,importType: ImportType): MVAudio {
    return MVAudio(
        url = this.url,
        this.cover,
        title = this.title,
        artist = this.artist,
        userId,
        importType = importType,
        tag,
        lyricsType = LyricsType.Lrc
    )
}
