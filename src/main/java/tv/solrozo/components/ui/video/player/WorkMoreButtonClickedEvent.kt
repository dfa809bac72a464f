/*
 * Plain event object holding a string tag and a list position.
 */
package tv.solrozo.components.ui.video.player

class WorkMoreButtonClickedEvent(
    val tag: String,
    val position: Int
)
