/*
 * Holds one segment's user settings: media files, overlay, an optional sing-along recording, score
 * and start/end. It mirrors them into a native UserConfigSegment. getNativeObject creates that
 * object on first use, caches it in _nativeObject, and rewrites all its values on every call for
 * the given shape and recordings. destroy releases the child files and overlay, destroys the
 * native object and clears the cache, so the next getNativeObject builds a new one.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.renderer.renderer.mv.UserConfigSegment

@Serializable
class MVUserSegmentConfig(
    /**
     * 作为单个mv desc 的片段，对应的视频、图片有多条
     */
    var files: MutableList<MVUserFile> = mutableListOf(),

    /**
     * 主体在所有部分
     * 不同宽高比，主体的缩放、平移都不同
     */
    var overlay: MVUserOverlaySegmentConfig? = null,

    /**
     * 跟唱录制组件
     */
    var recording: MVUserFile? = null,

    /**
     * 是否正在录制跟唱
     */
    var isRecording: Boolean = false,

    /**
     * 当前片段的得分
     */
    var score: Double = -1.0,

    /**
     * 起始点
     */
    var start: Double? = null,

    /**
     * 结束点
     */
    var end: Double? = null
): BaseModel() {
    @Transient
    var leftSeconds: Double? = null

    @Transient
    var totalSeconds: Double? = null

    @Transient
    var lyricsLineString: String? = null

    /**
     * Transient fields are runtime-only and are left out of serialization.
     */
    @Transient
    var lyricsLineStart: Int? = null

    @Transient
    var _nativeObject: UserConfigSegment? = null

    private fun createNativeObject(): UserConfigSegment {
        return UserConfigSegment().init()
    }

    private fun setNativeObjectValue(
        segment: UserConfigSegment,
        shape: Shape,
        recordingFiles: List<MVUserRecordingFile>
    ) {
        val recordingComponent = recording
        val recordingFilePath = recordingComponent?.file?.path
        // The recording replaces the regular files only when recording is on, a recording
        // component exists and the shape is not R16_9. In every other case the regular files are
        // sent with the flag false and a null offset.
        if (isRecording && recordingComponent != null && shape != Shape.R16_9) {
            // Picks the recording's offset by matching file path. With no match the offset passed
            // is null.
            val recordingFile: MVUserRecordingFile? = recordingFiles.firstOrNull { it.file.path == recordingFilePath }
            segment.setFiles(
                arrayOf(
                    recordingComponent.getNativeObject(true, shape, recordingFile?.recordingOffset)
                )
            )
        } else {
            segment.setFiles(
                files.map {
                    it.getNativeObject(
                        false,
                        shape,
                        null
                    )
                }.toTypedArray()
            )
        }
        segment.setOverlay(
            overlay?.getNativeObject(shape)
        )
        // A missing start is sent as 0.0 and a missing end as -1.0.
        segment.setStart(
            start?.toDouble() ?: 0.0
        )
        segment.setEnd(
            end?.toDouble() ?: -1.0
        )
    }

    fun destroy() {
        files.forEach { it.destroy() }
        files.clear()

        overlay?.destroy()

        // The native object is destroyed after the children.
        _nativeObject?.__destroy__()
        _nativeObject = null
    }

    fun getNativeObject(shape: Shape, recordings: List<MVUserRecordingFile>): UserConfigSegment {
        var nativeObject = _nativeObject
        // The cached object is reused across calls, but its values are rewritten every time.
        if (nativeObject == null) {
            nativeObject = createNativeObject()
        }
        _nativeObject = nativeObject
        setNativeObjectValue(nativeObject, shape, recordings)
        return nativeObject
    }
}
