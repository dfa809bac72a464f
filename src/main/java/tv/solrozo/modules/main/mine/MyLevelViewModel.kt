/*
 * Keeps the grade response and both indices across view recreation, with -1 meaning not loaded
 * yet.
 */
package tv.solrozo.modules.main.mine

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel

class MyLevelViewModel : BaseViewModel<MyLevelArguments>() {

    var selectedIndex = -1
    var gradeIndex = -1
    var gradeLiveData = MutableLiveData<KaraokeGradeResponse>()

}
