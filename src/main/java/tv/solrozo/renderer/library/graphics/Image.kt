/*
 * A native-backed image loaded from a file path. It exposes its size, a raw pixel ByteBuffer and a
 * Bitmap, and can be written back as PNG or JPEG, with each write returning a Boolean. hasAlpha
 * defaults to true when loading, and JPEG quality defaults to 90.
 */
package tv.solrozo.renderer.library.graphics

import android.graphics.Bitmap
import java.nio.ByteBuffer
import tv.solrozo.renderer.library.foundation.NativeObject

class Image: NativeObject() {

    external fun getWidth(): Int

    external fun getHeight(): Int

    external fun getData(): ByteBuffer

    external fun getBitmap(): Bitmap

    external fun hasAlpha(): Boolean
    external fun setHasAlpha(hasAlpha: Boolean)

    @JvmOverloads external fun init(filePath: String, hasAlpha: Boolean = true): Image

    external fun writeToPngFile(filePath: String): Boolean

    @JvmOverloads external fun writeToJpegFile(filePath: String, quality: Int = 90): Boolean

    companion object {

        const val RGBA = 4

    }

}
