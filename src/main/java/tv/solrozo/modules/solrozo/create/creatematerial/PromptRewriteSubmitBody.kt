/*
 * Serializable request body that carries one prompt string for a rewrite submission.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PromptRewriteSubmitBody(
    val prompt: String,
) : BaseModel() {
}
