/*
 * Holds a serializable list of auto-fill results and turns them into one MVConfigSegment for the
 * draft model. toMVConfigSegment walks the list in order and builds one video-typed
 * MVConfigSegmentFile for each result, then wraps them all with a fixed score.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigFileOptionsInfo
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigSceneInfo
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigSegment
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigSegmentFile
import tv.solrozo.modules.solrozo.create.components.draft.model.UserFileType

@Serializable
class AutoFillResponse (
    val list: MutableList<AutoFillAllResponseSegmentFile>,
): BaseModel () {

    fun toMVConfigSegment(): MVConfigSegment {
        val newFilesArr = mutableListOf<MVConfigSegmentFile>()
        // compress_path falls back to path when it is empty, the result's duration is passed twice
        // as a Double, and the scene info carries the id, paths, md5 and user id.
        list.forEach { file ->

            val newFile = MVConfigSegmentFile(
                file.path,
                file.compress_path.ifEmpty { file.path },
                file.logo_path,
                UserFileType.VIDEO.value,
                null,
                null,
                null,
                0,
                0.0,
                file.duration.toDouble(),
                file.duration.toDouble(),
                file.width,
                file.height,
                MVConfigSceneInfo(
                    file.id,
                    file.logo_path,
                    path = file.path,
                    file.compress_path,
                    md5 = file.md5,
                    file.user_id,
                ),
                MVConfigFileOptionsInfo(
                    false,
                    1.1,
                ),
            )
            newFilesArr.add(newFile)
        }
        // An empty list gives a segment with no files, and the score is always -1.0 here.
        return MVConfigSegment(
            newFilesArr,
            score = -1.0,
        )
    }
}
