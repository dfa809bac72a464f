/*
 * Holds a serializable crop rectangle and exposes it as a cached native UserConfigCropRect.
 * getNativeObject builds the native object on first use and copies x, y, w and h into it on every
 * call. destroy frees it, so a later call builds a new one.
 */
package tv.solrozo.main.create.vlog.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.vlog.UserConfigCropRect

@Serializable
public class VLogCropRect(
    val x: Double,
    val y: Double,
    val w: Double,
    val h: Double,
) : BaseModel() {
    /**
     * Kept out of serialization; null until the first getNativeObject call and again after
     * destroy.
     */
    @Transient
    private var _nativeObject: UserConfigCropRect? = null

    private fun createNativeObject(): UserConfigCropRect {
        return UserConfigCropRect().init()
    }

    private fun setNativeObjectValue(nativeObject: UserConfigCropRect) {
        nativeObject.x = this.x
        nativeObject.y = this.y
        nativeObject.w = this.w
        nativeObject.h = this.h
    }

    public fun getNativeObject(): UserConfigCropRect {
        var nativeObject = _nativeObject
        if (nativeObject == null) {
            nativeObject = createNativeObject()
        }
        _nativeObject = nativeObject
        setNativeObjectValue(nativeObject)
        return nativeObject
    }

    fun destroy() {
        _nativeObject?.__destroy__()
        _nativeObject = null
    }
}
