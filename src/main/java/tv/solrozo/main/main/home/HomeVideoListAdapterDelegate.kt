/*
 * Callbacks the adapter fires on card and user-icon taps, passing itself, the item and its
 * position.
 */
package tv.solrozo.main.main.home

import tv.solrozo.main.base.model.VideoItem

interface HomeVideoListAdapterDelegate {
    fun onItemClicked(adapter: HomeVideoListAdapter, videoItem: VideoItem, position: Int)
    fun onItemUserIconClicked(adapter: HomeVideoListAdapter, videoItem: VideoItem, position: Int)
}
