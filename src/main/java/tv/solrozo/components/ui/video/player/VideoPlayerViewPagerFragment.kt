/*
 * Hosts a vertically swiped ViewPager2 of full-screen video pages, where each page is a child
 * fragment built from one PlayableVideo. The adapter is created once in onCreate and outlives the
 * view: onDestroyView stores the pager's current item in the adapter, and onCreateContentView
 * scrolls back to it. The presenter supplies the list through viewModel.playableVideos, which this
 * fragment observes and pushes into the adapter. Page selections and more-button clicks go out on
 * EventBus tagged with fragmentTag, and the fragment listens for ReloadWorkEvent between onCreate
 * and onDestroy.
 */
package tv.solrozo.components.ui.video.player

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.databinding.ComponentsWorkViewPagerFragmentBinding
import tv.solrozo.libraries.navigation.NavigatableFragment

class VideoPlayerViewPagerFragment
    : BaseScreenFragment<VideoPlayerViewPagerArguments, VideoPlayerViewPagerViewModel, VideoPlayerViewPagerPresenter>() {

    // Built in onCreate, so it exists before any view and is reused each time the view is
    // recreated.
    lateinit var adapter: VideoPlayerViewPagerAdapter

    private val bindingHolder = ViewBindingHolder<ComponentsWorkViewPagerFragmentBinding>(this)

    var delegate: VideoPlayerViewPagerFragmentDelegate? = null

    // Reads the live pager item, so it needs an attached view binding.
    val currentPosition: Int
        get() = bindingHolder.requireBinding().videoViewPager.currentItem

    @SuppressLint("NotifyDataSetChanged")
    private fun applyVideos(videos: List<PlayableVideo>) {
        val videoViewPager = bindingHolder.requireBinding().videoViewPager
        val adapter = videoViewPager.adapter as VideoPlayerViewPagerAdapter
        adapter.videos = videos
        adapter.notifyDataSetChanged()
    }

    // The more button is shown only when the item is not playable, including when delegate is
    // null. Without an argument the check uses adapter.currentPosition, the start or saved
    // position, not the page on screen.
    fun updateMoreButton(position: Int? = null) {
        val isPlayable = delegate?.isItemPlayable(position ?: adapter.currentPosition) == true
        val visibility = if (isPlayable) View.GONE else View.VISIBLE
        bindingHolder.requireBinding().moreButton.visibility = visibility
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun isNavigationBarHidden2(): Boolean {
        return true
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            ComponentsWorkViewPagerFragmentBinding.inflate(inflater, container, false)
        bindingHolder.setBinding(binding)

        val videoViewPager = bindingHolder.requireBinding().videoViewPager
        videoViewPager.adapter = adapter
        // Pager state saving is turned off, so the scroll position survives view recreation only
        // through adapter.currentPosition.
        videoViewPager.offscreenPageLimit = 1
        videoViewPager.isUserInputEnabled = true
        videoViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        videoViewPager.isSaveEnabled = false
        videoViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Fires on every scroll callback while the position is within the last five items,
                // so loadMore can be requested repeatedly.
                if (presenter.shouldLoadMore(position)) {
                    presenter.loadMore()
                }
            }

            override fun onPageSelected(position: Int) {
                updateMoreButton(position)
                // The fragmentTag lets subscribers tell which pager sent the selection.
                EventBus.getDefault().post(WorkViewPagerSelectEvent(fragmentTag, position))
            }
        })

        updateMoreButton()

        // Jumps without animation to the start or saved page.
        videoViewPager.setCurrentItem(adapter.currentPosition, false)
        // For a nonzero start page the select event is also sent once, posted to run after the
        // current layout pass.
        if (adapter.currentPosition > 0) {
            videoViewPager.post {
                EventBus.getDefault().post(WorkViewPagerSelectEvent(fragmentTag, adapter.currentPosition))
            }
        }

        bindingHolder.requireBinding().backButton.setOnClickListener {
            onBackPressed()
        }

        bindingHolder.requireBinding().moreButton.setOnClickListener {
            EventBus.getDefault().post(WorkMoreButtonClickedEvent(fragmentTag, bindingHolder.requireBinding().videoViewPager.currentItem))
        }

        viewModel.playableVideos.observe(viewLifecycleOwner) {
            applyVideos(it)
        }

        return bindingHolder.requireBinding().root
    }

    override fun clearScope() {
        // Only scopes that extend TemporaryScope have their id looked up, and only when an id is
        // found does it replace this.scopeId.
        if (TemporaryScope::class.java.isAssignableFrom(viewModel.arguments.scopeClass)) {
            val scopeId = scopedDataStoreManager.scopeIdManager.getScopeId(viewModel.arguments.scopeClass)
            scopeId?.let {
                this.scopeId = it
            }
        }
        super.clearScope()  // 先设置scopeId，再调用父类清理
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)

        adapter = VideoPlayerViewPagerAdapter(this, viewModel.playableVideos.value ?: listOf(),
            currentPosition = viewModel.arguments.position) { it, position ->
            val fragment = NavigatableFragment.create(viewModel.arguments.childFragmentClass, it.createArgumentJsonString())!!
            // Prefixing gives children tags such as "pager-child", linking them to this pager.
            fragment.fragmentTag = "${this@VideoPlayerViewPagerFragment.fragmentTag}-${fragment.fragmentTag}"
            fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Saves the visible page before detaching the adapter so the next view can restore it.
        adapter.currentPosition = bindingHolder.requireBinding().videoViewPager.currentItem
        bindingHolder.requireBinding().videoViewPager.adapter = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadWork(event: ReloadWorkEvent) {
        // Events can arrive while no view exists, and reading the binding then would fail.
        if (view == null) return
        updateMoreButton(currentPosition)
    }
}
