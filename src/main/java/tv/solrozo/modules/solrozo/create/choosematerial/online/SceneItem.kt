/*
 * Pairs one scene's content with its user as a kotlinx-serializable record.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable

@Serializable
class SceneItem(
    val scene: SceneItemContent,
    val user: SceneItemUser,
)
