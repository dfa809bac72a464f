/*
 * Runs the VIP payment flow: it creates an Alipay or WeChat order, opens the matching payment
 * client, and then polls the server once per second until the order is reported paid or the
 * attempt limit is reached. Each pay method stores its order response and WeChat method on the
 * view model and clears the other provider's response, and queryOrderPaymentResult builds its
 * query from that state, so a pay method has to run before polling can find anything. The timer
 * field holds the current poll and is replaced on each start. A back press may show a one-time
 * discount popup before the page closes.
 */
package tv.solrozo.modules.main.buy

import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.components.social.WXApiManager

class BuyVipPayPresenter : BasePresenter<BuyVipPayArguments, BuyVipPayViewModel>() {
    /**
     * The running poll timer, or null when none runs; poll results are kept only while this still
     * points at the timer that produced them.
     */
    var timer: Timer? = null

    /**
     * Builds one status query from the order the view model holds and returns whether the server
     * reports it paid; false means either unpaid or nothing to query. SDK orders are queried by
     * order_id and mini program payments by the product's transaction_id. Network errors are not
     * caught here and reach the caller.
     */
    suspend fun queryOrderPaymentResult(): Boolean {
        val wxPayResponse = viewModel.wxPayResponse
        var req = if (wxPayResponse != null) {
            when (viewModel.wechatPayMethod) {
                WechatPayMethod.SDK -> VipQueryOrderPaymentResultRequest(orderId = wxPayResponse.order_id)
                WechatPayMethod.MiniProgram -> {
                    // Falls back to the argument product when none is selected; the !! throws if
                    // both are absent.
                    val memberProduct = viewModel.memberProduct.value ?: viewModel.arguments.product!!
                    VipQueryOrderPaymentResultRequest(transactionId = memberProduct.transaction_id)
                }
                null -> null
            }
        } else {
            null
        }
        // an Alipay order takes precedence over a WeChat one
        val aliPayResponse = viewModel.aliPayResponse
        if (aliPayResponse != null) {
            req = VipQueryOrderPaymentResultRequest(orderId = aliPayResponse.order_id)
        }
        // When no provider response is stored, no request is sent and the result counts as unpaid.
        if (req == null) return false
        val res = NetworkManager.request(req, QueryOrderPaymentResultResponse::class)
        return res.data.is_pay_succeed
    }

    /**
     * Resets the attempt counter and starts a fresh Timer that ticks at once and then every 1000
     * ms. Cancelling and replacing the old timer makes any result still in flight from an earlier
     * run fail the identity check below. Each tick launches its own coroutine, so slow queries can
     * overlap.
     */
    fun startQueryPaymentResult() {
        showLoading()
        cancelQueryTimer()
        viewModel.quantity = 0
        val queryTimer = Timer()
        timer = queryTimer
        queryTimer.schedule(object : TimerTask() {
            override fun run() {
                // Once the view model is cleared its scope is no longer active, so the timer is
                // cancelled instead of polling further.
                if (!viewModel.viewModelScope.isActive) {
                    queryTimer.cancel()
                    return
                }
                viewModel.viewModelScope.launch {
                    try {
                        val flag = queryOrderPaymentResult()
                        // Only a query that returns counts as an attempt; one that throws never
                        // reaches this line. After 11 answered queries that were all unpaid, which
                        // is about 11 seconds when each answers within its tick, polling stops and
                        // reports failure.
                        // Results arriving after this timer was stopped or replaced are dropped.
                        if (!isActive || timer !== queryTimer) return@launch
                        viewModel.quantity++
                        // stop polling once paid or after more than 10 attempts
                        if (flag || viewModel.quantity > 10) {
                            cancelQueryTimer()
                            handlePayResult(flag)
                        }
                    } catch (error: Throwable) {
                        // errors are ignored; polling goes on with the next tick
                    }
                }
            }
        }, 0L, 1000L)
    }

    /**
     * Paid: posts PaySuccessEvent, tracks buy_vip_pay_success with source and productType (an
     * empty string when absent), then opens the success page with the selected product's name.
     * Unpaid: shows a failure toast and removes BuyVipFragment.
     */
    private fun handlePayResult(flag: Boolean) {
        if (flag) {
            EventBus.getDefault().post(PaySuccessEvent())
            showToast("购买成功!")
            StatUtils.trackEvent("buy_vip_pay_success", mapOf(
                "source" to viewModel.arguments.source,
                "productType" to (viewModel.arguments.productType ?: "")
            ))
            PageNavigator.openFragmentIn(navigator, BuyVipPaySuccessFragment::class.java,
                BuyVipPaySuccessArguments(productName = viewModel.memberProduct.value?.name))
        } else {
            showToast("支付失败")
            PageNavigator.removeFragmentIn(navigator, BuyVipFragment::class.java)
        }
    }

