/*
 * Holds the collection screen's state shared with its presenter: the scene list, the search
 * keyword and the seq paging cursor.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialData
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItem

class ChooseMaterialCollectionViewModel : BaseViewModel<NoneArguments>() {
    lateinit var chooseMaterialData: ChooseMaterialData
    var selectedScene: SceneItem? = null

    val scenes = MutableLiveData<List<SceneItem>>(emptyList())

    var selectionMode = false
    /**
     * A non-empty keyword switches loadMoreScene to search paging.
     */
    var keyword: String = ""
    var seq: String? = null
}
