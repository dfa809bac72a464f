/*
 * A singleton of native helpers over global GL state: depth write and depth test toggles, blend
 * modes, flush and finish, clear colour and clear, device limits, and extension support checks.
 * Depth testing defaults to the GL_LEQUAL comparison.
 */
package tv.solrozo.renderer.library.glkit

import android.opengl.GLES20.GL_LEQUAL
import java.nio.DoubleBuffer

object Utils {

    external fun enableDepthWrite()

    external fun disableDepthWrite()

    @JvmOverloads external fun enableDepthTest(function: Int = GL_LEQUAL)

    external fun disableDepthTest()

    external fun enableBlend(sourceFactor: Int, destinationFactor: Int)

    external fun enableBlend()

    external fun enableBlendPremultiply()

    /**
     * Takes separate factor pairs for the colour channels and for alpha, unlike the two-factor
     * enableBlend above.
     */
    external fun enableBlendSeparate(sourceRgb: Int, destinationRgb: Int,
                                     sourceAlpha: Int, destinationAlpha: Int)

    external fun disableBlend()

    external fun flush(): Unit

    external fun finish(): Unit

    external fun getMaxTextureSize(): Int

    external fun getMaxTextureUnits(): Int

    external fun getMaxVaringVectors(): Int

    external fun setClearColor(color: Int)

    external fun clear(mask: Int)

    /**
     * Results come back through the two DoubleBuffer out-parameters rather than a return value, so
     * callers read the fitted width and height from those buffers after the call.
     */
    external fun sizeThatFitsWithinATexture(width: Double, height: Double,
                                            outWidth: DoubleBuffer, outHeight: DoubleBuffer)

    external fun deviceSupportsOpenGLExtension(name: String): Boolean

    external fun deviceSupportsFramebufferReads(): Boolean

    external fun deviceSupportsRedTextures(): Boolean

}
