/*
 * Serializable model holding the integer video_id from a sing push reply.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.BaseModel

/**
 * The serialized key is video_id, spelled as declared.
 */
@kotlinx.serialization.Serializable
class SingPushResponse(

    val video_id: Int

) :BaseModel()
