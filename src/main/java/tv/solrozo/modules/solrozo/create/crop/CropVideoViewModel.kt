/*
 * Holds crop-screen state: the crop result, an event source, typed LiveData values, and the
 * current crop rectangle with its drag orientation.
 */
package tv.solrozo.modules.solrozo.create.crop

import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.libraries.utils.LiveEvent

class CropVideoViewModel : BaseViewModel<CropVideoArguments>() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cropVideoResult: CropVideoResult
    val event = LiveEvent()

    val intState = MutableLiveData<Int>()
    val booleanState = MutableLiveData<Boolean>()
    val doubleState = MutableLiveData<Double>()

    var cropRect: Rect? = null
    var dragOrientation: CropRectDragOrientation = CropRectDragOrientation.NONE
}
