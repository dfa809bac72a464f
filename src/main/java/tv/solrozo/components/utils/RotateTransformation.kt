/*
 * A Glide bitmap transformation that rotates each decoded image by a fixed angle about its centre.
 * It folds that angle into the disk cache key so different angles are cached apart.
 */
package tv.solrozo.components.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 图像旋转
 */
class RotateTransformation(val degrees: Float) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(degrees, toTransform.width / 2f, toTransform.height / 2f)

        // Passing a rotation matrix makes the result sized to the rotated bounds, so 90 degrees
        // turns a 200x100 bitmap into 100x200. The flag true enables filtering.
        return Bitmap.createBitmap(
            toTransform,
            0, 0, toTransform.width,
            toTransform.height, matrix,
            true
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("RotateTransformation - $degrees").toByteArray())
    }

}
