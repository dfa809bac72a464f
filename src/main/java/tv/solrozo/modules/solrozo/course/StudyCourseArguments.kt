/*
 * Serializable arguments type for the study course screen, adding no fields.
 */
package tv.solrozo.modules.solrozo.course

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class StudyCourseArguments : BaseArguments()
