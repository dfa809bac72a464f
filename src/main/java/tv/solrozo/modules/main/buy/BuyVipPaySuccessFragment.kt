/*
 * Shows the confirmation page after a VIP purchase, naming the product in the tip when one was
 * passed. The OK button and back navigation share handleBack, which first has PageNavigator remove
 * BuyVipFragment from this navigator and then runs the base back handling.
 */
package tv.solrozo.modules.main.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.main.databinding.MainBuyVipPaySuccessFragmentBinding

class BuyVipPaySuccessFragment : BaseScreenFragment<BuyVipPaySuccessArguments, BuyVipPaySuccessViewModel, BuyVipPaySuccessPresenter>() {
    val binding = ViewBindingHolder<MainBuyVipPaySuccessFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean =
        true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.setBinding(MainBuyVipPaySuccessFragmentBinding.inflate(inflater, container, false))
        // A null or blank name leaves the layout's own tip text.
        if (!viewModel.arguments.productName.isNullOrBlank()) {
            binding.requireBinding().tvTip.text = "您已成功开通晨星${viewModel.arguments.productName}"
        }
        binding.requireBinding().okButton.setOnClickListener {
            // Reuses the back path, so BuyVipFragment is removed here too.
            handleBack()
        }
        return binding.requireBinding().root
    }

    override fun handleBack(): Boolean {
        PageNavigator.removeFragmentIn(navigator, BuyVipFragment::class.java)
        return super.handleBack()
    }

}
