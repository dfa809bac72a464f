/*
 * One award-works entry pairing a scene content object with a user object, both reused from the
 * work-info response types.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.main.components.work.GetWorkInfoResponseItemContent
import tv.solrozo.modules.main.components.work.GetWorkInfoResponseUser

@Serializable
class MyAwardWorksResponseItem(
    val scene: GetWorkInfoResponseItemContent,
    val user: GetWorkInfoResponseUser
) : BaseModel()
