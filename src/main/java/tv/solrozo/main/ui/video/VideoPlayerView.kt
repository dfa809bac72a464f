/*
 * Extends PlayerView with loading a source from a Uri, rotation, volume and a destroyed check; it
 * is the type VideoPlayerWrapper hands out.
 */
package tv.solrozo.main.ui.video

import android.content.Context
import android.net.Uri

interface VideoPlayerView : PlayerView {

    fun setDataSource(context: Context, uri: Uri)

    fun setRotate(rotate: Int)

    fun getRotate() : Int

    fun setVolume(volume : Float)

    fun isDestroyed() : Boolean
}
