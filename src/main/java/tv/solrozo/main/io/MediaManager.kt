/*
 * Loads photo, video and audio lists from the device media store, fills in missing thumbnail cache
 * files in the background, and exports or copies media files. Each media kind, and exports as
 * well, has its own started HandlerThread. Work for one kind runs in posting order, while
 * different kinds run in parallel. The list methods post the full list to the main thread first,
 * then create thumbnails one by one and post an update for each. The single-item update methods
 * and the async export methods call back on their worker thread instead. From API 29 up the
 * 29-suffixed MediaUtils helpers are used, and below it the older ones.
 */
package tv.solrozo.main.io

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import java.io.File
import java.io.IOException
import tv.solrozo.base.Result
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object MediaManager {

    private val useScopedStorage: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Each thread is started while the object initializes, so the Handler below can take its
     * looper at once; nothing here quits these threads.
     */
    private val videoThread = HandlerThread("MediaManagerVideo", Process.THREAD_PRIORITY_URGENT_AUDIO)
        .also { it.start() }
    private val videoHandler = Handler(videoThread.looper)

    private val photoThread = HandlerThread("MediaManagerPhoto", Process.THREAD_PRIORITY_URGENT_AUDIO)
        .also { it.start() }
    private val photoHandler = Handler(photoThread.looper)

    private val audioThread = HandlerThread("MediaManagerAudio", Process.THREAD_PRIORITY_URGENT_AUDIO)
        .also { it.start() }
    private val audioHandler = Handler(audioThread.looper)

    private val exportThread = HandlerThread("MediaManagerExport", Process.THREAD_PRIORITY_URGENT_AUDIO)
        .also { it.start() }
    private val exportHandler = Handler(exportThread.looper)

    /**
     * The list methods post their callbacks here, so those callbacks run on the UI thread.
     */
    private var mainHandler = Handler(Looper.getMainLooper())

    private fun getPhotos(context: Context) =
        if (useScopedStorage) MediaUtils.queryPhotos29(context) else MediaUtils.queryPhotos(context)

    fun getPhotos(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        photoHandler.post {
            val photos = getPhotos(context)
            // The full list is delivered before any thumbnail work, so the indices in later
            // updates refer to positions in this list.
            mainHandler.post { callback(Result(photos)) }
            val updatedList = ArrayList<UpdatedMediaFile>().apply {
                for ((i, photo) in photos.withIndex()) {
                    // Only entries with neither a cached thumbnail nor an info file are rebuilt;
                    // e.g. with three photos where only the second lacks both files, a single
                    // update with index 1 follows.
                    if (!photo.thumbnail.exists() && !photo.info.exists()) {
                        add(UpdatedMediaFile(i, photo))
                    }
                }
            }
            // Thumbnails are made one at a time on this thread, and each update is posted as soon
            // as its thumbnail is done, so updates arrive in list order.
            for (photo in updatedList) {
                createPhotoThumbnail(context, photo.mediaFile)
                mainHandler.post { updateCallback(Result(photo)) }
            }
        }
    }

    /**
     * Does nothing when the thumbnail file is already present; from API 29 up, one helper shared
     * by photo, video and audio is used.
     */
    private fun createPhotoThumbnail(context: Context, photo: MediaFile) {
        if (!photo.thumbnail.exists()) {
            if (useScopedStorage) {
                MediaUtils.createThumbnail29(context, photo)
            } else {
                MediaUtils.createPhotoThumbnail(context, photo)
            }
        }
    }

    fun updatePhotoThumbnail(
        path: String,
        thumbnail: File,
        callback: (Result<String, Throwable>) -> Unit
    ) {
        photoHandler.post {
            // Runs on the photo thread and calls back there, not on the main thread; an existing
            // thumbnail is reported without being rebuilt.
            if (thumbnail.exists()) {
                callback(Result(path))
                return@post
            }
            // Unlike the list path, this path-based helper is used at every API level.
            MediaUtils.createPhotoThumbnail(path, thumbnail)
            callback(Result(path))
        }
    }

    private fun getVideos(context: Context) =
        if (useScopedStorage) MediaUtils.queryVideos29(context) else MediaUtils.queryVideos(context)

    fun getVideos(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        videoHandler.post {
            val videos = getVideos(context)
            mainHandler.post { callback(Result(videos)) }
            val updatedList = ArrayList<UpdatedMediaFile>().apply {
                for ((i, video) in videos.withIndex()) {
                    // A video is picked when its thumbnail is missing, or when its duration is
                    // negative and no info file is cached. An entry picked only for the second
                    // reason still gets an update post, though createVideoThumbnail skips it
                    // because its thumbnail exists.
                    if (!video.thumbnail.exists() || (video.duration < 0 && !video.info.exists())) {
                        add(UpdatedMediaFile(i, video))
                    }
                }
            }
            for (video in updatedList) {
                createVideoThumbnail(context, video.mediaFile)
                mainHandler.post { updateCallback(Result(video)) }
            }
        }
    }

    private fun createVideoThumbnail(context: Context, video: MediaFile) {
        if (!video.thumbnail.exists()) {
            if (useScopedStorage) {
                MediaUtils.createThumbnail29(context, video)
            } else {
                MediaUtils.createVideoThumbnail(context, video)
            }
        }
    }

    fun updateVideoThumbnail(
        path: String,
        thumbnail: File,
        callback: (Result<MediaVideoInfo, Throwable>) -> Unit
    ) {
        videoHandler.post {
            // With a cached thumbnail, a default-constructed MediaVideoInfo is returned instead of
            // data read from the file.
            if (thumbnail.exists()) {
                callback(Result(MediaVideoInfo()))
                return@post
            }
            // Makes the thumbnail and reads the video info in one call.
            val videoInfo = MediaUtils.createVideoThumbnailAndGetInfo(path, thumbnail)
            callback(Result(videoInfo))
        }
    }

    /**
     * Blocks the calling thread; an IOException goes straight to the caller.
     */
    @Throws(IOException::class)
    fun export(context: Context, uri: Uri, file: File) {
        MediaUtils.exportMediaFile(context, uri, file)
    }

    fun exportAsync(
        context: Context,
        uri: Uri,
        file: File,
        callback: (Throwable?) -> Unit
    ) {
        // Any Throwable is caught, so the callback runs on the export thread with null on success
        // or with the thrown error otherwise.
        exportHandler.post {
            try {
                MediaUtils.exportMediaFile(context, uri, file)
                callback(null)
            } catch (e: Throwable) {
                callback(e)
            }
        }
    }

    /**
     * Suspends until the export thread finishes, then resumes normally or with the export's
     * exception.
     */
    suspend fun exportSuspend(context: Context, uri: Uri, file: File) = suspendCoroutine<Unit> { continuation ->
        exportAsync(context, uri, file) { e -> if (e == null) continuation.resume(Unit) else continuation.resumeWithException(e) }
    }

    @Throws(IOException::class)
    fun exportBitmap(context: Context, uri: Uri): Bitmap {
        return MediaUtils.exportMediaFileBitmap(context, uri)
    }

    fun exportBitmapAsync(
        context: Context,
        uri: Uri,
        callback: (Result<Bitmap, Throwable>) -> Unit
    ) {
        // Uses the same thread as file exports, so bitmap exports and file exports run one after
        // another in posting order.
        exportHandler.post {
            try {
                val bitmap = MediaUtils.exportMediaFileBitmap(context, uri)
                callback(Result(bitmap))
            } catch (e: Throwable) {
                callback(Result(e))
            }
        }
    }

    suspend fun exportBitmapSuspend(context: Context, uri: Uri) = suspendCoroutine<Bitmap> { continuation ->
        exportBitmapAsync(context, uri) { result ->
            try {
                // If get() throws, that exception resumes the coroutine instead of a bitmap.
                val bitmap = result.get()
                continuation.resume(bitmap)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Runs on the caller's thread and returns whatever the chosen helper returns.
     */
    @Throws(IOException::class)
    fun copyToAlbum(context: Context, videoFile: File, name: String) =
        if (useScopedStorage) MediaUtils.copyVideoToAlbum29(context, videoFile, name)
        else MediaUtils.copyVideoToAlbum(context, videoFile, name)

    @Throws(IOException::class)
    fun copyPhotoToAlbum(context: Context, videoFile: File, name: String) =
        if (useScopedStorage) MediaUtils.copyPhotoToAlbum29(context, videoFile, name)
        else MediaUtils.copyPhotoToAlbum(context, videoFile, name)

    private fun getAudios(context: Context) =
        if (useScopedStorage) MediaUtils.queryAudios29(context) else MediaUtils.queryAudios(context)

    /**
     * Below API 29 the audio helper takes only the media file, not the context.
     */
    private fun createAudioThumbnail(context: Context, audio: MediaFile) {
        if (!audio.thumbnail.exists()) {
            if (useScopedStorage) {
                MediaUtils.createThumbnail29(context, audio)
            } else {
                MediaUtils.createAudioThumbnail(audio)
            }
        }
    }

    fun getAudios(
        context: Context,
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        audioHandler.post {
            val audios = getAudios(context)
            mainHandler.post { callback(Result(audios)) }
            val updatedList = ArrayList<UpdatedMediaFile>().apply {
                for ((i, audio) in audios.withIndex()) {
                    // Uses the same filter as photos: only entries lacking both cached files get a
                    // thumbnail and an update.
                    if (!audio.thumbnail.exists() && !audio.info.exists()) {
                        add(UpdatedMediaFile(i, audio))
                    }
                }
            }
            for (audio in updatedList) {
                createAudioThumbnail(context, audio.mediaFile)
                mainHandler.post { updateCallback(Result(audio)) }
            }
        }
    }

    fun updateAudioThumbnail(
        path: String,
        thumbnail: File,
        callback: (Result<MediaAudioInfo, Throwable>) -> Unit
    ) {
        audioHandler.post {
            // Like the other single-item updates, this calls back on its worker thread, with a
            // default MediaAudioInfo when the thumbnail is already cached.
            if (thumbnail.exists()) {
                callback(Result(MediaAudioInfo()))
                return@post
            }
            val audioInfo = MediaUtils.createAudioThumbnailAndGetInfo(path, thumbnail)
            callback(Result(audioInfo))
        }
    }
}
