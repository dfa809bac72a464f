/*
 * Serializable model holding one activity_id field, kept under that exact key.
 */
package tv.solrozo.modules.solrozo.create.choosesong.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetActivitySongQuery(val activity_id: Int) : BaseModel()
