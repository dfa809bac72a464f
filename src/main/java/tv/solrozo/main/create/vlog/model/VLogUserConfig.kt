/*
 * Keeps a user's vlog settings (body segments, header, tail, audio) and mirrors them into a
 * renderer UserConfig. getNativeObject builds that object once, caches it and rewrites all its
 * fields on every call. destroy frees the children and the cached object. audio must be assigned
 * before getNativeObject runs.
 */
package tv.solrozo.main.create.vlog.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.model.Shape

@Serializable
data class VLogUserConfig(
    var segments: ArrayList<VLogUserSegmentConfig> = arrayListOf(),
    val header: VLogHeaderConfig = VLogHeaderConfig(),
    val tail: VLogTailConfig = VLogTailConfig()
): BaseModel() {
    /**
     * Not serialized, so a decoded config starts with no native object and builds one on first
     * use.
     */
    @Transient
    var _nativeObject: tv.solrozo.renderer.renderer.vlog.UserConfig? = null
    lateinit var audio: VLogUserConfigAudio

    fun getNativeObject(shape: Shape): tv.solrozo.renderer.renderer.vlog.UserConfig = (_nativeObject ?: createNativeObject()).also {
        _nativeObject = it
        setNativeObjectValue(it, shape)
    }

    private fun createNativeObject(): tv.solrozo.renderer.renderer.vlog.UserConfig = tv.solrozo.renderer.renderer.vlog.UserConfig().init()

    private fun setNativeObjectValue(nativeObject: tv.solrozo.renderer.renderer.vlog.UserConfig, shape: Shape){
        // The header segment always comes first
        nativeObject.segments = segments.map { it.getNativeObject(shape) }.toMutableList().apply {
            add(0, header.segmentConfig.getNativeObject(shape))
        }.toTypedArray()
        nativeObject.audio = audio.getNativeObject()
        nativeObject.title = header.title
        nativeObject.subtitle = header.subtitle
        // Staff with an empty name are dropped; each remaining entry becomes one item holding its
        // title and a one-name list.
        nativeObject.staff = tail.staff.filter { it.name.isNotEmpty() }.map {
            VLogUserConfigStaff(it.title, arrayListOf(it.name)).nativeObject
        }.toTypedArray()
    }

    fun destroy(){
        segments.forEach { it.destroy() }
        segments.clear()
        header.segmentConfig.destroy()
        // audio is lateinit, so destroy can safely run before audio is ever assigned.
        if (::audio.isInitialized) audio.destroy()

        _nativeObject?.__destroy__()
        // Clearing the cache makes a later getNativeObject create a fresh object.
        _nativeObject = null
    }
}