    /**
     * Does nothing to a null timer; nulling the field is what makes pending poll results be
     * dropped.
     */
    private fun cancelQueryTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Creates an Alipay order for the selected product, with member_type defaulting to "vip". It
     * stores the response and clears wxPayResponse so later polling queries this order, then runs
     * the Alipay client on the main dispatcher.
     */
    fun payWithAlipay() {
        val product = viewModel.memberProduct.value ?: viewModel.arguments.product!!
        launchWithLoading {
            val req = VipCreateAlipayOrderRequest(
                price = product.price,
                duration = product.days,
                transactionId = product.transaction_id,
                member_type = viewModel.arguments.productType ?: "vip"
            )
            val res = NetworkManager.request(req, DirectAliPayResponse::class)
            viewModel.aliPayResponse = res.data
            viewModel.wxPayResponse = null
            withContext(Dispatchers.Main) {
                val aliPay = PayTask(activity)
                // A null order_str is passed on as an empty string.
                val result = aliPay.payV2(res.data.order_str ?: "", true)
                // Status "9000" increments messageEvent and "6001" shows a cancellation toast. Any
                // other value shows a failure toast with the code, including a missing status,
                // which reads as an empty string.
                val status = result.getOrDefault("resultStatus", "") as String
                if (status == "9000") {
                    viewModel.messageEvent.increment()
                } else if (status == "6001") {
                    showToast("支付取消")
                } else {
                    showToast("支付失败 code = $status")
                }
            }
        }
    }

    /**
     * Checks that WeChat is installed and then picks a route: an empty payMiniProgramUsername goes
     * through the SDK, otherwise the mini program opens at the product's mini_wechat_pay_url.
     */
    fun payWithWechat() {
        if (!WXApiManager.isWeChatInstalled()) {
            showToast("您的设备还没有安装微信")
            return
        }
        val miniProgramUserName = viewModel.arguments.payMiniProgramUsername
        val memberProduct = viewModel.memberProduct.value ?: viewModel.arguments.product!!
        if (miniProgramUserName.isEmpty()) {
            payWithWechatSdk(memberProduct)
        } else {
            payWithMiniProgram(miniProgramUserName, memberProduct.mini_wechat_pay_url)
        }
    }

    private fun payWithMiniProgram(userName: String, path: String) {
        launchWithLoading {
            // No server order is created on this route, and the payment responses are left as they
            // are. messageEvent is incremented as soon as the mini program is launched, without
            // waiting for any payment callback.
            viewModel.wechatPayMethod = WechatPayMethod.MiniProgram
            WXApiManager.launchMiniProgram(userName, path)
            viewModel.messageEvent.increment()
        }
    }

    /**
     * The order response and the SDK method are stored before params are checked, so missing
     * params throw BusinessException after the order has already been recorded.
     */
    fun payWithWechatSdk(product: MemberProduct) {
        launchWithLoading {
            val req = VipCreateWechatOrderRequest(
                actFee = product.price,
                days = product.days,
                transactionId = product.transaction_id,
                member_type = viewModel.arguments.productType ?: "vip"
            )
            val res = NetworkManager.request(req, DirectWxPayResponse::class)
            viewModel.wechatPayMethod = WechatPayMethod.SDK
            viewModel.wxPayResponse = res.data
            viewModel.aliPayResponse = null
            val params = res.data.params ?: throw BusinessException("获取支付参数失败")
            // A null exception increments messageEvent, code -2 shows a cancellation toast, and
            // any other error shows a failure toast.
            WXApiManager.pay(params) { ex: BusinessException? ->
                if (ex == null) {
                    viewModel.messageEvent.increment()
                } else {
                    if (ex.code == -2) {
                        showToast("支付取消")
                    } else {
                        showToast("支付失败")
                    }
                }
            }
        }
    }

    /**
     * Returns false once agreed is set. Otherwise it returns true at once and fetches a PayExit
     * discount in the background. If is_show is set and a product is present, it sets agreed and
     * posts the popup, so the next back press returns false. A failed lookup, no data or no
     * product closes the page instead.
     */
    fun processBackPressed(): Boolean {
        if (viewModel.agreed) {
            return false
        }
        launchWithLoading {
            var data: GetVipDiscountResponse? = null
            try {
                val req = GetVipDiscountRequest(GetVipDiscountScenario.PayExit,
                    memberType = viewModel.arguments.productType ?: "vip")
                data = NetworkManager.request(req, GetVipDiscountResponse::class).data
            } catch (error: Throwable) {
                // a failed lookup is treated as no discount offer
            }
            if (data == null) {
                PageNavigator.finishWithNavigator(navigator)
            } else {
                val product = data.product
                if (data.is_show && product != null) {
                    viewModel.agreed = true
                    viewModel.discountPopupEvent.postEvent(VipDiscountPopupData(
                        product,
                        data.is_new_user,
                        data.expire_countdown
                    ))
                } else {
                    PageNavigator.finishWithNavigator(navigator)
                }
            }
        }
        return true
    }
}
