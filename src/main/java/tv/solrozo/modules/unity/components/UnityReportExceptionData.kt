/*
 * Serializable exception details read by UnityReportExceptionCommand, where terminate makes it
 * exit the process after reporting.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityReportExceptionData(
    val name: String,
    val reason: String,
    val stackTrace: String,
    val terminate: Boolean
) : BaseModel()
