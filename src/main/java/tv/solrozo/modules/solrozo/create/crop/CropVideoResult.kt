/*
 * Bundles video info, crop info, optional material info and optional string user data into
 * serializable result data.
 */
package tv.solrozo.modules.solrozo.create.crop

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseResultData

@Serializable
class CropVideoResult(
    val videoInfo: CropVideoArgumentsVideoInfo,
    val cropInfo: CropVideoArgumentsCropInfo,
    val materialInfo: CropVideoArgumentsMaterialInfo?,
    val userData: Map<String, String>?
) : BaseResultData()
