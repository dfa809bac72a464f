/*
 * Shows the membership purchase page: two switchable tabs, each offering two price cards from one
 * product-info response held in the view model. The view model's LiveData fields drive the page:
 * taps post new values, and observers registered in onCreateContentView redraw the tab, the card
 * borders, the agreement checkbox and the prices. Presenter calls load the product info, start a
 * purchase, open a payment page and decide whether back is consumed. Scrolling fades in the top
 * bar and flips the close icon and status-bar style, using viewModel.paying to remember which
 * style is applied.
 */
package tv.solrozo.modules.main.buy

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import java.text.DecimalFormat
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.WebViewArguments
import tv.solrozo.components.ui.WebViewFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.modules.main.databinding.MainBuyVipFragmentBinding

class BuyVipFragment :
    BaseScreenFragment<BuyVipArguments, BuyVipViewModel, BuyVipPresenter>() {

    /**
     * Uses viewModel.paying as the last applied style, so repeated scroll events with the same
     * result do not rewrite the window flags. The dark case adds the light-status-bar flag (dark
     * icons); the other case leaves it out, so the bar returns to light icons.
     */
    private fun setStatusBarDark(dark: Boolean) {
        if (viewModel.paying == dark) return
        viewModel.paying = dark
        val flags = if (dark) {
            systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUiFlags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        requireScreenActivity().window.decorView.systemUiVisibility = flags
    }

    val binding = ViewBindingHolder<MainBuyVipFragmentBinding>(this)

    // selectedOption starts at 0, not null, so this records whether the arguments' tab was posted.
    private var argumentsTabPosted = false

    override fun isNavigationBarHidden(): Boolean {
        return true;
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun isSwipeBackEnabled(): Boolean  {
        return true;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.setBinding(MainBuyVipFragmentBinding.inflate(inflater, container, false))

        binding.requireBinding().closeImageView.setOnClickListener { onBackPressed() }
        // Toggles the agreement flag, treating null as unchecked; the privacyButton selected state
        // follows through the agreementVisible observer, and the buy button reads that state.
        binding.requireBinding().privacyButton.setOnClickListener { viewModel.agreementVisible.value = !(viewModel.agreementVisible.value ?: false) }
        // 随滚动距离渐显导航栏背景，并切换关闭图标与状态栏样式
        binding.requireBinding().boughtVipScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            try {
                // scrollY is an Int, but dividing by 300.0 gives a Double; e.g. scrollY 150 gives
                // 0.5, so alpha 127 and the white icon, while 180 gives 0.6 and switches to the
                // black icon and dark status bar.
                var progress = scrollY / 300.0
                // Clamps to 0..1 so overscroll (negative scrollY) or long scrolls keep alpha
                // within 0..255.
                progress = progress.coerceAtMost(1.0).coerceAtLeast(0.0)
                binding.requireBinding().boughtVipNavigatorBar.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        Color.parseColor("#FFFFFF"),
                        (progress * 255).toInt()
                    )
                )
                if ((progress >= 0.6)) {
                    binding.requireBinding().closeImageView.setImageResource(R.drawable.components_icon_left_black_close)
                    setStatusBarDark(true)
                } else {
                    binding.requireBinding().closeImageView.setImageResource(R.drawable.components_icon_left_white_close)
                    setStatusBarDark(false)
                }
            } catch (e: Exception) {
            }
        })
        // Posting rather than setting delivers the change to the selectedPosition observer on the
        // main thread later, which then calls updateCardBorders.
        binding.requireBinding().leftVipContainer.setOnClickListener { viewModel.selectedPosition.postValue(0) }
        binding.requireBinding().rightVipContainer.setOnClickListener { viewModel.selectedPosition.postValue(1) }

        // Option 0 is the svip tab and 1 the vip tab: switchSvipTab treats 0 as svip and
        // bindProductPrices picks svip_items for 0.
        binding.requireBinding().titleTextSvip.setOnClickListener { viewModel.selectedOption.postValue(0) }
        binding.requireBinding().titleTextVip.setOnClickListener { viewModel.selectedOption.postValue(1) }
        // Converts 24.5dp to pixels for the corner radius.
        binding.requireBinding().boughtVipButton.setRoundCorners(DisplayUtils.dpToPx(requireContext(), 24.5f).toFloat())
        binding.requireBinding().boughtVipButton.setOnClickListener {
            // The purchase only starts when the agreement checkbox is selected; otherwise a toast
            // is shown and nothing is sent to the presenter.
            if (!binding.requireBinding().privacyButton.isSelected) {
                showToast("请先同意示例付费协议")
                return@setOnClickListener
            }
            presenter.purchaseSelectedProduct()
        }
        binding.requireBinding().privacyTextView.setOnClickListener {
            // Opens the payment agreement address from the base config in a web view page.
            PageNavigator.openFragmentIn(navigator, WebViewFragment::class.java, WebViewArguments(
                ConfigManager.baseConfig.agreement.payment_agreement))
        }
        // 已有商品信息则直接绑定，否则请求
        viewModel.productInfo.value?.let {
            // Cached product info (for example after the view is recreated) is bound at once;
            // otherwise the presenter requests it, and the productInfo observer below binds the
            // result.
            bindMemberInfo(it)
        } ?: presenter.requestMemberProductInfo()
        // These direct calls apply the current state now; the observers registered next also
        // receive the latest value once the view lifecycle is started, so the same binding can run
        // twice.
        viewModel.selectedPosition.value?.let {
            updateCardBorders(it)
        }
        viewModel.agreementVisible.value?.let {
            setPrivacyChecked(it)
        }
        viewModel.productInfo.observe(viewLifecycleOwner) {
            bindMemberInfo(it)
        }
        viewModel.agreementVisible.observe(viewLifecycleOwner) {
            setPrivacyChecked(it)
        }
        // 选中卡片边框切换
        viewModel.selectedPosition.observe(viewLifecycleOwner) { index ->
            updateCardBorders(index)
        }
        // Each toastEvent message opens the renew dialog rather than a toast.
        viewModel.toastEvent.observe(viewLifecycleOwner) { message ->
            showRenewDialog(message)
        }
        viewModel.selectedOption.observe(viewLifecycleOwner) { index ->
            switchSvipTab(index)
        }
        viewModel.discountPopupEvent.observe(viewLifecycleOwner) { popupData ->
            showDiscountPopup(popupData)
        }
        // The tab from the arguments is posted on the first view creation only, so a recreated view
        // keeps the chosen tab. Because it is posted, switchSvipTab runs after this method has
        // returned the bound view.
        if (!argumentsTabPosted) {
            argumentsTabPosted = true
            viewModel.selectedOption.postValue(viewModel.arguments.tabIndex)
        }
        return binding.requireBinding().root
    }

    /**
     * Prices are bound first, then each image's ConstraintLayout ratio is set from the response
     * before loading, so the view's size follows the image's aspect; e.g. aspect 2 gives the
     * string "w,1:2".
     */
    fun bindMemberInfo(info: GetMemberProductInfoResponse) {
        bindProductPrices(info)
        (binding.requireBinding().memberRightImageView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.dimensionRatio = "w,1:${info.pic.aspect}"
            binding.requireBinding().memberRightImageView.layoutParams = params
        }
        glideWithFragment(this).load(info.pic.url).into(binding.requireBinding().memberRightImageView)
        (binding.requireBinding().memberSvipRightImageView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.dimensionRatio = "w,1:${info.svip_pic.aspect}"
            binding.requireBinding().memberSvipRightImageView.layoutParams = params
        }
        glideWithFragment(this).load(info.svip_pic.url).into(binding.requireBinding().memberSvipRightImageView)
        // The banner uses the svip picture's banner_url; its visibility is decided in
        // switchSvipTab.
        glideWithFragment(this).load(info.svip_pic.banner_url).into(binding.requireBinding().memberSvipRightImageBanner)
        binding.requireBinding().boughtVipButton.text = info.button_text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * When the presenter's onBuyButtonClicked returns true, back is consumed and the page stays;
     * otherwise the base class handles it.
     */
    override fun handleBack(): Boolean {
        if (presenter.onBuyButtonClicked()) {
            return true
        }
        return super.handleBack()
    }

    fun setPrivacyChecked(checked: Boolean) {
        binding.requireBinding().privacyButton.isSelected = checked
    }

    /**
     * The list depends on the current tab: selectedOption 0 picks svip_items, while 1 or a
     * not-yet-posted null picks items.
     */
    fun bindProductPrices(info: GetMemberProductInfoResponse) {
        val decimalFormat = DecimalFormat("#.##")
        val items = if (viewModel.selectedOption.value == 0) {
            info.svip_items
        } else {
            info.items
        };
        // 绑定左侧卡片价格
        items.getOrNull(0)?.let { product ->
            val spannable = SpannableString("￥" + decimalFormat.format(product.price / 100.0))
            // The span covers index 0 to 1, only the currency sign, sizing it to 20dp.
            spannable.setSpan(AbsoluteSizeSpan(20, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.requireBinding().leftVipPriceTextView.text = spannable
            binding.requireBinding().leftVipDurationTextView.text = product.name
            binding.requireBinding().leftPricePerMonthTextView.text = product.price_per_month_desc
            // Both tip views are hidden first so a tip from the other tab does not remain;
            // renew_desc takes priority over discount_desc.
            binding.requireBinding().leftVipTipTextView.visibility = View.GONE;
            binding.requireBinding().leftVipTipTextView2.visibility = View.GONE;
            if (product.renew_desc.isNotEmpty()) {
                binding.requireBinding().leftVipTipTextView2.setRoundCornersDp(12.5f, BaseApplication.instance)
                binding.requireBinding().leftVipTipTextView2.visibility = View.VISIBLE;
                binding.requireBinding().leftVipTipTextView2.text = product.renew_desc
            } else if (product.discount_desc.isNotEmpty()) {
                binding.requireBinding().leftVipTipTextView.visibility = View.VISIBLE;
                binding.requireBinding().leftVipTipTextView.text = product.discount_desc
            } else {
                binding.requireBinding().leftVipTipTextView.visibility = View.GONE;
                binding.requireBinding().leftVipTipTextView2.visibility = View.GONE;
            }
        }
        // 绑定右侧卡片价格
        items.getOrNull(1)?.let { product ->
            val spannable = SpannableString("￥" + decimalFormat.format(product.price / 100.0))
            spannable.setSpan(AbsoluteSizeSpan(20, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.requireBinding().rightVipPriceTextView.text = spannable
            binding.requireBinding().rightVipDurationTextView.text = product.name
            binding.requireBinding().rightPricePerMonthTextView.text = product.price_per_month_desc
            binding.requireBinding().rightVipTipTextView.visibility = View.GONE;
            binding.requireBinding().rightVipTipTextView2.visibility = View.GONE;
            if (product.renew_desc.isNotEmpty()) {
                binding.requireBinding().rightVipTipTextView2.setRoundCornersDp(12.5f, BaseApplication.instance)
                binding.requireBinding().rightVipTipTextView2.visibility = View.VISIBLE;
                binding.requireBinding().rightVipTipTextView2.text = product.renew_desc
            } else if (product.discount_desc.isNotEmpty()) {
                binding.requireBinding().rightVipTipTextView.visibility = View.VISIBLE;
                binding.requireBinding().rightVipTipTextView.text = product.discount_desc
            } else {
                binding.requireBinding().rightVipTipTextView.visibility = View.GONE;
                binding.requireBinding().rightVipTipTextView2.visibility = View.GONE;
            }
        }
    }

    /**
     * Clicking the right card posts position 1, so the right card is marked as selected before the
     * dialog asks the user to renew.
     */
    fun showRenewDialog(message: String) {
        // 更新左右两个卡片的选中状态
        binding.bindingOrNull()?.rightVipContainer?.performClick()
        // 显示提示框
        val dialog = AlertDialog.Builder(this)
            .setContent(message)
            .setOkText("去续费")
            .setStyle(AlertDialog.Style.Round)
            .setOnOkClick { dialog ->
                dialog.dismiss()
                // Re-clicking the buy button keeps its agreement check, so the purchase still
                // needs the checkbox selected.
                binding.bindingOrNull()?.boughtVipButton?.performClick();
            }
            .setCancelText("退出")
            .setOnCancelClick { dialog ->
                dialog.dismiss()
                // Cancel closes the whole page through the navigator.
                PageNavigator.finishWithNavigator(navigator);
            }
            .build()
        dialog.show()
    }

    /**
     * Runs from the selectedOption observer, so selectedOption already holds index when
     * bindProductPrices reads it below.
     */
    fun switchSvipTab(index: Int) {
        val isSvip = index == 0;
        binding.requireBinding().titleTextSvip.isSelected = isSvip;
        binding.requireBinding().memberSvipRightImageView.visibility = if (isSvip) View.VISIBLE else View.GONE;
        // The svip banner shows only on the svip tab and only when the config is not in review
        // mode.
        binding.requireBinding().memberSvipRightImageBanner.visibility = if (isSvip && !ConfigManager.baseConfig.is_review_mode) View.VISIBLE else View.GONE;
        binding.requireBinding().titleTextVip.isSelected = !isSvip;
        binding.requireBinding().memberRightImageView.visibility = if (isSvip) View.GONE else View.VISIBLE;
        binding.requireBinding().headBg.setImageResource(if (isSvip) tv.solrozo.modules.main.R.drawable.main_mine_bought_svip_bg else tv.solrozo.modules.main.R.drawable.main_mine_bought_vip_bg);
        // 刷新价格信息
        viewModel.productInfo.value?.let {
            bindProductPrices(it)
        }
    }

    /**
     * Only positions 0 and 1 are handled; any other value leaves both cards unchanged.
     */
    fun updateCardBorders(index: Int) {
        when (index) {
            0 -> {
                // The unselected card gets the plain card drawable and no border, while the
                // selected one gets a 1.5dp border and a solid fill color.
                binding.requireBinding().rightVipContainer.background = ResourcesCompat.getDrawable(resources, tv.solrozo.modules.main.R.drawable.main_bought_vip_card, null)
                binding.requireBinding().rightVipContainer.borderWidth = 0
                binding.requireBinding().leftVipContainer.borderWidth = DisplayUtils.dpToPx(requireContext(), 1.5f)
                binding.requireBinding().leftVipContainer.borderColor = Color.parseColor("#D7B879")
                binding.requireBinding().leftVipContainer.setBackgroundColor(Color.parseColor("#FFF9EB"))
            }
            1 -> {
                binding.requireBinding().leftVipContainer.background = ResourcesCompat.getDrawable(resources, tv.solrozo.modules.main.R.drawable.main_bought_vip_card, null)
                binding.requireBinding().leftVipContainer.borderWidth = 0
                binding.requireBinding().rightVipContainer.borderWidth = DisplayUtils.dpToPx(requireContext(), 1.5f)
                binding.requireBinding().rightVipContainer.borderColor = Color.parseColor("#D7B879")
                binding.requireBinding().rightVipContainer.setBackgroundColor(Color.parseColor("#FFF9EB"))
            }
        }
    }

    fun showDiscountPopup(popupData: VipDiscountPopupData) {
        val popup = VipDiscountPopupView(
            this,
            popupData,
            onPayButtonClicked = { _, product ->
                presenter.openPaymentPage(product, product.member_type ?: "vip")
            },
            onCloseButtonClicked = {
                PageNavigator.finishWithNavigator(navigator)
            }
        )
        popup.show()
    }
}
