/*
 * Serializable pairing of a scene and a user that turns itself into a SceneItem for the online
 * material chooser.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItem

@Serializable
class FaceMaterialFlowItem(
    val scene: FaceMaterialFlowItemScene,
    val user: MaterialFlowUser
) : BaseModel() {
    /**
     * Converts each part with its own method and passes them to SceneItem positionally, scene
     * first.
     */
    fun toSceneInfo(): SceneItem {
        return SceneItem(
            this.scene.toSceneItem(),
            this.user.toSceneUser()
        )
    }
}
