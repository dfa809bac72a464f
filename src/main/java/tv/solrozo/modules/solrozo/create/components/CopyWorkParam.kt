/*
 * Serializable input for the copy-work task, carrying the work id and edit flag.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CopyWorkParam(
    val id: Int,
    val edit: Boolean,
): BaseModel()
