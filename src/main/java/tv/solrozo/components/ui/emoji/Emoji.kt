/*
 * A drawable resource id paired with the bracketed text tag it replaces.
 */
package tv.solrozo.components.ui.emoji

class Emoji(
    val resId: Int,
    val name: String
)
