/*
 * Serializable BaseModel whose only content is a single integer id.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SelectSongParam(val id: Int) : BaseModel()
