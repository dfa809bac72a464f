/*
 * Shows the account's profile screen: name, id, avatar, follower counters and cloud storage usage
 * above a paged content area with a tab bar. The view model's userData and storageInfo live data
 * drive refreshInfo and refreshStorageInfo. Cached values are also applied as soon as the view is
 * created. The presenter reloads on resume, on pull-down and whenever the fragment becomes
 * visible. A one-shot global layout listener sizes the status bar background, scroll area and
 * pager once the container has a real height.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.library.ui.Button
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.library.ui.setRoundCorner
import tv.solrozo.mail.utils.toDisplayText
import tv.solrozo.main.base.AccountData
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.main.R
import tv.solrozo.main.main.databinding.MainMineFragmentBinding

private const val TABBAR_HEIGHT_DP = 45f

class MineFragment : NoneArgumentsScreenFragment<MineViewModel, MinePresenter>() {

    /**
     * Created in onCreateContentView; refreshInfo and refreshStorageInfo both need it, so they
     * must not run before the view is inflated.
     */
    private lateinit var binding: MainMineFragmentBinding
    /**
     * Kept so onHiddenChanged can forward the hidden state to the pages' fragments.
     */
    private lateinit var mineViewPagerAdapter: MineViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once in onCreate with the fragment itself as owner, not once per created
        // view.
        viewModel.userData.observe(this) {
            refreshInfo(it)
        }
        viewModel.storageInfo.observe(this) {
            refreshStorageInfo(it)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainMineFragmentBinding.inflate(inflater, container, false)

        mineViewPagerAdapter = MineViewPagerAdapter(this)

        // Pulling the container down to its top reloads the data through the presenter.
        binding.containerView.setOnPullDownToTop {
            presenter.load()
        }
        binding.contentViewPager.adapter = mineViewPagerAdapter
        // Keeps up to three pages on either side of the current one alive while swiping.
        binding.contentViewPager.offscreenPageLimit = 3
        binding.contentViewPager.isUserInputEnabled = true

        setRoundCorner(binding.userIconImageView)
        binding.userIdTextView.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.main_mine_vip,
                null
            ), null, null, null
        )
        binding.contentViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Passes a fractional index, for example 0.5 halfway from page 0 to page 1, so the
                // tab indicator follows the swipe.
                binding.mineTabbar.setTabIndex(position + positionOffset)
            }
        })
        // Each tab must be a Button or the cast throws; a click moves to page i with smooth
        // scrolling.
        for (i in 0..binding.mineTabbar.tabs.lastIndex) {
            val tabView = binding.mineTabbar.tabs[i] as Button
            tabView.setOnClickListener {
                binding.contentViewPager.setCurrentItem(i, true)
            }
        }

        binding.contentScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val distance = DisplayUtils.dp2px(requireContext(), 60f).toFloat()
            binding.titleBar.alpha = max(min(v.scrollY / distance, 1f), 0f)
        }

        // 布局完成后调整状态栏背景、滚动区域和分页的高度
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 这个方法会不断的被调用，需要先保存，用完毕之后马上移除
                val containerLayoutHeight = binding.containerView.height
                // Before measurement the height is 0; returning leaves the listener registered so
                // it runs again on the next layout pass.
                if (containerLayoutHeight <= 0) {
                    return
                }
                // 调整状态栏背景
                val statusBarHeight = getStatusBarHeight()
                val titleHeight = binding.titleBar.height
                val titleButtomY = (statusBarHeight + titleHeight).toInt()
                binding.statusBarBg.layoutParams.apply {
                    height = statusBarHeight
                    binding.statusBarBg.layoutParams = this
                }
                // Applied again here because the progress bar's margin depends on the background's
                // width, which is 0 before layout.
                viewModel.storageInfo.value?.let {
                    refreshStorageInfo(it)
                }
                // Removed once a real height exists so the resizing below happens only once, even
                // though it triggers new layout passes.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 向上偏移
                val offset = DisplayUtils.dp2px(requireContext(), 100f)
                // For example, a 2000px container with a 300px offset gives a 2300px scroll view.
                val containerHeight = containerLayoutHeight + offset
                binding.contentScrollView.layoutParams.apply {
                    height = containerHeight
                    binding.contentScrollView.layoutParams = this
                }
                // Scrolls the container by that same offset, so the extra 100dp starts out of view
                // above.
                binding.containerView.scrollTo(0, offset)

                // 计算 contentViewPager 的高度
                val pagerHeight =
                    containerHeight - titleButtomY - DisplayUtils.dp2px(requireContext(), 145f)

                // Pager takes what is left below the title bar and a further 145dp, for example
                // 2300 − 200 − 435 = 1665px.
                binding.contentViewPager.layoutParams.apply {
                    height = pagerHeight
                    binding.contentViewPager.layoutParams = this
                }
            }
        })

        // The body and title bar buttons open the same screens, so both stay usable whichever bar
        // is visible.
        binding.settingsButton.setOnClickListener {
            this@MineFragment.navigator.pushScreen(SettingFragment::class.java)
        }
        binding.titleSettingsButton.setOnClickListener {
            this@MineFragment.navigator.pushScreen(SettingFragment::class.java)
        }
        binding.messageButton.setOnClickListener {
            this@MineFragment.navigator.pushScreen(MyMessageFragment::class.java)
        }
        binding.titleMessageButton.setOnClickListener {
            this@MineFragment.navigator.pushScreen(MyMessageFragment::class.java)
        }
        binding.fansButton.setOnClickListener {
            this@MineFragment.navigator.pushScreen(MyFansFragment::class.java)
        }
        binding.followButton.setOnClickListener {
            this@MineFragment.navigator.pushScreen(MyFollowFragment::class.java)
        }
        binding.visitButton.setOnClickListener {
            this@MineFragment.navigator.pushScreen(MyVisitorFragment::class.java)
        }
        binding.editUserInfoButton.setOnClickListener {
            this@MineFragment.navigator.pushScreen(EditMyInfoFragment::class.java)
        }
        // Fills the new view at once from values already loaded, without waiting for the
        // observers.
        viewModel.userData.value?.let {
            refreshInfo(it)
        }
        viewModel.storageInfo.value?.let {
            refreshStorageInfo(it)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes.
        presenter.load()
    }

    private fun refreshInfo(data: AccountData) {
        // 刷新数据
        binding.userNameTextView.text = data.user_name
        // The format inserts the account id as a decimal integer after a fixed label.
        binding.userIdTextView.text = String.format("\u97f3\u753b\u53f7\uff1a%d", data.id)
        GlideApp.with(this)
            .load(data.user_image)
            .into(binding.userIconImageView)

        binding.fansCountTextView.text = data.fans_sum.toDisplayText()
        binding.holdCountTextView.text = data.attention_sum.toDisplayText()
        binding.visitorCountTextView.text = data.visit_sum.toDisplayText()
    }

    fun refreshStorageInfo(data: GetCloudStorageInfoResponse) {
        // Bytes become gigabytes by dividing by 1024 three times, for example 5368709120 gives
        // 5.0.
        val total: Double = data.total_storage / 1024.0 / 1024.0 / 1024.0
        val used: Double = data.used_storage / 1024.0 / 1024.0 / 1024.0
        // Used is shown with one decimal and total with none, for example 1.5G / 5G.
        binding.cloudCapacityTextView.text = String.format("\u5b58\u50a8%.1fG / %.0fG", used, total)
        // With no total storage the bar shows as empty.
        val capacity =
            if (data.total_storage > 0) data.used_storage.toDouble() / data.total_storage else 0.0
        binding.cloudCapacityProgressBar.layoutParams.also {
            val layoutParams = it as ConstraintLayout.LayoutParams
            // The fill is drawn by pulling the bar's end in by (1 − ratio) × background width. A
            // ratio of 0.25 and a width of 400px give a 300px margin, leaving 100px filled.
            layoutParams.marginEnd =
                ((1 - capacity) * binding.cloudCapacityProgressBarBg.width).roundToInt()
            binding.cloudCapacityProgressBar.layoutParams = layoutParams
        }
    }

    override fun isChild(): Boolean = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The adapter is only set in onCreateContentView, and this callback can arrive before
        // that.
        if (::mineViewPagerAdapter.isInitialized) {
            // Forwards the state to each page fragment the adapter currently holds and skips null
            // ones.
            mineViewPagerAdapter.myWorkFragment?.onHiddenChanged(hidden)
            mineViewPagerAdapter.myAlbumFragment?.onHiddenChanged(hidden)
            mineViewPagerAdapter.myMaterialFragment?.onHiddenChanged(hidden)
        }
        if (!hidden) {
            // Reloads whenever the fragment becomes visible again.
            presenter.load()
        }
    }
}
