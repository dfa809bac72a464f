/*
 * Receives the media file picked in ChoosePhotoFragment's grid.
 */
package tv.solrozo.main.base.screen

import tv.solrozo.main.io.MediaFile

interface ChoosePhotoFragmentDelegate {
    fun onChoosePhoto(fragment: ChoosePhotoFragment, mediaFile: MediaFile)
}
