/*
 * Serializable model wrapping one required string; it has no default value.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AuthorCode(
    val code: String
): BaseModel()
