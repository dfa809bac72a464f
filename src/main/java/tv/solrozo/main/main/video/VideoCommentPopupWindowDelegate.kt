package tv.solrozo.main.main.video

/**
 * Lets the comment popup window hand phone binding back to its host.
 */
interface VideoCommentPopupWindowDelegate {
    fun onBindPhone(window: VideoCommentPopupWindow)
}
