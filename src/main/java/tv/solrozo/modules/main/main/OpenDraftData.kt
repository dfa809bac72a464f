/*
 * Serializable payload carrying the draft workId to the delete action.
 */
package tv.solrozo.modules.main.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class OpenDraftData(
    val workId: String
) : BaseModel()
