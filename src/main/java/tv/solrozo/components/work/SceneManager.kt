/*
 * Tracks each scene's collected flag and tag list in two shared caches, filled from server
 * responses. Reads check the cache first, then fall back to a caller default or a network request.
 * Toggling sends collect or cancel-collect based on the current state, then caches the server's
 * returned flag before invoking the callback. Tag writes go to the server, then the cache, then
 * out as an event on the default EventBus. Opening a scene only works once listener is assigned;
 * otherwise it does nothing.
 */
package tv.solrozo.components.work

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.user.User
import tv.solrozo.libraries.navigation.Navigator
import tv.solrozo.libraries.utils.Cache

object SceneManager {
  val collectedCache = Cache<Int, Boolean>(500)
  val tagsCache = Cache<Int, List<String>>(500)

  suspend fun isCollectedOrFetch(sceneId: Int): Boolean {
    // A request is sent only on a cache miss, so a cached false is returned without fetching.
    return getCollectedState(sceneId) ?: requestAndCacheCollectState(sceneId)
  }

  private suspend fun requestAndCacheCollectState(sceneId: Int): Boolean {
    val response = NetworkManager.sendAndAwaitClass(IsCollectSceneRequest(sceneId), IsCollectSceneResponse::class)
      .data
    collectedCache.put(sceneId, response.collected)
    return response.collected
  }

  fun getCollectedState(sceneId: Int): Boolean? {
    return collectedCache.get(sceneId)
  }

  fun isCollected(sceneId: Int, defaultIsCollected: Boolean): Boolean {
    return getCollectedState(sceneId) ?: defaultIsCollected
  }

  fun collectScene(sceneId: Int, defaultIsCollected: Boolean, function: (Result<Boolean, Throwable>) -> Unit) {
    // The cached value wins over the caller's default: a cached false with default true sends a
    // collect request, not a cancel.
    val isCollected = collectedCache.get(sceneId) ?: defaultIsCollected
    if (isCollected) {
      NetworkManager.sendWithClass(CancelCollectSceneRequest(sceneId), CollectSceneResponse::class) { onCollectResponse(sceneId, function, it) }
    } else {
      NetworkManager.sendWithClass(CollectSceneRequest(sceneId), CollectSceneResponse::class) { onCollectResponse(sceneId, function, it) }
    }
  }

  private fun onCollectResponse(
    sceneId: Int,
    function: (Result<Boolean, Throwable>) -> Unit,
    it: Result<BaseResponse<CollectSceneResponse>, Throwable>
  ) {
    try {
      val d = it.getOrThrow()
        .data
      // The cache stores the flag the server reports, not simply the negation of the old state.
      collectedCache.put(sceneId, d.collected)
      function(Result(d.collected))
    } catch (e: Throwable) {
      function(Result(e))
    }
  }

  /**
   * Turns the callback into a coroutine, so an error Result resumes the caller with its exception.
   */
  suspend fun collectSuspend(sceneId: Int, defaultIsCollected: Boolean): Boolean = suspendCoroutine {
    collectScene(sceneId, defaultIsCollected) { r ->
      try {
        it.resume(r.getOrThrow())
      } catch (e: Throwable) {
        it.resumeWithException(e)
      }
    }
  }

  var listener: ((navigator: Navigator?, sceneId: Int, title: String, coverUrl: String, model: User?) -> Unit)? = null

  fun openScene(navigator: Navigator?, sceneId: Int, title: String, coverUrl: String, user: User?) {
    listener?.invoke(navigator, sceneId, title, coverUrl, user)
  }

  fun clearTagsCache() {
    tagsCache.clear()
  }

  fun getCachedTags(sceneId: Int): List<String>? {
    return tagsCache.get(sceneId)
  }

  fun getTagsOrDefault(sceneId: Int, default: List<String>): List<String> {
    return tagsCache.get(sceneId) ?: default
  }

  // Falls back to the dash-separated tag string when nothing is cached
  fun getTagsOrSplit(sceneId: Int, default: String?): List<String> {
    // With no cache entry, a default of "a-b" gives [a, b], and a null default gives an empty
    // list.
    return tagsCache.get(sceneId) ?: default?.split("-") ?: listOf<String>()
  }

  suspend fun setTags(sceneId: Int, tags: List<String>) {
    // If this call throws, neither the cache nor the event is updated.
    NetworkManager.sendAndAwaitClass(SceneTagsSetRequest(sceneId, tags.toTypedArray()), EmptyModel::class)
    tagsCache.put(sceneId, tags)
    EventBus.getDefault().post(SetSceneTagsEvent(sceneId, tags))
  }
}
