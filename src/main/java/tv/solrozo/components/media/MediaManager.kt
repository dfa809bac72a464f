/*
 * Finds audio, photos and videos on the device, creates missing thumbnails and metadata for them,
 * decodes bitmaps and copies media into or out of the shared album. The work runs on five
 * background HandlerThreads. Each ...Async method posts one task to a worker handler. A scan task
 * queries the media list, using the MediaUtils API 29 queries from Android Q and the older queries
 * before that. It posts the full list to the main thread, then fills in missing thumbnails one
 * file at a time and posts an indexed update for each file that succeeds. Tasks posted to the same
 * handler run one after another, and the suspend variants wrap these posts in suspendCoroutine.
 */
package tv.solrozo.components.media

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import tv.solrozo.base.utils.Result
import tv.solrozo.libraries.utils.isContentUri
import tv.solrozo.libraries.utils.isFileUri

@Suppress("DuplicatedCode", "unused", "MemberVisibilityCanBePrivate")
object MediaManager {
    /**
     * Returns the singleton itself, so MediaManager.instance.x and MediaManager.x reach the same
     * handlers and state.
     */
    val instance get() = this

    /**
     * start() has to run inside apply before the Handler on the next line is built, because
     * HandlerThread.getLooper returns null for a thread that has not started. The four threads
     * below follow the same pattern, and all five use the urgent-audio priority.
     */
    val videoThread = HandlerThread("MediaManagerVideo", Process.THREAD_PRIORITY_URGENT_AUDIO)
        .apply {
            this.start()
        }
    val videoHandler = Handler(videoThread.looper)

    val photoThread = HandlerThread("MediaManagerPhoto", Process.THREAD_PRIORITY_URGENT_AUDIO)
        .apply {
            this.start()
        }
    val photoHandler = Handler(photoThread.looper)

    val audioThread = HandlerThread("MediaManagerAudio", Process.THREAD_PRIORITY_URGENT_AUDIO)
        .apply {
            this.start()
        }
    val audioHandler = Handler(audioThread.looper)

    val exportThread = HandlerThread("MediaManagerExport", Process.THREAD_PRIORITY_URGENT_AUDIO)
        .apply {
            this.start()
        }
    val exportHandler = Handler(exportThread.looper)

    val videoAndPhotoThread = HandlerThread("MediaManagerVideoAndPhoto", Process.THREAD_PRIORITY_URGENT_AUDIO)
        .apply {
            this.start()
        }
    val videoAndPhotoHandler = Handler(videoAndPhotoThread.looper)

    /**
     * Every list delivery and update delivery in the scan methods is posted through this handler.
     * Assigning a different Handler changes the thread those callbacks run on.
     */
    var mainHandler = Handler(Looper.getMainLooper())


    fun scanAllMediaAsync(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        // This work is queued on the audio thread, so it waits behind any loadAudioInfoAsync task
        // posted earlier.
        audioHandler.post {
            scanAllMediaAndUpdate(context, callback, updateCallback)
        }
    }

    fun scanAllMediaAndUpdate(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        // A failed query is reported to callback as an error Result, and no updates follow. The
        // photo and video scans instead deliver an empty list when their query fails.
        val files = try {
            queryAllMedia(context)
        } catch (error: Throwable) {
            mainHandler.post {
                callback(Result(error))
            }
            return
        }
        // The list is posted before any thumbnail work starts. mainHandler runs its messages in
        // post order, so the list always reaches the caller before any update for one of its
        // entries.
        mainHandler.post {
            deliverMediaList(callback, files)
        }
        val updatedFiles = ArrayList<UpdatedMediaFile>()
        // Only files that lack both a thumbnail and an info file are queued. For example, a file
        // whose thumbnail is missing but whose info file exists is skipped.
        files.forEachIndexed { i, file ->
            if (!file.thumbnail.exists() && !file.info.exists()) {
                // i is the file's position in the list that was just delivered, so the receiver
                // can find the matching entry when the update arrives.
                updatedFiles.add(UpdatedMediaFile(i, file))
            }
        }
        updatedFiles.forEach {
            // If one file fails, the exception is swallowed and no update is posted for that file.
            // The loop then moves on to the next file.
            try {
                ensurePhotoThumbnail(context, it.mediaFile)
                mainHandler.post {
                    deliverUpdatedMediaFile(updateCallback, it)
                }
            } catch (ign: Throwable) {
            }
        }
    }

    /**
     * This helper and the other deliver* helpers are only called inside mainHandler.post, so they
     * wrap their value in a Result on the main thread.
     */
    private fun deliverMediaList(
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        files: List<MediaFile>
    ) {
        callback(Result(files))
    }

