/*
 * Builds the online song-picking screen, which has three parts: a search bar that opens the search
 * page, a ViewPager2 of song pages kept in step with a tab bar, and an auto-playing banner
 * carousel with indicator bars. Banners come from the view model's LiveData. If no list is held
 * yet, the presenter is asked to load one, and each list delivered rebuilds the carousel. The
 * selected banner position is stored in the view model, so a recreated view starts on the same
 * page. Autoplay is stopped in onPause and restarted in onResume only when there is more than one
 * banner.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.solrozo.course.StudyCourseArguments
import tv.solrozo.modules.solrozo.course.StudyCourseFragment
import tv.solrozo.modules.solrozo.create.choosesong.utils.CourseUtils
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongOnlineFragmentBinding

class ChooseSongOnlineFragment: BaseScreenFragment<ChooseSongOnlineArguments, ChooseSongOnlineViewModel, ChooseSongOnlinePresenter>() {
    private val bindingHolder = ViewBindingHolder<SolrozoCreateMvChooseSongOnlineFragmentBinding>(this)
    /**
     * Remembers the current banner page callback so it can be unregistered before a new one is
     * added on the next banner setup.
     */
    private var bannerPageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(SolrozoCreateMvChooseSongOnlineFragmentBinding.inflate(inflater, container, false))

        // 点击搜索栏打开搜索页
        bindingHolder.requireBinding().searchContainer.apply {
            isFocusable = true
            isClickable = true
            setOnClickListener {
                PageNavigator.openFragmentIn(navigator, ChooseSongOnlineSearchFragment::class.java, ChooseSongOnlineSearchArguments(), false)
            }
        }

        bindingHolder.requireBinding().chooseSongOnlineViewpager2.apply {
            adapter = ChooseSongOnlineViewPagerAdapter(this@ChooseSongOnlineFragment, false, null, null)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    if (bindingHolder.hasBinding()) {
                        // A fractional tab index lets the tab bar follow the swipe: halfway from
                        // page 0 to page 1 gives 0.5. The hasBinding check covers calls that
                        // arrive when no binding is set.
                        bindingHolder.requireBinding().chooseSongOnlineTabbar.tabIndex = position + positionOffset
                    }
                }
            })
        }
        // Each tab button moves to the page with the same index, animated. The scroll callback
        // above then moves the tab bar.
        for ((index, button) in bindingHolder.requireBinding().chooseSongOnlineTabbar.tabs.withIndex()) {
            button.setOnClickListener {
                bindingHolder.requireBinding().chooseSongOnlineViewpager2.setCurrentItem(index, true)
            }
        }

        // Each new banner list rebuilds the carousel. LiveData also hands an existing value to a
        // new observer once it starts, so setupBanners can run more than once for the same list.
        viewModel.banners.observe(viewLifecycleOwner) { banners ->
            setupBanners(banners)
        }
        // A list already held in the view model, such as after the view is recreated, is used
        // directly instead of being loaded again.
        val current = viewModel.banners.value
        if (current != null) {
            setupBanners(current)
        } else {
            presenter.loadChooseSongBanners()
        }

        return bindingHolder.requireBinding().root
    }

    private fun setupBanners(banners: List<ChooseSongBanner>) {
        // Autoplay is stopped first. An empty list then returns here and leaves the visibility and
        // indicators as they were.
        bindingHolder.requireBinding().chooseSongBannerViewPager.cancelAutoPlay()
        if (banners.isEmpty()) {
            return
        }

        val ctx = requireActivity()
        // The height is the screen width minus 16dp on each side, scaled by 83/450 with integer
        // arithmetic. For example, a 1080px screen where 16dp is 48px gives (1080 - 96) * 83 / 450
        // = 181.
        val width = (DisplayUtils.getScreenSize(ctx).width - DisplayUtils.dpToPx(BaseApplication.instance, 16F) * 2) * 83 / 450
        bindingHolder.requireBinding().chooseSongBannerViewPager.apply {
            layoutParams = layoutParams.also { it.height = width }
            visibility = View.VISIBLE
            viewPager2.getChildAt(0)
            viewPager2.offscreenPageLimit = 1
            autoPlayEnabled = banners.size > 1
            viewPager2.adapter = ChooseSongBannerAdapter(this@ChooseSongOnlineFragment, banners, ::onBannerTypeClick)
        }

        bindingHolder.requireBinding().chooseSongIndicatorContainer.also { container ->
            container.removeAllViews()
            if (banners.size > 1) {
                container.visibility = View.VISIBLE
                val indicatorWidth = DisplayUtils.dpToPx(BaseApplication.instance, 10F)
                val indicatorHeight = DisplayUtils.dpToPx(BaseApplication.instance, 4F)
                val indicatorMargin = DisplayUtils.dpToPx(BaseApplication.instance, 2F)
                for (i in 0 until banners.size) {
                    container.addView(Container(requireContext()).also {
                        it.cornerRadius = DisplayUtils.dpToPx(BaseApplication.instance, 2F).toFloat()
                    }, LinearLayout.LayoutParams(indicatorWidth, indicatorHeight).also {
                        it.marginStart = indicatorMargin
                        it.marginEnd = indicatorMargin
                    })
                }
            } else {
                container.visibility = View.GONE
            }
        }

        // Dropping the previous callback keeps exactly one page listener after setupBanners runs
        // again.
        bannerPageCallback?.let { bindingHolder.requireBinding().chooseSongBannerViewPager.viewPager2.unregisterOnPageChangeCallback(it) }
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // runCatching discards any exception thrown while storing the position or
                // recolouring the indicators.
                kotlin.runCatching {
                    viewModel.setTimeoutMillis(position)
                    // This maps the page position onto an indicator. For example, with 3 banners,
                    // position 4 highlights indicator 1.
                    val index = position % banners.size
                    for (i in 0 until bindingHolder.requireBinding().chooseSongIndicatorContainer.childCount) {
                        bindingHolder.requireBinding().chooseSongIndicatorContainer
                            .getChildAt(i)
                            .setBackgroundColor(if (i == index) Color.parseColor("#E5FFFFFF") else Color.parseColor("#33FFFFFF"))
                    }
                }
            }
        }
        bannerPageCallback = pageCallback
        // The callback is registered before the jump to the stored position, so the page selection
        // that jump causes can reach it.
        bindingHolder.requireBinding().chooseSongBannerViewPager.viewPager2.registerOnPageChangeCallback(pageCallback)
        bindingHolder.requireBinding().chooseSongBannerViewPager.viewPager2.setCurrentItem(viewModel.timeoutMillis, false)
        if (banners.size > 1) {
            bindingHolder.requireBinding().chooseSongBannerViewPager.restartAutoPlay()
        }
    }

    /**
     * Course-list banners open StudyCourseFragment. Course-video banners hand this fragment to
     * CourseUtils.openMvCourse.
     */
    private fun onBannerTypeClick(type: ChooseSongBannerType) {
        when (type) {
            ChooseSongBannerType.OpenCourseList -> {
                PageNavigator.openFragment(StudyCourseFragment::class.java, StudyCourseArguments())
            }
            ChooseSongBannerType.OpenCourseVideo -> {
                CourseUtils.openMvCourse(this@ChooseSongOnlineFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        if (bindingHolder.hasBinding()) {
            bindingHolder.requireBinding().chooseSongBannerViewPager.cancelAutoPlay()
        }
    }

    override fun onResume() {
        super.onResume()
        // This uses the same more-than-one-banner condition that setupBanners uses to enable
        // autoplay.
        if (viewModel.banners.value?.size ?: 0 > 1 && bindingHolder.hasBinding()) {
            bindingHolder.requireBinding().chooseSongBannerViewPager.restartAutoPlay()
        }
    }
}
