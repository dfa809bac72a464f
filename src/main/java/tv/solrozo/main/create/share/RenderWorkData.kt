package tv.solrozo.main.create.share

import android.net.Uri

/**
 * 渲染工作数据
 */
class RenderWorkData(
    var workId: Int? = null,
    var uri: Uri = Uri.EMPTY,
    var duration: Double = 0.0,
    var width: Int = 0,
    var height: Int = 0,
    var size: Long = 0,
    var workPath: String = "",
    var workMd5: String = ""
)
