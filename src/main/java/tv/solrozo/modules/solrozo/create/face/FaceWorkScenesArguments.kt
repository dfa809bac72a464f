/*
 * Serializable screen arguments holding a work id, optional female and male face ids, and a
 * nullable face scene that can be reassigned after construction.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FaceWorkScenesArguments(
    val workId: Int,
    val female_face_id: Int?,
    val male_face_id: Int?,
    var faceScene: GetFaceSceneResponse?
) : BaseArguments()
