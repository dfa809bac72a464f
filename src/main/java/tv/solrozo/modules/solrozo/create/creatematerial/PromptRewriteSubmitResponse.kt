/*
 * Serializable model holding the task_id string returned when submitting a prompt rewrite.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PromptRewriteSubmitResponse(
    val task_id: String
) : BaseModel()
