/*
 * Holds the state of the collection page: the shared ChooseMaterialData, the loaded scenes and the
 * next page number for the presenter to request.
 */
package tv.solrozo.main.create.choosematerial.collection

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.create.choosematerial.ChooseMaterialData

class ChooseMaterialCollectionViewModel : BaseViewModel<NoneArguments>() {

    lateinit var chooseMaterialData: ChooseMaterialData
    val scenes = arrayListOf<VideoItem>()
    var page: Int = 1

    var croppingScene: VideoItem? = null
}
