/*
 * Serializable body sending a task id to query a prompt rewrite.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class PromptRewriteQueryBody(
    val task_id: String,
) : BaseModel()
