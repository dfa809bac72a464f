/*
 * Keeps crop screen state between views: the crop box position, its drag orientation and the final
 * crop result.
 */
package tv.solrozo.main.create.cropvideo

import android.graphics.Rect
import tv.solrozo.base.BaseViewModel

class CropVideoViewModel : BaseViewModel<CropVideoArguments>() {

    /**
     * 裁剪框位置
     */
    var cropRect: Rect? = null

    /**
     * 裁剪应最终返回的结果
     */
    lateinit var cropVideoResult: CropVideoResult

    var cropRectDragOrientation = CropRectDragOrientation.NONE
}
