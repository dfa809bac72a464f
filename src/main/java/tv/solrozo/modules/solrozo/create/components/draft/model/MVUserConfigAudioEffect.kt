/*
 * Serializable audio effect model holding a name and string params, which it copies into a lazily
 * created native renderer object. Reading nativeObject creates that object once and then reuses
 * it. destroy releases it, and the next read builds a new one.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.mv.UserConfigAudioEffect

@Serializable
class MVUserConfigAudioEffect(val name: String, val params: List<String>):BaseModel() {
    /**
     * Transient keeps the native handle out of serialization, so a deserialized instance starts
     * with no native object.
     */
    @Transient
    private var _nativeObject: UserConfigAudioEffect? = null

    private fun createNativeObject(): UserConfigAudioEffect {
        return UserConfigAudioEffect().init()
    }

    private fun setNativeObjectValue(nativeObject: UserConfigAudioEffect) {
        nativeObject.name = name
        nativeObject.params = params.toTypedArray()
    }

    fun destroy() {
        _nativeObject?.__destroy__();
        _nativeObject = null
    }

    val nativeObject: UserConfigAudioEffect
        get() {
            val result = _nativeObject ?: createNativeObject();
            // Name and params are copied again on every read, not only when the object is first
            // created.
            _nativeObject = result; setNativeObjectValue(result); return result
        }
}
