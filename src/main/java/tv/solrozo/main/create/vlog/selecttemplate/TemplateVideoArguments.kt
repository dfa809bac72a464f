/*
 * Serializable arguments for one template video page: the template to play and its index in the
 * pager.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.main.base.model.VideoTemplate

@Serializable
class TemplateVideoArguments(
    val videoTemplate: VideoTemplate,
    val position:Int
): BaseArguments()
