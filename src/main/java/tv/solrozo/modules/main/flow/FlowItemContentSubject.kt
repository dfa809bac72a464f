/*
 * Serializable model pairing a subject title with its path.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowItemContentSubject constructor(
    val title: String,
    val path: String
) : BaseModel()
