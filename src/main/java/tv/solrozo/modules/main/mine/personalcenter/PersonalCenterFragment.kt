/*
 * Shows the signed-in user's personal center: coin, flower and diamond balances, the VIP card,
 * level progress, medals and upgrade tasks. onCreateContentView wires the click handlers and
 * lists, draws any data already cached in the view model, and asks the presenter for personal info
 * (if necessary) and for tasks only when none are cached. LiveData observers redraw the page on
 * every new value. EventBus events, received between onCreate and onDestroy, set
 * viewModel.upgradeFlag, and some of them also request a reload. Every event-driven reload sets
 * that flag before it calls requestPersonalInfoIfNecessary.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.components.R
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.h5.RefreshTask
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.utils.formatCount
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.main.buy.BuyDiamondSuccessEvent
import tv.solrozo.modules.main.buy.BuyFlowerSuccessEvent
import tv.solrozo.modules.main.components.popup.CancelMedalEvent
import tv.solrozo.modules.main.components.popup.MedalInfo
import tv.solrozo.modules.main.components.popup.SetMedalEvent
import tv.solrozo.modules.main.components.popup.ShowMedalDialog
import tv.solrozo.modules.main.databinding.MainMinePersonalCenterFragmentBinding
import tv.solrozo.modules.main.mine.personalcenter.popup.DefinitionPopupView
import tv.solrozo.modules.main.mine.personalcenter.popup.TaskPopupView
import tv.solrozo.modules.main.setting.EditMyInfoFragment

/**
 * Arguments carry the userId used for the honor detail page. The view model holds cached
 * responses, red-dot flags and upgradeFlag across view re-creation.
 */
class PersonalCenterFragment : BaseScreenFragment<PersonalCenterArguments, PersonalCenterViewModel, PersonalCenterPresenter>() {

    /**
     * Holds the binding assigned in onCreateContentView. Every other member reads it, so they must
     * only run after the view has been created.
     */
    private val bindingHolder = ViewBindingHolder<MainMinePersonalCenterFragmentBinding>(this)

    /**
     * 荣誉设置
     */
    @Suppress("unused")
    private var medalInfo: PersonalResponseMedalInfo? = null

    override fun isNavigationBarHidden(): Boolean {
        return true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the root is returned to the base class, which attaches it.
        bindingHolder.binding = MainMinePersonalCenterFragmentBinding.inflate(inflater, container, false)

        bindingHolder.binding.closeImageView.setOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        // 滚动时导航栏背景逐渐变为不透明
        bindingHolder.binding.personalCenterScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            try {
                // The bar fades from transparent to opaque white over the first 300 px of scroll.
                // For example, scrollY 150 gives ratio 0.5 and alpha 127. Any scrollY of 300 or
                // more is clamped to 1.0 (alpha 255), and negative values are clamped to 0.
                val ratio = (scrollY / 300.0).coerceAtMost(1.0).coerceAtLeast(0.0)

                val color = Color.parseColor("#FFFFFF")
                val alpha = (ratio * 255).toInt()
                val backgroundColor = ColorUtils.setAlphaComponent(color, alpha)
                bindingHolder.binding.personalCenterNavigatorBar.setBackgroundColor(backgroundColor)
            } catch (e: Exception) {
                // ignore
            }
        }

        // 编辑
        bindingHolder.binding.editButton.setOnClickListener {
            PageNavigator.openFragmentIn(navigator, EditMyInfoFragment::class.java)
        }

        // 荣誉明细
        bindingHolder.binding.honorDetailTextView.setOnClickListener {
            // The honor detail page is opened for the userId from this screen's arguments, not for
            // a value taken from the loaded personal info.
            PageNavigator.openFragmentIn(navigator, UserHonorDetailFragment::class.java, UserHonorDetailArguments(viewModel.arguments.userId))
        }

