/*
 * Carries the text of one toast message as an immutable value.
 */
package tv.solrozo.base.screen

data class ToastData(
    val message: String = "",
)
