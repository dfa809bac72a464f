/*
 * Mirrors a serializable crop rectangle into a cached native UserConfigCropRect: getNativeObject
 * builds it once, refreshes its six values on each call, and destroy releases it so the next call
 * builds a fresh one.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.mv.UserConfigCropRect

@Serializable
class MVUserConfigRect(
    val x: Double,
    val y: Double,
    val w: Double,
    val h: Double,
    val video_width: Int = -1,
    val video_height: Int = -1,
) : BaseModel() {

    /**
     * Transient keeps the native handle out of serialized data, so a deserialized rect starts
     * without one.
     */
    @Transient
    private var cachedNativeObject: UserConfigCropRect? = null

    private fun createNativeObject(): UserConfigCropRect {
        return UserConfigCropRect().init()
    }

    private fun setNativeObjectValue(nativeObject: UserConfigCropRect) {
        nativeObject.setX(x)
        nativeObject.setY(y)
        nativeObject.setW(w)
        nativeObject.setH(h)
        // The -1 defaults reach native code as -1.0 when no video size is given.
        nativeObject.setVideoWidth(video_width.toDouble())
        nativeObject.setVideoHeight(video_height.toDouble())
    }

    fun destroy() {
        cachedNativeObject?.__destroy__()
        // Clearing the field stops getNativeObject from reusing the destroyed object.
        cachedNativeObject = null
    }

    // Reuses the cached native rect (creating it on first use) and copies the current values into it.
    fun getNativeObject(): UserConfigCropRect {
        (cachedNativeObject ?: createNativeObject())
            .also { nativeObject ->
                cachedNativeObject = nativeObject
            }
            .also(::setNativeObjectValue)
            .also { nativeObject ->
                return nativeObject
            }
    }
}
