/*
 * Holds one vlog work's saved state together with the native render objects built from it, and
 * adds helpers on Material. Only work and sameId are serialized; argumentSet, renderContext and
 * currentSegmentIndex are transient and rebuilt after a restore. initData must run before setup or
 * any update call, because those calls read the lateinit renderContext. Segment index 0 is the
 * header, the last index is the tail, and each index in between reads userConfig.segments at index
 * minus one.
 */
package tv.solrozo.main.create.vlog.model

import android.content.Context
import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseScopedData
import tv.solrozo.base.Result
import tv.solrozo.main.create.model.Material
import tv.solrozo.main.create.model.MaterialType
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.MediaManager
import tv.solrozo.main.io.MediaVideoInfo
import tv.solrozo.renderer.android.AudioManager
import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.renderer.vlog.UserConfig
import tv.solrozo.renderer.renderer.vlog.VLogRenderContext

@Serializable
class VLogWorkScopedData : BaseScopedData() {
    lateinit var work: VLogWork
    var sameId: Int? = null

    @Transient
    lateinit var argumentSet: ArgumentSet
    @Transient
    lateinit var renderContext: VLogRenderContext

    @Transient
    var currentSegmentIndex = 0

    /**
     * destroyData skips any of work, argumentSet and renderContext that was never initialized.
     */
    override fun onClear() {
        super.onClear()
        destroyData()
    }

    override fun onRestore() {
        super.onRestore()
        // Rebuilding only happens when work was deserialized; if it wasn't, argumentSet and
        // renderContext stay uninitialized.
        if (::work.isInitialized) {
            // Order matters: initData creates argumentSet and renderContext, setup prepares the
            // context, and updateConfig then loads the template and user config into it.
            initData()
            setup()
            updateConfig()
        }
    }

    fun destroyData() {
        if (::work.isInitialized) work.userConfig.destroy()
        if (::argumentSet.isInitialized) argumentSet.__destroy__()
        if (::renderContext.isInitialized) renderContext.__destroy__()
    }

    fun setup() {
        renderContext.setup()
    }

    fun initData() {
        val outputPath = work.outputPath.absolutePath
        argumentSet = createArgumentSet(outputPath)

        renderContext = VLogRenderContext().init(argumentSet)
    }

    fun updateTemplateConfig() {
        renderContext.updateTemplateConfig(File(getTemplatePath()))
        // The segment strategy is recreated after each config change so that it is built from the
        // config just applied.
        renderContext.createSegmentsStrategy()
    }

    fun updateUserConfig() {
        renderContext.updateUserConfig(getNativeUserConfig())
        renderContext.createSegmentsStrategy()
    }

    fun updateConfig() {
        renderContext.updateTemplateConfig(File(getTemplatePath()))
        renderContext.updateUserConfig(getNativeUserConfig())
        renderContext.createSegmentsStrategy()
    }

    /**
     * Builds the encoder arguments for a fixed 540x960 output at a bitrate of 2,000,000, writing
     * to outputPath and using the shared work audio, resource and file directories.
     */
    private fun createArgumentSet(outputPath: String): ArgumentSet {
        val argumentSet = ArgumentSet()
            .init()

        argumentSet.output = outputPath

        argumentSet.decodeDevice = 0
        argumentSet.userVideoDecodeDevice = 1
        argumentSet.foregroundVideoDecodeDevice = 0
        argumentSet.backgroundVideoDecodeDevice = 0
        argumentSet.encodeDevice = 1

        argumentSet.audioDir = FileManager.workAudioDir.absolutePath

        argumentSet.bitrate = 2_000_000
        argumentSet.encodePreset = "veryfast"
        argumentSet.encodeThread = 4

        argumentSet.height = 960
        argumentSet.width = 540

        argumentSet.resDir = FileManager.workResourcesDir.absolutePath
        argumentSet.workDir = FileManager.workFilesDir.absolutePath

        // The device's sample rate and buffer size are read here first, so the two lines below
        // copy current values into the argument set.
        AudioManager.readOptimalSampleRateAndBufSize(BaseApplication.instance)
        argumentSet.audioSampleRate = AudioManager.sampleRate
        argumentSet.audioPreviewBufferSize = AudioManager.bufSize

        argumentSet.videoEncodeProfile = "Main"
        argumentSet.videoEncodeLevel = "4"
        argumentSet.audioEncodeInputSize = 4096
        return argumentSet
    }

