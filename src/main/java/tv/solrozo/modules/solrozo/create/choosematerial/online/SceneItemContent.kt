/*
 * Holds one online scene material decoded from JSON and turns it into the argument objects used by
 * cropping and by draft material records; the compressed file location is worked out from its
 * compressed path on each read.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.components.user.User
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialSceneInfo
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsScene

/**
 * Keys map through SerialName; decoding fails if any key without a default is missing. The
 * is_face, face_type, start and end keys may be omitted. compressFile has no backing field, so it
 * is not serialized.
 */
@Serializable
class SceneItemContent(
    @SerialName("id") val id: Int,
    @SerialName("user_id") val userId: Int,
    @SerialName("duration") val duration: Double,
    @SerialName("width") val width: Int,
    @SerialName("height") val height: Int,
    @SerialName("shape") val shape: Int, // 图片形状
    @SerialName("path") val path: String, // 图片/视频 地址
    @SerialName("md5") val md5: String, // 图片/视频 文件md5值
    @SerialName("size") val size: Int, // 图片/视频 文件大小
    @SerialName("compress_path") val compress_path: String, // 压缩后的图片/视频 地址
    @SerialName("compress_md5") val compress_md5: String, // 压缩后的图片/视频 文件md5值
    @SerialName("compress_size") val compressSize: Int, // 压缩后的图片/视频 文件大小
    @SerialName("logo_path") val logo_path: String,
    @SerialName("logo_url") val logo_url: String,
    @SerialName("cdn_play_url") val cdn_play_url: String, // cdn 视频播放地址
    @SerialName("original_play_url") val original_play_url: String, // 原始播放地址
    @SerialName("use_amount") val useAmount: Int, // 使用数量
    @SerialName("collected") val collected: Boolean, // 是否已收藏
    @SerialName("is_face") val isFace: Boolean = false, // 是否包含人脸
    @SerialName("face_type") val faceType: Int = -1, // 人脸类型
    @SerialName("start") val start: Int = 0,
    @SerialName("end") val end: Int = 0,
) {
    /**
     * 压缩后的文件
     */
    val compressFile: File
        get() = SolrozoFileManager.getCdnFile(compress_path)

    fun toCropArguments(user: User): CropVideoArgumentsScene {
        // Only the id, the collected flag and the given user are passed on; size, duration and
        // paths are not.
        return CropVideoArgumentsScene(id, collected, user)
    }

    fun toMaterialSceneInfo(): MaterialSceneInfo {
        // Uses the original md5, not compress_md5; sizes and play URLs are dropped.
        return MaterialSceneInfo(id, logo_path, path, compress_path, md5, userId)
    }
}
