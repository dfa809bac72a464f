/*
 * Shows a flower-purchase screen, lets the user pick a product and a pay method, and hands payment
 * to the presenter. Product info arrives through the view model's productInfo LiveData, and
 * showProductInfo fills the counts, the notice labels and the product grid from it. Tapping a grid
 * cell stores the product in the view model and re-checks whether the coin balance covers it. The
 * pay-method containers follow the payMethod LiveData. A messageEvent opens a confirmation dialog,
 * whose OK button starts the presenter's result query. Click and scroll callbacks go through
 * companion functions that take the fragment explicitly.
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
import kotlin.math.max
import kotlin.math.min
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.modules.main.databinding.MainBuyFlowerFragmentBinding

class BuyFlowerFragment :
    BaseScreenFragment<BuyFlowerArguments,BuyFlowerViewModel, BuyFlowerPresenter>(), FlowerProductAdapterDelegate {

    /**
     * Holds the view binding. It is set in onCreateContentView, so every method that calls
     * requireBinding must run after that.
     */
    private val bindingHolder =
        ViewBindingHolder<MainBuyFlowerFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun isNavigationBarHidden2(): Boolean {
        return true
    }

    override fun isLightStatusBar(): Boolean {
        return false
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

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set before any requireBinding call below.
        bindingHolder.setBinding(MainBuyFlowerFragmentBinding.inflate(inflater, container, false))

        // 处理导航栏颜色渐变
        bindingHolder.requireBinding().boughtFlowerScrollView.setOnScrollChangeListener {
            // Each scroll event restyles the navigator bar and the status bar from scrollY alone;
            // the other arguments are ignored.
            v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                updateNavigatorForScroll(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        bindingHolder.requireBinding().closeImageView.setOnClickListener {
            onCloseClicked(this, it)
        }

        bindingHolder.requireBinding().okButton.setOnClickListener {
            onOkClicked(this, it)
        }

        bindingHolder.requireBinding().wxPayContainer.setOnClickListener {
            onWechatPayClicked(this, it)
        }

        bindingHolder.requireBinding().alipayContainer.setOnClickListener {
            onAlipayClicked(this, it)
        }

        bindingHolder.requireBinding().coinContainer.setOnClickListener {
            onCoinPayClicked(this, it)
        }

        // Applies a pay method the view model already holds as soon as the view is built, before
        // the observer below is attached.
        viewModel.payMethod.value?.let {
            updatePayMethodSelection(it)
        }

        // 设置产品列表
        bindingHolder.requireBinding().selectProductRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        bindingHolder.requireBinding().selectProductRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every cell, including the first row, gets an 8dp top gap.
                outRect.top = DisplayUtils.dpToPx(BaseApplication.getInstance(), 8f)
            }
        })
        // The adapter starts empty, and showProductInfo later swaps in the real list.
        bindingHolder.requireBinding().selectProductRecyclerView.adapter = FlowerProductAdapter(this, emptyList(), this)

        // Cached info is shown at once; otherwise the presenter is asked to fetch it, and the
        // result is expected back through the productInfo observer. The observer can redraw the
        // same data again, which is why showProductInfo clears the labels first.
        viewModel.productInfo.value?.let {
            showProductInfo(it)
        } ?: run {
            presenter.requestFlowerProductInfo()
        }

        // 观察产品信息变化
        viewModel.productInfo.observe(viewLifecycleOwner) {
            onProductInfoChanged(this, it)
        }

        // 观察支付相关事件消息变化
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            onPaymentEventReceived(this, it)
        }

        // 观察支付方式
        viewModel.payMethod.observe(viewLifecycleOwner) {
            updatePayMethodSelection(it)
        }

        return bindingHolder.requireBinding().root
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onItemClick(adapter: FlowerProductAdapter, position: Int, item: FlowerProduct) {
        // The selection is kept in the view model so it outlives the view. The full redraw lets
        // every cell update its selected state.
        viewModel.selectedProduct = item
        updateCoinAvailability()
        adapter.notifyDataSetChanged()
    }

    override fun onItemLongClick(
        adapter: FlowerProductAdapter,
        position: Int,
        item: FlowerProduct
    ): Boolean {
        val selectedProduct = viewModel.selectedProduct
        // Cells are matched by amount, not by identity, so any item with the same amount as the
        // stored selection counts as selected.
        return selectedProduct != null && selectedProduct.amount == item.amount
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun showProductInfo(productInfo : GetFlowerProductInfoResponse) {
        bindingHolder.requireBinding().flowerCountTextView.text = productInfo.flower_amount.toString()
        bindingHolder.requireBinding().tipsTitleTextView.text = productInfo.notice.title
        // Adds one gray 14dp label per notice line to the tips container, replacing the labels
        // added by an earlier call.
        bindingHolder.requireBinding().tipsContainer.removeAllViews()
        for (text in productInfo.notice.content) {
            val label = TextView(requireContext())
            label.text = text
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
            label.setTextColor(ContextCompat.getColor(requireContext(), tv.solrozo.base.R.color.base_text_gray))
            bindingHolder.requireBinding().tipsContainer.addView(label)
        }
        // If the adapter is not a FlowerProductAdapter, the list and the coin check are skipped,
        // while the labels above are still updated.
        val flowerProductAdapter = bindingHolder.requireBinding().selectProductRecyclerView.adapter as? FlowerProductAdapter
        if (flowerProductAdapter == null) return
        flowerProductAdapter.productList = productInfo.items
        flowerProductAdapter.notifyDataSetChanged()
        // The balance may have changed with the new info. updateCoinAvailability reads the view
        // model's productInfo, not this argument.
        updateCoinAvailability()
    }

    private fun setLightStatusBar(isLight : Boolean) {
        // agreementChecked holds the last applied status-bar state. Repeated scroll events with
        // the same state return here without touching the window flags.
        if (viewModel.agreementChecked == isLight) return
        viewModel.agreementChecked = isLight
        // The flags start from systemUiFlags each time, so the light flag is added only when
        // isLight is true and is otherwise left out.
        var flag = systemUiFlags
        if (isLight) {
            flag =  flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 黑色
        } else {
            flag = flag or View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 白色
        }
        requireActivity().window.decorView.systemUiVisibility = flag
    }

    private fun updatePayMethodSelection(method : PayMethod) {
        // Exactly one of the three containers is selected for each method.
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
        // Opened for every payment event. OK dismisses and starts the payment-result query; cancel
        // dismisses and only shows a toast.
        val builder = AlertDialog.Builder(this)
        builder.title = "提示"
        builder.content = "您支付完成了么？"
        builder.okText = "确定"
        builder.cancelText = "取消"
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

    @SuppressLint("SetTextI18n")
    private fun updateCoinAvailability() {
        // Does nothing until both a product is selected and product info is loaded.
        val selectedProduct = viewModel.selectedProduct ?: return
        val productInfo = viewModel.productInfo.value ?: return
        // For example, cost 50 with balance 50 enables coin payment, while cost 60 with balance 50
        // disables it.
        if (selectedProduct.coin <= productInfo.coin_amount) {
            bindingHolder.requireBinding().coinContainer.isEnabled = true
            bindingHolder.requireBinding().coinSelectImageView.isEnabled = true
            bindingHolder.requireBinding().coinTipTextView.text = "需扣除${selectedProduct.coin}金币"
        } else {
            if (viewModel.payMethod.value == PayMethod.Coin) {
                // If coin was the chosen method, the choice falls back to WeChat. postValue
                // applies this later, and the observer then redraws the containers.
                viewModel.payMethod.postValue(PayMethod.Wechat)
            }
            bindingHolder.requireBinding().coinContainer.isEnabled = false
            bindingHolder.requireBinding().coinSelectImageView.isEnabled = false
            bindingHolder.requireBinding().coinTipTextView.text = "金币余额不足"
        }
    }

    companion object {
        @JvmStatic
        fun updateNavigatorForScroll(fragment : BuyFlowerFragment, v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Any exception while restyling is caught and dropped, so the bar keeps its previous
            // look for that event.
            try {
                // scrollY is mapped to 0..1 over the first 300px. For example, scrollY 150 gives
                // 0.5, an alpha of 127 and still the white style, because the test below is
                // strictly greater than 0.5; scrollY 151 switches to the dark style.
                val offset = min(max(scrollY / 300.0, 0.0), 1.0)
                val color = ColorUtils.setAlphaComponent(Color.parseColor("#FFFFFF"), (255 * offset).toInt())
                fragment.bindingHolder.requireBinding().boughtFlowerNavigatorBar.setBackgroundColor(color)
                if (offset > 0.5) {
                    fragment.setLightStatusBar(true)
                    fragment.bindingHolder.requireBinding().titleTextView.setTextColor(Color.parseColor("#333333"))
                    fragment.bindingHolder.requireBinding().closeImageView.setImageResource(R.drawable.components_black_arrow_icon)
                } else {
                    fragment.setLightStatusBar(false)
                    fragment.bindingHolder.requireBinding().titleTextView.setTextColor(Color.parseColor("#FFFFFF"))
                    fragment.bindingHolder.requireBinding().closeImageView.setImageResource(R.drawable.components_white_arrow_icon)
                }
            } catch (e : Exception) {
                // ignore
            }
        }

        @JvmStatic
        fun onCloseClicked(fragment: BuyFlowerFragment, v : View) {
            // Closes the screen through the fragment's navigator.
            PageNavigator.finishWithNavigator(fragment.navigator)
        }

        @JvmStatic
        fun onOkClicked(fragment: BuyFlowerFragment, v : View) {
            // The presenter is called with no arguments, so the fragment hands it no product or
            // method here.
            fragment.presenter.submitPayment()
        }

        @JvmStatic
        fun onWechatPayClicked(fragment: BuyFlowerFragment, v : View) {
            // postValue delivers the change asynchronously, so the containers update through the
            // payMethod observer, not here. The same holds for the two handlers below.
            fragment.viewModel.payMethod.postValue(PayMethod.Wechat)
        }

        @JvmStatic
        fun onAlipayClicked(fragment: BuyFlowerFragment, v : View) {
            fragment.viewModel.payMethod.postValue(PayMethod.Alipay)
        }

        @JvmStatic
        fun onCoinPayClicked(fragment: BuyFlowerFragment, v : View) {
            // A click on a disabled coin container does not reach this handler, which keeps coin
            // out of reach while the balance is short.
            fragment.viewModel.payMethod.postValue(PayMethod.Coin)
        }

        @JvmStatic
        fun onProductInfoChanged(fragment: BuyFlowerFragment, productInfo : GetFlowerProductInfoResponse) {
            fragment.showProductInfo(productInfo)
        }

        @JvmStatic
        fun onPaymentEventReceived(fragment: BuyFlowerFragment, it: Int) {
            fragment.showPaymentConfirmDialog()
        }
    }
}
