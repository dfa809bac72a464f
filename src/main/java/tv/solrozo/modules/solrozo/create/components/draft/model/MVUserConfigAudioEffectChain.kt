/*
 * Serializable chain model pairing an id with an ordered list of effect models and mirroring them
 * into a native renderer chain. Reading nativeObject creates the chain once, then fills it by
 * reading each effect's nativeObject, which creates or reuses that effect's own native object.
 * destroy cascades to every effect before releasing the chain itself.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.mv.UserConfigAudioEffectChain

@Serializable
class MVUserConfigAudioEffectChain(val id: Int,
                                   val effects: List<MVUserConfigAudioEffect>):BaseModel(){
    @Transient
    private var _nativeObject: UserConfigAudioEffectChain? = null

    private fun createNativeObject(): UserConfigAudioEffectChain {
        return UserConfigAudioEffectChain().init()
    }

    private fun setNativeObjectValue(nativeObject: UserConfigAudioEffectChain) {
        // Effect order is kept in the array. An empty list yields an empty array.
        nativeObject.effects = this.effects.map{ (it.nativeObject) }.toTypedArray()
    }

    fun destroy() {
        // After this, a later read of nativeObject rebuilds the chain and every effect's native
        // object from scratch.
        this.effects.forEach {
            it.destroy()
        }
        _nativeObject?.__destroy__();
        _nativeObject = null
    }

    val nativeObject: UserConfigAudioEffectChain
        get() {
            val result = _nativeObject ?: createNativeObject();
            _nativeObject = result; setNativeObjectValue(result); return result
        }
}
