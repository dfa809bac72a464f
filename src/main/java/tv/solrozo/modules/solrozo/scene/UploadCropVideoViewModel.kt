/*
 * Screen state for the crop flow: playback, duration in seconds, crop progress 0..1, crop state,
 * and the generated output path.
 */
package tv.solrozo.modules.solrozo.scene

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel

class UploadCropVideoViewModel : BaseViewModel<UploadCropVideoArguments>() {

  var playbackPosition = 0.0
  var duration = -1.0
  val progress = MutableLiveData<Double>(0.0)
  val cropState = MutableLiveData<CropState>(CropState.None)

  var outputPath: String = ""

}
