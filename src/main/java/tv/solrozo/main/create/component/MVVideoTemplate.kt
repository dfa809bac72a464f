/*
 * Converts between an editable MV work and a serializable template that can be stored or shared,
 * in both directions. create reads the work's segments, song settings and lyrics file into plain
 * template data. createMVWork rebuilds a work from a template: it writes the lyrics to disk,
 * initialises the work with the song and shape, and then fills in the template info, titles and
 * segments. audioPath derives a local cache file for the template's audio from its CDN address.
 */
package tv.solrozo.main.create.component

import java.io.File
import java.net.URL
import kotlinx.serialization.Serializable
import kotlin.io.readText
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.component.UrlManager
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.TemplateInfo
import tv.solrozo.main.create.model.getShape
import tv.solrozo.main.create.mv.model.MVAudio
import tv.solrozo.main.create.mv.model.MVSongConfig
import tv.solrozo.main.create.mv.model.MVWork
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.writeTo
import tv.solrozo.utils.MD5Utils

@Serializable
data class MVVideoTemplate(
    val version: Int = 1,
    val title: String?,
    val subtitle: String?,
    val segments: List<MVVideoTemplateSegment>,
    val audio: MVVideoTemplateAudio,
    val shape: Int,
    val createTemplate: CreateTemplate,
    val isRecite: Boolean = false,
) : BaseModel() {
    companion object {
        fun create(mvWork: MVWork): MVVideoTemplate {
            // Each user segment becomes one template segment, keeping its order and score, and
            // each of its files is copied field by field.
            val segments = mvWork.userConfig.segments.map { config ->
                val files = config.files.map { file ->
                    VideoTemplateSegmentFile(
                        // Prefer the scene path, falling back to the uploaded file
                        file.scene?.path ?: file.uploadPath ?: "",
                        file.uploadPath ?: "",
                        file.uploadLogoPath ?: "",
                        file.type.value,
                        file.rectMap[Shape.R16_9]?.let {
                            // A crop rect is stored for each of the three aspect ratios only when
                            // rectMap holds one for it; otherwise that slot is null.
                            VideoTemplateSegmentFileCropRect(it.x, it.y, it.w, it.h)
                        },
                        file.rectMap[Shape.R1_1]?.let {
                            VideoTemplateSegmentFileCropRect(it.x, it.y, it.w, it.h)
                        },
                        file.rectMap[Shape.R9_16]?.let {
                            VideoTemplateSegmentFileCropRect(it.x, it.y, it.w, it.h)
                        },
                        file.rotate,
                        file.start,
                        file.end,
                        file.duration,
                        file.width,
                        file.height,
                        file.scene?.toVideoTemplateSegmentFileScene()
                    )
                }
                MVVideoTemplateSegment(files, config.score)
            }
            // A null isWholeSong becomes false, and a null start or end becomes 0 or -1.
            val songAudio = mvWork.songConfig.audio
            val templateAudio = MVVideoTemplateAudio(
                songAudio.uploadPath ?: "",
                mvWork.songConfig.isWholeSong ?: false,
                songAudio.duration,
                mvWork.songConfig.start ?: 0,
                mvWork.songConfig.end ?: -1,
                songAudio.tag,
                songAudio.lyricsSavePath.readText(),
                "lrc",
                songAudio.cover,
                songAudio.artist,
                songAudio.title,
                0,
                -1
            )
            // version is not passed, so every created template carries the default of 1.
            return MVVideoTemplate(
                title = mvWork.userConfig.title,
                subtitle = mvWork.userConfig.subtitle,
                segments = segments,
                audio = templateAudio,
                shape = mvWork.shape.index,
                createTemplate = CreateTemplate(mvWork.template.name, mvWork.template.updateTime),
                isRecite = mvWork.isRecite
            )
        }
    }

    /**
     * The file is recomputed on each access: only the URL path is hashed, with host and query
     * dropped, so one path under different CDN hosts maps to the same local file.
     */
    val audioPath: File
        get() {
            val cdnUrl = UrlManager.getCDNUrl(audio.audio_path)
            val path = URL(cdnUrl).path
            val md5Path = MD5Utils.getMD5String(path)
            return FileManager.getAudioPath(md5Path)
        }

    fun createMVWork(isOwner: Boolean): MVWork {
        val mvWork = MVWork()
        val cdnUrl = UrlManager.getCDNUrl(audio.audio_path)
        val mvAudio = MVAudio(
            cdnUrl,
            audio.cover,
            audio.song_name,
            audio.artist,
            audio.duration,
            audio.tag,
            audio.audio_path
        )
        // This writes the embedded lyrics back to the save path, the same file that create reads
        // them from.
        audio.lyrics.writeTo(mvAudio.lyricsSavePath)
        mvWork.initData(
            MVSongConfig(
                mvAudio,
                isWholeSong = audio.checkAll,
                start = audio.start,
                end = audio.end
            ),
            getShape(this.shape)
        )
        mvWork.template = TemplateInfo(createTemplate.name, createTemplate.update_time)
        mvWork.isRecite = this.isRecite
        mvWork.userConfig.title = this.title ?: ""
        mvWork.userConfig.subtitle = this.subtitle ?: ""
        // isOwner is passed to each segment's conversion, and the result is copied into a mutable
        // list for later editing.
        mvWork.userConfig.segments = this.segments.map { it.toMVUserSegmentConfig(isOwner) }
            .toMutableList()
        return mvWork
    }
}
