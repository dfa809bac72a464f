/*
 * Keeps per-work client state (like results, comment counts, flower totals and deleted flags) in
 * caches keyed by work id, fills them from server responses, and posts EventBus events so screens
 * can refresh. It also runs a download queue that is saved to the model store. URLs are added on a
 * dedicated handler thread and downloaded one at a time. A success removes its entry; a failure
 * moves it to the back with a higher fail count, and the next attempt is then scheduled. The queue
 * list and the downloading flag change only inside tasks posted to that handler. The suspend media
 * helpers run their file work on the same thread through a coroutine dispatcher.
 */
package tv.solrozo.components.work

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import androidx.fragment.app.Fragment
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.MainActivityMessageEvent
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.DownloadListener
import tv.solrozo.base.http.DownloadRequest
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.saveToModelStore
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.ui.comment.CommentCountEvent
import tv.solrozo.libraries.utils.Cache
import tv.solrozo.libraries.utils.isFileUri
import tv.solrozo.libraries.utils.isHttpUri

object WorkManager {
    /**
     * Returns the object itself, so callers can use an instance-style accessor.
     */
    val instance get() = this


    /**
     * Each cache is keyed by work id. An unknown id reads as null, and the getX methods below then
     * fall back to the value the caller passes in.
     */
    private val likeStates = Cache<Int, LikeState>(500)
    private val commentCounts = Cache<Int, Int>(500)
    private val workFlowerAmounts = Cache<Int, Int>(500)
    private val deletedWorks = Cache<Int, Boolean>(500)

    /**
     * The queue is restored from the model store, or starts empty when nothing was persisted.
     * Every change is saved back with saveToModelStore so it can be reloaded here.
     */
    private val downloadWorkList =
        ModelReader.loadPersistedModel(DownloadWorkList::class) ?: DownloadWorkList(
            mutableListOf()
        )
    /**
     * The looper of this single thread runs queue tasks in order. The dispatcher lets suspend
     * functions run their download and file work on the same thread.
     */
    private val hashThread = HandlerThread("Hash")
    private val handler: Handler
    private val dispatcher: HandlerDispatcher

    /**
     * Set while one NetworkManager.download is in flight, so startDownload will not begin a second
     * one. It is cleared only in removeDownloadWork or retryDownload, after the listener posts its
     * result back.
     */
    private var downloading = false

    /**
     * Optional hook assigned from outside; notifyFragment does nothing while it is null.
     */
    var fragmentHandler : (suspend (fragment: Fragment, resId: Int)->Unit)? = null

    /**
     * The order matters here: a HandlerThread has no looper until start() has run, so the handler
     * and dispatcher can only be built afterwards.
     */
    init {
        hashThread.start()
        handler = Handler(hashThread.looper)
        dispatcher = handler.asCoroutineDispatcher("DownloadWork")
    }

    suspend fun giveFlower(
        currentUserId: Int,
        workId: Int,
        flowerAmount: Int
    ): GiveFlowerResponse {
        // If the request fails, the exception propagates before any message is posted or any cache
        // is changed.
        val response = NetworkManager.sendAndAwaitClass(
            GiveFlowerRequest(
                currentUserId,
                workId,
                flowerAmount
            ),
            GiveFlowerResponse::class
        ).data

        EventBus.getDefault()
            .post(MainActivityMessageEvent("送花成功！金币 +${response.coin}"))

        // Stores the work's total as returned by the server, so later getWorkFlowerAmount calls
        // prefer it over the caller's value.
        setWorkFlowerAmount(workId, response.workFlowerAmount)

        return response
    }

    suspend fun downloadAndCopyToAlbum(
        context: Context,
        fileName: String,
        url: String
    ): AlbumWorkData =
        withContext(dispatcher) {
            // The whole block runs on the hash thread. Downloading to the URL-derived file has to
            // finish before the file is inserted into the album.
            val file = ComponentsFileManager.getDownloadFile(url)
            NetworkManager.downloadAndAwait(url, file)
            // Adds a random UUID so repeated saves get distinct names; for example, "clip" plus a
            // UUID plus ".mp4" when the file's extension is mp4.
            val name = fileName + UUID.randomUUID() + "." + file.extension
            val savedUri = MediaManager.insertVideoToAlbumSuspend(
                context = context,
                file = file,
                name = name
            )
            MediaManager.notifyMediaUpdated(BaseApplication.instance, savedUri)
            AlbumWorkData(file, savedUri)
        }

    suspend fun downloadOrCopy(uri: Uri, url: String): File {
        // A file URI is copied on the caller's thread. An HTTP URI is downloaded on the hash
        // thread. Any other scheme, or a file URI without a path, throws BusinessException.
        if (uri.isFileUri) {
            val path = uri.path ?: throw BusinessException()
            val file = ComponentsFileManager.getDownloadFile(url)
            // Kotlin's copyTo does not overwrite by default, so this throws if the download file
            // already exists.
            File(path).copyTo(file)
            return file
        } else if (uri.isHttpUri) {
            return withContext(dispatcher) {
                val file = ComponentsFileManager.getDownloadFile(url)
                NetworkManager.downloadAndAwait(url, file)
                file
            }
        } else {
            throw BusinessException()
        }
    }

