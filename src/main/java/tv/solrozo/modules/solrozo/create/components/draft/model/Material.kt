package tv.solrozo.modules.solrozo.create.components.draft.model

import android.net.Uri
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.base.UriAsStringSerializer
import tv.solrozo.libraries.utils.isContentUri
import tv.solrozo.libraries.utils.isFileUri
import tv.solrozo.libraries.utils.isHttpUri
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager

/**
 * path is not serialized; it is recomputed from sandBox, uri and extName whenever a Material is
 * built or decoded, so changing resolveFilePath moves the path of already saved drafts.
 */
@Serializable
data class Material(
  val type: MaterialType,
  @Serializable(with = UriAsStringSerializer::class) val uri: Uri,
  val extName: String?,
  val thumbnail: String,
  var rotate: Int = 0,
  var x: Int = -1,
  var y: Int = -1,
  var w: Int = -1,
  var h: Int = -1,
  val start: Double = 0.0,
  var end: Double = -1.0,
  var duration: Double = 0.0,
  val videoDuration: Double = 0.0,
  val scene: MaterialSceneInfo? = null,
  var width: Int,
  var height: Int,
  val sandBox: Boolean,
  var videoWidth: Int = -1,
  var videoHeight: Int = -1,
  var compressPath: String? = null,
  var orientation: Int = 0,
  var uploadPath: String? = null,
  var is_face: Boolean = false,
  val face_type: Int = -1,
) : BaseModel() {
  // 本地文件路径，不参与序列化
  @Transient val path: String = resolveFilePath(sandBox, uri, extName)

  companion object {
    // Same branching as resolveFilePath, but content, non-sandbox file and unknown URIs go through
    // getUriCacheFile with index; http URIs ignore both index and sandBox.
    fun resolveFilePathAt(sandBox: Boolean, uri: Uri, index: Int?, extName: String?): String {
      return if (uri.isContentUri) {
        // content 类型 uri
        SolrozoFileManager.getUriCacheFile(uri, index, extName).absolutePath
      } else if (uri.isFileUri) {
        // file 类型 uri
        if (sandBox) {
          // 沙盒模式：直接使用 uri 路径
          uri.path ?: ""
        } else {
          // 非沙盒模式：使用缓存文件
          SolrozoFileManager.getUriCacheFile(uri, index, extName).absolutePath
        }
      } else if (uri.isHttpUri) {
        // http 类型 uri
        SolrozoFileManager.getSceneUrlFile(uri.toString(), extName).absolutePath
      } else {
        // 未知
        SolrozoFileManager.getUriCacheFile(uri, index, extName).absolutePath
      }
    }
    // A sandboxed file URI is used in place and yields an empty string when it has no path; every
    // other case maps to a file from SolrozoFileManager.
    fun resolveFilePath(sandBox: Boolean, uri: Uri, extName: String?): String {
      return if (uri.isContentUri) {
        // content 类型 uri
        SolrozoFileManager.getSceneUriFile(uri, extName).absolutePath
      } else if (uri.isFileUri) {
        // file 类型 uri
        if (sandBox) {
          // 沙盒模式：直接使用 uri 路径
          uri.path ?: ""
        } else {
          // 非沙盒模式：使用缓存文件
          SolrozoFileManager.getSceneUriFile(uri, extName).absolutePath
        }
      } else if (uri.isHttpUri) {
        // http 类型 uri
        SolrozoFileManager.getSceneUrlFile(uri.toString(), extName).absolutePath
      } else {
        // 未知
        SolrozoFileManager.getSceneUriFile(uri, extName).absolutePath
      }
    }
  }
}