    private fun deliverUpdatedMediaFile(
        callback: (Result<UpdatedMediaFile, Throwable>) -> Unit,
        file: UpdatedMediaFile
    ) {
        callback(Result(file))
    }

    fun scanPhotosAsync(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        // The photo thread is shared with ensureAudioThumbnailAsync and insertPhotoToAlbumSuspend,
        // so these tasks never overlap.
        photoHandler.post {
            scanPhotosAndUpdate(context, callback, updateCallback)
        }
    }

    private fun scanPhotosAndUpdate(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        // Uses the default 200 by 200 size threshold of queryPhotos. If the query fails, the
        // callback still receives an empty list.
        val files = try {
            queryPhotos(context)
        } catch (ign: Throwable) {
            emptyList()
        }
        mainHandler.post {
            deliverPhotoList(callback, files)
        }
        val updatedFiles = ArrayList<UpdatedMediaFile>()
        files.forEachIndexed { i, file ->
            if (!file.thumbnail.exists() && !file.info.exists()) {
                updatedFiles.add(UpdatedMediaFile(i, file))
            }
        }
        updatedFiles.forEach {
            try {
                generateThumbnail(context, it.mediaFile)
                mainHandler.post {
                    deliverUpdatedPhoto(updateCallback, it)
                }
            } catch (ign: Throwable) {
            }
        }
    }

    private fun deliverPhotoList(
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        files: List<MediaFile>
    ) {
        callback(Result(files))
    }

    private fun deliverUpdatedPhoto(
        callback: (Result<UpdatedMediaFile, Throwable>) -> Unit,
        file: UpdatedMediaFile
    ) {
        callback(Result(file))
    }

    fun scanPhotosInRangeAsync(
        context: Context,
        minWidth: Int,
        minHeight: Int,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        photoHandler.post {
            scanPhotosInRangeAndUpdate(context, minWidth, minHeight, callback, updateCallback)
        }
    }

    private fun scanPhotosInRangeAndUpdate(
        context: Context,
        minWidth: Int,
        minHeight: Int,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        val files = try {
            // The caller's size limits are passed through to filterBySize, so only photos wider
            // than minWidth and taller than minHeight appear in the list.
            queryPhotos(context, minWidth, minHeight)
        } catch (ign: Throwable) {
            emptyList()
        }
        mainHandler.post {
            deliverPhotoRangeList(callback, files)
        }
        val updatedFiles = ArrayList<UpdatedMediaFile>()
        files.forEachIndexed { i, file ->
            if (!file.thumbnail.exists() && !file.info.exists()) {
                updatedFiles.add(UpdatedMediaFile(i, file))
            }
        }
        updatedFiles.forEach {
            try {
                generateThumbnail(context, it.mediaFile)
                mainHandler.post {
                    deliverUpdatedPhotoInRange(updateCallback, it)
                }
            } catch (ign: Throwable) {
            }
        }
    }

    private fun deliverPhotoRangeList(
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        files: List<MediaFile>
    ) {
        callback(Result(files))
    }

    private fun deliverUpdatedPhotoInRange(
        callback: (Result<UpdatedMediaFile, Throwable>) -> Unit,
        file: UpdatedMediaFile
    ) {
        callback(Result(file))
    }

    fun scanPhotosAndVideosAsync(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        videoAndPhotoHandler.post {
            scanPhotosAndVideosAndUpdate(context, callback, updateCallback)
        }
    }

    private fun scanPhotosAndVideosAndUpdate(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        val files = ArrayList<MediaFile>()

        // Photos and videos are queried separately, so a failure in one query still leaves the
        // other's results in the list.
        try {
            files.addAll(queryPhotos(context))
        } catch (ign: Throwable) {
        }

        try {
            files.addAll(queryVideos(context))
        } catch (ign: Throwable) {
        }

        // Sorts the list newest first by timeStamp. This happens before the list is posted and
        // before the indexes are computed, so each UpdatedMediaFile index matches the order the
        // caller received.
        if (files.size > 1) {
            files.sortByDescending { it.timeStamp }
        }

        mainHandler.post {
            deliverPhotosAndVideos(callback, files)
        }
        val updatedFiles = ArrayList<UpdatedMediaFile>()
        files.forEachIndexed { i, file ->
            if (!file.thumbnail.exists() && !file.info.exists()) {
                updatedFiles.add(UpdatedMediaFile(i, file))
            }
        }
        updatedFiles.forEach {
            try {
                // Videos get their thumbnail through ensureVideoThumbnail, and every other type
                // goes through generateThumbnail.
                if (it.mediaFile.type == MediaFileType.Video) {
                    ensureVideoThumbnail(context, it.mediaFile)
                } else {
                    generateThumbnail(context, it.mediaFile)
                }
                mainHandler.post {
                    deliverUpdatedPhotoOrVideo(updateCallback, it)
                }
            } catch (ign: Throwable) {
            }
        }
    }