    /**
     * Unlike downloadOrCopy, this does not wait for HTTP URIs: it only queues the URL, and the
     * file appears after the queue processes it.
     */
    fun cacheFromUri(uri: Uri, url: String) {
        if (uri.isFileUri) {
            val path = uri.path ?: throw BusinessException()
            val file = ComponentsFileManager.getDownloadFile(url)
            File(path).copyTo(file)
        } else if (uri.isHttpUri) {
            enqueueDownload(url)
        } else {
            throw BusinessException()
        }
    }

    fun isWorkDeleted(workId: Int): Boolean {
        return deletedWorks.get(workId) == true
    }

    suspend fun copyToAlbum(context: Context, file: File, name: String): Uri? {
        return MediaManager.insertVideoToAlbumSuspend(
            context,
            file,
            name + UUID.randomUUID().toString() + "." + file.extension
        )
    }

    private fun matchesWorkUrl(url: String, w: DownloadWork): Boolean {
        return w.url == url
    }

    /**
     * This is the success path. It drops every entry with this URL, saves the list, frees the slot
     * and asks for the next item 2000 ms later.
     */
    private fun removeDownloadWork(url: String) {
        downloadWorkList.data.removeIf { w -> matchesWorkUrl(url, w) }
        saveToModelStore(downloadWorkList)
        downloading = false
        postDelayedDownload(2000)
    }

    private fun matchesDownloadUrl(url: String, w: DownloadWork): Boolean {
        return w.url == url
    }

    /**
     * This is the failure path. The entry is taken out and appended at the end with failCount + 1,
     * so other queued URLs are tried first.
     */
    private fun retryDownload(url: String, failCount: Int) {
        downloadWorkList.data.removeIf { w -> matchesDownloadUrl(url, w) }
        // Checked after the removal but before the re-add, so true means this URL was the only
        // queued work. For example, a single entry with failCount 0 is re-added with 1 and retried
        // after 30000 ms.
        val workEmpty = downloadWorkList.data.isEmpty()
        downloadWorkList.data.add(DownloadWork(url, failCount + 1))
        saveToModelStore(downloadWorkList)
        downloading = false
        // A failed download that is the only queued work is retried after a longer pause
        postDelayedDownload(if (workEmpty) 30000 else 2000)
    }

    fun setCommentCount(workId: Int, commentCount: Int) {
        commentCounts.put(workId, commentCount)
    }

    /**
     * Adds one to the cached count, or to the caller's count when nothing is cached. For example,
     * with no cache entry and 7 passed in, it stores and posts 8. If 9 is cached, it stores 10 and
     * ignores the 7.
     */
    fun updateCommentCount(workId: Int, mostDetailedCommentCount: Int) {
        val commentCount = findCommentCount(workId) ?: mostDetailedCommentCount
        setCommentCount(workId, commentCount + 1)
        EventBus.getDefault().post(
            CommentCountEvent(
                workId,
                commentCount + 1
            )
        )
    }

    /**
     * A cached count always wins over the argument.
     */
    fun getCommentCount(workId: Int, commentCount: Int): Int {
        return findCommentCount(workId) ?: commentCount
    }

    fun findCommentCount(workId: Int): Int? {
        return commentCounts.get(workId)
    }

    /**
     * Marks the work as deleted locally only, with no request. delete() below is the variant that
     * calls the server.
     */
    fun markWorkDeleted(workId: Int) {
        deletedWorks.put(workId, true)
        EventBus.getDefault().post(WorkDeleteEvent())
    }

    fun findWorkFlowerAmount(workId: Int): Int? {
        return workFlowerAmounts.get(workId)
    }

    fun setWorkFlowerAmount(workId: Int, flowerAmount: Int) {
        workFlowerAmounts.put(workId, flowerAmount)
    }

    fun getWorkFlowerAmount(workId: Int, flowerAmount: Int): Int {
        return findWorkFlowerAmount(workId) ?: flowerAmount
    }

    suspend fun deleteComment(workId: Int, commentId: Int, commentType: Int) {
        val response = NetworkManager.sendAndAwaitClass(
            CommentDeleteRequest(
                commentId,
                commentType
            ), CommentDeleteResponse::class
        )
        // The server's comment_amount replaces the cached count instead of the cache being
        // decremented, so the count stays in line with the server.
        val commentCount = response.data.comment_amount
        setCommentCount(workId, commentCount)
        EventBus.getDefault().post(CommentCountEvent(workId, commentCount))
    }

    suspend fun delete(workId: Int) {
        // A work already marked deleted skips both the request and the event. The flag is set only
        // after the request succeeds.
        if (deletedWorks.get(workId) == true) return
        NetworkManager.sendAndAwaitClass(
            DeleteWorkRequest(workId),
            EmptyModel::class
        )
        deletedWorks.put(workId, true)
        EventBus.getDefault().post(WorkDeleteEvent())
    }

