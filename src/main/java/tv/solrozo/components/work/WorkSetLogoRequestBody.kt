/*
 * Serializable body for the setLogo request; the property names become the serialized keys id and
 * logo_path.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WorkSetLogoRequestBody(
    val id:Int,
    val logo_path:String
): BaseModel()
