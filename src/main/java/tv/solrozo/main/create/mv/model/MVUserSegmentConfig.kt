/*
 * Keeps one segment of the user's MV setup as serializable files and a score, plus transient
 * fields that are not serialized, and mirrors it into a native UserConfigSegment. getNativeObject
 * builds that object once and refreshes it on each call; destroy releases it.
 */
package tv.solrozo.main.create.mv.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.model.Shape
import tv.solrozo.renderer.renderer.mv.UserConfigFile
import tv.solrozo.renderer.renderer.mv.UserConfigSegment

@Serializable
data class MVUserSegmentConfig (
    var files: MutableList<MVUserFile> = mutableListOf(),
    var score: Double = -1.0,
): BaseModel() {

    @Transient
    var leftSeconds: Double? = null

    @Transient
    var lyricsLineString: String? = null

    @Transient
    var _nativeObject: UserConfigSegment? = null

    private fun createNativeObject(): UserConfigSegment {
        return UserConfigSegment().init()
    }

    private fun setNativeObjectValue(nativeObject: UserConfigSegment, shape: Shape) {
        nativeObject.files = files.map { it.getNativeObject(shape) }.toTypedArray<UserConfigFile>()
    }

    fun getNativeObject(shape: Shape): UserConfigSegment {
        // Caches the native segment so repeated calls rebuild only its files array for the given
        // shape, not the segment itself.
        val nativeObject = _nativeObject ?: createNativeObject()
        _nativeObject = nativeObject
        setNativeObjectValue(nativeObject, shape)
        return nativeObject
    }

    fun destroy() {
        files.forEach {
            it.destroy()
        }
        files.clear()
        // Files are destroyed and cleared first; nulling _nativeObject makes the next
        // getNativeObject create a fresh native segment.
        _nativeObject?.__destroy__()
        _nativeObject = null
    }

}
