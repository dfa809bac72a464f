/*
 * Serializable screen arguments: a scene id plus two tag strings, each nullable.
 */
package tv.solrozo.components.ui.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ModifyTagArguments(val sceneId: Int, val tag1: String?, val tag2: String?) : BaseArguments()
