/*
 * Runs a diamond purchase: it loads the product list, checks what the user picked, pays through
 * the WeChat SDK, a WeChat mini program, Alipay or coins, and then confirms the outcome.
 * requestDiamondProductInfo fills productInfo and selectedProduct in the view model, and
 * submitPayment reads those together with payMethod. Each payment path stores its order data
 * (wechatPayMethod, wxPayResponse, aliPayResponse) in the view model, and queryOrderPaymentResult
 * reads that data back while startQueryPaymentResult polls. The WeChat and Alipay paths report
 * success by incrementing messageEvent, while coin payment and polling end in onPayResult.
 */
package tv.solrozo.modules.main.buy

import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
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
import tv.solrozo.modules.main.mine.personalcenter.MyDiamondFragment
import java.util.Timer
import java.util.TimerTask

class BuyDiamondPresenter : BasePresenter<BuyDiamondArguments, BuyDiamondViewModel>() {
    /**
     * The running poll timer, or null when not polling. startQueryPaymentResult cancels any
     * existing timer before it creates a new one, so only one timer is referenced at a time.
     */
    private var timer: Timer? = null

    fun requestDiamondProductInfo() {
        launchWithLoading {
            val request = GetDiamondProductInfoRequest()
            val res = NetworkManager.request(request, GetDiamondProductInfoResponse::class)
            // Select the first product marked as default
            run loop@{
                res.data.items.forEach {
                    if (it.default) {
                        viewModel.selectedProduct = it
                        return@loop
                    }
                }
            }
            // The product is selected before the list is posted, so observers that react to
            // productInfo already see the default selection.
            viewModel.productInfo.postValue(res.data)
        }
    }

    fun submitPayment() {
        // Product info, the selected product and the pay method are checked in that order. The
        // first one missing shows a toast and returns before any order is created.
        val productInfo = viewModel.productInfo.value ?: run {
            showToast("请选择充值钻石数量!")
            return
        }
        val product = viewModel.selectedProduct ?: run {
            showToast("请选择充值钻石数量!")
            return
        }
        val payMethod = viewModel.payMethod.value ?: run {
            showToast("请选择支付方式!")
            return
        }

        when (payMethod) {
            PayMethod.Wechat -> {
                if (!WXApiManager.isWeChatInstalled()) {
                    showToast("您的设备还没有安装微信")
                    return
                }

                // An empty mini-program user name means the app pays with the native SDK.
                // Otherwise the selected product's mini-program path is opened.
                if (productInfo.mini_wechat_pay_username.isEmpty()) {
                    wxpay(product)
                } else {
                    wxMiniProgramPay(productInfo.mini_wechat_pay_username, product.mini_wechat_pay_url)
                }
            }
            PayMethod.Alipay -> {
                alipay(product)
            }
            PayMethod.Coin -> {
                coinPay(product)
            }
        }
    }

    private fun wxMiniProgramPay(userName: String, path: String) {
        launchWithLoading {
            // Set before launching so that queryOrderPaymentResult later looks the payment up by
            // transaction_id rather than order_id.
            viewModel.wechatPayMethod = WechatPayMethod.MiniProgram
            WXApiManager.launchMiniProgram(userName, path)
            viewModel.messageEvent.increment()
        }
    }

    private fun wxpay(product: DiamondProduct) {
        launchWithLoading {
            // The server order is created first, and its response is kept so polling can query by
            // its order_id.
            val request = DiamondCreateWechatOrderRequest(product.price, product.amount, product.transaction_id)
            val res = NetworkManager.request(request, DirectWxPayResponse::class)
            viewModel.wechatPayMethod = WechatPayMethod.SDK
            viewModel.wxPayResponse = res.data
            WXApiManager.pay(res.data.params ?: throw BusinessException("获取支付参数失败")
            ) {
                // A null callback result counts as a completed payment, code -2 counts as
                // cancelled, and any other result counts as failed.
                when {
                    it == null -> {
                        viewModel.messageEvent.increment()
                    }
                    it.code == -2 -> {
                        showToast("支付取消")
                    }
                    else -> {
                        showToast("支付失败")
                    }
                }
            }
        }
    }

