/*
 * Stores a user audio track's settings as a serializable model and mirrors them onto a lazily
 * created native renderer object. getNativeObject builds that object on first use, caches it, and
 * re-pushes the current values on every call; destroy releases it, so a later call builds a fresh
 * one.
 */
package tv.solrozo.main.create.vlog.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.vlog.UserConfigAudio

@Serializable
data class VLogUserConfigAudio(
    val path: String = "",
    val duration: Int = 0,
    val offset: Int = 0,
    val start: Int = 0,
    val end: Int = -1,
    val volume: Double = 1.0,
    val artist: String = "",
    val title: String = "",
    val cover: String = "",
    var uploadPath: String? = null,
    var coverUploadPath: String? = null
) : BaseModel() {
    // Native renderer handle, never serialized
    @Transient
    private var _nativeObject: UserConfigAudio? = null
    fun get_nativeObject(): UserConfigAudio? {
        return _nativeObject
    }

    fun set_nativeObject(audio: UserConfigAudio?) {
        _nativeObject = audio
    }
    
    private fun createNativeObject(): UserConfigAudio {
        return UserConfigAudio().init()
    }

    /**
     * Only the path, timing and volume fields are copied; artist, title, cover and upload paths
     * stay on this model.
     */
    private fun setNativeObjectValue(nativeObject: UserConfigAudio) {
        nativeObject.setPath(path)
        nativeObject.setDuration(duration)
        nativeObject.setOffset(offset)
        nativeObject.setStart(start)
        nativeObject.setEnd(end)
        nativeObject.setVolume(volume)
    }

    fun getNativeObject(): UserConfigAudio {
        var audio = _nativeObject ?: createNativeObject()
        set_nativeObject(audio)
        setNativeObjectValue(audio)
        return audio
    }

    fun destroy() {
        // The field is cleared after destroying so getNativeObject never hands out a released
        // handle.
        _nativeObject?.__destroy__()
        _nativeObject = null
    }
}
