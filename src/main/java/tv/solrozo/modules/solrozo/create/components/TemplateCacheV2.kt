/*
 * Serializable cache holding an optional default MVConfigTemplate and three template lists for
 * header, lyrics, and pip-and-overlay.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate

/**
 * Every field has a default, so absent fields deserialize to null or an empty list.
 */
@Serializable
class TemplateCacheV2(
    var defaultTemplate: MVConfigTemplate? = null,
    var headerTemplateList:List<GetRenderTemplateParentResponse> = listOf(),
    var lyricsTemplateList: List<GetRenderTemplateParentResponse> = listOf(),
    var pipAndOverlayTemplateList:List<GetRenderTemplateParentResponse> = listOf()
): BaseModel()
