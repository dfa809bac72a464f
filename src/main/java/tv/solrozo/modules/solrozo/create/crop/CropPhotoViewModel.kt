/*
 * Keeps crop screen state: the result to return and the crop size.
 */
package tv.solrozo.modules.solrozo.create.crop

import tv.solrozo.base.screen.BaseViewModel

class CropPhotoViewModel : BaseViewModel<CropPhotoArguments>() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cropPhotoResult: CropPhotoResult
    /**
     * Both crop dimensions stay 0 until set.
     */
    var cropWidth = 0
    var cropHeight = 0
}
