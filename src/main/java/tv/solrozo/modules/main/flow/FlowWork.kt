/*
 * Serializable work entry that wraps VideoData with an optional description and operation button.
 * Its id and localPath are recomputed from the video on every read.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.components.ui.video.player.VideoData
import java.io.File

@Serializable
class FlowWork(
    val video: VideoData,
    val desc: String?,
    val operationButton: FlowWorkOperationButton?
) : BaseModel() {
    val id: Int get() {
        return video.id
    }

    val localPath: File get() {
        return ComponentsFileManager.getDownloadFile(video.originUrl)
    }
}
