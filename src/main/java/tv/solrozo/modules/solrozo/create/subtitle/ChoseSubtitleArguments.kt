/*
 * Serializable arguments for the subtitle chooser: the work id and its check result.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ChoseSubtitleArguments(val workId: Int, val checkResult: WorkCheckResponse) : BaseArguments()
