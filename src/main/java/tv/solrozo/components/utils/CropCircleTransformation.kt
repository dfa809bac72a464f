/*
 * Glide bitmap transformation that crops each image to a circle sized to the requested output,
 * using Glide's own circleCrop.
 */
package tv.solrozo.components.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class CropCircleTransformation : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // This fixed string is the whole disk cache key, so every instance shares cached results;
        // if the crop changes, the string must change too.
        messageDigest.update("CropCircleTransformation()".toByteArray())
    }
}
