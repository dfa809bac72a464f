/*
 * Serializable model holding a required title and path, both non-null strings.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMyWorksResponseSubject(
    val title: String,
    val path: String
) : BaseModel() {

}
