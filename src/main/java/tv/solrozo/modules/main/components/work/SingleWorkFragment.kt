/*
 * Plays one work in a full-screen page by hosting a video player child fragment, acting as both
 * its delegate and its data source, and mirroring its progress into a seekable progress bar.
 * Paging is driven by EventBus events: each copy of this fragment compares the event's tag and
 * position with its own, so only the selected page resumes playback or opens the bottom dialog,
 * while the others tear down their player. Lifecycle callbacks pause and resume the child player
 * and hold the screen awake while the page is resumed. The companion's playWork fetches a work by
 * id and either opens it through a shared scoped list in a pager or, for works tied to an
 * activity, in a separate activity video screen.
 */
package tv.solrozo.modules.main.components.work

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope

import java.io.File
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.R
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.video.player.DefaultVideoListScope
import tv.solrozo.components.ui.video.player.ShareType
import tv.solrozo.components.ui.video.player.SingleVideoPlayerArguments
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDataSource
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDelegate
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.ui.video.player.WorkMoreButtonClickedEvent
import tv.solrozo.components.ui.video.player.WorkViewPagerSelectEvent
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.components.work.SceneManager
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.activity.ActivityVideoArguments
import tv.solrozo.modules.main.activity.ActivityVideoFragment
import tv.solrozo.modules.main.databinding.MainSingleWorkFragmentBinding

class SingleWorkFragment : BaseScreenFragment<SingleWorkArguments, SingleWorkViewModel, SingleWorkPresenter>(), SingleVideoPlayerFragmentDelegate, SingleVideoPlayerFragmentDataSource {
    /**
     * Set in onArgumentsReady; every later use (content view clicks, events, onStart, onStop)
     * needs that call to have run first, or this lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playVideoFragmentWrapper: ChildFragmentWrapper<SingleVideoPlayerFragment>
    private val bindingHolder = ViewBindingHolder<MainSingleWorkFragmentBinding>(this)
    /**
     * Built on first show, so the item handlers read the arguments as they stand at that point.
     */
    val bottomDialog: ListBottomDialog by lazy {
        ListBottomDialog(this).apply {
            this.addItem(ListBottomDialogViewItem("查看素材") { _, _ ->
                dismiss()
                // Opens the scene for this work, passing its id, plus the video's name, cover URL
                // and user.
                SceneManager.openScene(
                    this@SingleWorkFragment.navigator,
                    this@SingleWorkFragment.viewModel.arguments.work.id,
                    this@SingleWorkFragment.viewModel.arguments.work.video.name,
                    this@SingleWorkFragment.viewModel.arguments.work.video.coverUrl,
                    this@SingleWorkFragment.viewModel.arguments.work.video.user
                )
            })
            this.addItem(ListBottomDialogViewItem("举报") { _, _ ->
                dismiss()
                showToast("举报成功")
            })
        }
    }

    /**
     * Only builds the wrapper; the child player gets the work's video as JSON arguments, and the
     * configured HTTP DNS value is passed through unchanged.
     */
    override fun onArgumentsReady(arguments: SingleWorkArguments) {
        playVideoFragmentWrapper = ChildFragmentWrapper(
            this,
            tv.solrozo.modules.main.R.id.fragment_container,
            SingleVideoPlayerFragment::class.java,
            SingleVideoPlayerArguments(
                arguments.work.video,
                ShareType.WechatOnly,
                false,
                false,
                true,
                ConfigManager.baseConfig.http_dns_other
            ).toJsonString()
        ) {
            // Registering this fragment here routes progress, resume, close and creation
            // callbacks, plus video URL and file lookups, back to the methods below.
            it.delegate = this@SingleWorkFragment
            it.dataSource = this@SingleWorkFragment
        }
    }

