/*
 * Serializable model, based on BaseModel, carrying a path, user name, user icon, description and
 * background as strings.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityGetShareDataData(
    val path: String,
    val user_name: String,
    val user_icon: String,
    val desc: String,
    val background: String,
): BaseModel()
