/*
 * Serializable BaseModel holding a single required message string.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PromptRewriteQueryFailInfo(
    val message: String,
) : BaseModel()
