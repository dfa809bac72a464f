/*
 * Serializable picker arguments: the templates listed in the pager, and the template started by
 * the default-template button.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.main.base.model.VideoTemplate
import tv.solrozo.main.create.component.VLogVideoTemplate

@Serializable
data class SelectTemplateArguments(
  val templateList: List<VideoTemplate>,
  val default: VLogVideoTemplate
): BaseArguments()
