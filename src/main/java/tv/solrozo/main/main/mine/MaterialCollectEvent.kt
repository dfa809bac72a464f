/*
 * Data class wrapping one VideoItem, so equality compares that video.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.main.base.model.VideoItem

data class MaterialCollectEvent(val video: VideoItem)
