/*
 * Holds a serializable crop rectangle (x, y, w, h as doubles) and mirrors it into a native
 * UserConfigCropRect. The native object is built on the first nativeObject read and reused after
 * that. destroy frees it, and the next read then builds a fresh one.
 */
package tv.solrozo.main.create.mv.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.mv.UserConfigCropRect

@Serializable
data class MVCropRect(
    val x: Double,
    val y: Double,
    val w: Double,
    val h: Double
) : BaseModel() {

    // Native counterpart is created lazily and refreshed with the current values on every access
    @Transient
    private var _nativeObject: UserConfigCropRect? = null
    val nativeObject: UserConfigCropRect
        get() {
            return (_nativeObject ?: createNativeObject()).also {
                _nativeObject = it
                setNativeObjectValue(it)
            }
        }

    private fun createNativeObject() = UserConfigCropRect().init()

    private fun setNativeObjectValue(nativeObject: UserConfigCropRect) {
        nativeObject.setX(x)
        nativeObject.setY(y)
        nativeObject.setW(w)
        nativeObject.setH(h)
    }

    fun destroy() {
        // Setting the reference to null after __destroy__ means a later nativeObject read creates
        // a new object rather than returning the freed one.
        _nativeObject?.__destroy__()
        _nativeObject = null
    }

}
