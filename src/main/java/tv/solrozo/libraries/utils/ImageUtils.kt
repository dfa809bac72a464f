/*
 * Decodes image files into size-bounded, EXIF-corrected bitmaps, reshapes bitmaps with matrix
 * transforms and compresses them back to files. loadScaledBitmap reads the EXIF rotation, does a
 * bounds-only decode to pick a subsample factor, then lets scaleAndRotate reach the exact size and
 * turn. Every scaling helper ends in scaleAndRotate. All save helpers go through saveBitmap, and
 * saveBitmapSuspend runs it on the object's single handler thread, so suspended saves run one at a
 * time in posting order.
 */
package tv.solrozo.libraries.utils

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object ImageUtils {
    // Background thread used by saveBitmapSuspend
    val handler = Handler(HandlerThread("ImageUtils").also { it.start() }.looper)


    /**
     * Keeps the top-left square whose side is the shorter edge, so an 800x600 bitmap gives the
     * 600x600 region starting at 0,0.
     */
    fun cropSquare(sourceBitmap: Bitmap): Bitmap {
        val width=sourceBitmap.width
        val height=sourceBitmap.height
        val cropSize=if (width<height){
            width
        } else{
            height
        }

        return Bitmap.createBitmap(sourceBitmap, 0, 0, cropSize, cropSize)
    }

    fun loadScaledBitmap(source: String, maxBitmapSize: Int): Bitmap {
        val rotation = readExifRotation(source)

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(source, options)
        val decodeOptions = BitmapFactory.Options()
        // The subsample factor is how many whole times maxBitmapSize fits into the shorter side,
        // but at least 1, so a 4000x3000 file with 1000 gives min(4,3)=3.
        decodeOptions.inSampleSize = max(
            min(
                options.outWidth / maxBitmapSize,
                options.outHeight / maxBitmapSize
            ), 1
        )
        val rawBitmap = BitmapFactory.decodeFile(source, decodeOptions)
        // The integer factor can leave the raw bitmap larger than wanted, so this exact ratio
        // brings the shorter side down to maxBitmapSize: a 2000x1500 raw bitmap gives 1.5 and ends
        // as 1333x1000. The floor of 1.0 keeps small images from being enlarged.
        val scaleValue = max(
            min(
                rawBitmap.width.toDouble() / maxBitmapSize,
                rawBitmap.height.toDouble() / maxBitmapSize
            ), 1.0
        )
        val scaledBitmap = scaleAndRotate(
            rawBitmap,
            (rawBitmap.width / scaleValue).roundToInt(),
            (rawBitmap.height / scaleValue).roundToInt(),
            rotation.toFloat()
        )
        // createBitmap can hand back its source when nothing changes, so the raw bitmap is
        // recycled only when a new one was made.
        if (rawBitmap != scaledBitmap) {
            rawBitmap.recycle()
        }
        return scaledBitmap
    }

    fun readExifRotation(path: String): Int {
        return try {
            val exif = ExifInterface(path)
            // Mirrored and transposed orientations, unknown values and a missing tag all map to 0.
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                ExifInterface.ORIENTATION_NORMAL -> 0
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            0
        }
    }

    fun getImageSize(path: String): Size {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(path, options)
        return Size(options.outWidth, options.outHeight)
    }

    fun scaleToFitRotated(original: Bitmap, size: Int, rotationDegrees: Float): Bitmap {
        // The smaller side ratio, never below 1, shrinks the shorter side to size and keeps aspect
        // ratio, so 400x300 with size 150 gives scale 2 and 200x150.
        val scale =
            (original.width.toDouble() / size).coerceAtMost(original.height.toDouble() / size).coerceAtLeast(1.0)
        return scaleAndRotate(
            original,
            (original.width / scale).roundToInt(),
            (original.height / scale).roundToInt(),
            rotationDegrees
        )
    }

    fun scaleAndRotate(
        source: Bitmap,
        newWidth: Int,
        newHeight: Int,
        rotationDegrees: Float
    ): Bitmap {
        val width = source.width
        val height = source.height
        // Each axis scales on its own, so aspect ratio holds only when callers pass proportional
        // sizes.
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix().apply {
            postScale(scaleWidth, scaleHeight)
            if (rotationDegrees != 0f)
                postRotate(rotationDegrees, newWidth / 2f, newHeight / 2f)
        }
        // The result is sized to the transformed bounds, so 90 or 270 degrees swap width and
        // height, and filtering smooths scaled pixels.
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
    }

    fun scaleToCoverRotated(original: Bitmap, size: Int, rotationDegrees: Float): Bitmap {
        val scale =
            (original.width.toDouble() / size).coerceAtMost(original.height.toDouble() / size).coerceAtLeast(1.0)
        return scaleAndRotate(
            original,
            (original.width / scale).roundToInt(),
            (original.height / scale).roundToInt(),
            rotationDegrees
        )
    }

    fun scaleToFit(original: Bitmap, size: Int): Bitmap {
        return scaleToFitRotated(original, size, 0f)
    }

    fun scaleExact(original: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        return scaleAndRotate(original, newWidth, newHeight, 0f)
    }

    fun scaleToCover(original: Bitmap, size: Int): Bitmap {
        return scaleToCoverRotated(original, size, 0f)
    }

    fun rotate(source: Bitmap, rotationDegrees: Float): Bitmap {
        val width = source.width
        val height = source.height
        val matrix = Matrix().apply {
            postRotate(rotationDegrees, width / 2f, height / 2f)
        }
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
    }

    @Throws(IOException::class)
    fun saveBitmap(
        bitmap: Bitmap,
        path: File,
        quality: Int,
        format: CompressFormat
    ) {
        // A recycled bitmap is rejected before the file is opened, so an existing file is not
        // truncated.
        if (bitmap.isRecycled) throw IOException()

        // use closes the stream even if compress throws.
        path.outputStream().use {
            bitmap.compress(format, quality, it)
        }
    }

    // Writes the bitmap on the handler thread and resumes once done
    suspend fun saveBitmapSuspend(
        bitmap: Bitmap,
        path: File,
        quality: Int,
        format: CompressFormat
    ) = suspendCoroutine<Unit> {
        handler.post {
            try {
                saveBitmap(bitmap, path, quality, format)
                it.resume(Unit)
            } catch (throwable: Throwable) {
                // Any throwable from the save, not only IOException, reaches the suspended caller.
                it.resumeWithException(throwable)
            }
        }
    }

    @Throws(IOException::class)
    fun saveJpeg(bitmap: Bitmap, path: File) {
        saveBitmap(bitmap, path, 90, CompressFormat.JPEG)
    }

    @Throws(IOException::class)
    fun saveJpegWithQuality(bitmap: Bitmap, path: File, quality: Int) {
        saveBitmap(bitmap, path, quality, CompressFormat.JPEG)
    }

    @Throws(IOException::class)
    fun savePng(bitmap: Bitmap, path: File) {
        saveBitmap(bitmap, path, 100, CompressFormat.PNG)
    }
}
