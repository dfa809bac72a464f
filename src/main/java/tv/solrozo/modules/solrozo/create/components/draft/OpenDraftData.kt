/*
 * Serializable parameter carrying the work id of the draft to open.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class OpenDraftData(val workId: String) : BaseModel()
