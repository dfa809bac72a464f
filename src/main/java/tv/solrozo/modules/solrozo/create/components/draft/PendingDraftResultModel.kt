/*
 * Serializable model carrying a work's id, title and logo; isDraft stays false unless a caller
 * passes it.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PendingDraftResultModel(
    val workId: String,
    val title: String,
    val logo: String,
    val isDraft: Boolean = false
) : BaseModel()
