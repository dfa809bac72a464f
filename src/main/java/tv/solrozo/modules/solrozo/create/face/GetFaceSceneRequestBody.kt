/*
 * Holds the request fields for a face-scene lookup: optional female and male face ids and a
 * required work id.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetFaceSceneRequestBody(val female_face_id: Int?,val male_face_id:Int?,val work_id:Int):BaseModel()
