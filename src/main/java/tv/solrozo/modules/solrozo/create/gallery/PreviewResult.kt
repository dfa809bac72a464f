/*
 * Serializable result data holding one flag, next, which defaults to false.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseResultData

@Serializable
class PreviewResult(val next: Boolean = false) : BaseResultData()
