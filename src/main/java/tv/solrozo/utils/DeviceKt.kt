/*
 * Shared state for Device: the cached identifier and the names of its preference file and key.
 */
package tv.solrozo.utils

internal var UDID: String? = null
internal const val UDID_SP_NAME = "__UDID__"

internal const val UDID_SP_KEY = "__UDID__"
