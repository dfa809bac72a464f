package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

/**
 * 选择图集音乐夹路由参数
 */
@Serializable
class ChooseGallerySongArguments : BaseArguments()
