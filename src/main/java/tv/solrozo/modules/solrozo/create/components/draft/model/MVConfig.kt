/*
 * Describes a music-video draft as a serializable model, joining titles and display flags with
 * nested segment, audio and template data; the var fields can still change after construction.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.modules.solrozo.create.gallery.VoiceItem

/**
 * Parameters without defaults (segments, audio, shape, renderer_version, template) must be present
 * when decoding, and the property names, snake_case included, serve as the serialized keys.
 */
@Serializable
class MVConfig(
    val version: Int = 2,
    val title: String? = null,
    val subtitle: String? = null,
    val editor: String? = null,
    val free_style: Boolean = false,
    val hide_lyrics: Boolean = false,
    val hide_header: Boolean = false,
    val is_auto_fill_all: Boolean = false,
    val segments: List<MVConfigSegment>,
    val album: MVConfigAlbum? = null,
    val recordings: List<MVConfigRecording> = emptyList(),
    val audio: MVConfigAudio,
    val shape: Int,
    val renderer_version: Int,
    val template: MVConfigTemplate,
    val custom_template: MVConfigCustomTemplate? = null,
    var rewritePlan: RewritePlan? = null,
    var singer: VoiceItem? = null,
    var show_ai_logo: Boolean? = true,
    var callWord: String = "",
    var renderState:Int = RenderState.defaultState()
) : BaseModel()
