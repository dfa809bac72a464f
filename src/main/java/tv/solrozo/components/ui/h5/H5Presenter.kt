/*
 * Runs the H5 screen's flower gift, flower balance lookup and WeChat share requests in coroutines,
 * reporting results through callbacks or the view model's close event.
 */
package tv.solrozo.components.ui.h5

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.social.ShareUtils
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.work.WorkManager

class H5Presenter : BasePresenter<H5Arguments, H5ViewModel>() {

    /**
     * 赠送鲜花
     */
    fun giveFlower(userId: Int, workId: Int, amount: Int) {
        launchWithLoading {
            WorkManager.giveFlower(userId, workId, amount)
            // Reached only if giveFlower returns without throwing; bumping closeEvent signals the
            // screen to close.
            viewModel.closeEvent.increment()
        }
    }

    /**
     * 请求用户的鲜花余额
     */
    fun requestUserFlowerAmount(callback: (Int) -> Unit) {
        launchWithLoading {
            val amount = UserInfoManager.getUserFlowerAmount()
            callback(amount)
        }
    }

    /**
     * 分享至微信
     */
    fun share(scene: WXShareScene, data: H5ShareData, callback: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                ShareUtils.shareWebpageToWeixin(
                    data.title, data.desc, data.url, data.icon, scene
                ) { error ->
                    runWhenReady { callback(error) }
                }
            } catch (e: Throwable) {
                callback(e)
            } finally {
                // Runs as soon as shareWebpageToWeixin returns, whether or not its callback has
                // fired yet. An error thrown here reaches callback directly, not through
                // runWhenReady.
                hideLoading()
            }
        }
    }
}
