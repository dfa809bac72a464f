/*
 * Names the axis a crop-rectangle drag follows, where NONE means no axis.
 */
package tv.solrozo.main.create.cropvideo

/**
 * 裁剪框拖动方向
 */
enum class CropRectDragOrientation {
    NONE, HORIZONTAL, VERTICAL
}
