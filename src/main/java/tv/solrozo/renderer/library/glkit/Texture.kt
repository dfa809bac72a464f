/*
 * A Kotlin face for a natively implemented GL texture. Every member except the two companion
 * helpers is external, so the target, size, mipmap, flip and premultiply flags live in native
 * state behind paired getters and setters. A texture comes either from init on an instance or from
 * a companion load overload, and reload later replaces its pixels from a Bitmap, a byte buffer or
 * a path. GL_TEXTURE_2D is the default target for init and the parameter helpers, and GL_RGBA is
 * the default format for byte buffers.
 */
package tv.solrozo.renderer.library.glkit

import android.graphics.Bitmap
import android.opengl.GLES20.GL_RGBA
import android.opengl.GLES20.GL_TEXTURE_2D
import java.nio.ByteBuffer

class Texture : GLObject() {

    external fun getTarget(): Int
    external fun setTarget(target: Int)

    external fun getWidth(): Int
    external fun setWidth(width: Int)

    external fun getHeight(): Int
    external fun setHeight(height: Int)

    external fun containsMipmaps(): Boolean
    external fun setContainsMipmaps(containsMipmaps: Boolean)

    external fun isUpsidedown(): Boolean
    external fun setUpsidedown(upsidedown: Boolean)

    external fun isPremultiplied(): Boolean
    external fun setPremultiplied(premultiplied: Boolean)

    external fun bind(unit: Int)

    external fun unbind(unit: Int)

    external fun reload(bitmap: Bitmap)

    @JvmOverloads external fun reload(buffer: ByteBuffer, format: Int = GL_RGBA)

    external fun reload(path: String)

    @JvmOverloads external fun init(unit: Int = 0, target: Int = GL_TEXTURE_2D): Texture

    external fun setDefaultTextureParameter()

    external fun setDefaultTextureParameter(target: Int)

    companion object {

        external fun setDefaultParameter(defaultParameter: Int, target: Int)

        // A Kotlin-side convenience that fills in GL_TEXTURE_2D as the target and forwards to the
        // native two-argument version. setDefaultMipmapParameter below does the same.
        fun setDefaultParameter(defaultParameter: Int) = setDefaultParameter(defaultParameter, GL_TEXTURE_2D)

        external fun setDefaultMipmapParameter(defaultMipmapParameter: Int, target: Int)

        fun setDefaultMipmapParameter(defaultMipmapParameter: Int) = setDefaultMipmapParameter(defaultMipmapParameter, GL_TEXTURE_2D)

        external fun load(path: String): Texture

        external fun load(bitmap: Bitmap): Texture

        // Width and height are passed explicitly because a plain ByteBuffer carries no dimensions.
        // Unlike the path and Bitmap loaders, this one returns a nullable Texture, so callers must
        // handle null.
        @JvmOverloads external fun load(buffer: ByteBuffer, width: Int, height: Int, format: Int = GL_RGBA): Texture?

    }

}
