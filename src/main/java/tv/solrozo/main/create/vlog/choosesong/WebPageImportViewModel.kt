/*
 * Holds the import screen's state: the link text with a default value, two parsed objects and the
 * nullable info the fragment observes.
 */
package tv.solrozo.main.create.vlog.choosesong

import androidx.lifecycle.MutableLiveData

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class WebPageImportViewModel : BaseViewModel<NoneArguments>() {
    val importUrl: MutableLiveData<String> = MutableLiveData("复制其他平台分享的链接")

    var meiPianObject: MeiPianObject? = null
    var meiPianShortObject: MeiPianShortObject? = null
    val meiPianInfo: MutableLiveData<MeiPianInfo?> = MutableLiveData(null)
}
