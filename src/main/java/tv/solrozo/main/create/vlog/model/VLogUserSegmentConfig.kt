/*
 * Holds one vlog segment (user files, a title, subtitle text and optional audio) and mirrors it
 * into a single UserConfigSegment, which is created on first use and reused afterwards.
 * getNativeObject needs a Shape on every call because each file builds its own native object with
 * it. destroy frees the files and then the segment.
 */
package tv.solrozo.main.create.vlog.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.model.Shape
import tv.solrozo.renderer.renderer.vlog.UserConfigSegment

@Serializable
open class VLogUserSegmentConfig(

    // vlog 用户素材 [*]
    var files: MutableList<VLogUserFile> = arrayListOf(),

    // 段落标题
    var title: String = "",

    // 字幕
    var text: String = "",

    // 音频
    val audio: VLogUserConfigAudio? = null
): BaseModel() {

    @Transient
    var _nativeObject: UserConfigSegment? = null
    private fun createNativeObject(): UserConfigSegment {
        return UserConfigSegment().init()
    }
    private fun setNativeObjectValue(value: UserConfigSegment, shape: Shape) {
        // The files array is rebuilt on each call with the current shape.
        value.files = files.map { it.getNativeObject(shape) }.toTypedArray()
        value.title = title
        value.text = text
        // With no audio, the native audio is set to null.
        value.audio = audio?.nativeObject
    }

    /**
     * It is excluded from serialization, so a decoded segment starts at 0.0.
     */
    @Transient
    var minSeconds: Double = 0.0

    fun getNativeObject(shape: Shape): UserConfigSegment {
        if (_nativeObject == null) {
            _nativeObject = createNativeObject()
        }
        setNativeObjectValue(_nativeObject!!, shape)
        return _nativeObject!!
    }

    fun destroy() {
        files.forEach { it.destroy() }
        // Files are cleared, so a later getNativeObject call gives an empty files array.
        files.clear()

        _nativeObject?.__destroy__()
        _nativeObject = null
    }

    /**
     * An empty title falls back to the subtitle, e.g. title "" and text "Hi" give "Hi".
     */
    val titleText: String
        get() = if (title.isNotEmpty()) title else text
}