    /**
     * Shows the red bottom button only when the work has an operation button; with none it is
     * hidden with GONE, so it takes no layout space.
     */
    private fun bindBottomButton() {
        val operationButton = viewModel.arguments.work.operationButton
        if (operationButton != null) {
            this.bindingHolder.requireBinding().bottomButton.backgroundDrawableColor = colorOf(R.color.base_red)
            this.bindingHolder.requireBinding().bottomButton.setVisibility(View.VISIBLE)
            this.bindingHolder.requireBinding().bottomButton.setText(operationButton.text)
            // The debounced listener stops rapid taps from running the same command twice.
            this.bindingHolder.requireBinding().bottomButton.setDebouncedClickListener {
                // 按钮的 scheme 以 Base64 编码保存
                ActionRouter.executeCommand(String(Base64.decode(operationButton.scheme, Base64.DEFAULT), StandardCharsets.UTF_8)) {
                    // The router's Boolean callback toggles the loading state: true shows it,
                    // false hides it; launching in viewModelScope keeps these UI calls in that
                    // scope.
                    this.viewModel.viewModelScope.launch {
                        if (it) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    }
                }
            }
        } else {
            this.bindingHolder.requireBinding().bottomButton.setVisibility(View.GONE)
        }
    }

    /**
     * Progress may arrive off the main thread, so the update is posted to the UI thread.
     */
    override fun onProgressChanged(fragment: SingleVideoPlayerFragment, progress: Double) {
        requireActivity().runOnUiThread {
            // By the time the posted block runs, the view may already be gone, so the binding is
            // checked before it is touched.
            if (this.bindingHolder.hasBinding()) {
                this.bindingHolder.requireBinding().progressBar.progress = progress
            }
        }
    }

    override fun onResumed(fragment: SingleVideoPlayerFragment) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.bindingHolder.setBinding(
            MainSingleWorkFragmentBinding.inflate(inflater, container, false)
        )

        bindBottomButton()

        // A tap opens the player's comment popup only when the video has a user; otherwise nothing
        // happens.
        this.bindingHolder.requireBinding().commentContainer.setOnClickListener {
            val user = viewModel.arguments.work.video.user
            user?.let {
                this@SingleWorkFragment.playVideoFragmentWrapper.fragment.showCommentPopup(user)
            }
        }
        // Seeking on the bar is forwarded to the player, closing the loop with onProgressChanged.
        this.bindingHolder.requireBinding().progressBar.onSeekListener = { _, progress ->
            this.playVideoFragmentWrapper.fragment.seekToProgress(progress)
        }

        return this.bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration here pairs with unregister in onDestroy, so the bus holds this fragment
        // only while it exists; registering twice would throw.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onCloseClicked(fragment: SingleVideoPlayerFragment) {}

    /**
     * When the child player is created, the video's user, if any, is handed to UserInfoManager.
     */
    override fun onFragmentCreated(fragment: SingleVideoPlayerFragment) {
        this.viewModel.arguments.work.video.user?.let {
            UserInfoManager.notifyUser(it)
        }
    }

    override fun requestWorkData(callback: (AlbumWorkData) -> Unit) {}

    override fun requestVideoFile(callback: (File?) -> Unit) {}

