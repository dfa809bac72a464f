/*
 * Hosts a GL drawing target on a TextureView: the view registers itself as its own surface
 * listener, creates an AndroidGLDrawable around each new surface, forwards size changes to it and
 * tears it down when the surface goes away.
 */
package tv.solrozo.renderer

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import tv.solrozo.renderer.android.AndroidGLDrawable

open class GLView : TextureView, TextureView.SurfaceTextureListener {

    constructor(context: Context) : super(context) {
        // Each constructor registers the listener through super so the view receives its own
        // surface events.
        super.setSurfaceTextureListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        super.setSurfaceTextureListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        super.setSurfaceTextureListener(this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes) {
        super.setSurfaceTextureListener(this)
    }

    /**
     * Non-null only between surface availability and destruction, so callers must null-check
     * before drawing.
     */
    public var drawable: AndroidGLDrawable? = null

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        drawable = AndroidGLDrawable().init(Surface(surface), width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        drawable?.updateSize(width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        drawable?.__destroy__()
        drawable = null
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
