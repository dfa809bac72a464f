package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

/**
 * 页面参数
 */
@Serializable
class ChooseGalleryMaterialArguments : BaseArguments()
