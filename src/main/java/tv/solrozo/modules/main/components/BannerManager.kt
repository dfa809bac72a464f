/*
 * Caches banner lists per BannerType in a process-wide singleton and fetches from the network on a
 * miss or when the caller skips the cache. The two event handlers empty the whole map. They only
 * fire after register() has subscribed the object to the default EventBus.
 */
package tv.solrozo.modules.main.components

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.PaySuccessEvent

object BannerManager {
    // Cached banner lists, dropped on login and after a payment
    private val bannersByType: HashMap<BannerType, List<Banner>> = HashMap()

    /**
     * A fetched list, even an empty one, replaces that type's entry, so later calls without
     * ignoreCache return it with no request.
     */
    suspend fun getBanners(type: BannerType, ignoreCache: Boolean = false): List<Banner> {
        if (!ignoreCache) {
            val cachedValue = bannersByType[type]
            if (cachedValue != null) {
                return cachedValue
            }
        }

        val request = GetBannerListRequest(bannerType = type)
        val response = NetworkManager.execute(request, GetBannerListResponse::class)
        val p = response.data.value
        bannersByType[type] = p
        return p
    }

    fun register() {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        bannersByType.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        bannersByType.clear()
    }
}