    suspend fun notifyFragment(fragment: Fragment, mediaResId: Int) {
        fragmentHandler?.invoke(fragment, mediaResId)
    }

    suspend fun sendComment(
        workId: Int,
        mostDetailedCommentCount: Int,
        rootId: Int?,
        content: String
    ) {
        NetworkManager.sendAndAwaitClass(
            CommentRequest(
                content,
                workId,
                rootId
            ), EmptyModel::class
        ).data
        // The count is bumped only after the send succeeds, because a failed request throws before
        // reaching this call.
        updateCommentCount(workId, mostDetailedCommentCount)
    }

    suspend fun sendSubCommentReply(
        workId: Int,
        basicCommentCount: Int,
        rootId: Int,
        content: String
    ) {
        NetworkManager.sendAndAwaitClass(
            CommentTwoReplyRequest(
                rootId,
                content
            ), EmptyModel::class
        ).data
        updateCommentCount(workId, basicCommentCount)
    }

    fun enqueueDownload(url: String) {
        // Posting to the handler keeps every change to the queue on the hash thread.
        handler.post {
            addDownloadWork(url)
        }
    }

    private fun addDownloadWork(mediaUrl: String) {
        // A URL that is already queued is not added twice, but a start is still attempted.
        val exists = downloadWorkList.data.any { w -> w.url == mediaUrl }
        if (!exists) {
            downloadWorkList.data.add(DownloadWork(mediaUrl, 0))
            saveToModelStore(downloadWorkList)
        }
        postStartDownload()
    }

    fun postStartDownload() {
        handler.post {
            startDownload()
        }
    }

    private fun postDelayedDownload(delay: Long) {
        // With an empty queue nothing is rescheduled, and the loop stays idle until
        // enqueueDownload or postStartDownload is called again.
        if (downloadWorkList.data.isEmpty()) {
            return
        }
        handler.postDelayed({
            runPostStartDownload()
        }, delay)
    }

    private fun runPostStartDownload() {
        postStartDownload()
    }

    private fun startDownload() {
        if (downloading) {
            return
        }
        // The head entry stays in the list during the download. Only the listener's result removes
        // it or moves it to the back.
        val downloadWork = downloadWorkList.data.firstOrNull()
        if (downloadWork == null) {
            return
        }
        downloading = true
        val mediaUrl = downloadWork.url
        val failCount = downloadWork.failCount
        val mediaFile = ComponentsFileManager.getDownloadFile(mediaUrl)
        NetworkManager.download(
            mediaUrl,
            mediaFile,
            false,
            object : DownloadListener {
                override fun onSuccess(downloadRequest: DownloadRequest) {
                    // Results are posted back to the handler, so the queue and the flag are
                    // changed on the hash thread.
                    handler.post {
                        removeDownloadWork(mediaUrl)
                    }
                }

                override fun onError(downloadRequest: DownloadRequest, e: Throwable) {
                    handler.post {
                        retryDownload(mediaUrl, failCount)
                    }
                }
            }
        )
    }

    private fun handleLikeResponse(
        callback: (Result<LikeState, Throwable>) -> Unit,
        workId: Int,
        like: Int,
        result: Result<BaseResponse<LikeResponse>, Throwable>
    ) {
        // Any failure, whether from getOrThrow or from reading the response, reaches the callback
        // as an error result. The cache is updated only on success.
        try {
            val response = result.getOrThrow()
            // Pairs the server's like field with the caller's like argument.
            val likeState = LikeState(response.data.like, like)
            likeStates.put(workId, likeState)
            callback(Result(likeState))
        } catch (e: Throwable) {
            callback(Result(e))
        }
    }

    fun likeWithCallback(
        workId: Int,
        like: Int,
        callback: (Result<LikeState, Throwable>) -> Unit
    ) {
        NetworkManager.sendWithClass(
            LikeRequest(workId),
            LikeResponse::class
        ) { response ->
            handleLikeResponse(callback, workId, like, response)
        }
    }

    /**
     * Turns the callback form into a suspend call: a success resumes with the LikeState, and an
     * error resumes with its exception.
     */
    suspend fun likeAndAwait(workId: Int, like: Int): LikeState = suspendCoroutine { continuation ->
        likeWithCallback(workId, like) { result ->
            try {
                continuation.resume(result.getOrThrow())
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Opens the single-work page of workId through the main module's video/play action, over the
     * current root screen; returns once the action has answered (also when it failed).
     */
    suspend fun openDetailFragment(fragment: Fragment, workId: Int) {
        suspendCoroutine<Unit> { continuation ->
            val param = JsonObject(mapOf("work_id" to JsonPrimitive(workId))).toString()
            ActionRouter.runAsyncAction("/main/video/play", param, false, false, false) {
                // Resumes with Unit whatever the action reported, so the caller cannot tell
                // success from failure.
                continuation.resume(Unit)
            }
        }
    }

    fun findLikeState(workId: Int): LikeState? {
        // Holds the state from the last successful like request for this work, or null if there
        // has been none.
        return likeStates.get(workId)
    }

}