        // 定义说明
        bindingHolder.binding.definitionQuestionImageView.setOnClickListener {
            // The popups open when gradeDocEvent or gradeDocUpdateEvent emit; see the observers
            // further down.
            presenter.showDefinitionDialog()
        }

        // 任务说明
        bindingHolder.binding.updateTaskQuestionImageView.setOnClickListener {
            presenter.showGradeDialog()
        }

        // Both task lists get a 10 dp top gap above every item. These decorations are added only
        // here, once per created view, so they do not stack.
        val decorationHeight = DisplayUtils.dpToPx(requireContext(), 10f)
        bindingHolder.binding.gainGiftRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bindingHolder.binding.gainGiftRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = decorationHeight
            }
        })
        bindingHolder.binding.updateTaskRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bindingHolder.binding.updateTaskRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = decorationHeight
            }
        })

        // Corner radii are 16 dp for the buy button and 24.5 dp for the renew button, converted to
        // px for setRoundCorners.
        bindingHolder.binding.buyVipButton.setRoundCorners(DisplayUtils.dpToPx(requireContext(), 16f).toFloat())
        bindingHolder.binding.renewButton.setRoundCorners(DisplayUtils.dpToPx(requireContext(), 24.5f).toFloat())

        // 开通会员
        bindingHolder.binding.buyVipButton.setOnClickListener {
            reportVipStatus()
        }

        // 续费
        bindingHolder.binding.renewButton.setOnClickListener {
            reportVipStatus()
        }

        // 金币明细
        bindingHolder.binding.coinDetailButton.setOnClickListener {
            // Clearing taskLoading hides coinDotView, but only on the next refreshPersonalInfoUI
            // call. The dot is not redrawn here.
            viewModel.taskLoading = false

            // Nothing happens until personal info has loaded. The coin data is handed to the
            // detail page as its arguments.
            viewModel.personalLiveData.value?.coin?.let {
                PageNavigator.openFragmentIn(navigator, MyCoinFragment::class.java, MyCoinArguments(it))
            }
        }

        // 鲜花明细
        bindingHolder.binding.flowerDetailButton.setOnClickListener {
            // Clearing gradeLoading works the same way for flowerDotView: it takes effect at the
            // next redraw.
            viewModel.gradeLoading = false

            viewModel.personalLiveData.value?.flower?.let {
                PageNavigator.openFragmentIn(navigator, MyFlowerFragment::class.java, MyFlowerArguments(it))
            }
        }

        // 钻石明细
        bindingHolder.binding.diamondDetailButton.setOnClickListener {
            viewModel.personalLiveData.value?.diamond?.let {
                PageNavigator.openFragmentIn(navigator, MyDiamondFragment::class.java, MyDiamondArguments(it))
            }
        }

        // Cached data is drawn at once, so a re-created view is filled before the observer below
        // becomes active.
        viewModel.personalLiveData.value?.let {
            refreshPersonalInfoUI(it)
        }

        // Called on every view creation. Whether a request is actually sent is left to the
        // presenter.
        presenter.requestPersonalInfoIfNecessary()

        viewModel.personalLiveData.observe(viewLifecycleOwner) {
            refreshPersonalInfoUI(it)
        }

        viewModel.upgradeTaskLiveData.observe(viewLifecycleOwner) {
            refreshUpgradeTaskUI(it)
        }

        viewModel.gradeDocEvent.observe(viewLifecycleOwner) {
            DefinitionPopupView(this, it).show()
        }

        viewModel.gradeDocUpdateEvent.observe(viewLifecycleOwner) {
            TaskPopupView(this, it).show()
        }

        // Tasks are fetched only when none are cached. Otherwise the cached lists are drawn
        // straight away.
        viewModel.upgradeTaskLiveData.value?.let {
            refreshUpgradeTaskUI(it)
        } ?: run {
            presenter.requestTaskInfo()
        }

        return bindingHolder.binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun refreshPersonalInfoUI(personalInfo: PersonalResponse) {
        // A null or empty medal_url hides the worn-medal image.
        if (personalInfo.medal_url?.isNotEmpty() == true) {
            bindingHolder.binding.showMedalImageView.visibility = View.VISIBLE
            glideWithFragment().load(personalInfo.medal_url).placeholder(R.drawable.components_default_icon).into(bindingHolder.binding.showMedalImageView)
        } else {
            bindingHolder.binding.showMedalImageView.visibility = View.GONE
        }

        // 资产
        bindingHolder.binding.coinCountTextView.text = personalInfo.coin.amount.toString()
        bindingHolder.binding.flowerCountTextView.text = personalInfo.flower.amount.toString()
        bindingHolder.binding.diamondCountTextView.text = personalInfo.diamond.amount.toString()

        // 红点
        bindingHolder.binding.coinDotView.visibility = if (viewModel.taskLoading) View.VISIBLE else View.GONE
        bindingHolder.binding.flowerDotView.visibility = if (viewModel.gradeLoading) View.VISIBLE else View.GONE

        // 鲜花
        if (personalInfo.flower.expireAmount > 0) {
            bindingHolder.binding.flowerExpireContainer.visibility = View.VISIBLE
            bindingHolder.binding.flowerExpireTipTextView.text = personalInfo.flower.expireAmount.toString() + "朵鲜花明日过期，赶紧去送花吧~"
        } else {
            bindingHolder.binding.flowerExpireContainer.visibility = View.GONE
        }

        // Either membership shows the card instead of the buy panel. When both flags are true, the
        // SVIP background wins and both badges with their dates are shown.
        if (personalInfo.is_vip || personalInfo.is_svip) {
            bindingHolder.binding.buyVipContainer.visibility = View.GONE
            bindingHolder.binding.cardVipContainer.visibility = View.VISIBLE
            bindingHolder.binding.highDefinitionBuildTimesTitleTextView.text = "超清生成："

            if (personalInfo.is_svip) {
                bindingHolder.binding.cardVipContainer.setBackgroundResource(tv.solrozo.modules.main.R.drawable.main_mine_personal_center_svip_card_shape)
            } else {
                bindingHolder.binding.cardVipContainer.setBackgroundResource(tv.solrozo.modules.main.R.drawable.main_mine_personal_center_vip_card_shape)
            }

            // The banner shows only for SVIP outside review mode. Its image is still loaded while
            // the banner is hidden.
            bindingHolder.binding.cardSvipInfoImageBanner.visibility = if (personalInfo.is_svip && !ConfigManager.getBaseConfig().is_review_mode) View.VISIBLE else View.GONE
            glideWithFragment().load(personalInfo.vip_card?.banner_url).into(bindingHolder.binding.cardSvipInfoImageBanner)
            bindingHolder.binding.vipImageView.visibility = if (personalInfo.is_vip) View.VISIBLE else View.GONE
            bindingHolder.binding.vipTimeTextView.visibility = if (personalInfo.is_vip) View.VISIBLE else View.GONE
            bindingHolder.binding.svipImageView.visibility = if (personalInfo.is_svip) View.VISIBLE else View.GONE
            bindingHolder.binding.svipTimeTextView.visibility = if (personalInfo.is_svip) View.VISIBLE else View.GONE

            val vipCard = personalInfo.vip_card
            vipCard?.let {
                // When button_text is null, the button keeps whatever text it had before.
                if (it.button_text != null) {
                    bindingHolder.binding.renewButton.text = it.button_text
                }
            }
            // The renew button appears only when member_status is 2. A missing vip_card hides it.
            bindingHolder.binding.renewButton.visibility = if (vipCard?.member_status == 2) View.VISIBLE else View.GONE

            vipCard?.let {
                bindingHolder.binding.vipTimeTextView.text = vipCard.expire_date
                bindingHolder.binding.svipTimeTextView.text = vipCard.svip_expire_date

                val layoutParams = bindingHolder.binding.cardVipInfoImageView.layoutParams
                val realLayoutParams = (layoutParams as? ConstraintLayout.LayoutParams)
                if (realLayoutParams != null) {
                    // The ratio string is "w,1:" followed by image_scale; for example, image_scale
                    // 2 gives "w,1:2". The safe cast means that layout params other than
                    // ConstraintLayout's are left unchanged.
                    realLayoutParams.dimensionRatio = "w,1:" + it.image_scale
                    bindingHolder.binding.cardVipInfoImageView.layoutParams = realLayoutParams
                }

                glideWithFragment().load(it.background_url).into(bindingHolder.binding.cardVipInfoImageView)
            }
        } else {
            bindingHolder.binding.buyVipContainer.visibility = View.VISIBLE
            bindingHolder.binding.cardVipContainer.visibility = View.GONE
            bindingHolder.binding.highDefinitionBuildTimesTitleTextView.text = "高清生成："
        }

        // 等级
        bindingHolder.binding.userLevelTextView.text = "${personalInfo.title} Lv.${personalInfo.grade}"
        bindingHolder.binding.limitExpTextView.text = personalInfo.limit_exp_text
        bindingHolder.binding.updateNextLevelProgressTextView.text = "${personalInfo.gain_exp}/${personalInfo.next_level_exp}"
        bindingHolder.binding.updateNextLevelTextView.text = personalInfo.next_level_text
        bindingHolder.binding.definitionPercentTextView.text = personalInfo.definition
        // formatCount formats the render count, and "次" is appended to it.
        bindingHolder.binding.highDefinitionBuildTimesTextView.text = formatCount(personalInfo.hd_renderer) + "次"
        bindingHolder.binding.giftTextView.text = personalInfo.skip_text

        // 荣誉
        if (personalInfo.medal_list.isNotEmpty()) {
            bindingHolder.binding.honorContainer.visibility = View.VISIBLE
            // A 4-column grid is created anew on every redraw, and the adapter is replaced with
            // the current medal list each time.
            bindingHolder.binding.gainMedalRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

            val decorationWidth = DisplayUtils.dpToPx(requireContext(), 3.5f)
            // The decoration is added only when none exist, because this method runs on every
            // redraw. Without the check, 3.5 dp side gaps would pile up with each call.
            if (bindingHolder.binding.gainMedalRecyclerView.itemDecorationCount == 0) bindingHolder.binding.gainMedalRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = decorationWidth
                    outRect.right = decorationWidth
                }
            })
            bindingHolder.binding.gainMedalRecyclerView.adapter = GainMedalAdapter(this, personalInfo.medal_list)
        } else {
            bindingHolder.binding.honorContainer.visibility = View.GONE
        }

        // 当前经验
        if (bindingHolder.binding.updateNextLevelProgressView.layoutParams is ConstraintLayout.LayoutParams) {
            val layoutParams = bindingHolder.binding.updateNextLevelProgressView.layoutParams as? ConstraintLayout.LayoutParams

            layoutParams?.let {
                // The bar width is gain_exp divided by next_level_exp. For example, 40 over 100
                // gives 0.4 of the track. A next_level_exp of 0 or less gives 0, which avoids
                // dividing by zero.
                if (personalInfo.next_level_exp > 0) {
                    layoutParams.matchConstraintPercentWidth = (personalInfo.gain_exp.toFloat() / personalInfo.next_level_exp.toFloat())
                } else {
                    layoutParams.matchConstraintPercentWidth = 0f
                }
                bindingHolder.binding.updateNextLevelProgressView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Each list is shown only when it has entries and gets a fresh TaskAdapter with that list. An
     * empty list hides its whole container.
     */
    private fun refreshUpgradeTaskUI(upgradeTaskInfo: UpgradeTaskResponse) {
        if (upgradeTaskInfo.completed.isNotEmpty()) {
            bindingHolder.binding.gainGiftContainer.visibility = View.VISIBLE
            bindingHolder.binding.gainGiftRecyclerView.adapter = TaskAdapter(this, upgradeTaskInfo.completed)
        } else {
            bindingHolder.binding.gainGiftContainer.visibility = View.GONE
        }

        if (upgradeTaskInfo.task.isNotEmpty()) {
            bindingHolder.binding.updateTaskContainer.visibility = View.VISIBLE
            bindingHolder.binding.updateTaskRecyclerView.adapter = TaskAdapter(this, upgradeTaskInfo.task)
        } else {
            bindingHolder.binding.updateTaskContainer.visibility = View.GONE
        }
    }

    private fun reportVipStatus() {
        val vipCard = viewModel.personalLiveData.value?.vip_card
        // Passes 1 when buy_member_type is "vip". It passes 0 otherwise, including when no
        // personal info has loaded yet or there is no vip_card.
        UserInfoManager.notifyNavigator(navigator, "个人中心", if ("vip" == vipCard?.buy_member_type) 1 else 0)
    }

    fun showMedalDialog(medalInfo: PersonalResponseMedalInfo) {
        // Stores the chosen medal, then copies its fields one by one into MedalInfo, in the order
        // the constructor's parameters take them.
        this.medalInfo = medalInfo
        ShowMedalDialog(
            this, MedalInfo(
                medalInfo.id,
                medalInfo.type,
                medalInfo.name,
                medalInfo.desc,
                medalInfo.medal_url,
                medalInfo.obtain_medal_url,
                medalInfo.is_have,
                medalInfo.scheme,
                medalInfo.delay_duration,
                medalInfo.is_wear
            )
        ).show()
    }

    /**
     * These purchase and withdrawal handlers only set upgradeFlag. They send no request
     * themselves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        viewModel.upgradeFlag = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyFlowerSuccessEvent(event: BuyFlowerSuccessEvent) {
        viewModel.upgradeFlag = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyDiamondSuccessEvent(event: BuyDiamondSuccessEvent) {
        viewModel.upgradeFlag = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithDrawSuccessEvent(even: WithdrawSuccessEvent) {
        viewModel.upgradeFlag = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTask(event: RefreshTask) {
        presenter.requestTaskInfo()
        viewModel.upgradeFlag = true
        presenter.requestPersonalInfoIfNecessary()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetMedalEvent(event: SetMedalEvent) {
        viewModel.upgradeFlag = true
        presenter.requestPersonalInfoIfNecessary()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelMedalEvent(event: CancelMedalEvent) {
        viewModel.upgradeFlag = true
        presenter.requestPersonalInfoIfNecessary()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the fragment's whole lifetime, not just its view. Every handler
        // touches only the presenter and the view model, never the binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** Reloads the task info and the personal info after a scheme ran, showing the loading view. */
    private fun reloadWithLoading() {
        presenter.requestTaskInfo()
        viewModel.upgradeFlag = true
        presenter.requestPersonalInfoIfNecessary(showLoading = true)
    }

    /** Same as [reloadWithLoading] but without the loading view. */
    private fun reloadWithoutLoading() {
        presenter.requestTaskInfo()
        viewModel.upgradeFlag = true
        presenter.requestPersonalInfoIfNecessary(showLoading = false)
    }

    /**
     * The Base64 scheme is decoded as UTF-8 text and handed to ActionRouter. Its callback runs in
     * viewModelScope, which launches on the main dispatcher, and chooses a reload with or without
     * the loading view based on the flag it receives.
     */
    fun handleScheme(videoButton: TaskModelButton) {
        // scheme 为 Base64 编码的指令，执行完成后按需重新加载页面
        ActionRouter.executeCommand(String(Base64.decode(videoButton.scheme, Base64.DEFAULT), StandardCharsets.UTF_8)) { isShowLoading ->
            viewModel.viewModelScope.launch {
                if (isShowLoading!!) {
                    reloadWithLoading()
                } else {
                    reloadWithoutLoading()
                }
            }
        }
    }
}
