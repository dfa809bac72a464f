/*
 * Converts a VLogWork into a serializable template and back again. create flattens the work's
 * header segment and its user segments into one segment list, header first, and wraps each tail
 * staff name in a one-element list. createVLogWork reverses this: it treats the first template
 * segment as the header and expands each staff entry into one tail staff per name. Local audio and
 * cover paths are derived from the stored audio_path through FileManager.
 */
package tv.solrozo.main.create.component

import java.io.File
import java.net.URL

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.component.UrlManager
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.TemplateInfo
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.create.model.getShape
import tv.solrozo.main.create.vlog.model.VLogHeaderConfig
import tv.solrozo.main.create.vlog.model.VLogTailStaff
import tv.solrozo.main.create.vlog.model.VLogUserConfigAudio
import tv.solrozo.main.create.vlog.model.VLogUserFile
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig
import tv.solrozo.main.create.vlog.model.VLogWork
import tv.solrozo.main.io.FileManager
import tv.solrozo.utils.MD5Utils

@Serializable
data class VLogVideoTemplate(
    val version: Int = 1,

    val title: String,
    val subtitle: String,
    val audio: VLogVideoTemplateAudio,
    val segments: List<VLogVideoTemplateSegment>,
    val staff: List<VLogVideoTemplateStaff>,
    val shape: Int,
    val createTemplate: CreateTemplate
) : BaseModel() {
    companion object {
        fun create(vLogWork: VLogWork): VLogVideoTemplate {
            val title = vLogWork.userConfig.header.title
            val subtitle = vLogWork.userConfig.header.subtitle
            val audioConfig = vLogWork.userConfig.audio
            // Missing upload paths become empty strings; the third, ninth and tenth positional
            // arguments are fixed as false, 0 and -1.
            val audio = VLogVideoTemplateAudio(
                audioConfig.uploadPath ?: "",
                audioConfig.duration,
                false,
                audioConfig.start,
                audioConfig.end,
                audioConfig.artist,
                audioConfig.title,
                audioConfig.coverUploadPath ?: "",
                0,
                -1
            )

            val segments = mutableListOf<VLogVideoTemplateSegment>()
            // The header segment is added first because createVLogWork restores index 0 as the
            // header; a work with two user segments yields three template segments.
            segments.add(VLogVideoTemplateSegment.create(vLogWork.userConfig.header.segmentConfig, vLogWork.shape))
            segments.addAll(vLogWork.userConfig.segments.map { VLogVideoTemplateSegment.create(it, vLogWork.shape) })

            // Each tail staff becomes one entry holding a single-name list; createVLogWork later
            // emits one tail staff per listed name.
            val staff = vLogWork.userConfig.tail.staff.map { VLogTemplateStaffOf(it) }
            // The shape is stored as its index and turned back into a Shape with getShape in
            // createVLogWork.
            val shapeIndex = vLogWork.shape.index
            val template = CreateTemplate(vLogWork.template.name, vLogWork.template.updateTime)
            return VLogVideoTemplate(
                title = title,
                subtitle = subtitle,
                audio = audio,
                segments = segments,
                staff = staff,
                shape = shapeIndex,
                createTemplate = template
            )
        }

        private fun VLogTemplateStaffOf(staff: VLogTailStaff): VLogVideoTemplateStaff {
            return VLogVideoTemplateStaff(staff.title, listOf(staff.name))
        }
    }

    /**
     * The file name is the MD5 of the URL path only, so host and query string do not affect it;
     * URL throws MalformedURLException if the CDN URL cannot be parsed.
     */
    fun getAudioPath(): File {
        val path = URL(UrlManager.getCDNUrl(this.audio.audio_path)).path
        val md5String = MD5Utils.getMD5String(path)
        return FileManager.getAudioPath(md5String)
    }

    fun getAudioCoverPath(): File {
        // Unlike the audio file, the cover name is the raw audio_path plus a suffix rather than an
        // MD5 hash, in the same audio directory.
        return FileManager.getAudioPath(this.audio.audio_path + "_cover")
    }

    /**
     * isOwner decides whether files without scene info are kept; non-owners only receive files
     * that carry a scene.
     */
    fun createVLogWork(isOwner: Boolean): VLogWork {
        val work = VLogWork()
        work.initData(
            audio = VLogUserConfigAudio(
                path = this.getAudioPath().absolutePath,
                duration = audio.duration,
                start = audio.start,
                end = audio.end,
                artist = audio.artist,
                title = audio.song_name,
                coverPath = this.getAudioCoverPath().absolutePath,
                uploadPath = audio.audio_path,
                coverUploadPath = audio.cover
            ),
            shape = this.shape.getShape()
        )

        work.userConfig.header.apply {
            title = this@VLogVideoTemplate.title
            subtitle = this@VLogVideoTemplate.subtitle
        }
        work.template = TemplateInfo(createTemplate.name, createTemplate.update_time)
        // The first segment belongs to the header, the rest go to the segment list
        var firstSection = true
        segments.forEach { segment: VLogVideoTemplateSegment ->
            val mutableListOf = mutableListOf<VLogUserFile>()
            // A file is kept only when its downloadPath is non-empty and, for a non-owner, its
            // scene is not null.
            val filter = segment.files.filter { file: VideoTemplateSegmentFile ->
                (isOwner || file.scene != null) && file.downloadPath.isNotEmpty()
            }
            // The thumbnail falls back to the scene logo when the file has no logo of its own; a
            // missing rotate, start or duration becomes 0 and a missing end becomes -1.0.
            filter.forEach { file: VideoTemplateSegmentFile ->
                val userFile = VLogUserFile(
                    path = file.localPath.absolutePath,
                    thumbUrl = if (file.logo_path.isEmpty()) UrlManager.getCDNUrlWhenNotEmpty(file.scene?.logo_path ?: "") else UrlManager.getCDNUrl(file.logo_path),
                    rotate = file.rotate ?: 0,
                    startTime = file.start ?: 0.0,
                    width = file.width,
                    height = file.height,
                    endTime = file.end ?: -1.0,
                    type = if (file.type == UserFileType.PHOTO.value) UserFileType.PHOTO else UserFileType.VIDEO,
                    duration = file.duration ?: 0.0,
                    sceneInfo = file.scene?.toSceneInfo(),
                    downloadUrl = file.downloadPath,
                    uploadPath = file.play,
                    uploadLogoPath = file.logo_path
                )
                // One crop rect is set for each of the three shapes, and a shape whose rect is
                // absent from the template gets null.
                userFile.setCropRect(Shape.R16_9, file.rect_h?.toVLogCropRect())
                userFile.setCropRect(Shape.R1_1, file.rect_s?.toVLogCropRect())
                userFile.setCropRect(Shape.R9_16, file.rect_v?.toVLogCropRect())
                mutableListOf.add(userFile)
            }
            // The first segment fills the header even when all of its files were filtered out;
            // with no segments at all, the header segment config is left as initData set it.
            if (firstSection) {
                firstSection = false
                val header: VLogHeaderConfig = work.userConfig.header
                header.segmentConfig = VLogUserSegmentConfig(
                    files = mutableListOf,
                    title = segment.title,
                    text = segment.text
                )
            } else {
                work.userConfig.segments.add(
                    VLogUserSegmentConfig(
                        files = mutableListOf,
                        title = segment.title,
                        text = segment.text
                    )
                )
            }
        }
        this.staff.forEach {
            // An entry with no names still yields one tail staff with an empty name, so its title
            // is not lost.
            if (it.name.isEmpty()) {
                work.userConfig.tail.staff.add(VLogTailStaff(title = it.title, name = ""))
            } else {
                it.name.forEach { name ->
                    work.userConfig.tail.staff.add(VLogTailStaff(title = it.title, name = name))
                }
            }
        }
        return work
    }
}
