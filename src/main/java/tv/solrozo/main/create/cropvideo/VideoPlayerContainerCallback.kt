/*
 * Receives crop box drag offsets and the end of each drag gesture.
 */
package tv.solrozo.main.create.cropvideo

interface VideoPlayerContainerCallback {
    fun onDragCropRect(videoPlayerContainer: VideoPlayerContainer, dx: Int, dy: Int)

    fun onDragCropRectFinished(videoPlayerContainer: VideoPlayerContainer)
}
