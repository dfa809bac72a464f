/*
 * Drives the membership purchase screen: it logs an open event, loads member product info into the
 * view model, and turns the user's choice into a payment page. State is shared through the view
 * model: productInfo, selectedOption (0 picks the svip list, anything else the regular list),
 * selectedPosition and the agreed flag. Purchases and onBuyButtonClicked do nothing until
 * requestMemberProductInfo has posted productInfo.
 */
package tv.solrozo.modules.main.buy

import android.os.Bundle
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils

/**
 * 购买会员Presenter
 */
class BuyVipPresenter : BasePresenter<BuyVipArguments, BuyVipViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh open rather than a restore, so the event is logged once per
        // visit and not on recreation.
        if (savedInstanceState == null) {
            StatUtils.instance.trackEvent(
                "open_buy_vip",
                mapOf("source" to this.resolveSource())
            )
        }
    }

    fun resolveSource(): String {
        // Falls back from source to from, then to "Unknown", so callers always get a non-null
        // label.
        return this.viewModel.arguments.source ?: this.viewModel.arguments.from ?: "Unknown"
    }

    fun purchaseSelectedProduct() {
        val selectedOption = this.viewModel.selectedOption.value ?: return
        val selectedPosition = this.viewModel.selectedPosition.value ?: return
        val memberType = when (selectedOption) {
            0 -> {
                "svip"
            }

            else -> {
                "vip"
            }
        }
        val productInfo = this.viewModel.productInfo.value ?: return
        // For example, option 0 with position 2 takes svip_items[2], and option 1 with position 2
        // takes items[2]. A missing list or an out-of-range position yields null, and nothing
        // opens.
        val product = if (selectedOption == 0) productInfo.svip_items?.getOrNull(selectedPosition) else productInfo.items?.getOrNull(selectedPosition)
        if (product == null) return

        this.openPaymentPage(product, memberType)
    }

    fun openPaymentPage(product: MemberProduct, memberType: String) {
        val productInfo = this.viewModel.productInfo.value ?: return

        // The elvis return inside the arguments means a null mini_wechat_pay_username skips
        // navigation without any message.
        PageNavigator.openFragmentIn(navigator,
            BuyVipPayFragment::class.java,
            BuyVipPayArguments(
                product,
                productInfo.mini_wechat_pay_username ?: return,
                this.resolveSource(),
                memberType
            )
        )
    }

    fun onBuyButtonClicked(): Boolean {
        val productInfo = this.viewModel.productInfo.value ?: return false
        // A non-empty renew_text is shown as a toast instead of the discount flow. False is
        // returned only when productInfo has not loaded.
        if (productInfo.renew_text.isNotEmpty()) {
            this.viewModel.toastEvent.postEvent(productInfo.renew_text)
        } else {
            this.shouDiscountPopupIfNecessary()
        }
        return true
    }

    fun requestMemberProductInfo() {
        this.launchWithLoading {
            val request = GetMemberProductInfoRequest()
            val response = NetworkManager.instance.sendRequest(request, GetMemberProductInfoResponse::class)
            this.viewModel.productInfo.postValue(response.data)
        }
    }

    fun shouDiscountPopupIfNecessary() {
        // Once a popup has been posted, later calls skip the request and finish the page.
        if (this.viewModel.agreed) {
            PageNavigator.finishWithNavigator(navigator)
            return
        }

        this.launchWithLoading {
            // 如果当前选择的 VIP，则按 VIP 取折扣按钮，如果是超级会员，则按 SVIP 的取折扣按钮
            val memberType = when (this.viewModel.selectedOption.value) {
                0 -> "svip"
                else -> "vip"
            }
            // runCatching turns any failure of the request into null, so errors finish the page
            // instead of propagating.
            val response = kotlin.runCatching {
                val request = GetVipDiscountRequest(GetVipDiscountScenario.ProductInfoExit, memberType)
                val tmp = NetworkManager.instance.sendRequest(request, GetVipDiscountResponse::class)
                tmp.data
            }.getOrNull()
            if (response == null) {
                PageNavigator.finishWithNavigator(navigator)
                return@launchWithLoading
            }

            val product = response.product
            if (!response.is_show || product == null) {
                PageNavigator.finishWithNavigator(navigator)
                return@launchWithLoading
            }

            // Set before posting so the next call finishes the page instead of requesting the
            // popup again.
            this.viewModel.agreed = true
            this.viewModel.discountPopupEvent.postEvent(
                VipDiscountPopupData(
                    product,
                    response.is_new_user,
                    response.expire_countdown
                )
            )
        }
    }
}