    /**
     * Every page fragment receives this event. The dialog opens only when the tag is a substring
     * of this fragment's tag and the positions match; an event for position 2 is ignored by the
     * page at position 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoreButtonClickedEvent(event: WorkMoreButtonClickedEvent) {
        if (this.fragmentTag.contains(event.tag) && event.position == viewModel.arguments.position) {
            bottomDialog.show()
        }
    }

    /**
     * Events from another pager, whose tag is not contained in this fragment's tag, are dropped
     * before any position check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkViewPagerSelectEvent(event: WorkViewPagerSelectEvent) {
        if (!this.fragmentTag.contains(event.tag)) {
            return
        }

        // The page at the selected position marks playback as started and resumes it; every other
        // page destroys its player and then reports how long it played.
        if (event.position == this.viewModel.arguments.position) {
            this.playVideoFragmentWrapper.fragment.markPlayStarted()
            // 播放状态
            this.playVideoFragmentWrapper.fragment.resumeFromBackground()
        } else {
            // 停止状态
            this.playVideoFragmentWrapper.fragment.destroyPlayer()
            this.playVideoFragmentWrapper.fragment.reportPlayDuration()
        }
    }

    /**
     * The keep-screen-on flag is set on the whole activity window, so it is cleared here to stop
     * it from outliving this page.
     */
    override fun onPause() {
        super.onPause()

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()

        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * These two mirror each other: the child player resumes when this fragment becomes visible and
     * pauses when it stops.
     */
    override fun onStart() {
        super.onStart()

        this.playVideoFragmentWrapper.fragment.resumeFromBackground()
    }

    override fun onStop() {
        super.onStop()

        this.playVideoFragmentWrapper.fragment.pauseVideo()
    }

    override fun getVideoUrl(): String {
        return this.presenter.getVideoUrl()
    }

    override fun getVideoFile(): File? {
        return this.presenter.getLocalFile()
    }

    override fun isLocalVideo(): Boolean {
        return true
    }

    companion object {
        /**
         * Must run in a coroutine; a failed network request propagates its exception to the
         * caller.
         */
        suspend fun playWork(fragment: Fragment, workId: Int) {
            val workInfoResponse =
                NetworkManager.request(GetWorkInfoRequest(workId), GetWorkInfoResponse::class).data
            // The response's scene is turned into a playable work with the response's user and 0.
            val workInfo = workInfoResponse.scene.toPlayableWork(workInfoResponse.user, 0)
            // Works whose scene has no activity, or has an activity in state 3, go through the
            // shared list; any other activity state opens the activity video screen.
            if (workInfoResponse.scene.activity == null || workInfoResponse.scene.activity.state == 3) {
                val manager = getScopedDataStoreManager()
                // The list for the DefaultVideoListScope scope is fetched or created and its data
                // replaced by this one work, so the pager launched afterwards finds it at index 0.
                manager
                    .getOrCreate(manager.scopeIdManager.getOrCreateScopeId(DefaultVideoListScope::class.java), DefaultPlayableWorkListScopedData::class.java)
                    .also {
                        it.videoData = listOf(workInfo)
                    }
                    .reload {
                        // Whatever reload passes to this callback is forwarded, but
                        // onPlayWorkFailed never reads it.
                        onPlayWorkFailed(fragment, it)
                    }
            } else {
                // requireContext throws if the fragment has been detached by the time the request
                // returns.
                val intent = Intent(fragment.requireContext(), DefaultScreenActivity::class.java).also {
                    it.putExtras(Bundle().also { bundle ->
                        bundle.putString("DefaultScreenActivityArguments", ActivityVideoArguments(
                            video = workInfo.video,
                            workId = workInfo.id
                        ).toJsonString())
                        // The activity is given its root fragment class and its JSON arguments
                        // under these two keys.
                        bundle.putSerializable("DefaultScreenActivityRootFragmentClass", ActivityVideoFragment::class.java)
                    })
                }
                fragment.context?.startActivity(intent)
            }
        }

        /**
         * Opens a pager over the scoped list with this class as each page, starting at position 0,
         * which matches the single-item list written in playWork.
         */
        private fun onPlayWorkFailed(fragment: Fragment, throwable: Throwable?) {
            val intent = Intent(fragment.requireContext(), DefaultScreenActivity::class.java).also {
                it.putExtras(Bundle().also { bundle ->
                    bundle.putString("DefaultScreenActivityArguments", VideoPlayerViewPagerArguments(
                        scope = DefaultVideoListScope::class.qualifiedName!!,
                        scopedData = DefaultPlayableWorkListScopedData::class.qualifiedName!!,
                        childFragment = SingleWorkFragment::class.qualifiedName!!,
                        position = 0
                    ).toJsonString())
                    bundle.putSerializable("DefaultScreenActivityRootFragmentClass", VideoPlayerViewPagerFragment::class.java)
                })
            }
            fragment.context?.startActivity(intent)
        }
    }
}
