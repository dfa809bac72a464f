/*
 * Holds the import screen's state: the shared vlog work data, the loaded video list and the single
 * selected video.
 */
package tv.solrozo.main.create.vlog.choosesong

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.io.MediaFile

class ChooseSongImportVideoViewModel : BaseViewModel<NoneArguments>() {

    lateinit var vLogWorkScopedData: VLogWorkScopedData

    var mediaFiles: List<MediaFile> = mutableListOf()

    var selectedMediaFile: MediaFile? = null
}
