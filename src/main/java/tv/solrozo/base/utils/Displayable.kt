/*
 * Contract for objects that expose a nullable text meant for display.
 */
package tv.solrozo.base.utils

@Suppress("unused")
interface Displayable {

    /**
     * 待显示的文本
     */
    val displayMessage: String?

}
