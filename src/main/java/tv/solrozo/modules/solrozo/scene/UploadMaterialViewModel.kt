/*
 * Holds the upload page's state across view recreation: the cover and video size for sizing the
 * cover, the tag texts, the focused tag, the agreement flag, and upload progress and state as
 * LiveData.
 */
package tv.solrozo.modules.solrozo.scene

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel

/**
 * UploadMaterialViewModel
 */
class UploadMaterialViewModel : BaseViewModel<UploadMaterialArguments>() {
    var coverBitmap: Bitmap? = null
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    val uploadProgress = MutableLiveData(0.0)
    // 上传状态
    val uploadState = MutableLiveData(UploadState.None)
    var selectedTab = -1
    var tag1 = ""
    var tag2 = ""
    var shareRule = ""
    var auditRule = ""
    var agreed = false
}