    private fun deliverPhotosAndVideos(
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        files: List<MediaFile>
    ) {
        callback(Result(files))
    }

    private fun deliverUpdatedPhotoOrVideo(
        callback: (Result<UpdatedMediaFile, Throwable>) -> Unit,
        file: UpdatedMediaFile
    ) {
        callback(Result(file))
    }

    fun scanVideosAsync(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        videoHandler.post {
            scanVideosAndUpdate(context, callback, updateCallback)
        }
    }

    private fun scanVideosAndUpdate(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        val files = try {
            queryVideos(context)
        } catch (ign: Throwable) {
            emptyList()
        }
        mainHandler.post {
            deliverVideoList(callback, files)
        }
        val updatedFiles = ArrayList<UpdatedMediaFile>()
        // The rule differs from the photo scans. Here a missing thumbnail alone is enough to queue
        // the file. For example, a file that has a thumbnail but a duration of -1 and no info file
        // is also queued.
        files.forEachIndexed { i, file ->
            // a video also needs an update while its duration is still unknown
            if (!file.thumbnail.exists() ||
                (file.duration < 0 && !file.info.exists())
            ) {
                updatedFiles.add(UpdatedMediaFile(i, file))
            }
        }
        updatedFiles.forEach {
            try {
                ensureVideoThumbnail(context, it.mediaFile)
                mainHandler.post {
                    deliverUpdatedVideo(updateCallback, it)
                }
            } catch (ign: Throwable) {
            }
        }
    }

    private fun deliverVideoList(
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        files: List<MediaFile>
    ) {
        callback(Result(files))
    }

    private fun deliverUpdatedVideo(
        callback: (Result<UpdatedMediaFile, Throwable>) -> Unit,
        file: UpdatedMediaFile
    ) {
        callback(Result(file))
    }

    fun loadAudioInfoAsync(
        path: String,
        thumbnail: File,
        callback: (Result<MediaAudioInfo, Throwable>) -> Unit
    ) {
        // The callback runs on the audio thread, not on the main thread. The same holds for the
        // info, thumbnail, bitmap and export callbacks below.
        audioHandler.post {
            loadAudioInfo(thumbnail, callback, path)
        }
    }

