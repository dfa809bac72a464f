/*
 * Serializable screen arguments carrying an optional work id and three boolean flags.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

/**
 * All parameters have defaults (null or false), so no-argument construction works.
 */
@Serializable
class CloneSelectArguments(
    val workId: Int? = null,
    val isMaterial: Boolean = false,
    val isMan: Boolean = false,
    val isFemale: Boolean = false,
) : BaseArguments()
