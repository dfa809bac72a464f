/*
 * Carries a selected pager position together with a caller-supplied tag string.
 */
package tv.solrozo.components.ui.video.player

class WorkViewPagerSelectEvent(val tag: String, val position: Int)
