/*
 * Drives the VIP payment page for one member product. The view model's memberProduct LiveData
 * decides what is shown: it is seeded from the arguments the first time, redrawn by showProduct on
 * every change, and replaced when the user picks a product in the discount popup. Taps on the
 * Alipay and WeChat rows go straight to the presenter. The view model's messageEvent opens a
 * dialog asking whether payment finished, and its discountPopupEvent opens the discount popup.
 * Back presses are offered to the presenter before the base handling.
 */
package tv.solrozo.modules.main.buy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.DecimalFormat
import java.text.NumberFormat
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.modules.main.databinding.MainBuyVipPayFragmentBinding

class BuyVipPayFragment : BaseScreenFragment<BuyVipPayArguments, BuyVipPayViewModel, BuyVipPayPresenter>() {
    val binding = ViewBindingHolder<MainBuyVipPayFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean =
        true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("支付")
        navigationBar.setTitleColor(resources.getColor(R.color.base_text_dark_gray, null))
        binding.setBinding(MainBuyVipPayFragmentBinding.inflate(inflater, container, false))
        // On a fresh view model the product comes from the arguments. postValue delivers it later
        // on the main thread, so the observer registered below still receives it, while a product
        // already held is drawn at once.
        val currentProduct = viewModel.memberProduct.value
        if (currentProduct == null) {
            viewModel.memberProduct.postValue(viewModel.arguments.product)
        } else {
            showProduct(currentProduct)
        }
        binding.requireBinding().apply {
            alipayContainer.setOnClickListener {
                presenter.payWithAlipay()
            }
            wxPayContainer.setOnClickListener {
                presenter.payWithWechat()
            }
        }
        // Whatever the message holds, it opens the payment confirmation dialog.
        viewModel.messageEvent.observe(viewLifecycleOwner) { msg ->
            showPayConfirmDialog()
        }
        viewModel.discountPopupEvent.observe(viewLifecycleOwner) { data ->
            showDiscountPopup(data)
        }
        viewModel.memberProduct.observe(viewLifecycleOwner) { product ->
            showProduct(product)
        }
        return binding.requireBinding().root
    }

    @SuppressLint("SetTextI18n") // 显示产品信息
    fun showProduct(product: MemberProduct) {
        val nf: NumberFormat = DecimalFormat("#.##")
        // Amounts are divided by 100 and "#.##" drops trailing zeros, so 1990 shows as 19.9 and
        // 2000 as 20.
        binding.requireBinding().priceTextView.text = nf.format(product.price.toDouble() / 100.0)
        // Any non-zero discount shows the row, e.g. 500 gives -¥5; zero hides it.
        if (product.discount_price != 0) { // 说明有优惠
            binding.requireBinding().discountContainer.visibility = View.VISIBLE
            binding.requireBinding().discountMoneyTextView.text = "-¥${DecimalFormat("#.##").format(product.discount_price.toDouble() / 100.0)}"
        } else {
            binding.requireBinding().discountContainer.visibility = View.GONE
        }
        binding.requireBinding().tvProductName.text = product.name
    }

    override fun handleBack(): Boolean {
        // A true result from the presenter consumes the back press.
        if (presenter.processBackPressed()) return true
        return super.handleBack()
    }

    private fun showPayConfirmDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.title = "提示"
        dialogBuilder.content = "您支付完成了么？"
        dialogBuilder.okText = "确定"
        dialogBuilder.cancelText = "取消"
        // OK starts checking the payment result; cancel only dismisses the dialog and shows a
        // toast.
        dialogBuilder.onOkClick = {
            it.dismiss()
            presenter.startQueryPaymentResult()
        }
        dialogBuilder.onCancelClick = {
            it.dismiss()
            showToast("支付取消")
        }
        dialogBuilder.build().show()
    }

    private fun showDiscountPopup(data: VipDiscountPopupData) {
        val commonDialog = VipDiscountPopupView(
            fragment = this,
            data = data,
            onPayButtonClicked = { _, product ->
                viewModel.memberProduct.postValue(product)
            },
            onCloseButtonClicked = {
                PageNavigator.finishWithNavigator(navigator)
            }
        )
        commonDialog.show()
    }
}
