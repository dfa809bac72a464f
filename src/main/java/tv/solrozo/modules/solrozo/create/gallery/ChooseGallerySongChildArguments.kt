package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

/**
 * 图集音乐夹子tab路由参数
 *
 * @param songTag  歌曲标签实体，包含 id 和 name
 * @param preSelect  推荐红名，非 null 时打开后自动选中匹配 tag 并加载
 */
@Serializable
class ChooseGallerySongChildArguments(
    val songTag: GallerySongTag,
    val preSelect: RecommendTag?,
) : BaseArguments()
