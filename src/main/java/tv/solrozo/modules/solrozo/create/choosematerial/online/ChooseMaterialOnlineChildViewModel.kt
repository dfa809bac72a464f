/*
 * A state-only holder for a child material list, with no methods. It keeps observable scene and
 * category-tag lists, paging and selection counters, a scroll position, and plain filter strings
 * that start empty. The `lateinit` material data must be assigned before it is read, or reading it
 * throws.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import androidx.lifecycle.MutableLiveData

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.libraries.utils.LiveEvent
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialData

class ChooseMaterialOnlineChildViewModel : BaseViewModel<ChooseMaterialOnlineChildArguments>() {
    val sceneList = MutableLiveData(listOf<SceneItem>())
    val categoryTags = MutableLiveData(listOf<CategoryTagBean>())
    var selectedIds: List<Int>? = null
    var page: Int = 0
    var limit: Int = 0
    lateinit var chooseMaterialData: ChooseMaterialData
    var offset = 0
    var selectedIndex = 0
    val liveEvent = LiveEvent()
    var selectedScene: SceneItem? = null

    var keyword = ""
    var category = ""
    var tag = ""
    var subCategory = ""
    var sort = ""
    var faceSeq = ""
    var mineSeq = ""
    var lastId = 0
    var count = 0
    var scrollPosition = 0
    var scrollOffset = 0
    var faceTypes: List<Int>? = null
}