    private fun alipay(product: DiamondProduct) {
        launchWithLoading {
            val request = DiamondCreateAlipayOrderRequest(product.price, product.amount, product.transaction_id)
            val res = NetworkManager.request(request, DirectAliPayResponse::class)
            viewModel.aliPayResponse = res.data
            withContext(Dispatchers.Main) {
                val alipay = PayTask(activity)
                val result = alipay.payV2(res.data.order_str ?: "", true)
                // A missing resultStatus key becomes "", which falls through to the failure toast
                // with an empty code. Only "9000" counts as success and only "6001" as cancelled.
                val resultStatus = result.getOrDefault("resultStatus", "")
                when {
                    resultStatus == "9000" -> {
                        viewModel.messageEvent.increment()
                    }
                    resultStatus == "6001" -> {
                        showToast("支付取消")
                    }
                    else -> {
                        showToast("支付失败 code = $resultStatus")
                    }
                }
            }
        }
    }

    private fun coinPay(product: DiamondProduct) {
        launchWithLoading {
            val request = BuyDiamondWithCoinRequest(product.coin, product.amount, product.transaction_id)
            NetworkManager.request(request, EmptyModel::class).data
            // Reached only if the request returns without throwing. There is no polling step for
            // coins, and queryOrderPaymentResult returns false for Coin.
            onPayResult(true)
        }
    }

    fun startQueryPaymentResult() {
        showLoading()
        stopQueryTimer()
        // Resetting the counter gives each polling round a fresh limit of attempts.
        viewModel.count = 0
        // Poll the payment result every second; give up after more than 10 attempts
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Once the view model is cleared its scope is no longer active, so the timer
                    // is cancelled instead of polling further.
                    if (!viewModel.viewModelScope.isActive) {
                        this@apply.cancel()
                        return
                    }
                    // Each tick starts a new coroutine, so a query slower than the 1000 ms period
                    // can overlap the next one.
                    viewModel.viewModelScope.launch {
                        try {
                            val isSuccess = queryOrderPaymentResult()
                            // Results arriving after this timer was stopped or replaced are dropped.
                            if (!isActive || timer !== this@apply) return@launch
                            ++viewModel.count
                            // count grows only when a query completes. With delay 0 and period
                            // 1000, eleven unsuccessful results push count to 11, which is more
                            // than 10, and the round ends with onPayResult(false).
                            if (isSuccess || viewModel.count > 10) {
                                this@BuyDiamondPresenter.stopQueryTimer()
                                onPayResult(isSuccess)
                            }
                        } catch (ignored: Throwable) {}
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * Calling this again is harmless. Clearing the field makes stale coroutines fail the identity
     * check against timer.
     */
    private fun stopQueryTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Returns false, without a network call, whenever the needed order data is missing or the
     * payment was made with coins. Example: a WeChat SDK payment queries by
     * wxPayResponse.order_id, while a mini-program payment queries by the selected product's
     * transaction_id.
     */
    suspend fun queryOrderPaymentResult(): Boolean {
        val payMethod = viewModel.payMethod.value ?: return false
        val queryReq = when (payMethod) {
            PayMethod.Wechat -> {
                when (viewModel.wechatPayMethod ?: return false) {
                    WechatPayMethod.SDK -> {
                        val wxPayResponse = viewModel.wxPayResponse ?: return false
                        DiamondQueryOrderPaymentResultRequest(order_id = wxPayResponse.order_id)
                    }
                    WechatPayMethod.MiniProgram -> {
                        val product = viewModel.selectedProduct ?: return false
                        DiamondQueryOrderPaymentResultRequest(transaction_id = product.transaction_id)
                    }
                }
            }
            PayMethod.Alipay -> {
                val alipayResponse = viewModel.aliPayResponse ?: return false
                DiamondQueryOrderPaymentResultRequest(order_id = alipayResponse.order_id)
            }
            PayMethod.Coin -> return false
        }
        val res = NetworkManager.request(queryReq, QueryOrderPaymentResultResponse::class)
        return res.data.is_pay_succeed
    }

    private fun onPayResult(isSuccess: Boolean) {
        // Success posts both PaySuccessEvent and BuyDiamondSuccessEvent.
        if (isSuccess) {
            EventBus.getDefault().post(PaySuccessEvent())
            EventBus.getDefault().post(BuyDiamondSuccessEvent())
            showToast("购买成功!")
        } else {
            showToast("支付失败")
        }

        // The page navigates away after both success and failure, and the backToMyDiamondFragment
        // argument chooses how it does so.
        if (viewModel.arguments.backToMyDiamondFragment) {
            PageNavigator.removeFragmentIn(navigator, MyDiamondFragment::class.java)
        } else {
            PageNavigator.finishWithNavigator(navigator)
        }
    }
}
