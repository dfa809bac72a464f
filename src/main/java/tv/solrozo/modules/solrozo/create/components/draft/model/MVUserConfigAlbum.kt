/*
 * Keeps a serializable list of album segments and mirrors it into a native AlbumConfig for
 * rendering. getNativeObject creates the native object on first use and caches it. On every call
 * it rebuilds the segment array from each segment's native object for the given shape. destroy
 * releases the segments before the album's own native object and leaves both the list and the
 * cache empty.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.renderer.renderer.mv.AlbumConfig

@Serializable
class MVUserConfigAlbum(
    var segments: MutableList<MVUserConfigAlbumSegment> = mutableListOf()
) : BaseModel() {
    /**
     * Transient keeps the native handle out of serialization. It is null until the first
     * getNativeObject call and again after destroy.
     */
    @Transient
    var _nativeObject: AlbumConfig? = null

    private fun createNativeObject(): AlbumConfig {
        return AlbumConfig().init()
    }

    private fun setNativeObjectValue(config: AlbumConfig, shape: Shape) {
        config.setSegments(segments.map {
            it.getNativeObject(shape)
        }.toTypedArray())
    }

    fun destroy() {
        segments.forEach { it.destroy() }
        segments.clear()

        _nativeObject?.__destroy__()
        _nativeObject = null
    }

    // Reuses the cached native object and refreshes its values for the given shape
    fun getNativeObject(shape: Shape): AlbumConfig {
        return (_nativeObject ?: createNativeObject()).also {
            _nativeObject = it

            setNativeObjectValue(it, shape)
        }
    }

    fun updateTemplateConfig(shape: Shape) {
        segments.forEach { it.updateTemplateConfig(shape) }
    }

}