    /**
     * From Android Q on, this sets IS_PENDING to 0 on the item, which lets other apps see it. The
     * column belongs to MediaStore's common media columns, so this works for photos too. Before Q,
     * a media-scanner broadcast for the URI is sent instead.
     */
    fun notifyMediaUpdated(context: Context, fileUri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            context.contentResolver.update(fileUri, values, null, null)
        } else {
            val mediaScannerIntent = Intent().apply {
                this.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                this.data = fileUri
            }
            context.sendBroadcast(mediaScannerIntent)
        }
    }

    /**
     * file is the thumbnail file, not the media itself. If it already exists, the callback
     * receives a default-constructed MediaAudioInfo and nothing is extracted.
     */
    private fun loadAudioInfo(file: File, callback: (Result<MediaAudioInfo, Throwable>) -> Unit, path: String) {
        if (file.exists()) {
            callback(Result(MediaAudioInfo()))
            return
        }
        val info = MediaUtils.extractAudioInfo(path, file)
        callback(Result(info))
    }

    fun ensureAudioThumbnailAsync(
        path: String,
        thumbnail: File,
        callback: (Result<String, Throwable>) -> Unit
    ) {
        photoHandler.post {
            ensureAudioThumbnail(thumbnail, callback, path)
        }
    }

    /**
     * The callback receives the source path whether the thumbnail already existed or was just
     * generated.
     */
    private fun ensureAudioThumbnail(thumbnail: File, callback: (Result<String, Throwable>) -> Unit, path: String) {
        if (thumbnail.exists()) {
            callback(Result(path))
            return
        }
        MediaUtils.generateImageThumbnail(path, thumbnail)
        callback(Result(path))
    }

    fun loadVideoInfoAsync(
        path: String,
        thumbnail: File,
        callback: (Result<MediaVideoInfo, Throwable>) -> Unit
    ) {
        videoHandler.post {
            loadVideoInfo(thumbnail, callback, path)
        }
    }

    /**
     * Like loadAudioInfo, an existing thumbnail file short-circuits to a default-constructed
     * MediaVideoInfo.
     */
    private fun loadVideoInfo(file: File, callback: (Result<MediaVideoInfo, Throwable>) -> Unit, path: String) {
        if (file.exists()) {
            callback(Result(MediaVideoInfo()))
            return
        }
        val info = MediaUtils.extractVideoInfo(path, file)
        callback(Result(info))
    }

    @SuppressLint("AnnotateVersionCheck")
    fun isAndroidQOrLater(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        }
        return false
    }

    /**
     * Both branches return the results of the MediaUtils audio queries, chosen by Android version.
     */
    fun queryAllMedia(context: Context): List<MediaFile> {
        return if (isAndroidQOrLater()) {
            MediaUtils.queryAudiosFromMediaStoreApi29(context)
        } else {
            MediaUtils.queryAudios(context)
        }
    }

    /**
     * No size filter is applied to the result at this point. filterBySize drops photos that are
     * not strictly larger than the limits, so with the defaults a 200 by 200 photo is excluded.
     */
    fun queryPhotos(context: Context, minWidth: Int = 200, minHeight: Int = 200): List<MediaFile> {
        val infos = if (isAndroidQOrLater()) {
            MediaUtils.queryPhotosFromMediaStoreApi29(context)
        } else {
            MediaUtils.queryPhotos(context)
        }
        return filterBySize(context, infos, minWidth, minHeight)
    }

    fun queryVideos(context: Context): List<MediaFile> {
        return if (isAndroidQOrLater()) {
            MediaUtils.queryVideosFromMediaStoreApi29(context)
        } else {
            MediaUtils.queryVideos(context)
        }
    }

    fun loadBitmapAsync(context: Context, uri: Uri, result: (Result<Bitmap, Throwable>) -> Unit) {
        exportHandler.post {
            // The callback runs on the export thread. Errors arrive as a Result rather than as a
            // thrown exception.
            exportBitmapAndNotify(context, uri, result)
        }
    }

    /**
     * If reading it.value throws, for example for an error Result, that exception resumes the
     * coroutine instead. The continuation is therefore resumed exactly once per callback.
     */
    suspend fun loadBitmapSuspend(context: Context, uri: Uri) = suspendCoroutine<Bitmap> { c ->
        loadBitmapAsync(context, uri) {
            try {
                c.resume(it.value)
            } catch (e: Throwable) {
                c.resumeWithException(e)
            }
        }
    }

    /**
     * Decodes on the caller's thread, so the caller has to avoid the main thread for large images.
     */
    @Throws(IOException::class)
    fun loadBitmap(context: Context, uri: Uri): Bitmap {
        return MediaUtils.decodeBitmapFromUri(context, uri)
    }

    private fun exportBitmapAndNotify(context: Context, uri: Uri, result: (Result<Bitmap, Throwable>) -> Unit) {
        try {
            // Every Throwable, not only IOException, is caught here and handed to result as an
            // error.
            val bitmap = MediaUtils.decodeBitmapFromUri(context, uri)
            result(Result(bitmap))
        } catch (error: Throwable) {
            result(Result(error))
        }
    }

    @Throws(IOException::class)
    fun insertPhotoToAlbum(context: Context, photoFile: File, name: String): Uri {
        return if (isAndroidQOrLater()) {
            MediaUtils.savePhotoToMediaStore(context, photoFile, name)
        } else {
            MediaUtils.copyPhotoToFile(context, photoFile, name)
        }
    }

    /**
     * Repeats the branch of insertPhotoToAlbum inside a photo-thread task. Both outcomes, a URI or
     * an exception, resume the coroutine once.
     */
    suspend fun insertPhotoToAlbumSuspend(context: Context, file: File, name: String) =
        suspendCoroutine<Uri> { c ->
            photoHandler.post {
                try {
                    val uri = if (isAndroidQOrLater()) {
                        MediaUtils.savePhotoToMediaStore(context, file, name)
                    } else {
                        MediaUtils.copyPhotoToFile(context, file, name)
                    }
                    c.resume(uri)
                } catch (e: Throwable) {
                    c.resumeWithException(e)
                }
            }
        }

    @Throws(IOException::class)
    fun insertVideoToAlbum(context: Context, videoFile: File, name: String): Uri {
        return if (isAndroidQOrLater()) {
            MediaUtils.saveVideoToMediaStore(context, videoFile, name)
        } else {
            MediaUtils.copyVideoToFile(context, videoFile, name)
        }
    }

    /**
     * Runs insertVideoToAlbum on the video thread, so it queues behind any video scans or video
     * info loads that are already pending.
     */
    suspend fun insertVideoToAlbumSuspend(context: Context, file: File, name: String) =
        suspendCoroutine<Uri> { c ->
            videoHandler.post {
                try {
                    val uri = insertVideoToAlbum(context, file, name)
                    c.resume(uri)
                } catch (e: Throwable) {
                    c.resumeWithException(e)
                }
            }
        }

    fun exportToFileAsync(context: Context, uri: Uri, file: File, callback: (Throwable?) -> Unit) {
        exportHandler.post {
            exportToFileAndNotify(context, uri, file, callback)
        }
    }

    /**
     * A null callback argument means the copy succeeded and resumes with Unit. Any non-null
     * Throwable is rethrown at the suspension point.
     */
    suspend fun exportToFileSuspend(context: Context, uri: Uri, file: File) =
        suspendCoroutine<Unit> { c ->
            exportToFileAsync(context, uri, file) {
                if (it == null) {
                    c.resume(Unit)
                } else {
                    c.resumeWithException(it)
                }
            }
        }

    @Throws(IOException::class)
    fun exportToFileSync(context: Context, uri: Uri, file: File) {
        MediaUtils.copyUriToFile(context, uri, file)
    }

    private fun exportToFileAndNotify(
        context: Context,
        uri: Uri,
        file: File,
        callback: (Throwable?) -> Unit
    ) {
        try {
            MediaUtils.copyUriToFile(context, uri, file)
            callback(null)
        } catch (error: Throwable) {
            callback(error)
        }
    }

    // Reads missing dimensions from the EXIF data, then keeps only files larger than the given size
    fun filterBySize(context: Context, files: List<MediaFile>, minWidth: Int, minHeight: Int): List<MediaFile> {
        // Mutates the passed MediaFile objects in place, including the ones later filtered out.
        // Only entries with a zero width or height are read. Tags missing from the EXIF data
        // default to 0, which leaves those files below any non-negative limit.
        files.forEach {
            if (it.width == 0 || it.height == 0) {
                try {
                    if (it.uri.isContentUri) {
                        val inputStream = context.contentResolver.openInputStream(it.uri)
                        // A null stream from the resolver leaves the dimensions unchanged, and use
                        // closes the stream after reading.
                        inputStream?.use { input ->
                            val exif = ExifInterface(input)
                            it.width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                            it.height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
                        }
                    } else if (it.uri.isFileUri) {
                        // file URIs are read straight from their path. A URI that is neither
                        // content nor file keeps its zero size and is dropped below.
                        it.uri.path?.let { path ->
                            val exif = ExifInterface(File(path))
                            it.width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                            it.height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
                        }
                    }
                } catch (ign: Throwable) {
                }
            }
        }
        val list = ArrayList<MediaFile>()
        files.forEach {
            // The comparison is strict on both sides. With limits 200 and 200, a 201 by 300 photo
            // is kept, while a 200 by 300 photo is dropped.
            if (it.width > minWidth && it.height > minHeight) {
                list.add(it)
            }
        }
        return list
    }

    fun ensurePhotoThumbnail(context: Context, file: MediaFile) {
        // Does nothing if the thumbnail file already exists. Otherwise it uses the MediaStore
        // thumbnail from Q on, and before Q it calls MediaUtils.loadAudioMetadata.
        if (!file.thumbnail.exists()) {
            if (isAndroidQOrLater()) {
                MediaUtils.generateThumbnailFromMediaStore(context, file)
            } else {
                MediaUtils.loadAudioMetadata(file)
            }
        }
    }

    fun ensureVideoThumbnail(context: Context, file: MediaFile) {
        // Does nothing if the thumbnail file already exists. Before Q the video thumbnail is
        // generated from the file through MediaUtils.
        if (!file.thumbnail.exists()) {
            if (isAndroidQOrLater()) {
                MediaUtils.generateThumbnailFromMediaStore(context, file)
            } else {
                MediaUtils.generateVideoThumbnail(context, file)
            }
        }
    }

    fun generateThumbnail(context: Context, file: MediaFile) {
        // Used for photos by the photo scans. It shares the Q branch with the two methods above
        // and uses generatePhotoThumbnail before Q.
        if (!file.thumbnail.exists()) {
            if (isAndroidQOrLater()) {
                MediaUtils.generateThumbnailFromMediaStore(context, file)
            } else {
                MediaUtils.generatePhotoThumbnail(context, file)
            }
        }
    }
}
