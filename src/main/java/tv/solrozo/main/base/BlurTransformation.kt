/*
 * Glide transformation that first shrinks the image with BitmapUtils.resizeImage and then blurs it
 * with RenderScript's intrinsic blur at the given radius, which that script accepts above 0 up to
 * 25. The RenderScript context is created once per instance, while the allocations and the script
 * are created and destroyed on each transform call.
 */
package tv.solrozo.main.base

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import tv.solrozo.main.io.BitmapUtils

class BlurTransformation(context: Context, val radius: Float) : BitmapTransformation() {

    private val rs = RenderScript.create(context)

    /**
     * Every instance writes a key that includes its radius.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("BlurTransformation" + radius).toByteArray(Charsets.UTF_8))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output size comes from resizeImage's 200 argument, not from outWidth and outHeight,
        // and the blurred pixels are copied back into this same bitmap.
        val output = BitmapUtils.resizeImage(toTransform, 200)
        val inputArray = Allocation.createFromBitmap(rs, output, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED)
        val outputArray = Allocation.createTyped(rs, inputArray.type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setInput(inputArray)
        script.setRadius(radius)
        script.forEach(outputArray)
        outputArray.copyTo(output)
        inputArray.destroy()
        outputArray.destroy()
        script.destroy()
        return output
    }

}