    fun getTemplatePath(): String {
        // The template file sits in this work's own directory and is named by the work's shape.
        return File(FileManager.getWorkDir(work.id), work.shape.templateFileName).absolutePath
    }

    fun getNativeUserConfig(): UserConfig {
        return work.userConfig.getNativeObject(work.shape)
    }

    fun getSegmentCount(): Int {
        // 片头+片尾
        return 2 + work.userConfig.segments.size
    }

    /**
     * An empty titleText gives the default label when useDefault is true and an empty string
     * otherwise. With three user segments, index 4 is the tail and index 2 reads segments[1],
     * whose default label uses 2.
     */
    fun getTitle(segmentIndex: Int, useDefault: Boolean = false): String {
        return if (segmentIndex == 0) {
            work.userConfig.header.titleText.ifEmpty {
                if (useDefault) "片头" else ""
            }
        } else if (segmentIndex == getSegmentCount() - 1) {
            work.userConfig.tail.titleText.ifEmpty {
                if (useDefault) "片尾" else ""
            }
        } else {
            val userSegment = work.userConfig.segments[segmentIndex - 1]
            userSegment.titleText.ifEmpty {
                if (useDefault) "第${segmentIndex}个片段" else ""
            }
        }
    }

    /**
     * The tail has no entry here: with three user segments, index 4 looks up segments[3], and
     * getOrNull returns null.
     */
    fun getUserSegmentConfig(segmentIndex: Int): VLogUserSegmentConfig? {
        return if (segmentIndex == 0) {
            work.userConfig.header.segmentConfig
        } else {
            work.userConfig.segments.getOrNull(segmentIndex - 1)
        }
    }
}

/**
 * Copies the material into a VLogUserFile and takes the upload paths from scene when one is
 * present. A crop rect is stored for the given shape only when x, y, w and h are all zero or more.
 */
fun Material.createUserFile(shape: Shape): VLogUserFile {
    val file = VLogUserFile(
        path = path,
        logoPath = thumbnail,
        rotate = rotate,
        start = start,
        end = end,
        type = when (type) {
            MaterialType.Video -> UserFileType.VIDEO
            MaterialType.Photo -> UserFileType.PHOTO
        },
        duration = duration,
        width = width,
        height = height,
        scene = scene,
    )
    scene?.let {
        file.uploadPath = it.compress_path
        file.uploadLogoPath = it.logo_path
    }
    if (x >= 0 && y >= 0 && w >= 0 && h >= 0) {
        file.rectMap.put(shape, VLogCropRect(x, y, w, h))
    }
    return file
}

/**
 * Regenerates a thumbnail only when the path is absolute and no file exists there. In every other
 * case the callback is never called.
 */
fun Material.updateThumbnailAndDuration(context: Context, callback: (Result<MediaVideoInfo, Throwable>) -> Unit) {
    when (type) {
        MaterialType.Video -> {
            if (thumbnail.startsWith("/")) {
                val file = File(thumbnail)
                if (!file.exists()) {
                    MediaManager.updateVideoThumbnail(
                        path,
                        file,
                        callback
                    )
                }
            }
        }
        MaterialType.Photo -> {
            if (thumbnail.startsWith("/")) {
                val file = File(thumbnail)
                if (!file.exists()) {
                    MediaManager.updatePhotoThumbnail(
                        path,
                        file
                    ) {
                        // A photo has no video info, so a successful result is passed on as an
                        // empty MediaVideoInfo.
                        callback(it.map { MediaVideoInfo() })
                    }
                }
            }
        }
        else -> {}
    }
}
