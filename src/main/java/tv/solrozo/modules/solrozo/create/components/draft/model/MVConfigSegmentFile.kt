/*
 * Serializable model of one segment file in a draft, holding source and compressed paths, crop
 * rects, trim range, rotation and size. localPath resolves the file through SolrozoFileManager,
 * and shouldContain decides from the scratch and flash flags whether the segment is kept.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import java.io.File
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager

@Serializable
class MVConfigSegmentFile constructor(
    // 路径
    var path: String,

    // 压缩后路径
    var compress_path: String?,

    // logo路径
    var logo_path: String,

    // 类型
    var type: String,

    var rect_h: MVConfigRect? = null,

    var rect_s: MVConfigRect? = null,

    var rect_v: MVConfigRect? = null,

    // 旋转角度
    var rotate: Int = 0,

    // 开始
    var start: Double = 0.0,

    // 结束
    var end: Double = -1.0,

    // 时长
    var duration: Double,

    // 宽度
    var width: Int,

    // 高度
    var height: Int,

    // scene
    var scene: MVConfigSceneInfo? = null,

    // option
    var options: MVConfigFileOptionsInfo? = null,
): BaseModel() {
    /*
     * 获取本地文件
     */
    val localPath: File get() {
        // A null compress_path falls back to path, but an empty compress_path is still passed on.
        return SolrozoFileManager.getCdnFile(compress_path ?: path)
    }

    // 需有压缩路径，再按是否带 scene 判断是否包含
    fun shouldContain(contain_scratch: Boolean, contain_flash: Boolean): Boolean {
        // With scene null, compress_path "" and contain_scratch true, the result is false, because
        // an empty path counts as absent.
        if (contain_scratch && scene == null) {
            val finalPath = compress_path

            if (!finalPath.isNullOrEmpty()) {
                return true
            }
        }

        // Only segments with a scene reach this branch, so both flags set still match each segment
        // at most once.
        if (contain_flash && scene != null) {
            val finalPath = compress_path

            if (!finalPath.isNullOrEmpty()) {
                return true
            }
        }

        return false
    }
}
