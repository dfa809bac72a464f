/*
 * Shows one user material as a video in an embedded SingleVideoPlayerFragment, with a collect
 * toggle button, a seekable progress bar and a bottom sheet of extra actions. onArgumentsReady
 * creates the child wrapper, so playVideoFragmentWrapper must be set before onStart, the seek
 * listener or the EventBus handlers touch it. Collect state moves from the presenter into
 * viewModel.state; the fragment observes it, relabels the button and broadcasts a CollectEvent.
 * The fragment stays registered on EventBus from onCreate to onDestroy, and acts on pager and
 * more-button events only when their tag and position match its own.
 */
package tv.solrozo.modules.solrozo.scene

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.video.player.ShareType
import tv.solrozo.components.ui.video.player.SingleVideoPlayerArguments
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDataSource
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDelegate
import tv.solrozo.components.ui.video.player.WorkMoreButtonClickedEvent
import tv.solrozo.components.ui.video.player.WorkViewPagerSelectEvent
import tv.solrozo.components.ui.work.ModifyTagArguments
import tv.solrozo.components.ui.work.ModifyTagFragment
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.components.work.SceneManager
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneUserSingleMaterialFragmentBinding

class UserSingleMaterialFragment :
    BaseScreenFragment<UserSingleMaterialArguments, UserSingleMaterialViewModel, UserSingleMaterialPresenter>(),
    SingleVideoPlayerFragmentDelegate,
    SingleVideoPlayerFragmentDataSource {
    /**
     * Binding is set in onCreateContentView, and hasBinding lets late player callbacks skip the UI
     * once no binding is held.
     */
    private val viewBindingHolder = ViewBindingHolder<SolrozoSceneUserSingleMaterialFragmentBinding>(this)

    /**
     * Assigned in onArgumentsReady; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playVideoFragmentWrapper: ChildFragmentWrapper<SingleVideoPlayerFragment>

    /**
     * 更多操作弹窗
     */
    lateinit var morePopupWindow: ListBottomDialog

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBindingHolder.setBinding(SolrozoSceneUserSingleMaterialFragmentBinding.inflate(inflater, container, false))
        initMoreDialog()
        viewBindingHolder.requireBinding().bottomButton.setOnClickListener {
            presenter.collect()
        }
        // Applies the current value right away; observe below also delivers the latest value when
        // the owner becomes active, so the same state can reach updateCollectState twice.
        viewModel.state.value?.let {
            updateCollectState(it)
        }
        // The bar's progress is passed on as a Double to the player's seek call.
        viewBindingHolder.requireBinding().progressBar.onSeekListener = { _, progress ->
            playVideoFragmentWrapper.fragment.seekToProgress(progress.toDouble())
        }
        viewModel.state.observe(viewLifecycleOwner) {
            updateCollectState(it)
        }
        return viewBindingHolder.requireBinding().root
    }

    /**
     * Every state update, including the initial one, relabels the button and broadcasts the
     * material id with the new flag.
     */
    fun updateCollectState(bool: Boolean) {
        viewBindingHolder.requireBinding().bottomButton.text = if (bool) "取消收藏" else "收藏"
        EventBus.getDefault().post(CollectEvent(viewModel.arguments.material.id, bool))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the whole fragment lifetime, not only the view's; the handlers use
        // the player wrapper rather than the binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkViewPagerSelectEvent(event: WorkViewPagerSelectEvent) {
        // Substring match, so events whose tag is not contained in this fragment's tag are
        // ignored.
        if (fragmentTag.contains(event.tag).not()) {
            return
        }
        // The selected page starts and resumes playback, while every other matching page destroys
        // its player and reports the play duration.
        if (event.position == viewModel.arguments.position) {
            playVideoFragmentWrapper.fragment.markPlayStarted()
            playVideoFragmentWrapper.fragment.resumeFromBackground()
        } else {
            playVideoFragmentWrapper.fragment.destroyPlayer()
            playVideoFragmentWrapper.fragment.reportPlayDuration()
        }
    }

    override fun onArgumentsReady(arguments: UserSingleMaterialArguments) {
        // Hosts the player in fragment_container with its arguments serialized to JSON; onAttached
        // wires this fragment in as delegate and data source.
        playVideoFragmentWrapper = ChildFragmentWrapper(
            this,
            R.id.fragment_container,
            SingleVideoPlayerFragment::class.java,
            SingleVideoPlayerArguments(
                arguments.material.video,
                shareType = ShareType.WechatOnly,
                true,
                false,
                true,
                ConfigManager.baseConfig.http_dns_other,
            ).toJsonString(),
            onAttached = {
                bindPlayerFragment(it)
            }
        )
    }

    private fun initMoreDialog() {
        morePopupWindow = ListBottomDialog(this).apply {
            addItem(ListBottomDialogViewItem(title = "修改标签") { _, _ ->
                dismiss()
                // Uses stored tags for the material, falling back to its own tags; getOrNull
                // passes null for missing slots, so a one-tag list yields null as the second tag.
                val p = SceneManager.getTagsOrDefault(
                    viewModel.arguments.material.id,
                    viewModel.arguments.material.tags
                )
                PageNavigator.openFragmentIn(
                    navigator,
                    ModifyTagFragment::class.java,
                    ModifyTagArguments(
                        viewModel.arguments.material.id,
                        p.getOrNull(0),
                        p.getOrNull(1)
                    )
                )
            })
            addItem(ListBottomDialogViewItem(title = "举报") { _, _ ->
                dismiss()
                this@UserSingleMaterialFragment.showToast("举报成功")
            })
        }
    }

    private fun bindPlayerFragment(fragment: SingleVideoPlayerFragment) {
        // After this, the player calls back into this fragment for progress, lifecycle and video
        // source.
        fragment.delegate = this
        fragment.dataSource = this
    }

    override fun onFragmentCreated(fragment: SingleVideoPlayerFragment) {
        // Publishes the video author's info once the player exists; skipped when the video has no
        // user.
        val user = viewModel.arguments.material.video.user
        if (user != null) {
            UserInfoManager.notifyUserInfo(user.id, user.name, user.icon)
        }
    }

    override fun onResumed(fragment: SingleVideoPlayerFragment) {
    }

    override fun requestVideoFile(callback: (file: File?) -> Unit) {
    }

    override fun onCloseClicked(fragment: SingleVideoPlayerFragment) {
    }

    override fun onProgressChanged(fragment: SingleVideoPlayerFragment, progress: Double) {
        // The UI update is posted to the main thread; it is dropped when no activity is attached
        // or the binding is gone.
        activity?.runOnUiThread {
            if (viewBindingHolder.hasBinding()) {
                viewBindingHolder.requireBinding().progressBar.progress = progress
            }
        }
    }

    override fun requestWorkData(callback: (data: AlbumWorkData?) -> Unit) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoreButtonClickedEvent(event: WorkMoreButtonClickedEvent) {
        val tag = fragmentTag
        // Only the fragment whose tag and position match the event opens its dialog.
        if (tag.contains(event.tag) && event.position == viewModel.arguments.position) {
            morePopupWindow.show()
        }
    }

    override fun getVideoUrl(): String {
        return viewModel.arguments.material.video.cdnUrl
    }

    override fun getVideoFile(): File? = null

    override fun isLocalVideo(): Boolean = true

    override fun onStart() {
        super.onStart()
        // Playback follows the fragment's visibility: resumed on start, paused on stop.
        playVideoFragmentWrapper.fragment.resumeFromBackground()
    }

    override fun onStop() {
        super.onStop()
        playVideoFragmentWrapper.fragment.pauseVideo()
    }
}
