/*
 * Loads, scales, rotates, blurs, encodes and saves Android bitmaps. Photo loading reads the EXIF
 * rotation, subsamples the file using its decoded bounds, then finishes in the width/height
 * resizeAndRotateImage. All the resize helpers end up there, applying a single Matrix through
 * Bitmap.createBitmap. The minSize overloads shrink the shorter side to minSize and never enlarge.
 * Every save goes through saveBitmap, and saveBitmapSuspend runs it on one shared background
 * thread.
 */
package tv.solrozo.main.io

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Base64
import android.util.Size
import androidx.annotation.RequiresApi
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object BitmapUtils {
    /**
     * Background looper started when the object is first used and never quit. Each
     * saveBitmapSuspend call queues on it, so saves run one after another in call order.
     */
    private val handler = Handler(HandlerThread("Bitmap").also { it.start() }.looper)
    fun readPhotoDegree(path: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotations map to degrees. Normal, missing, mirrored or
            // transposed orientations, and unreadable files, all leave 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    fun loadResizedPhoto(path: String, minSize: Int): Bitmap {
        val degree = readPhotoDegree(path).toFloat()
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options)


        // Subsample using the bounds read above before the exact resize
        val secondOptions = BitmapFactory.Options().apply {
            // Integer ratio of the shorter side to minSize, at least 1. For example, 4000x3000
            // with minSize 1000 gives 3; the decoder may round that down to a power of two,
            // yielding 2000x1500.
            inSampleSize = max(
                min(
                    options.outWidth / minSize,
                    options.outHeight / minSize
                ), 1
            )
        }
        val roughly = BitmapFactory.decodeFile(path, secondOptions)

        // Finishes the exact scale. 2000x1500 gives ratio min(2.0, 1.5) = 1.5, so the result is
        // 1333x1000 and the shorter side equals minSize. Images already below minSize get ratio 1
        // and are not enlarged.
        val ratio = max(min(roughly.width * 1.0 / minSize, roughly.height * 1.0 / minSize), 1.0)
        val rotated = resizeAndRotateImage(
            roughly,
            (roughly.width / ratio).roundToInt(),
            (roughly.height / ratio).roundToInt(), degree
        )

        // createBitmap can return its input unchanged, so recycle only when a new bitmap was made.
        if (roughly != rotated)
            roughly.recycle()
        return rotated
    }

    /**
     * Returns the dimensions stored in the file header, not swapped for EXIF rotation. An
     * unreadable file yields the decoder's -1 sizes.
     */
    fun readPhotoSize(path: String): Size {
        readPhotoDegree(path)
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(path, options)

        return Size(options.outWidth, options.outHeight)
    }

    /**
     * Same shorter-side rule as loadResizedPhoto: 800x600 with minSize 300 gives ratio 2.0 and
     * 400x300, while a 200x100 bitmap keeps its size.
     */
    fun resizeAndRotateImage(bitmap: Bitmap, minSize: Int, degrees: Float): Bitmap {
        val ratio =
            max(
                min(bitmap.width * 1.0 / minSize, bitmap.height * 1.0 / minSize), 1.0
            )
        return resizeAndRotateImage(
            bitmap,
            Math.round(bitmap.width / ratio).toInt(),
            Math.round(bitmap.height / ratio).toInt(),
            degrees
        )
    }

    fun resizeImage(bitmap: Bitmap, minSize: Int): Bitmap {
        return resizeAndRotateImage(bitmap, minSize, 0f)
    }

    fun resizeAndRotateImage(
        bitmapOrg: Bitmap, w: Int, h: Int, degrees: Float
    ): Bitmap {

        val width = bitmapOrg.width
        val height = bitmapOrg.height
        val newWidth = w.toFloat()
        val newHeight = h.toFloat()

        val matrix = Matrix()
        // Scaling comes before rotation, so the pivot is the centre of the scaled image.
        // createBitmap then shifts the result into its bounds, so 90 or 270 degrees swaps the
        // output width and height.
        matrix.postScale(newWidth / width, newHeight / height)
        if (degrees != 0f) {
            matrix.postRotate(degrees, newWidth / 2, newHeight / 2)
        }

        // Filtering smooths the scaled pixels; the source bitmap is neither recycled nor changed
        // here.
        return Bitmap.createBitmap(
            bitmapOrg, 0, 0, width, height, matrix, true
        )
    }

    fun resizeImage(bitmapOrg: Bitmap, w: Int, h: Int): Bitmap {
        return resizeAndRotateImage(bitmapOrg, w, h, 0f)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun getBase64(bitmap: Bitmap): String {
        // Encodes as JPEG at quality 90, then Base64 without line breaks. Any failure is caught
        // and logged, and a fallback string is returned instead of an exception.
        return try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
            byteArrayOutputStream.flush()
            byteArrayOutputStream.close()
            Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        }
    }

    fun rotateBitmap(bitmapOrg: Bitmap, degrees: Float): Bitmap {
        val width = bitmapOrg.width
        val height = bitmapOrg.height

        val matrix = Matrix()
        // Rotates around the centre at the original size; the output bounds follow the rotated
        // shape.
        matrix.postRotate(degrees, width / 2.0f, height / 2.0f)

        return Bitmap.createBitmap(
            bitmapOrg, 0, 0, width, height, matrix, true
        )
    }

    @Throws(IOException::class)
    fun saveBitmap(
        bitmap: Bitmap, path: File, quality: Int, format: Bitmap.CompressFormat
    ) {
        // A recycled bitmap fails before the file is opened, so an existing file at path is not
        // truncated.
        if (bitmap.isRecycled)
            throw IOException()
        // use closes the stream even when compress throws.
        FileOutputStream(path).use {
            bitmap.compress(format, quality, it)
        }
    }

    suspend fun saveBitmapSuspend(
        bitmap: Bitmap, path: File, quality: Int, format: Bitmap.CompressFormat
    ) = suspendCoroutine<Unit> { continuation ->
        handler.post(object : Runnable {
            // Suspends the caller while the save runs on the shared handler thread. An IOException
            // or any other failure is rethrown to the caller through the continuation.
            override fun run() = try {
                saveBitmap(bitmap, path, quality, format)
                continuation.resume(Unit)
            } catch (t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }

    @Throws(IOException::class)
    fun saveBitmapToJpeg(bitmap: Bitmap, path: File, quality: Int) {
        saveBitmap(bitmap, path, quality, Bitmap.CompressFormat.JPEG)
    }

    @Throws(IOException::class)
    fun saveBitmapToJpeg(bitmap: Bitmap, path: File) {
        saveBitmap(bitmap, path, 90, Bitmap.CompressFormat.JPEG)
    }

    @Throws(IOException::class)
    fun saveBitmapToPng(bitmap: Bitmap, path: File) {
        saveBitmap(bitmap, path, 100, Bitmap.CompressFormat.PNG)

    }

    fun blurBitmap(context: Context, image: Bitmap, blurRadius: Float, outWidth: Int, outHeight: Int): Bitmap {
        // Downscaling first shrinks the area the blur must process. No filtering is needed because
        // the blur smooths the result anyway.
        val scaledImage = Bitmap.createScaledBitmap(image, outWidth, outHeight, false)

        val inputBitmap = scaledImage
        val outputBitmap = Bitmap.createBitmap(scaledImage)

        val rs = RenderScript.create(context)
        try {
            // ScriptIntrinsicBlur accepts radii above 0 up to 25, and the 4-byte element expects
            // ARGB_8888 pixels.
            val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
            val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
            try {
                theIntrinsic.setRadius(blurRadius)
                theIntrinsic.setInput(tmpIn)
                theIntrinsic.forEach(tmpOut)
                tmpOut.copyTo(outputBitmap)
            } finally {
                tmpIn.destroy()
                tmpOut.destroy()
                theIntrinsic.destroy()
            }
        } finally {
            rs.destroy()
        }

        return outputBitmap
    }

    /**
     * Same bounds-only read as readPhotoSize, without reading EXIF.
     */
    fun readSize(path: String): Size {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(path, options)
        return Size(options.outWidth, options.outHeight)
    }
}
