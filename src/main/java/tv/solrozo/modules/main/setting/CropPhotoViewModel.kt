/*
 * Holds the crop arguments and the shared edit data that receives the cropped path.
 */
package tv.solrozo.modules.main.setting

import tv.solrozo.base.screen.BaseViewModel

class CropPhotoViewModel : BaseViewModel<CropPhotoArguments>() {

    lateinit var editMyInfoScopedData: EditMyInfoScopedData
}
