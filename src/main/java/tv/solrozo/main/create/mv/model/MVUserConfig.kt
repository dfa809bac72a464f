/*
 * Holds serializable settings (segments, title, subtitle) and mirrors them into a cached native
 * UserConfig. getNativeObject creates the native object on first use, reuses it afterwards, and
 * rewrites every field on each call, so edits show up on the next call. destroy releases the
 * segments and the native object, and a later getNativeObject builds a fresh one.
 */
package tv.solrozo.main.create.mv.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.model.Shape
import tv.solrozo.renderer.renderer.mv.UserConfig
import tv.solrozo.renderer.renderer.mv.UserConfigSegment

@Serializable
data class MVUserConfig(
    var segments: MutableList<MVUserSegmentConfig> = mutableListOf(),
    var title: String = "",
    var subtitle: String = ""
): BaseModel() {
    /**
     * Excluded from serialization, so a decoded copy starts with no native object.
     */
    @Transient
    var _nativeObject: UserConfig? = null

    private fun createNativeObject(): UserConfig {
        return UserConfig().init()
    }

    private fun setNativeObjectValue(nativeObject: UserConfig, shape: Shape, hideLogo: Boolean) {
        nativeObject.apply {
            // Each segment supplies its own native object for the given shape, and the new array
            // replaces the previous one.
            this.segments = this@MVUserConfig.segments.map { segment ->
                segment.getNativeObject(shape)
            }.toTypedArray<UserConfigSegment>()
            this.hideLogo = hideLogo
            this.title = this@MVUserConfig.title
            this.subtitle = this@MVUserConfig.subtitle
        }
    }

    fun getNativeObject(shape: Shape, hideLogo: Boolean): UserConfig {
        val nativeObject = _nativeObject ?: createNativeObject()
        _nativeObject = nativeObject
        setNativeObjectValue(nativeObject, shape, hideLogo)
        return nativeObject
    }

    fun destroy() {
        segments.forEach {
            it.destroy()
        }
        // Clearing after each segment is destroyed leaves an empty list, so a later
        // getNativeObject sends no segments.
        segments.clear()
        // Release the native config explicitly
        _nativeObject?.__destroy__()
        _nativeObject = null
    }
}
