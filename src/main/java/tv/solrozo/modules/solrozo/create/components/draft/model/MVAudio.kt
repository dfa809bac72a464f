/*
 * Describes one draft's audio track: its source url, display metadata, lyric format and optional
 * online song data. It also maps each track to local audio and lyric files keyed by hashes. The
 * transient file fields are built once, at construction, through the companion helpers, which hand
 * a hash key to SolrozoFileManager. createSong then parses the lyric file with the parser that
 * matches lyricsType.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.renderer.base.lyrics.JsonSong
import tv.solrozo.renderer.base.lyrics.KrcSong
import tv.solrozo.renderer.base.lyrics.LrcSong
import tv.solrozo.renderer.base.lyrics.Song

@Serializable
data class MVAudio(
    var url: String,
    val cover: String,
    var title: String,
    val artist: String,
    val duration: Int,
    val importType: ImportType,
    val tag: List<String> = emptyList(),
    var lyricsType: LyricsType = LyricsType.Lrc,
    var uploadPath: String? = null,

    val urlHash: String? = null,
    val lyricsHash: String? = null,

    val onlineData: MVOnlineSong? = null,
    val modify: Boolean? = false
) : BaseModel() {
    // Local file locations are derived from the hashes and never serialized
    @Transient
    val audioSavePath: File = getAudioFile(urlHash, url)
    /**
     * The MD5 result is never null, so the empty url passed alongside it is never hashed; the same
     * holds for the two accompaniment paths below.
     */
    @Transient
    val hdAudioSavePath: File = getAudioFile(MD5Utils.md5OfString(onlineData?.hdPath ?: ""), "")
    @Transient
    val accompanySavePath: File = getAudioFile(MD5Utils.md5OfString(onlineData?.accompanyPath ?: ""), "")
    @Transient
    val hdAccompanySavePath: File = getAudioFile(MD5Utils.md5OfString(onlineData?.hdAccompanyPath ?: ""), "")
    @Transient
    val lyricsSavePath: File = getLyricsFile(lyricsHash, urlHash, url)
    @Transient
    val rewriteLyricsSavePath: File = getRewriteLyricsFile(lyricsHash, urlHash, url)
    @Transient
    val transformLyricsSavePath: File = getTransformLyricsFile(urlHash, url)
    /**
     * Passing null skips lyricsHash, so this path always keys on the url hash even when a separate
     * lyric hash exists.
     */
    @Transient
    val originalLyricsSavePath: File = getLyricsFile(null, urlHash, url)

    /**
     * Computed on every read, unlike the transient paths, which stay as they were when the object
     * was built even if url changes later.
     */
    val hash: String
        get() = computeHash(urlHash, url)

    /**
     * Only online data with a non-Song type counts as Recite; local imports and online songs are
     * MV.
     */
    val songType: MVDraftSongType
        get() = if(onlineData != null && onlineData.songType != MVOnlineSongType.Song) MVDraftSongType.Recite else MVDraftSongType.MV

    /**
     * Every branch reads the same lyricsSavePath, so the file must hold the format named by
     * lyricsType.
     */
    fun createSong(): Song = when(lyricsType) {
        LyricsType.Krc -> KrcSong().init(lyricsSavePath.absolutePath, null, duration, 0)
        LyricsType.Json -> JsonSong().init(lyricsSavePath.absolutePath, null, duration, 0)
        LyricsType.Lrc -> LrcSong().init(lyricsSavePath.absolutePath, null, duration, 0)
    }

    companion object {
        fun getAudioFile(hash: String?, url: String): File {
            return SolrozoFileManager.getAudioFile(computeHash(hash, url))
        }

        /**
         * A stored urlHash wins; with urlHash null, the MD5 of url is used instead.
         */
        fun computeHash(hash: String?, url: String): String {
            return hash ?: MD5Utils.md5OfString(url)
        }

        /**
         * Key order: lyricsHash, then urlHash, then the MD5 of url.
         */
        fun getLyricsFile(lyricsHash: String?, urlHash: String?, url: String): File {
            return SolrozoFileManager.getLyricsFile(lyricsHash ?: computeHash(urlHash, url))
        }

        fun getRewriteLyricsFile(lyricsHash: String?, urlHash: String?, url: String): File {
            return SolrozoFileManager.getRewriteLyricsFile(lyricsHash ?: computeHash(urlHash, url))
        }

        fun getTransformLyricsFile(hash: String?, url: String): File {
            return SolrozoFileManager.getTransformLyricsFile(computeHash(hash, url))
        }
    }
}
