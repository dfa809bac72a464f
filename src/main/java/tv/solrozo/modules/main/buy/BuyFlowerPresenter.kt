/*
 * Runs the flower purchase flow: it checks the chosen product and payment method, then pays
 * through WeChat SDK, WeChat mini program, Alipay or coins. The WeChat and Alipay paths store
 * their order response and which WeChat flow was used on the view model, and bump messageEvent on
 * a client-side success. startQueryPaymentResult polls the server once a second through
 * queryPaymentResult, which reads those stored values. One Timer field tracks the active poll.
 * onPayResult posts the success events and closes the page.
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
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.components.social.WXApiManager
import tv.solrozo.modules.main.mine.personalcenter.MyFlowerFragment

class BuyFlowerPresenter : BasePresenter<BuyFlowerArguments, BuyFlowerViewModel>() {

    /**
     * Only one poll is active at a time: each start first calls cancelQueryTimer, and in-flight
     * results compare against this reference to spot a stopped or replaced timer.
     */
    private var paymentQueryTimer: Timer? = null

    /**
     * Checks run in order (product info, selected product, payment method), and the first one
     * missing stops with a toast. For WeChat, a non-empty mini_wechat_pay_username selects the
     * mini program flow with the product's mini_wechat_pay_url; an empty one uses the SDK order
     * flow.
     */
    fun submitPayment() {
        val productInfo = viewModel.productInfo.value
        if (productInfo == null) {
            showToast("请选择购买鲜花数量!")
            return
        }
        val selectedProduct = viewModel.selectedProduct
        if (selectedProduct == null) {
            showToast("请选择购买鲜花数量!")
            return
        }
        val selectedPayMethod = viewModel.payMethod.value
        if (selectedPayMethod == null) {
            showToast("请选择支付方式!")
            return
        }
        when (selectedPayMethod) {
            PayMethod.Wechat -> {
                if (!WXApiManager.isWeChatInstalled()) {
                    showToast("您的设备还没有安装微信")
                    return
                }
                if (productInfo.mini_wechat_pay_username.isNotEmpty()) {
                    payWithMiniProgram(productInfo.mini_wechat_pay_username, selectedProduct.mini_wechat_pay_url)
                } else {
                    payWithWechat(selectedProduct)
                }
            }
            PayMethod.Alipay -> {
                payWithAlipay(selectedProduct)
            }
            PayMethod.Coin -> {
                payWithCoin(selectedProduct)
            }
        }
    }

    fun requestFlowerProductInfo() {
        launchWithLoading {
            val request = GetFlowerProductInfoRequest()
            val productInfo = NetworkManager.execute(request, GetFlowerProductInfoResponse::class).data
            // The first item flagged default becomes the selection; if none is flagged,
            // selectedProduct keeps its previous value.
            for (product in productInfo.items) {
                if (product.default) {
                    viewModel.selectedProduct = product
                    break
                }
            }
            // Posted after the selection is made, so selectedProduct is already set when observers
            // receive the info.
            viewModel.productInfo.postValue(productInfo)
        }
    }

    fun startQueryPaymentResult() {
        showLoading()
        cancelQueryTimer()
        // Attempts are counted per polling run.
        viewModel.count = 0
        val timer = Timer()
        paymentQueryTimer = timer
        // A delay of 0 and a period of 1000 ms query at once and then every second. Each tick
        // launches its own coroutine, so a query slower than a second can overlap the next one.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Once the view model is cleared its scope is no longer active, so the timer is
                // cancelled instead of polling further.
                if (!viewModel.viewModelScope.isActive) {
                    timer.cancel()
                    return
                }
                viewModel.viewModelScope.launch {
                    val success = try {
                        queryPaymentResult()
                    } catch (e: Throwable) {
                        // A failed query is not counted, and the next tick tries again.
                        return@launch
                    }
                    // Results arriving after this timer was stopped or replaced are dropped.
                    if (!isActive || paymentQueryTimer !== timer) return@launch
                    try {
                        // Only completed queries from the current timer are counted. Starting from
                        // 0, the eleventh unpaid result makes count 11 and ends polling as a
                        // failure.
                        viewModel.count++
                        // Stop polling once paid or after more than 10 attempts
                        if (success || viewModel.count > 10) {
                            cancelQueryTimer()
                            onPayResult(success)
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * Builds the query from what the payment path stored: WeChat SDK and Alipay use their
     * response's order_id, and the mini program uses the selected product's transaction_id as
     * orderNo. When the method or stored value is missing, it returns false without a request, and
     * the poll counts that as an unpaid attempt.
     */
    suspend fun queryPaymentResult(): Boolean {
        val request = when (viewModel.payMethod.value) {
            PayMethod.Wechat -> {
                when (viewModel.wechatPayMethod) {
                    WechatPayMethod.SDK -> {
                        FlowerQueryOrderPaymentResultRequest(orderId = viewModel.wxPayResponse?.order_id ?: return false)
                    }
                    WechatPayMethod.MiniProgram -> {
                        FlowerQueryOrderPaymentResultRequest(orderNo = viewModel.selectedProduct?.transaction_id ?: return false)
                    }
                    else -> {
                        return false
                    }
                }
            }
            PayMethod.Alipay -> {
                FlowerQueryOrderPaymentResultRequest(orderId = viewModel.aliPayResponse?.order_id ?: return false)
            }
            else -> {
                return false
            }
        }
        val result = NetworkManager.execute(request, QueryOrderPaymentResultResponse::class)
        return result.data.is_pay_succeed
    }

    private fun cancelQueryTimer() {
        // The field is cleared as well, so the identity check in the poll treats any pending
        // result as stale.
        paymentQueryTimer?.cancel()
        paymentQueryTimer = null
    }

    /**
     * 支付宝支付
     */
    fun payWithAlipay(product: FlowerProduct) {
        launchWithLoading {
            val request = FlowerCreateAlipayOrderRequest(
                actFee = product.price,
                amount = product.amount,
                transactionid = product.transaction_id
            )
            val response = NetworkManager.execute(request, DirectAliPayResponse::class).data
            // Stored before the payment UI opens, so queryPaymentResult can send this order_id.
            viewModel.aliPayResponse = response
            withContext(Dispatchers.Main) {
                val aliPayTask = PayTask(activity)
                val payResult = aliPayTask.payV2(response.order_str ?: "", true)
                // "9000" counts as success and "6001" as a user cancel; any other status is shown
                // with its code. Success only bumps messageEvent and leaves confirmation to the
                // server query.
                val resultStatus = payResult.getOrDefault("resultStatus", "")
                if (resultStatus == "9000") {
                    viewModel.messageEvent.increment()
                } else if (resultStatus == "6001") {
                    showToast("支付取消")
                } else {
                    showToast("支付失败 code = $resultStatus")
                }
            }
        }
    }

    /**
     * 微信支付
     */
    fun payWithWechat(product: FlowerProduct) {
        launchWithLoading {
            val request = FlowerCreateWechatOrderRequest(
                actFee = product.price,
                amount = product.amount,
                transactionid = product.transaction_id
            )
            val response = NetworkManager.execute(request, DirectWxPayResponse::class).data
            // These are set before params is checked, so they stay set even when the
            // missing-params exception is thrown.
            viewModel.wechatPayMethod = WechatPayMethod.SDK
            viewModel.wxPayResponse = response
            val paymentParam = response.params ?: throw BusinessException("获取支付参数失败")
            // The callback gets null on success; otherwise it gets an error whose code tells a
            // cancel apart from a failure.
            WXApiManager.pay(paymentParam) {
                if (it != null) {
                    // -2: the user cancelled the payment
                    if (it.code == -2) {
                        showToast("支付取消")
                    } else {
                        showToast("支付失败")
                    }
                } else {
                    viewModel.messageEvent.increment()
                }
            }
        }
    }

    fun payWithCoin(product: FlowerProduct) {
        launchWithLoading {
            val request = BuyFlowersWithCoinRequest(
                coin = product.coin,
                amount = product.amount,
                transactionId = product.transaction_id
            )
            // The response body is not used. onPayResult(true) runs only if execute returns.
            NetworkManager.execute(request, EmptyModel::class).data
            onPayResult(true)
        }
    }

    /**
     * 微信小程序支付
     */
    private fun payWithMiniProgram(username: String, url: String) {
        launchWithLoading {
            viewModel.wechatPayMethod = WechatPayMethod.MiniProgram
            WXApiManager.launchMiniProgram(username, url)
            // Launching the mini program gives no payment result here, so messageEvent is bumped
            // right away.
            viewModel.messageEvent.increment()
        }
    }

    /**
     * Called from payWithCoin and from the poll once polling has been cancelled. Both outcomes
     * close the screen: with backToMyFlowerFragment, navigation goes through removeFragmentIn with
     * MyFlowerFragment; otherwise the navigator is finished.
     */
    private fun onPayResult(success: Boolean) {
        if (success) {
            EventBus.getDefault().post(PaySuccessEvent())
            EventBus.getDefault().post(BuyFlowerSuccessEvent())
            showToast("购买成功!")
        } else {
            showToast("支付失败")
        }
        if (viewModel.arguments.backToMyFlowerFragment) {
            PageNavigator.removeFragmentIn(navigator, MyFlowerFragment::class.java)
            return
        }
        PageNavigator.finishWithNavigator(navigator)
    }

}
