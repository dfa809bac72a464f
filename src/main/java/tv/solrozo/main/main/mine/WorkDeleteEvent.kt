/*
 * Event class that carries a single VideoItem and no other data.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.main.base.model.VideoItem

class WorkDeleteEvent(val video: VideoItem)
