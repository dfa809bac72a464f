/*
 * Holds mutable state for choosing online material: shared material data, a scene being cropped,
 * loaded scenes, and the paging start and keyword.
 */
package tv.solrozo.main.create.choosematerial.online

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.create.choosematerial.ChooseMaterialData

class ChooseMaterialOnlineViewModel : BaseViewModel<NoneArguments>() {
    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var chooseMaterialData: ChooseMaterialData
    var croppingScene: VideoItem? = null
    val scenes: ArrayList<VideoItem> = arrayListOf()
    var start: Int = 1
    var keyword: String = ""
}
