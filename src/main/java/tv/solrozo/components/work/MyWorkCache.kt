/*
 * Holds per-work overrides for on-top, hidden, visibility, play URL, cover and name, keyed by work
 * id, so callers can prefer a value set here over the one they already hold. The OrDefault and is
 * reads fall back to the caller's value when there is no entry, while the get and State reads
 * return null in that case. The suspend switch and update methods send the server request first
 * and write the cache only after it returns, so if the request throws, the cache is left
 * unchanged. Hidden and on-top changes are then posted on the default EventBus.
 */
package tv.solrozo.components.work

import android.graphics.Bitmap
import java.io.File
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.libraries.utils.Cache

class MyWorkCache {

    /**
     * Each cache maps a work id to the last value stored through this class; all six are created
     * with the same size argument.
     */
    private val onTopCache = Cache<Int, Boolean>(500)
    private val hiddenCache = Cache<Int, Boolean>(500)
    private val playUrlCache = Cache<Int, WorkPlayUrl>(500)
    private val visibleCache = Cache<Int, Boolean>(500)
    private val coverCache = Cache<Int, String>(500)
    private val nameCache = Cache<Int, String>(500)

    fun setVisible(workId: Int, visible: Boolean) {
        visibleCache.put(workId, visible)
    }

    /**
     * Storing any non-empty URL also marks the work not visible; with both URLs empty, as in ("",
     * ""), only the URL pair is stored and visibility stays as it was.
     */
    fun savePlayUrl(workId: Int, cdnUrl: String, originUrl: String) {
        playUrlCache.put(workId, WorkPlayUrl(cdnUrl, originUrl))
        if (cdnUrl.isNotEmpty() || originUrl.isNotEmpty()) {
            setVisible(workId, false)
        }
    }

    /**
     * 如果本地文件存在默认就是可见的
     * 如果本地文件不存在，根据服务器的状态来处理可见性
     */
    fun isVisibleOrLocal(workId: Int, defaultVisible: Boolean, localFile: File?): Boolean {
        // An existing local file decides the result regardless of cached state; otherwise the
        // result is the negation of isVisible, so with no entry and defaultVisible = true this
        // returns false.
        return if (localFile != null && localFile.exists()) {
            true
        } else {
            !isVisible(workId, defaultVisible)
        }
    }

    fun getCover(workId: Int) = coverCache.get(workId)

    fun getCoverOrDefault(workId: Int, cover: String) = coverCache.get(workId) ?: cover

    fun getVisibleState(workId: Int) = visibleCache.get(workId)

    /**
     * A missing entry reads as null, so the caller's default is used only when nothing was stored
     * for this id.
     */
    fun isVisible(workId: Int, defaultVisible: Boolean) = visibleCache.get(workId) ?: defaultVisible

    fun getHiddenState(workId: Int) = hiddenCache.get(workId)

    fun isHidden(workId: Int, defaultHidden: Boolean) = hiddenCache.get(workId) ?: defaultHidden

    fun getName(workId: Int) = nameCache.get(workId)

    fun getNameOrDefault(workId: Int, name: String) = nameCache.get(workId) ?: name

    fun getOnTopState(workId: Int) = onTopCache.get(workId)

    fun isOnTop(workId: Int, defaultOnTop: Boolean) = onTopCache.get(workId) ?: defaultOnTop

    fun getPlayUrl(workId: Int) = playUrlCache.get(workId)

    fun getPlayUrlOrDefault(
        workId: Int, cdnUrl: String, originUrl: String
    ) = playUrlCache.get(workId) ?: WorkPlayUrl(cdnUrl, originUrl)

    suspend fun switchHiddenState(workId: Int, hidden: Boolean) {
        val request = WorkSetHideRequest(workId, hidden)
        NetworkManager.sendAndAwaitClass(request, EmptyModel::class)
        hiddenCache.put(workId, hidden)
        // The event carries the id and flag from the request, which match the arguments just
        // cached.
        EventBus.getDefault().post(WorkHiddenStateChangeEvent(request.workId, request.hidden))
    }

    suspend fun switchOnTopState(workId: Int, onTop: Boolean) {
        val request = WorkOnTopRequest(workId, onTop)
        NetworkManager.sendAndAwaitClass(request, EmptyModel::class)
        onTopCache.put(workId, onTop)
        // Unlike the hidden event, this one carries no work id or value.
        EventBus.getDefault().post(WorkOnTopEvent())
    }

    suspend fun updateCover(workId: Int, cover: Bitmap) {
        val logoKey = MyWorkManager.updateCover(workId, cover)
        // The returned storage key is turned into a CDN URL before caching, so cover reads yield a
        // URL rather than the key.
        coverCache.put(workId, UrlUtils.toCdnUrl(logoKey))
    }

    suspend fun updateWorkName(workId: Int, name: String) {
        val request = WorkUpdateTitleRequest(workId, name)
        val response = NetworkManager.sendAndAwaitClass(request, EmptyModel::class)
        response.data
        nameCache.put(workId, name)
    }
}
