/*
 * Serializable subject holding a title and a path, both required non-null strings.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserVideoResponseItemSubject(
    val title: String,
    val path: String
) : BaseModel()
