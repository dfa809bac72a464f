/*
 * Carries one parent render template, serializable with kotlinx.serialization, as the arguments
 * type of MVSelectLyricsStyleViewModel.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.modules.solrozo.create.components.GetRenderTemplateParentResponse

@Serializable
class MVSelectLyricsStyleArguments(
    // 参数
    val parentTemplate: GetRenderTemplateParentResponse
) : BaseArguments()
