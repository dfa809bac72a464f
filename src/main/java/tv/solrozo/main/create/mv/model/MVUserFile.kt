/*
 * Holds one user-picked photo or video with its crop rectangle for each shape, rotation and trim
 * range, and builds a renderer-side config object from those values. getNativeObject creates that
 * object on first use, caches it, and rewrites its fields for the requested shape on every call.
 * destroy releases every crop rect and the cached object.
 */
package tv.solrozo.main.create.mv.model

import java.util.EnumMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.SceneInfo
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.renderer.renderer.mv.UserConfigFile
import tv.solrozo.renderer.renderer.mv.UserConfigPhoto
import tv.solrozo.renderer.renderer.mv.UserConfigVideo

/**
 * @param path: 资源路径(图片/视频)
 * @param rectMap: 各形状的编辑参数(图片/视频)，可选
 * @param rotate: 旋转角度(图片/视频, 默认值为0)
 * @param start: 开始时间(视频)，可选
 * @param end: 结束时间(视频)，可选
 */
@Serializable
data class MVUserFile(
    val path: String,
    val logoPath: String,
    val rectMap: MutableMap<Shape, MVCropRect> = EnumMap<Shape, MVCropRect>(Shape::class.java),
    var rotate: Int = 0,
    var start: Double = 0.0,
    var end: Double = -1.0,
    val type: UserFileType,
    var duration: Double,
    var isAttached: Boolean,
    val scene: SceneInfo? = null,
    var width: Int,
    var height: Int,
    var uploadPath: String?        = null,
    var uploadLogoPath: String?    = null
) : BaseModel() {
    fun getCropRect(shape: Shape): MVCropRect? {
        return rectMap[shape]
    }

    /**
     * Destroys the rect already stored for this shape before replacing it, so rectMap owns its
     * rects; passing null just removes the entry.
     */
    fun setCropRect(shape: Shape, rect: MVCropRect?) {
        val oldRect: MVCropRect? = getCropRect(shape)
        if (oldRect != null) {
            oldRect.destroy()
        }

        if (rect == null) {
            rectMap.remove(shape)
        } else {
            rectMap[shape] = rect
        }
    }

    /**
     * Excluded from serialization, so a deserialized instance starts with null and getNativeObject
     * builds a new object on demand.
     */
    @Transient
    protected var _nativeObject: UserConfigFile? = null

    private fun createNativeObject(): UserConfigFile {
        return when (type) {
            tv.solrozo.main.create.model.UserFileType.PHOTO -> UserConfigPhoto().init()
            tv.solrozo.main.create.model.UserFileType.VIDEO -> UserConfigVideo().init()
        }
    }

    /**
     * The cast cannot mismatch because type is a val and createNativeObject picked the subclass
     * from that same type. Only videos receive start, end and duration.
     */
    private fun setNativeObjectValue(nativeObject: UserConfigFile, shape: Shape) {
        val cropRect: MVCropRect? = getCropRect(shape)
        when (type) {
            tv.solrozo.main.create.model.UserFileType.PHOTO -> {
                val realNativeObject = nativeObject as UserConfigPhoto
                realNativeObject.setRect((cropRect?.nativeObject))
                realNativeObject.setRotate(rotate)
                realNativeObject.setPath(path)
            }
            tv.solrozo.main.create.model.UserFileType.VIDEO -> {
                var realNativeObject = nativeObject as UserConfigVideo
                realNativeObject.setRect(cropRect?.nativeObject)
                realNativeObject.setRotate(rotate)
                realNativeObject.setStart(start)
                realNativeObject.setEnd(end)
                realNativeObject.setDuration(duration)
                realNativeObject.setPath(path)
            }
        }
    }

    /**
     * A single cached object serves every shape, so after calls for shape A then shape B, the
     * object returned for A now holds B's rect.
     */
    fun getNativeObject(shape: Shape): UserConfigFile {
        var nativeObject: UserConfigFile = _nativeObject ?: createNativeObject()
        _nativeObject = nativeObject
        setNativeObjectValue(nativeObject, shape)
        return nativeObject
    }

    /**
     * Afterwards rectMap is empty, and a later getNativeObject builds a fresh object with no crop
     * rect.
     */
    fun destroy() {
        for ((shape, cropRect) in rectMap) {
            cropRect.destroy()
        }
        rectMap.clear()
        _nativeObject?.__destroy__()
        _nativeObject = null
    }
}
