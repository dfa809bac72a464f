/*
 * Success details of a prompt rewrite query; the prompt string is required when decoding.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PromptRewriteQuerySuccessInfo(
    val prompt: String,
) : BaseModel() {
}
