/*
 * Renders a string as a black-and-white QR code bitmap, optionally stamped with an icon. ZXing
 * encodes the content into a bit matrix that fills a pixel array, which is copied into a new
 * ARGB_8888 bitmap.
 */
package tv.solrozo.modules.unity.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QRBitmapUtils {
    fun createQrBitmap(content: String, width: Int, height: Int, icon: Bitmap?): Bitmap {
        val hints: MutableMap<EncodeHintType?, Any?> = HashMap<EncodeHintType?, Any?>()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
        hints[EncodeHintType.MARGIN] = 0
        // Version 5 fixes the symbol at 37 modules per side, so content too long for it at level M
        // makes encode throw.
        hints[EncodeHintType.QR_VERSION] = 5

        val bitMatrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        // Row-major: pixel (x, y) sits at y * width + x, matching the stride passed to setPixels.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (bitMatrix[x, y]) {
                    pixels[y * width + x] = Color.BLACK
                } else {
                    pixels[y * width + x] = Color.WHITE
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        // Draw the icon centred, scaled to a fifth of the code's size
        return if (null != icon) {
            val canvas = Canvas(bitmap)
            // Scaling about the centre shrinks the centred icon: a 200-pixel code and 80-pixel
            // icon give factor 0.5, leaving it 40 pixels wide.
            canvas.scale(
                width * 0.2f / icon.width,
                height * 0.2f / icon.height,
                width / 2f,
                height / 2f
            )
            canvas.drawBitmap(icon, width / 2f - icon.width / 2f, height / 2f - icon.height / 2f, null)
            bitmap
        } else {
            bitmap
        }
    }
}
