/*
 * Share targets; value is the scene number placed in the WeChat request.
 */
package tv.solrozo.sharesdk

enum class ShareScene(val value: Int) {
    Session(0),
    Timeline(1)
}
