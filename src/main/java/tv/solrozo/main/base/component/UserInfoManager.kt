/*
 * Keeps like, collect and follow state for videos and users, with results recorded locally taking
 * priority over the values the caller passes in. Network calls through NetworkManager write each
 * successful result into a map keyed by id. The follow calls also update attention_status on any
 * cached user info, so both sources stay in step. Follow-state reads check cached user info first,
 * then followStateMap, then the supplied or fetched status. Each asynchronous method reports
 * either the value or the thrown error through its callback.
 */
package tv.solrozo.main.base.component

import tv.solrozo.base.Result
import tv.solrozo.main.base.model.Video
import tv.solrozo.network.NetworkManager
import tv.solrozo.utils.Cache

object UserInfoManager {
    private val followStateMap: HashMap<Int, FollowState> = hashMapOf()

    private val likeStateMap: HashMap<Int, Boolean> = hashMapOf()

    private val collectStateMap: HashMap<Int, Boolean> = hashMapOf()

    private val userInfoCache: Cache<Int, UserInfoResponse> = Cache(500)

    /**
     * Any status that matches none of the three values falls back to NotFollowed, just as
     * NotFollowed's own value does.
     */
    fun getFollowState(status: Int): FollowState {
        return when {
            status == FollowState.NotFollowed.value -> FollowState.NotFollowed
            status == FollowState.Followed.value -> FollowState.Followed
            status == FollowState.FollowedEachOther.value -> FollowState.FollowedEachOther
            else -> FollowState.NotFollowed
        }
    }

    fun isLike(video: Video): Boolean {
        // A result recorded by likeVideo takes priority over the flag carried on the video, which
        // is used only when no result has been recorded.
        return likeStateMap[video.id] ?: video.like
    }

    fun isCollect(scene: Video): Boolean {
        return collectStateMap[scene.id] ?: scene.collect
    }

    fun getFollowState(userId: Int, status: Int): FollowState {
        // Cached user info takes priority over followStateMap, which in turn takes priority over
        // the passed status.
        val info = userInfoCache[userId]
        if (info != null) {
            return getFollowState(info.attention_status)
        }
        return followStateMap[userId] ?: getFollowState(status)
    }

    fun likeVideo(video: Video, callback: (Result<Boolean, Throwable>) -> Unit) {
        // Only a successful response updates likeStateMap. If result.get() throws, the map is left
        // unchanged and the error goes to the callback.
        NetworkManager.send(LikeRequest(video), LikeResponse::class) { result ->
            try {
                val data = result.get().data
                likeStateMap[video.id] = data.like
                callback(Result(data.like))
            } catch (e: Throwable) {
                callback(Result(e))
            }
        }
    }

    fun collectScene(scene: Video, callback: (Result<Boolean, Throwable>) -> Unit) {
        NetworkManager.send(CollectSceneRequest(scene), CollectSceneResponse::class) { result ->
            try {
                val data: CollectSceneResponse = result.get().data
                collectStateMap[scene.id] = data.collect
                callback(Result(data.collect))
            } catch (e: Throwable) {
                callback(Result(e))
            }
        }
    }

    fun followUser(userId: Int, callback: (Result<FollowState, Throwable>) -> Unit) {
        NetworkManager.send(FollowRequest(userId), FollowResponse::class) { result ->
            val follw: FollowState
            try {
                val data = result.get().data
                follw = getFollowState(data.attention_status)
                followStateMap[userId] = follw
                // This does nothing when the user isn't cached. Otherwise it keeps the cached info
                // consistent with followStateMap for later lookups.
                userInfoCache[userId]?.attention_status = data.attention_status
            } catch (e: Throwable) {
                callback(Result(e))
                // Returning here stops the success callback below from running, so the callback is
                // invoked exactly once.
                return@send
            }
            callback(Result(follw))
        }
    }

    fun queryUserFollowState(userId: Int, callback: (Result<FollowState, Throwable>) -> Unit) {
        // A cache hit answers synchronously, before any request is sent, and the return exits the
        // whole method.
        userInfoCache[userId]?.apply {
            callback(Result(getFollowState(this.attention_status)))
            return
        }

        followStateMap[userId]?.apply {
            callback(Result(this))
            return
        }

        NetworkManager.send(FollowStateRequest(userId), FollowStateResponse::class) { result ->
            try {
                val data = result.get().data
                val follw = getFollowState(data.attention_status)
                followStateMap[userId] = follw
                userInfoCache[userId]?.attention_status = data.attention_status
                callback(Result(follw))
            } catch (e: Throwable) {
                callback(Result(e))
            }
        }
    }

    fun queryUserInfo(userId: Int, force: Boolean = false, callback: (Result<UserInfoResponse, Throwable>) -> Unit) {
        // With force set, the cache is skipped and a fresh request is always sent.
        if(!force) {
            userInfoCache[userId]?.apply {
                callback(Result(this))
                return
            }
        }

        NetworkManager.send(UserInfoRequest(userId), UserInfoResponse::class) { result ->
            try {
                val data = result.get().data
                // The stored info then drives later follow-state lookups through its
                // attention_status.
                userInfoCache.add(userId, data)
                callback(Result(data))
            } catch (e: Throwable) {
                callback(Result(e))
            }
        }
    }
}
