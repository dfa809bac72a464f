/*
 * Holds the screen's audio list, empty until loaded, and the shared vlog work data that the
 * presenter's onCreate sets.
 */
package tv.solrozo.main.create.vlog.choosesong

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.io.MediaFile

class ChooseSongImportAudioViewModel : BaseViewModel<NoneArguments>() {
    var mediaFiles: List<MediaFile> = arrayListOf()
    lateinit var vLogWorkScopedData: VLogWorkScopedData
}
