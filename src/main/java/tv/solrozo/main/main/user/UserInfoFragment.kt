/*
 * Full-screen profile screen for one user: the header is filled at once from the passed-in user,
 * and the counts and follow button wait for data from the server. The presenter writes results
 * into the view model's userInfo and followState LiveData, and the observers registered in
 * onCreate push them into updateUserInfo and updateFollowButton. The two-page pager and the tab
 * bar stay in step in both directions. The page sizes are computed once, after the first layout
 * that gives the container a height. The binding lives in the holder from onCreateContentView
 * until onDestroyView releases it.
 */
package tv.solrozo.main.main.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import kotlin.math.max
import kotlin.math.min
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.library.ui.setRoundCorner
import tv.solrozo.mail.utils.toDisplayText
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.component.FollowState
import tv.solrozo.main.base.component.UserInfoManager
import tv.solrozo.main.base.component.UserInfoResponse
import tv.solrozo.main.main.R
import tv.solrozo.main.main.databinding.MainUserInfoFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder

class UserInfoFragment : BaseScreenFragment<UserInfoArguments, UserInfoViewModel, UserInfoPresenter>() {

    private val holder = ViewBindingHolder<MainUserInfoFragmentBinding>()

    override fun isFullScreenMode(): Boolean = true

    override fun isNavigationBarHidden(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers are owned by the fragment, not the view, and both write into the binding
        // held by the holder.
        viewModel.userInfo.observe(this) { userInfo ->
            updateUserInfo(userInfo)
        }
        viewModel.followState.observe(this) { state ->
            updateFollowButton(state)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        holder.binding = MainUserInfoFragmentBinding.inflate(inflater, container, false)

        holder.binding.userIconImageView.setRoundCorner()

        val resources = this.resources
        val identifier = R.drawable.main_mine_vip

        val vipIcon = ResourcesCompat.getDrawable(resources, identifier, null)
        holder.binding.userIdTextView.setCompoundDrawablesWithIntrinsicBounds(vipIcon, null, null, null)

        holder.binding.contentScrollView.setOnScrollChangeListener { v: NestedScrollView,
                                                         scrollX: Int,
                                                         scrollY: Int,
                                                         oldScrollX: Int,
                                                         oldScrollY: Int ->

            val distance = DisplayUtils.dp2px(requireContext(), 60F).toFloat()
            // The title bar fades in over the first 60dp of scroll, clamped to 0..1. For example,
            // at density 3 the distance is 180px, so scrollY 90 gives alpha 0.5, and 180 or more
            // gives 1.
            holder.binding.titleBar.alpha = max(min(v.scrollY / distance, 1F), 0F)
        }

        val pagerAdapter = UserInfoPagerAdapter(this, viewModel.arguments.user.id)
        holder.binding.contentViewPager.adapter = pagerAdapter
        // With two pages, a limit of 2 keeps both page fragments alive.
        holder.binding.contentViewPager.offscreenPageLimit = 2
        holder.binding.contentViewPager.isUserInputEnabled = true

        holder.binding.contentViewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Feeds the tab bar a fractional index for smooth indicator motion. Halfway from
                // page 0 to page 1 passes 0.5.
                holder.binding.userInfoTabbar.setTabIndex(position + positionOffset)
            }
        })

        // This assumes that tab order matches page order: tab i jumps to page i.
        holder.binding.userInfoTabbar.tabs.forEachIndexed { index, _ ->
            holder.binding.userInfoTabbar.tabs[index].setOnClickListener {
                holder.binding.contentViewPager.setCurrentItem(index, true)
            }
        }

        holder.binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                val h = holder.binding.containerView.height
                // The listener returns before removing itself, so it keeps firing until the
                // container has a real height.
                if (h <= 0) {
                    return
                }

                // 状态栏高度
                val statusBarHeight = this@UserInfoFragment.getStatusBarHeight()

                // 顶部标题栏高度
                val titleHeight = statusBarHeight + holder.binding.titleBar.height

                // 内容viewpager高度
                val contentHeight = h - titleHeight - DisplayUtils.dp2px(requireContext(), TABBAR_HEIGHT_DP)

                // 状态栏背景高度
                val params = holder.binding.statusBarBg.layoutParams
                params.height = statusBarHeight
                holder.binding.statusBarBg.layoutParams = params

                // 只需计算一次，移除监听
                holder.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 预留部分上下滑动的空间
                val edge = DisplayUtils.dp2px(requireContext(), 100F)

                val p = holder.binding.contentScrollView.layoutParams
                // The scroll view is made taller than the container by edge, and containerView is
                // then scrolled by the same edge.
                p.height = h + edge
                holder.binding.contentScrollView.layoutParams = p

                holder.binding.containerView.scrollTo(0, edge)

                val pp = holder.binding.contentViewPager.layoutParams
                pp.height = contentHeight
                holder.binding.contentViewPager.layoutParams = pp
            }
        })

        holder.binding.userNameTextView.text = viewModel.arguments.user.user_name
        holder.binding.userIdTextView.text = "音画号：${viewModel.arguments.user.id}"
        GlideApp.with(this)
            .load(viewModel.arguments.user.user_image)
            .into(holder.binding.userIconImageView)

        // INVISIBLE keeps the button's space in the layout; updateFollowButton shows and enables
        // it once a state arrives.
        holder.binding.userFollowButton.visibility = View.INVISIBLE
        holder.binding.userFollowButton.isEnabled = false
        holder.binding.userFollowButton.setOnClickListener {
            presenter.followUser()
        }

        holder.binding.backButton.setOnClickListener {
            onBackPressed()
        }

        holder.binding.titleBackButton.setOnClickListener {
            onBackPressed()
        }

        // Info already in the view model is applied without a new request; otherwise the presenter
        // fetches it and the userInfo observer applies the result.
        viewModel.userInfo.value?.let {
            updateUserInfo(it)
        } ?: presenter.requestUserInfo()

        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        holder.releaseBinding()
    }

    fun updateUserInfo(userInfo: UserInfoResponse) {
        holder.binding.fansCountTextView.text = toDisplayText(userInfo.fans_sum)
        holder.binding.holdCountTextView.text = toDisplayText(userInfo.attention_sum)
        holder.binding.visitorCountTextView.text = toDisplayText(userInfo.visit_sum)

        // The raw attention_status is mapped to a FollowState, so both data paths end in
        // updateFollowButton.
        val followState = UserInfoManager.getFollowState(userInfo.attention_status)
        updateFollowButton(followState)
    }

    /**
     * The button is shown and enabled for every state, including any state the click then changes.
     */
    fun updateFollowButton(followState: FollowState) {
        holder.binding.userFollowButton.visibility = View.VISIBLE
        holder.binding.userFollowButton.isEnabled = true
        holder.binding.userFollowButton.setFollowState(followState)
    }
}
