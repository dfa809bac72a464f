/*
 * Serializable pairing of required content with an optional user, which becomes null when absent.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MineSceneItem(
    val content: MineSceneItemContent,
    val user: MineSceneItemUser? = null
) : BaseModel()
