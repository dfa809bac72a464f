/*
 * Serializable item pairing one user with one scene content entry; both are required, non-null
 * constructor values.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.scene.MaterialFlowItemContent
import tv.solrozo.modules.solrozo.scene.UserVideoResponseUser

@Serializable
class SceneListResponseItem(
    val user: UserVideoResponseUser,
    val scene: MaterialFlowItemContent,
): BaseModel()
