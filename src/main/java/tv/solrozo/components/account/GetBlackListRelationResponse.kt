/*
 * Serializable model carrying one boolean relation flag, extending BaseModel for shared behaviour.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetBlackListRelationResponse (
    val relation: Boolean,
): BaseModel()
