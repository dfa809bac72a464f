/*
 * Result of a prompt rewrite query: an integer state, with optional success and failure details.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * If an info field is missing from the payload, it decodes as null.
 */
@Serializable
class PromptRewriteQueryResponse(

    val state: Int,
    val success_info: PromptRewriteQuerySuccessInfo? = null,
    val fail_info: PromptRewriteQueryFailInfo? = null,

    ) : BaseModel() {
}
