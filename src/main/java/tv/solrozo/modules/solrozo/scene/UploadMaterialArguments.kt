/*
 * Carries an UploadSceneInfo as kotlinx-serializable BaseArguments, so UploadSceneInfo must be
 * serializable too.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class UploadMaterialArguments(val sceneInfo: UploadSceneInfo) : BaseArguments()
