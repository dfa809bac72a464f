/*
 * Serializable model grouping four optional custom-text settings for title, subtitle, editor and
 * lyrics.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Each field defaults to null, so any entry missing from serialized input stays unset.
 */
@Serializable
class MVConfigCustomTextTemplateText(
    var title: MVConfigCustomText? = null, // 标题
    var subtitle: MVConfigCustomText? = null, // 副标题
    var editor: MVConfigCustomText? = null, // 作词
    var lyrics: MVConfigCustomText? = null, // 歌词
) : BaseModel()
