/*
 * Serializable model holding a subject's title and path, both required non-null strings.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MaterialFlowItemContentSubject(
    val title : String,
    val path : String,
) : BaseModel()
