/*
 * Callback contract for CropVideoControlView: it passes a time in seconds while either crop handle
 * moves, passes the start and end pair on press and release, and asks its host to show or hide a
 * loading view.
 */
package tv.solrozo.main.create.cropvideo

interface CropVideoControlViewCallback {
    /**
     * 左边裁剪框拖动中，传递时间
     */
    fun onLeftCropButtonMove(
        controlView: CropVideoControlView,
        seconds: Double,
    )

    /**
     * 右边裁剪框拖动中，传递时间
     */
    fun onRightCropButtonMove(
        controlView: CropVideoControlView,
        seconds: Double,
    )

    /**
     * 裁剪框按住
     */
    fun onCropButtonDown(
        controlView: CropVideoControlView,
        start: Double,
        end: Double,
    )

    /**
     * 裁剪框松手
     */
    fun onCropButtonUp(
        controlView: CropVideoControlView,
        start: Double,
        end: Double,
    )

    fun showLoadingView(
        controlView: CropVideoControlView,
    )

    fun hideLoadingView(
        controlView: CropVideoControlView,
    )
}
