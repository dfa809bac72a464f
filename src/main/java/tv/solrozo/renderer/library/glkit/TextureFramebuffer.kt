/*
 * A Framebuffer that also implements GLDrawable, with native getters for its size, internal and
 * pixel formats, and the Texture it holds. init takes width and height, and both formats default
 * to GL_RGBA. A depth buffer is created and destroyed separately, and its format defaults to
 * GL_DEPTH_COMPONENT24.
 */
package tv.solrozo.renderer.library.glkit

import android.opengl.GLES20.GL_RGBA
import android.opengl.GLES30.GL_DEPTH_COMPONENT24

class TextureFramebuffer : Framebuffer, GLDrawable {

    external fun getWidth(): Int

    external fun getHeight(): Int

    external fun getInternalFormat(): Int

    external fun getFormat(): Int

    external fun getTexture(): Texture

    /**
     * Creates the object only; size and formats are supplied later through init.
     */
    constructor() : super() {
    }

    external fun copyToTexture(texture: Texture)

    external fun copyTexture(): Texture

    external fun generateFramebuffer()

    @JvmOverloads external fun createDepthBuffer(format: Int = GL_DEPTH_COMPONENT24)

    external fun destroyDepthBuffer()

    @JvmOverloads external fun init(width: Int, height: Int, internalFormat: Int = GL_RGBA, format: Int = GL_RGBA): TextureFramebuffer

}
