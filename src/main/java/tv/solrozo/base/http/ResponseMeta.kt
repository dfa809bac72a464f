package tv.solrozo.base.http

import kotlinx.serialization.Serializable

/**
 * Status must be present; exp and show_popup default to null when absent.
 */
@Serializable
data class ResponseMeta(
    val msg: String?,
    val status: Int,
    val exp: String? = null,
    val show_popup: String? = null
) {
    /** The business status under the names the callers read. */
    val code: Int get() = status
    val message: String? get() = msg
    val showPopup: String? get() = show_popup
}
