/*
 * Shows a bottom sheet where the user picks a gift and a quantity of 1, 10 or 99, then sends it
 * for a work within an activity. The gift grid is fed by the view model's giftList LiveData, which
 * also triggers loading more gifts when the user scrolls near the end. The selection is kept only
 * as an index on the adapter, and that index is read back both when sending and when refreshing
 * the shown gift name. The three lambdas hand control back to the caller: showLoading is passed to
 * the send call, recharge runs before the sheet closes, and onSucceed receives svga_url and the
 * total price after a successful send.
 */
package tv.solrozo.modules.main.activity

import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.dialog.BaseBottomSheetDialogFragment
import tv.solrozo.base.io.ModelReader
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.ui.IconResUtils
import tv.solrozo.modules.main.databinding.MainBottomGiftDialogBinding
import tv.solrozo.modules.main.mine.MineInfo

/**
 * 赠送礼物
 */
class GiftBottomDialog(
    val showLoading: (Boolean) -> Unit,
    val recharge: () -> Unit,
    val onSucceed: (String, Int) -> Unit
) : BaseBottomSheetDialogFragment(wrapContent = false) {
    override val layoutResId get() = R.layout.main_bottom_gift_dialog

    private val viewModel: GiftViewModel by viewModels()

    override fun onPreInit() {
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a missing argument and a missing bundle both
     * give 0.
     */
    private val workId: Int by lazy {
        arguments?.getInt("workId") ?: 0
    }
    private val activityId: Int by lazy {
        arguments?.getInt("activityId") ?: 0
    }


    private lateinit var binding: MainBottomGiftDialogBinding
    private val adapter = GiftAdapter()
    override fun initViews(view: View?) {
        if (null == view) {
            return
        }
        // binding must be set before the listeners and observers below run, because they and
        // updateGiftName all read it.
        binding = MainBottomGiftDialogBinding.bind(view);

        // The whole grid is redrawn so that both the old and the new selection refresh.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            updateGiftName()
        }

        binding.rvGift.adapter = adapter;
        binding.rvGift.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A null list passes this check, so its size counts as 0 and the threshold becomes
                // -10, which even position -1 exceeds.
                if (viewModel.giftList.value?.isEmpty() == true) {
                    return;
                }
                val manager = recyclerView.layoutManager as GridLayoutManager
                val lastPosition = manager.findLastVisibleItemPosition()
                // With 30 gifts loaded, any last visible position from 21 on (21 > 20) requests
                // more, and it does so again on every scroll event past that point.
                if (lastPosition > (viewModel.giftList.value?.size ?: 0) - 10) {
                    //可以上拉加载更多
                    viewModel.loadMoreGiftList()
                }
            }
        });

        // Each quantity button whitens and borders itself and greys out the other two, and
        // viewModel.amount is what the price is multiplied by on success.
        binding.btn1.setDebouncedClickListener {
            binding.btn1.titleColor = Color.WHITE
            binding.btn1.borderWidth = DisplayUtils.dpToPx(requireContext(), 1f)
            binding.btn10.titleColor = Color.parseColor("#8E8F95")
            binding.btn10.borderWidth = 0
            binding.btn99.titleColor = Color.parseColor("#8E8F95")
            binding.btn99.borderWidth = 0
            viewModel.amount = 1;
        }
        binding.btn10.setDebouncedClickListener {
            binding.btn1.titleColor = Color.parseColor("#8E8F95")
            binding.btn1.borderWidth = 0
            binding.btn10.titleColor = Color.WHITE
            binding.btn10.borderWidth = DisplayUtils.dpToPx(requireContext(), 1f)
            binding.btn99.titleColor = Color.parseColor("#8E8F95")
            binding.btn99.borderWidth = 0
            viewModel.amount = 10;
        }
        binding.btn99.setDebouncedClickListener {
            binding.btn1.titleColor = Color.parseColor("#8E8F95")
            binding.btn1.borderWidth = 0
            binding.btn10.titleColor = Color.parseColor("#8E8F95")
            binding.btn10.borderWidth = 0
            binding.btn99.titleColor = Color.WHITE
            binding.btn99.borderWidth = DisplayUtils.dpToPx(requireContext(), 1f)
            viewModel.amount = 99;
        }

        binding.btnSubmit.setDebouncedClickListener {
            if (viewModel.giftList.value?.isEmpty() == true) {
                return@setDebouncedClickListener
            }
            val position = adapter.selectedPosition;
            // getOrNull stops the send when the kept index lies past the end of the list, or when
            // the list is null.
            val giftInfo = viewModel.giftList.value?.getOrNull(position) ?: return@setDebouncedClickListener
            viewModel.submitGift(workId, activityId, giftInfo.id, showLoading) {
                dismiss()
                // For example, a price of 5 with 99 chosen reports 495.
                onSucceed.invoke(giftInfo.svga_url, giftInfo.price * viewModel.amount)
            }
        }

        binding.btnRecharge.setDebouncedClickListener {
            recharge.invoke()
            dismiss()
        }

        //显示会员等级
        val mineInfo: MineInfo? = ModelReader.loadModel(MineInfo::class)
        if (mineInfo != null) {
            // Only grades 0 through 7 set an icon, and any other grade keeps the layout's image.
            if (mineInfo.richGrade >= 0 && mineInfo.richGrade < 8) {
                binding.ivLevel.setImageResource(
                    IconResUtils.getRichIconRes(mineInfo.richGrade)
                )
            }
        }

        viewModel.giftList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            // The name is refreshed so that it matches the kept index against the new list.
            updateGiftName()
        }
        viewModel.personalInfo.observe(viewLifecycleOwner) {
            binding.tvMoney.text = "${it.diamond.amount}钻石"
        }
        viewModel.requestPersonalInfoIfNecessary()
        viewModel.getGiftList()

    }

    fun updateGiftName() {
        val position = adapter.selectedPosition
        // If the index lies past the end, or the list is null, the previous name stays shown.
        if (position >= (viewModel.giftList.value?.size ?: 0)) {
            return
        }
        val giftInfo = viewModel.giftList.value?.get(position)
        giftInfo?.let {
            binding.tvGiftName.text = it.name;
        }
    }
}
