/*
 * Serializable work-info reply pairing scene content with its user; both fields are non-nullable
 * and required.
 */
package tv.solrozo.modules.main.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkInfoResponse(val scene: GetWorkInfoResponseItemContent, val user: GetWorkInfoResponseUser) :
    BaseModel()
