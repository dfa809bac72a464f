/*
 * Caches follow state and profile data per user id, fills both caches from network requests, and
 * passes user and navigator events to callbacks that callers assign. Follow-state lookups try the
 * follow-state cache first, then derive the state from a cached profile, and only then go to the
 * server. Each write to one cache also updates the other, so both report the same
 * attention_status. A follow action starts in followAsync, whose callback the suspending follow
 * wraps.
 */
package tv.solrozo.components.user

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.libraries.navigation.Navigator
import tv.solrozo.libraries.utils.Cache

object UserInfoManager {
    /**
     * Assigned from outside; notifyUser and notifyUserInfo do nothing while it is null.
     */
    var userInfoCallback: ((Int, String?, String?) -> Unit)? = null
    var navigatorCallback: ((Navigator?, String, Int) -> Unit)? = null

    // Caches keyed by user id, holding up to 500 entries each
    private val followStateCache = Cache<Int, FollowState>(500)
    private val userInfoCache = Cache<Int, UserInfoResponse>(500)



    /**
     * Any throw here, including from reading the result, reaches the callback as
     * a failed Result, so the callback always runs once.
     */
    private fun onFollowResponse(userId: Int, callback: (Result<FollowState, Throwable>) -> Unit, result: Result<BaseResponse<FollowResponse>, Throwable>) {
        val followState: FollowState
        try {
            val status = result.value.data.attention_status
            followState = status.toFollowState()
            // Writing both caches means getFollowState gives the same answer whichever cache it
            // hits first; the cached profile is changed in place, so earlier holders of that
            // object also see the new status.
            followStateCache.put(userId, followState)
            // Update cached user info if available
            userInfoCache.get(userId)?.let { info ->
                info.attention_status = status
            }
        } catch (e: Throwable) {
            callback(Result(e))
            return
        }
        // Called outside the try, so an exception thrown by the callback itself is not caught and
        // reported to it a second time.
        callback(Result(followState))
    }

    suspend fun follow(userId: Int): FollowState {
        return suspendCancellableCoroutine { continuation ->
            followAsync(userId) { result ->
                try {
                    // Reading value inside the try means any throw resumes the caller with that
                    // exception instead of leaving it suspended.
                    continuation.resume(result.value)
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    fun followAsync(userId: Int, callback: (Result<FollowState, Throwable>) -> Unit) {
        val request = FollowRequest(userId)
        NetworkManager.sendWithClass(request, FollowResponse::class) {
            onFollowResponse(userId, callback, it)
        }
    }

    /**
     * Returns null only when neither cache knows the user; no request is made here.
     */
    fun getFollowState(userId: Int): FollowState? {
        // First check followStateCache
        followStateCache.get(userId)?.let { return it }

        // If not in followStateCache, check userInfoCache
        return userInfoCache.get(userId)?.let { info ->
            info.attention_status.toFollowState()
        }
    }

    fun getFollowStateOrDefault(userId: Int, default: Int): FollowState {
        // The default goes through the same mapping, so an index that matches no FollowState, such
        // as -1, yields NotFollowed.
        return getFollowState(userId) ?: default.toFollowState()
    }

    fun getCachedUserInfo(userId: Int): UserInfoResponse? {
        return userInfoCache.get(userId)
    }

    suspend fun getFollowStateOrFetch(userId: Int): FollowState {
        // Goes to the server only when both caches miss; the fetched state is then cached for
        // later calls.
        return getFollowState(userId) ?: requestAndCacheFollowState(userId)
    }

    suspend fun getUserFlowerAmount(): Int {
        val response = NetworkManager.sendAndAwaitClass(GetUserFlowerAmountRequest(), GetUserFlowerAmountResponse::class)
        // Both casts throw ClassCastException if the response or its data has another type.
        val data = (response as BaseResponse<*>).data as GetUserFlowerAmountResponse
        return data.flower_amount
    }

    suspend fun getUserInfo(userId: Int): UserInfoResponse {
        return getCachedUserInfo(userId) ?: requestAndCacheUserInfo(userId)
    }

    fun notifyNavigator(navigator: Navigator?, source: String = "Others", type: Int = 1) {
        navigatorCallback?.invoke(navigator, source, type)
    }

    fun notifyUserInfo(userId: Int, name: String? = null, icon: String? = null) {
        userInfoCallback?.invoke(userId, name, icon)
    }

    /**
     * Opens the main module's user page of userId.
     */
    fun openUserInfo(userId: Int) {
        // The third argument is JSON text, e.g. {"userId":42} for user 42.
        PageNavigator.navigateToPage("main", "user/info", JsonObject(mapOf("userId" to JsonPrimitive(userId))).toString())
    }

    fun notifyUser(user: User) {
        userInfoCallback?.invoke(user.id, user.name, user.icon)
    }
    
    /**
     * Matches against each state's index; any other integer becomes NotFollowed rather than
     * failing.
     */
    private fun Int.toFollowState(): FollowState {
        return when (this) {
            FollowState.NotFollowed.index -> FollowState.NotFollowed
            FollowState.Followed.index -> FollowState.Followed
            FollowState.FollowedEachOther.index -> FollowState.FollowedEachOther
            else -> FollowState.NotFollowed
        }
    }

    private suspend fun requestAndCacheFollowState(userId: Int): FollowState {
        val response = NetworkManager.sendAndAwaitClass(FollowStateRequest(userId), FollowStateResponse::class)
        val status = (response as BaseResponse<*>).data as FollowStateResponse
        val followState = status.attention_status.toFollowState()
        followStateCache.put(userId, followState)
        // Update cached user info if available
        userInfoCache.get(userId)?.let { info ->
            info.attention_status = status.attention_status
        }
        return followState
    }

    suspend fun requestAndCacheUserInfo(userId: Int): UserInfoResponse {
        // Skips the cache entirely, so calling it directly always makes a request and replaces any
        // cached profile.
        val response = (NetworkManager.sendAndAwaitClass(UserInfoRequest(userId), UserInfoResponse::class) as BaseResponse<*>).data as UserInfoResponse
        userInfoCache.put(userId, response)
        // Sync follow state cache
        followStateCache.put(userId, response.attention_status.toFollowState())
        return response
    }

}
