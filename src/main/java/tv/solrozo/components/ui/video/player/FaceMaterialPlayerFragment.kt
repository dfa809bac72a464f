/*
 * Shows a vertically paged list of videos and lets the user share or download the one on screen.
 * The adapter is built in onCreate from the view model's current list and the start position in
 * the arguments, so onCreate must run before onCreateContentView attaches it. After that, changes
 * to the view model's playableVideos LiveData reach the pager through refreshAdapter. Each page
 * change is posted on the default EventBus, tagged with this fragment's fragmentTag. onDestroyView
 * stores the current page in the adapter, so a recreated view opens on the same page.
 */
package tv.solrozo.components.ui.video.player

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseActivity
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.PermissionState
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.databinding.ComponentsFaceMaterialViewPagerFragmentBinding
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setCornerRadii
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.utils.Permission

class FaceMaterialPlayerFragment : BaseScreenFragment<FaceMaterialPlayerArguments, FaceMaterialPlayerViewModel, FaceMaterialPlayerPresenter>() {

    private val bindingHolder = ViewBindingHolder<ComponentsFaceMaterialViewPagerFragmentBinding>(this)
    /**
     * Lives as long as the fragment, not the view. It is created in onCreate, detached from the
     * pager in onDestroyView and reattached when the view is rebuilt, carrying currentPosition
     * across.
     */
    private lateinit var adapter: VideoPlayerViewPagerAdapter
    var delegate: FaceMaterialPlayerFragmentDelegate? = null

