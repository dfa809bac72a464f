/*
 * Holds the song-choosing screen's state: loading and tag lists as LiveData for observers, plus
 * plain fields for the chosen recommend tag, materials, keywords and search text.
 */
package tv.solrozo.modules.solrozo.create.gallery

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.components.draft.model.Material

class ChooseGallerySongViewModel : BaseViewModel<ChooseGallerySongArguments>() {

    var firstLoad = true

    val loading = MutableLiveData<Boolean>()

    /**
     * Starts with a single tag built with -1.
     */
    val songTags = MutableLiveData(listOf(GallerySongTag(-1, "推荐")))

    val recommendTags = MutableLiveData<List<RecommendTag>>()

    var recommendTag: RecommendTag? = null

    val materials = mutableListOf<Material>()

    val selectedKeywords = mutableListOf<String>()

    var keyword = ""
}
