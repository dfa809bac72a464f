/*
 * Keeps one MyWorkCache per work id for the process and uploads new cover images. getCache creates
 * and registers a cache on first use, so later calls with the same id share its state. updateCover
 * writes the bitmap to a temporary JPEG, keys the upload by a truncated MD5 of that file under the
 * configured logo path, uploads it, sends the key to the server and returns it for MyWorkCache to
 * turn into a URL.
 */
package tv.solrozo.components.work

import android.graphics.Bitmap
import java.io.File
import java.util.UUID
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.MD5Utils

object MyWorkManager {
    val instance get() = this


    private val cachesById = HashMap<Int, MyWorkCache>()
    private val cachesByKey = HashMap<String, MyWorkCache>()

    fun getCache(workId: Int): MyWorkCache {
        val cache = cachesById[workId]
        return if (cache == null) {
            createCache(workId)
        } else {
            cache
        }
    }

    /**
     * Replaces any cache already registered for this id, dropping its state; getCache calls this
     * only when no entry exists.
     */
    fun createCache(workId: Int): MyWorkCache {
        val cache = MyWorkCache()
        cachesById[workId] = cache
        return cache
    }

    suspend fun updateCover(workId: Int, bitmap: Bitmap): String {
        val tempDir = FileManager.tempDir
        // A random name keeps concurrent cover updates from writing the same temporary file.
        val fileName = UUID.randomUUID().toString() + ".jpg"
        val tempFile = File(tempDir, fileName)
        try {
            ImageUtils.saveBitmapSuspend(bitmap, tempFile, 90, Bitmap.CompressFormat.JPEG)
            // Hashing the written file makes the key depend on the image bytes, so identical
            // covers produce the same key.
            val truncateMD5String = MD5Utils.getTruncateMD5StringSuspend(tempFile)
            val logoKey = FileManager.buildPath(
                ConfigManager.getBaseConfig().path.logo_path, truncateMD5String, "jpg"
            )
            val uploadItem = FileUploadItem(logoKey, tempFile.absolutePath)
            UploadManager.uploadQiniu(uploadItem)
            val request = WorkSetLogoRequest(workId, logoKey)
            NetworkManager.sendAndAwaitClass(request, EmptyModel::class)
            return logoKey
        } finally {
            tempFile.delete()
        }
    }
}
