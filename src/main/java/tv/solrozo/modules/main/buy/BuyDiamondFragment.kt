/*
 * Shows a diamond purchase screen with a three-column product grid, a pay-method choice and a
 * notice block, all driven by LiveData on the view model while the presenter performs the
 * requests. Product info is requested once if the view model holds none. Each value then refills
 * the grid and notice and rechecks whether the coin balance covers the chosen product. Product
 * clicks store the selection in the view model, and pay-method clicks post to payMethod, whose
 * observer moves the selected state between the three containers. The submit button hands off to
 * the presenter, and a later message event asks the user to confirm before the presenter queries
 * the payment result.
 */
package tv.solrozo.modules.main.buy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.modules.main.databinding.MainBuyDiamondFragmentBinding

class BuyDiamondFragment :
    BaseScreenFragment<BuyDiamondArguments, BuyDiamondViewModel, BuyDiamondPresenter>(),
    DiamondProductAdapterDelegate {

    private val bindingHolder = ViewBindingHolder<MainBuyDiamondFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean =
        true
    override fun isNavigationBarHidden(): Boolean =
        true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.binding = MainBuyDiamondFragmentBinding.inflate(inflater, container, false)

        bindingHolder.requireBinding().diamondScrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                try {
                    // Fade the navigation bar in over the first 300px of scrolling
                    var alpha = scrollY / 300.0
                    // A scrollY of 600 gives 2.0, which is clamped here to 1.0; any negative value
                    // is clamped to 0.0 below.
                    if (alpha > 1) {
                        alpha = 1.0
                    }
                    if (alpha < 0) {
                        alpha = 0.0
                    }
                    val color = Color.parseColor("#FFFFFF")
                    // A scrollY of 150 gives alpha 0.5, and 255 * 0.5 = 127.5 truncates to an
                    // alpha of 127 over white.
                    var colorWithAlpha = ColorUtils.setAlphaComponent(color, (255 * alpha).toInt())
                    bindingHolder.requireBinding().boughtFlowerNavigatorBar.setBackgroundColor(colorWithAlpha)
                    // The test is strictly above 0.5, so at exactly 150px the white title and icon
                    // stay; the dark variants appear only once scrollY exceeds 150.
                    if (alpha > 0.5) {
                        setFullscreen(true)
                        bindingHolder.requireBinding().titleTextView.setTextColor(Color.parseColor("#333333"))
                        bindingHolder.requireBinding().closeImageView.setImageResource(R.drawable.components_black_arrow_icon)
                    } else {
                        setFullscreen(false)
                        bindingHolder.requireBinding().titleTextView.setTextColor(Color.parseColor("#FFFFFF"))
                        bindingHolder.requireBinding().closeImageView.setImageResource(R.drawable.components_white_arrow_icon)
                    }
                } catch (e: Exception) {
                }
            }
        )

        bindingHolder.requireBinding().closeImageView.setOnClickListener {
            // A null navigator makes this comparison false, so that case goes to
            // PageNavigator.finishWithNavigator; the activity is finished only inside a
            // DefaultScreenActivity whose navigator reports a single entry.
            if (activity is DefaultScreenActivity && navigator?.hasMultipleEntries() == false) {
                activity?.finish()
            } else {
                PageNavigator.finishWithNavigator(navigator)
            }
        }

        bindingHolder.requireBinding().okButton.setOnClickListener {
            presenter.submitPayment()
        }

        bindingHolder.requireBinding().wxPayContainer.setOnClickListener {
            // postValue applies the value later on the main thread, so the highlight changes
            // through the payMethod observer below, not in this click handler.
            viewModel.payMethod.postValue(PayMethod.Wechat)
        }
        bindingHolder.requireBinding().alipayContainer.setOnClickListener {
            viewModel.payMethod.postValue(PayMethod.Alipay)
        }
        bindingHolder.requireBinding().coinContainer.setOnClickListener {
            viewModel.payMethod.postValue(PayMethod.Coin)
        }

        // Applies any pay method the view model already holds while the view is being built,
        // before the observers are registered.
        viewModel.payMethod.value?.let { payMethod ->
            updatePayMethodSelection(payMethod)
        }

        bindingHolder.requireBinding().diamondPriceRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        bindingHolder.requireBinding().diamondPriceRecyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every cell, including those in the first row, gets an 8dp top gap; no side
                    // or bottom offsets are set.
                    outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 8f)
                }
            }
        )
        // The adapter starts with an empty list; showProductInfo fills productList once data
        // arrives.
        bindingHolder.requireBinding().diamondPriceRecyclerView.adapter = DiamondProductAdapter(
            this,
            listOf(),
            this
        )

        // Requests product info only when the view model holds none; a held value is shown
        // straight away without a new request.
        viewModel.productInfo.value.let {
            if (it == null) {
                presenter.requestDiamondProductInfo()
            } else {
                showProductInfo(it)
            }
        }

        viewModel.productInfo.observe(viewLifecycleOwner) {
            showProductInfo(it)
        }

        // Any emitted value opens the confirmation dialog; the value itself is not read.
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            showPaymentConfirmDialog()
        }

        viewModel.payMethod.observe(viewLifecycleOwner) {
            updatePayMethodSelection(it)
        }

        return bindingHolder.requireBinding().root
    }

    /**
     * Returns true only when the stored selection has the same amount as the pressed item, so
     * products are matched by amount, not by identity.
     */
    override fun onItemLongClick(
        adapter: DiamondProductAdapter,
        index: Int,
        item: DiamondProduct
    ): Boolean {
        val product = viewModel.selectedProduct
        return product?.amount == item.amount
    }

    override fun onItemClick(
        adapter: DiamondProductAdapter,
        index: Int,
        item: DiamondProduct
    ) {
        viewModel.selectedProduct = item

        updateCoinAvailability()

        // Rebinds every cell rather than a single position, so the previously selected cell is
        // refreshed as well.
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun updateCoinAvailability() {
        // Both a selected product and loaded info are needed; until both exist, the coin option
        // keeps its previous state. For example, a product costing 100 coins with a coin_amount of
        // 80 disables the option, while a balance of 100 or more enables it.
        val product = viewModel.selectedProduct ?: return
        val productInfo = viewModel.productInfo.value ?: return
        if (product.coin <= productInfo.coin_amount) {
            bindingHolder.requireBinding().coinContainer.isEnabled = true
            bindingHolder.requireBinding().coinSelectImageView.isEnabled = true
            bindingHolder.requireBinding().coinTipTextView.text = "需扣除${product.coin}金币"
        } else {
            // Moves the selection off Coin when the balance no longer covers the product, so a
            // disabled option is not left selected.
            if (viewModel.payMethod.value == PayMethod.Coin) {
                viewModel.payMethod.postValue(PayMethod.Wechat)
            }
            bindingHolder.requireBinding().coinContainer.isEnabled = false
            bindingHolder.requireBinding().coinSelectImageView.isEnabled = false
            bindingHolder.requireBinding().coinTipTextView.text = "金币余额不足"
        }
    }

    /**
     * Exactly one of the three containers ends up selected for each PayMethod value.
     */
    private fun updatePayMethodSelection(method: PayMethod) {
        when (method) {
            PayMethod.Wechat -> {
                bindingHolder.requireBinding().wxPayContainer.isSelected = true
                bindingHolder.requireBinding().alipayContainer.isSelected = false
                bindingHolder.requireBinding().coinContainer.isSelected = false
            }

            PayMethod.Alipay -> {
                bindingHolder.requireBinding().wxPayContainer.isSelected = false
                bindingHolder.requireBinding().alipayContainer.isSelected = true
                bindingHolder.requireBinding().coinContainer.isSelected = false
            }

            PayMethod.Coin -> {
                bindingHolder.requireBinding().wxPayContainer.isSelected = false
                bindingHolder.requireBinding().alipayContainer.isSelected = false
                bindingHolder.requireBinding().coinContainer.isSelected = true
            }
        }
    }

    private fun showPaymentConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.title = "提示"
        builder.content = "您支付完成了么？"
        builder.okText = "确定"
        builder.cancelText = "取消"
        // OK dismisses the dialog and asks the presenter to query the payment result; cancel only
        // dismisses it and shows a toast, without starting a query.
        builder.onOkClick = {
            it.dismiss()
            presenter.startQueryPaymentResult()
        }
        builder.onCancelClick = {
            it.dismiss()
            showToast("支付取消")
        }
        builder.build().show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showProductInfo(info: GetDiamondProductInfoResponse) {
        bindingHolder.requireBinding().diamondCountTextView.text = info.diamond_amount.toString()
        bindingHolder.requireBinding().tipsTitleTextView.text = info.notice.title
        // The container is cleared first because this runs for each new productInfo value; without
        // it, notice lines would pile up.
        bindingHolder.requireBinding().tipsContainer.removeAllViews()
        info.notice.content.forEach {
            val textView = TextView(requireContext())
            textView.text = it
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    tv.solrozo.base.R.color.base_text_gray
                )
            )
            bindingHolder.requireBinding().tipsContainer.addView(textView)
        }
        // If the adapter is missing or of another type, this returns after the notice is drawn,
        // leaving the grid and the coin state unchanged.
        val adapter = (bindingHolder.requireBinding().diamondPriceRecyclerView.adapter
            as? DiamondProductAdapter) ?: return
        adapter.productList = info.items
        adapter.notifyDataSetChanged()
        // Rechecked after every refresh, since coin_amount may change while a product stays
        // selected.
        updateCoinAvailability()
    }

    private fun setFullscreen(fullscreen: Boolean) {
        // Skips repeat calls so the system UI flags change only when the 0.5 threshold is crossed,
        // not on every scroll event; viewModel.agreementChecked holds the last applied state.
        if (viewModel.agreementChecked == fullscreen) {
            return
        }
        viewModel.agreementChecked = fullscreen
        // The light status bar flag is added to systemUiFlags once the bar is mostly white;
        // otherwise only the layout-stable flag is added.
        val uiOptions = if (fullscreen) {
            systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUiFlags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        requireScreenActivity().window.decorView.setSystemUiVisibility(uiOptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
