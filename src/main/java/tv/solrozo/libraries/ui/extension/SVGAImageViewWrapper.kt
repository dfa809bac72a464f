/*
 * Wraps an SVGAImageView so an SVGA animation can be fetched from a URL, put into the view at its
 * first frame, and fetched again later. load remembers the URL for reload. The loaded flag changes
 * only through setLoaded; once set, a decode that finishes is not shown and reload does nothing.
 */
package tv.solrozo.libraries.ui.extension

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL

class SVGAImageViewWrapper(private val svgaImageView: SVGAImageView) {

    private var loaded = false
    /**
     * Last URL given to load; while it is null, reload does nothing.
     */
    private var url: String? = null
    private val svgaParser = SVGAParser(svgaImageView.context)

    fun setLoaded() {
        loaded = true
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    fun getSvgaImageView(): SVGAImageView {
        return svgaImageView
    }

    fun load(url: String) {
        this.url = url
        // URL(url) throws MalformedURLException for a malformed string before any decoding starts.
        svgaParser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (isLoaded()) {
                    return
                }
                getSvgaImageView().setVideoItem(videoItem)
                // Starts the view from frame 0; the true argument asks the player to play from
                // there.
                getSvgaImageView().stepToFrame(0, true)
            }

            override fun onError() {
                //加载失败
            }
        }, object : SVGAParser.PlayCallback {
            override fun onPlay(file: List<File>) {
                //加载中
            }
        })
    }

    /**
     * Repeats the last load only while the wrapper is not marked loaded and a URL has been given.
     */
    fun reload() {
        if (!isLoaded()) {
            url?.let {
                load(it)
            }
        }
    }


}
