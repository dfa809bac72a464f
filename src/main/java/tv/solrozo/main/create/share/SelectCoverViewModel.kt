/*
 * Holds cover-selection state: the thumbnail container size, which stays -1 until set, plus
 * progress and video duration.
 */
package tv.solrozo.main.create.share

import tv.solrozo.base.BaseViewModel

class SelectCoverViewModel : BaseViewModel<SelectCoverArguments>() {
    var thumbnailContainerWidth: Int = -1
    var thumbnailContainerHeight: Int = -1

    /**
     * cover progress
     */
    var progress: Double = 0.0

    /**
     * video duration
     */
    var duration: Double = 0.0
}
