package tv.solrozo.main.create.vlog.choosesong

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.components.media.MediaFile

class ChooseSongImportAudioViewModel : BaseViewModel<NoneArguments>() {
    /**
     * Starts empty; the presenter treats a non-empty list as already loaded.
     */
    var mediaFiles: List<MediaFile> = arrayListOf()
    lateinit var vLogWorkScopedData: VLogWorkScopedData
}
