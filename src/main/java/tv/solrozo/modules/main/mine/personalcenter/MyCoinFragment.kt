/*
 * Shows a coin page: the balance and rule lines come from the screen arguments, while the coin
 * records and the withdrawal coupons come from view-model LiveData that the presenter fills. The
 * view is built in onCreateContentView, which sets the binding first, wires both lists and
 * registers observers before it reads any cached data or asks the presenter for it. Coupon
 * selection lives in the view model's selectedIndex, which showCoupons and onItemClick change and
 * the coupon adapter reads. Withdrawal runs from the cash button through the presenter, the
 * withdrawalInfoEvent popup and the popup delegate callbacks, and refreshEvent closes the page.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.modules.main.components.popup.ActivityRuleType
import tv.solrozo.modules.main.components.popup.RegulationPopupView
import tv.solrozo.modules.main.databinding.MainMineMyCoinFragmentBinding
import tv.solrozo.modules.main.mine.MyKTVGiftArguments
import tv.solrozo.modules.main.mine.MyKTVGiftFragment
import tv.solrozo.modules.main.mine.personalcenter.popup.WithdrawalPopupView
import tv.solrozo.modules.main.mine.personalcenter.popup.WithdrawalPopupViewDelegate

/**
 * Serves as the delegate for both the coupon adapter and the withdrawal popup, so clicks and popup
 * callbacks come back here.
 */
