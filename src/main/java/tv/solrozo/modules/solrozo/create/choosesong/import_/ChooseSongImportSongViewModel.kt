/*
 * Keeps the loaded songs for the import screen so that later loads reuse them.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.components.media.MediaFile

class ChooseSongImportSongViewModel: BaseViewModel<ChooseSongImportSongArguments>() {
    var songs: List<MediaFile> = ArrayList()
}
