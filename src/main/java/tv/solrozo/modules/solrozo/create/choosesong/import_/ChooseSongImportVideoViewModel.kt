/*
 * Keeps a mutable list of media files in a view model built on BaseViewModel with
 * ChooseSongImportVideoArguments as its arguments type.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.components.media.MediaFile

class ChooseSongImportVideoViewModel : BaseViewModel<ChooseSongImportVideoArguments>() {
    var mediaFiles: ArrayList<MediaFile> = arrayListOf()
}