    /**
     * Reads the binding directly, so this is only valid while the view exists.
     */
    val currentPosition: Int
        get() = bindingHolder.binding.videoViewPager.currentItem

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun isNavigationBarHidden(): Boolean {
        return true
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(ComponentsFaceMaterialViewPagerFragmentBinding.inflate(inflater, container, false))

        bindingHolder.binding.videoViewPager.let { viewPager ->
            viewPager.adapter = adapter
            // Keeps one page on each side of the current one created.
            viewPager.offscreenPageLimit = 1
            viewPager.isUserInputEnabled = true
            viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
            // The pager does not save or restore its own state. The start page comes from
            // adapter.currentPosition instead.
            viewPager.isSaveEnabled = false
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // This fires on every scroll frame, so loadMore can run many times while
                    // isNearListEnd stays true.
                    if (presenter.isNearListEnd(position)) presenter.loadMore()
                }

                override fun onPageSelected(position: Int) {
                    // The tag lets subscribers tell this pager's events from those of other
                    // pagers.
                    EventBus.getDefault().post(WorkViewPagerSelectEvent(fragmentTag, position))
                }
            })

            // Passing false jumps to the page with no smooth-scroll animation.
            viewPager.setCurrentItem(adapter.currentPosition, false)
            // For a start page above 0, the selection event is posted again once the pager has
            // been laid out. For example, position 3 posts WorkViewPagerSelectEvent(tag, 3) from
            // view.post.
            if (adapter.currentPosition > 0) {
                viewPager.post {
                    EventBus.getDefault().post(WorkViewPagerSelectEvent(fragmentTag, adapter.currentPosition))
                }
            }
        }

        bindingHolder.binding.backButton.setOnClickListener { onBackPressed() }

        // Converts 15 dp to pixels. Only the first two corner arguments get the radius, and the
        // last two get 0.
        DisplayUtils.dpToPx(BaseApplication.instance, 15f).let { radius ->
            bindingHolder.binding.shareContainer.setCornerRadii(radius.toFloat(), radius.toFloat(), 0f, 0f)
        }
        bindingHolder.binding.deleteButton.setOnClickListener { }
        // Taps within 1200 ms of the previous one are ignored. getOrNull yields nothing if the
        // list is null or currentItem is out of range, so no share happens. The other share
        // buttons follow the same steps, each passing its own ShareScene value.
        bindingHolder.binding.wechatButton.setDebouncedClickListener(1200L) {
            requestStoragePermission { error ->
                if (error != null) {
                    showError(error)
                } else viewModel.playableVideos.value?.getOrNull(bindingHolder.binding.videoViewPager.currentItem)?.also { playableVideo ->
                    presenter.share(ShareScene.Session, playableVideo.video)
                }
            }
        }
        bindingHolder.binding.downloadButton.setDebouncedClickListener(1200L) {
            runWithFile {
                onFileSaved(it)
            }
        }
        bindingHolder.binding.douyinButton.setDebouncedClickListener(1200L) {
            requestStoragePermission { error ->
                if (error != null) {
                    showError(error)
                } else viewModel.playableVideos.value?.getOrNull(bindingHolder.binding.videoViewPager.currentItem)?.also { playableVideo ->
                    presenter.share(ShareScene.DouYin, playableVideo.video)
                }
            }
        }
        bindingHolder.binding.kuaishouButton.setDebouncedClickListener(1200L) {
            requestStoragePermission { error ->
                if (error != null) {
                    showError(error)
                } else viewModel.playableVideos.value?.getOrNull(bindingHolder.binding.videoViewPager.currentItem)?.also { playableVideo ->
                    presenter.share(ShareScene.Kuaishou, playableVideo.video)
                }
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.playableVideos.observe(viewLifecycleOwner) { playableVideos ->
            refreshAdapter(playableVideos)
        }

        return bindingHolder.binding.root
    }

    /**
     * Casts the pager's adapter, so this must only be called while the view exists and the adapter
     * is attached.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter(playableVideos: List<PlayableVideo>) {
        (bindingHolder.binding.videoViewPager.adapter as VideoPlayerViewPagerAdapter).let { adapter ->
            adapter.videos = playableVideos
            // Rebinds every page, because the whole list is replaced.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Reports null to action on success or a Throwable on refusal. On Android Q and above, action
     * runs at once with no request. Below Q, WRITE_EXTERNAL_STORAGE is requested first.
     */
    private fun requestStoragePermission(action: (Throwable?) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            action(null)
        } else {
            (requireActivity() as BaseActivity).requestPermissions(listOf(Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseApplication.instance)), false) {
                // The result is dropped if the fragment has lost its context or its view. In the
                // NotRequest state a dialog is shown and action is never called, while any other
                // non-granted state passes a BusinessException.
                if (context != null && bindingHolder.hasBinding()) when (it) {
                    PermissionState.Granted -> action(null)
                    PermissionState.NotRequest -> PermissionUtils.showStorageDialog(this)
                    else -> action(BusinessException("下载、保存作品需要获取到读写存储权限"))
                }
            }
        }
    }

    /**
     * After permission, downloads the video on the current page and hands its localFile to
     * doWithFile. Errors are shown instead.
     */
    private fun runWithFile(doWithFile: (File) -> Unit) {
        requestStoragePermission { error ->
            if (error != null) {
                showError(error)
            } else viewModel.playableVideos.value?.getOrNull(bindingHolder.binding.videoViewPager.currentItem)?.also { playableVideo ->
                presenter.download(playableVideo.video) {
                    doWithFile(it.localFile)
                }
            }
        }
    }

    override fun clearScope() {
        val arguments = viewModel.arguments
        // Only scope classes assignable to TemporaryScope are cleared by id, and a null scope id
        // is skipped. The superclass cleanup runs after either case.
        if (TemporaryScope::class.java.isAssignableFrom(arguments.scopeClass)) scopedDataStoreManager.scopeIdManager.getScopeId(arguments.scopeClass)?.also {
            clearScopeById(it)
        }
        super.clearScope()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is tied to the fragment's lifetime, not the view's, so it is undone in
        // onDestroy.
        EventBus.getDefault().register(this)

        // Each page's fragment comes from arguments.childFragmentClass, built with the video's
        // JSON arguments. The !! throws if creation returns null.
        adapter = VideoPlayerViewPagerAdapter(this, viewModel.playableVideos.value ?: emptyList(), viewModel.arguments.position) { playableVideo, index ->
            NavigatableFragment.create(viewModel.arguments.childFragmentClass, playableVideo.createArgumentJsonString())!!.apply {
                // Prefixes the child's tag with this fragment's tag, giving for example
                // "parent-child".
                this.fragmentTag = "${this@FaceMaterialPlayerFragment.fragmentTag}-${this.fragmentTag}"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Stores the visible page before detaching, so the next onCreateContentView restores it.
        adapter.currentPosition = bindingHolder.binding.videoViewPager.currentItem
        // Detaching the adapter keeps the surviving adapter from holding on to the destroyed
        // pager.
        bindingHolder.binding.videoViewPager.adapter = null
        super.onDestroyView()
    }

    private fun onFileSaved(it: File) {
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadWork(event: ReloadWorkEvent) {
    }
}
