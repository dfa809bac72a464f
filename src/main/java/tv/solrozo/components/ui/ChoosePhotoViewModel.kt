/*
 * Holds the screen state for choosing photos: the list of media files, empty until assigned.
 */
package tv.solrozo.components.ui

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.media.MediaFile

class ChoosePhotoViewModel: BaseViewModel<NoneArguments>() {
    var mediaFiles: List<MediaFile> = ArrayList()
}
