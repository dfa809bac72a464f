/*
 * Holds a title and an icon resource id; equality compares both fields.
 */
package tv.solrozo.main.create.model

data class DisplayShape(
    val title: String,
    val iconResId: Int
)
