/*
 * Holds one user-picked photo or video for a vlog, with crop rects per shape plus rotation and
 * trim values, and mirrors that state into a renderer config object. getNativeObject creates one
 * native object of the matching kind on first use, caches it, and rewrites its fields from the
 * current state for the requested shape on every call. Crop rects are owned here: replacing or
 * removing one destroys the old rect, and destroy() releases all rects and the cached object.
 */
package tv.solrozo.main.create.vlog.model

import java.util.EnumMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.SceneInfo
import tv.solrozo.main.create.cropvideo.CropVideoResult
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.renderer.renderer.vlog.UserConfigFile
import tv.solrozo.renderer.renderer.vlog.UserConfigPhoto
import tv.solrozo.renderer.renderer.vlog.UserConfigVideo

@Serializable
data class VLogUserFile(val path: String, val logoPath: String, val rectMap: MutableMap<Shape, VLogCropRect> = EnumMap(
    Shape::class.java), var rotate: Int = 0, var start: Double = 0.0, var width: Int, var height: Int, var end: Double = -1.0, val type: UserFileType,
                        var duration: Double, val scene: SceneInfo? = null, var uploadPath: String? = null, var uploadLogoPath: String? = null) : BaseModel()
{
    // Cached native renderer object, created lazily and released in destroy()
    @Transient
    protected var _nativeObject:UserConfigFile? = null

    private fun createNativeObject() : UserConfigFile
    {
        // Because type is a val, the cached object's class always matches the casts in
        // setNativeObjectValue.
        return when (type) {
            UserFileType.PHOTO -> UserConfigPhoto().init() as UserConfigFile
            UserFileType.VIDEO -> UserConfigVideo().init() as UserConfigFile
        }
    }

    private fun setNativeObjectValue(nativeObject: UserConfigFile, shape: Shape)
    {
        // A shape with no stored rect pushes a null rect, so the native object never keeps the
        // crop of a previously requested shape.
        val cropRect = getCropRect(shape)
        when (type) {
            UserFileType.PHOTO -> {
                val photo = nativeObject as UserConfigPhoto
                cropRect?.let {
                    photo.setRect((it.nativeObject))
                } ?: run {
                    photo.setRect(null)
                }
                photo.setRotate(rotate)
                photo.setPath(path)
            }
            UserFileType.VIDEO -> {
                val video = nativeObject as UserConfigVideo
                cropRect?.let {
                    video.setRect((it.nativeObject))
                } ?: run {
                    video.setRect(null)
                }
                video.setRotate(rotate)
                // Start, end and duration are pushed only for videos, matching updateCropRect,
                // which copies them only for videos.
                video.setStart(start)
                video.setEnd(end)
                video.setDuration(duration)
                video.setPath(path)
            }
        }
    }

    fun getNativeObject(shape: Shape) : UserConfigFile
    {
        // Reuses the cached object across shapes; only its field values change per call.
        val nativeObject = _nativeObject ?: createNativeObject()
        _nativeObject = nativeObject
        setNativeObjectValue(nativeObject, shape)
        return nativeObject
    }

    fun destroy()
    {
        rectMap.forEach { (key, value) ->
            value.destroy()
        }
        rectMap.clear()
        // Clearing the reference lets a later getNativeObject call build a fresh object.
        _nativeObject?.__destroy__()
        _nativeObject = null
    }

    fun getCropRect(shape: Shape): VLogCropRect?
    {
        return this.rectMap[shape]
    }

    fun setCropRect(shape: Shape, rect: VLogCropRect?)
    {
        // The previous rect is destroyed before it is replaced or removed, so each shape holds at
        // most one live rect.
        getCropRect(shape)?.let {
            it.destroy()
        }
        if (rect == null) {
            rectMap.remove(shape)
        } else {
            rectMap[shape] = rect
        }
    }

    fun updateCropRect(cropVideoResult: CropVideoResult, shape: Shape)
    {
        // Rotation applies to both types; a null crop in the result drops this shape's rect.
        rotate = cropVideoResult.rotate
        cropVideoResult.cropRect?.let {
            setCropRect(shape, VLogCropRect(it.left, it.top, it.width, it.height))
        } ?: run {
            setCropRect(shape, null)
        }
        if (type == UserFileType.VIDEO) {
            start = cropVideoResult.start
            end = cropVideoResult.end
            duration = cropVideoResult.duration
        }
    }
}
