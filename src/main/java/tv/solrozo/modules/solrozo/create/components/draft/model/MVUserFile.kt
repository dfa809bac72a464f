/*
 * Wraps one user-chosen photo or video of a draft: data and file hold the serialized settings, and
 * a renderer-side UserConfigFile is built lazily to mirror them. getNativeObject creates that
 * handle on its first call and rewrites all its fields from data on every call, so edits to crop
 * rects, trim values or paths reach the renderer only after it is called again. Crop rects are
 * stored per shape. destroy releases the rects, the options and the handle.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.renderer.renderer.mv.UserConfigFile
import tv.solrozo.renderer.renderer.mv.UserConfigPhoto
import tv.solrozo.renderer.renderer.mv.UserConfigVideo

@Serializable
class MVUserFile(
  var data: MVUserConfigSegmentFile,
  var file: MVDraftFile,
  var isAttached: Boolean,
  val is_face: Boolean = false,
  val face_type: Int = -1
) : BaseModel() {
  // Native handle, not part of the serialized form
  @Transient
  private var _nativeObject: UserConfigFile? = null

  /**
   * The concrete native class is chosen here from type, so the cached handle keeps that kind;
   * setNativeObjectValue casts to the class matching the current type, which relies on data.type
   * staying the same once a handle exists.
   */
  private fun createNativeObject(): UserConfigFile {
    val type = this.type
    return when (type) {
      UserFileType.PHOTO -> UserConfigPhoto().init()
      UserFileType.VIDEO -> UserConfigVideo().init()
    }
  }

  private fun setNativeObjectValue(
    nativeObjectFile: UserConfigFile,
    muted: Boolean,
    shape: Shape,
    fps: Double?
  ) {
    val cropRect =this.getCropRect(shape)
    nativeObjectFile.options = data.options?.getNativeObject()
    when (this.type) {
      UserFileType.PHOTO -> {
        val nativeObjectPhoto = nativeObjectFile as UserConfigPhoto
        nativeObjectPhoto.setRect(cropRect?.getNativeObject())
        nativeObjectPhoto.rotate = data.rotate
        val compressPath = this.file.compressPath
        // The elvis binds before the comparison, so a null or empty compressPath counts as 0 and
        // the original file.path is used instead; any non-empty compressPath wins.
        if (compressPath?.count() ?: 0 > 0) {
          nativeObjectPhoto.path = this.file.compressPath ?: ""
        } else {
          nativeObjectPhoto.path = this.file.path
        }
      }

      UserFileType.VIDEO -> {
        val nativeObjectVideo = nativeObjectFile as UserConfigVideo
        nativeObjectVideo.setRect(cropRect?.getNativeObject())
        nativeObjectVideo.rotate = data.rotate
        nativeObjectVideo.start = data.start
        nativeObjectVideo.end = data.end
        nativeObjectVideo.duration = data.duration
        val compressPath = this.file.compressPath
        if (compressPath?.count() ?: 0 > 0) {
          nativeObjectVideo.path = this.file.compressPath ?: ""
        } else {
          nativeObjectVideo.path = this.file.path
        }
        // This runs after start was set from data.start, so when muted is true and fps is given,
        // fps replaces the trimmed start value; with muted false, start stays data.start.
        nativeObjectVideo.setRecording(muted)
        if (muted && fps != null) {
          nativeObjectVideo.start = fps
        }
      }
    }
  }

  /**
   * Only the photo code maps to PHOTO; every other value of data.type, including unknown codes, is
   * treated as VIDEO.
   */
  private val type: UserFileType
    get() {
      val type = data.type
      if (type == UserFileType.PHOTO.value) {
        return UserFileType.PHOTO
      }
      return UserFileType.VIDEO
    }

  fun canFace(): Boolean {
    if (is_face) {
      // Returns true only when is_face is set and face_type is 0, 1 or 2, so the default face_type
      // of -1 gives false.
      return listOf(0, 1, 2).contains(this.face_type)
    }
    return false
  }

  fun getCropRect(shape: Shape): MVUserConfigRect? {
    return when (shape) {
      Shape.R9_16 -> data.rect_v
      Shape.R1_1 -> data.rect_s
      Shape.R16_9 -> data.rect_h
    }
  }

  /**
   * The model owns its rects: the rect currently stored for this shape is destroyed before value
   * takes its place, so callers must not keep using the old one.
   */
  fun setCropRect(shape: Shape, value: MVUserConfigRect?) {
    val originValue = this.getCropRect(shape)
    originValue?.destroy()
    when (shape) {
      Shape.R9_16 -> data.rect_v = value
      Shape.R1_1 -> data.rect_s = value
      Shape.R16_9 -> data.rect_h = value
    }
  }

  fun getNativeObject(muted: Boolean, shape: Shape, fps: Double?): UserConfigFile {
    var nativeObject = this._nativeObject
    if (nativeObject == null) {
      nativeObject = this.createNativeObject()
    }
    this._nativeObject = nativeObject
    this.setNativeObjectValue(nativeObject, muted, shape, fps)
    return nativeObject
  }

  /**
   * Copies the upload results into data. path prefers the scene's path, then uploadPath, then an
   * empty string.
   */
  fun updateDataPath() {
    data.compress_path = file.uploadPath ?: ""
    data.path = data.scene?.path ?: file.uploadPath ?: ""
    data.logo_path = file.uploadLogoPath ?: ""
  }

  fun destroy() {
    data.rect_h?.destroy()
    data.rect_s?.destroy()
    data.rect_v?.destroy()
    data.options?.destroy()
    this._nativeObject?.__destroy__()
    this._nativeObject = null
  }

}