class MyCoinFragment : BaseScreenFragment<MyCoinArguments, MyCoinViewModel, MyCoinPresenter>(),
    MyCoinCouponAdapterDelegate, WithdrawalPopupViewDelegate {

    /**
     * Holds no binding until onCreateContentView calls setBinding, so requireBinding must only be
     * used after that call.
     */
    val viewBinding = ViewBindingHolder<MainMineMyCoinFragmentBinding>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("我的金币")

        viewBinding.setBinding(
            MainMineMyCoinFragmentBinding.inflate(inflater, container, false)
        )

        // 提示文案
        navigationBar.addRightText("金币规则") {
            // The rules popup is opened inside a presenter launchWithLoading block, with this
            // fragment passed as its host.
            presenter.launchWithLoading {
                RegulationPopupView.showRegulation(ActivityRuleType.Coin.index, this@MyCoinFragment)
            }
        }
        viewBinding.requireBinding().coinCountTextView.text = viewModel.arguments.coinInfo.amount.toString()
        // Each rule string becomes a 14dp gray TextView added to tipsContainer in list order. The
        // container is freshly inflated each time, so lines are not duplicated.
        viewModel.arguments.coinInfo.rule.forEach { rule ->
            viewBinding.requireBinding().tipsContainer.addView(TextView(requireContext()).also {
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                it.setTextColor(ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_text_gray))
                it.text = rule
            })
        }

        // 金币明细
        val lm = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewBinding.requireBinding().myCoinRecyclerView.layoutManager = lm
        viewBinding.requireBinding().myCoinRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentList = viewModel.recordsLiveData.value ?: return
                // Paging starts only once more than 10 records are loaded and the last visible row
                // is within the final nine. For example, with 30 records the call fires when row
                // 21 is visible, since 21 > 20. The check runs on every scroll callback, so it can
                // fire more than once while near the end.
                if (currentList.isNotEmpty() && currentList.size > 10 && lm.findLastVisibleItemPosition() > currentList.size - 10) {
                    presenter.loadMoreCoinList()
                }
            }
        })
        viewBinding.requireBinding().myCoinRecyclerView.adapter = MyCoinAdapter(this)

        // 优惠券
        val screenWidth = DisplayUtils.getScreenSize(requireActivity()).width
        // Subtracts 16dp for each side margin and 10dp for the gap, then halves the rest so two
        // coupons fit across the screen. On a 1080px screen at density 3 that is 1080 - 96 - 30 =
        // 954, so each item is 477px.
        val couponItemWidth = screenWidth.toFloat() -
                DisplayUtils.dpToPx(BaseApplication.instance, 16f) * 2 - DisplayUtils.dpToPx(
            BaseApplication.instance, 10f
        )
        val item2Width = (couponItemWidth / 2).toInt()

        viewBinding.requireBinding().couponRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.HORIZONTAL, false
        )
        viewBinding.requireBinding().couponRecyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds 5dp on each side of every item, which makes a 10dp gap between neighbours,
                // matching the 10dp taken out of the width above.
                outRect.right = DisplayUtils.dpToPx(BaseApplication.instance, 5f).toInt()
                outRect.left = DisplayUtils.dpToPx(BaseApplication.instance, 5f).toInt()
            }
        })
        viewBinding.requireBinding().couponRecyclerView.adapter =
            MyCoinCouponAdapter(this, item2Width, null, this)

        viewBinding.requireBinding().cashButton.setOnClickListener {
            presenter.showWithdrawalPopupView()
        }
        viewBinding.requireBinding().ktvGiftTextView.setOnClickListener {
            PageNavigator.openFragmentIn(navigator, MyKTVGiftFragment::class.java, MyKTVGiftArguments())
        }

        viewModel.couponLiveData.observe(viewLifecycleOwner) {
            showCoupons(it)
        }
        viewModel.recordsLiveData.observe(viewLifecycleOwner) {
            showRecords(it)
        }
        viewModel.withdrawalInfoEvent.observe(viewLifecycleOwner) {
            // Each withdrawal event opens a new popup that reports back to this fragment.
            WithdrawalPopupView(this, it, this).show()
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            closeAfterDelay()
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            showAlert(it)
        }

        // If the view model already holds data, such as after the view is recreated, it is shown
        // directly. Otherwise a request is made and the result arrives through the observers
        // above.
        viewModel.recordsLiveData.value?.let {
            showRecords(it)
        } ?: presenter.reloadCoinList()

        viewModel.couponLiveData.value?.let {
            showCoupons(it)
        } ?: presenter.requestCouponList()

        return viewBinding.requireBinding().root
    }

    // region - WithdrawalPopupViewDelegate

    override fun onPopupShown(view: WithdrawalPopupView) {
        showToast("提现取消")
    }

    override fun onPopupDismissed(view: WithdrawalPopupView) {
        presenter.withDrawal()
    }

    // endregion - WithdrawalPopupViewDelegate

    // region - MyCoinCouponAdapterDelegate

    override fun onItemClick(adapter: MyCoinCouponAdapter, position: Int) {
        // Stale or out-of-range positions are ignored by these early returns.
        val currentCouponResponse = viewModel.couponLiveData.value ?: return
        val currentCoupon = currentCouponResponse.couponList.getOrNull(position) ?: return
        // The selection changes only for a usable coupon, when the response needs a coupon, and
        // when the tap is on a different row. Tapping row 2 while row 0 is selected refreshes rows
        // 0 and 2.
        if (currentCoupon.isAble && currentCouponResponse.needCoupon && viewModel.selectedIndex != position) {
            val originPos = viewModel.selectedIndex
            viewModel.setSelectedIndex(position)
            // 刷新选中状态
            if (originPos >= 0) {
                adapter.notifyItemChanged(originPos)
            }
            adapter.notifyItemChanged(position)
        }
    }

    override fun onItemLongClick(adapter: MyCoinCouponAdapter, position: Int): Boolean {
        // The long press is consumed only on the coupon that is currently selected.
        return viewModel.selectedIndex == position
    }

    // endregion - MyCoinCouponAdapterDelegate

    @SuppressLint("NotifyDataSetChanged")
    fun showRecords(recordList: List<MyCoinRecordModel>) {
        // Replaces the adapter's whole list with the new records and redraws all rows, so each
        // LiveData update is a full snapshot, not a page to append.
        val myCoinAdapter = viewBinding.requireBinding().myCoinRecyclerView.adapter as MyCoinAdapter
        myCoinAdapter.coinList.clear();
        myCoinAdapter.coinList.addAll(recordList)
        myCoinAdapter.notifyDataSetChanged()
    }

    /**
     * An empty coupon list hides both the list and its divider. Otherwise the selection is reset
     * to -1 and set to the first coupon flagged isMaxAble. If none is flagged, it stays at -1 and
     * nothing is selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showCoupons(couponResponse: QueryCoinWithdrawCouponResponse) {
        if (couponResponse.couponList.isEmpty()) {
            viewBinding.requireBinding().couponRecyclerView.visibility = View.GONE
            viewBinding.requireBinding().couponDividerView.visibility = View.GONE
            return
        }
        viewBinding.requireBinding().couponRecyclerView.visibility = View.VISIBLE
        viewBinding.requireBinding().couponDividerView.visibility = View.VISIBLE
        val couponAdapter =
            viewBinding.requireBinding().couponRecyclerView.adapter as MyCoinCouponAdapter
        // The selection is reset before the adapter gets the new response, so an index from the
        // old list never points into the new one.
        viewModel.setSelectedIndex(-1)
        // 选中第一个最优的优惠券
        for (index in couponResponse.couponList.indices) {
            if (couponResponse.couponList[index].isMaxAble) {
                viewModel.setSelectedIndex(index)
                break
            }
        }
        couponAdapter.couponResponse = couponResponse
        couponAdapter.notifyDataSetChanged()
    }

    fun closeAfterDelay() {
        // When the page is resumed it closes at once. Otherwise it waits 200ms and closes only if
        // it has been resumed by then; if not, the page stays open.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            PageNavigator.finishWithNavigator(navigator)
            return
        }
        presenter.launchWithLoading {
            delay(200)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                PageNavigator.finishWithNavigator(navigator)
            }
        }
    }

    fun showAlert(msg: String) {
        // Empty messages are dropped, so no blank dialog is shown.
        if (msg.isEmpty()) return
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setContent(msg)
            .setOkText("确定")
            .setOnOkClick {
                it.dismiss()
            }
            .build()
            .show()
    }
}
