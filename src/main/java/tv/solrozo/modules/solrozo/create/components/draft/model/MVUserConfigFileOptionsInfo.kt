/*
 * Wraps serializable flip and scale values around a lazily created native UserConfigFileOptions.
 * getNativeObject caches that object and rewrites both values into it on every call; destroy frees
 * it so the next call builds a fresh one.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.mv.UserConfigFileOptions

@Serializable
class MVUserConfigFileOptionsInfo (
    val flip: Boolean,
    val scale: Double? = null
) : BaseModel() {
    /**
     * Transient keeps the native handle out of serialized output.
     */
    @Transient
    private var _nativeObject: UserConfigFileOptions? = null
    private fun createNativeObject() : UserConfigFileOptions{
        return UserConfigFileOptions().init()
    }
    private fun setNativeObjectValue(nativeObject: UserConfigFileOptions){
        nativeObject.setFlip(flip)
        // A null scale is sent to the native side as -1.0.
        nativeObject.setScale(scale ?: -1.0)
    }

    fun destroy() {
        _nativeObject?.__destroy__()
        _nativeObject = null
    }

    fun getNativeObject(): UserConfigFileOptions{
        // Values are written even when the cached object is reused.
        return (_nativeObject ?: createNativeObject()).also {
            _nativeObject = it
            setNativeObjectValue(it)
        }
    }
}
