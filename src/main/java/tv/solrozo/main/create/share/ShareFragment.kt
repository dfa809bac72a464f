/*
 * Runs the screen shown after a work is created: it shows encoding progress, then lets the user
 * pick a cover, share to WeChat or timeline, or save and leave. The fragment observes
 * encodingState and progress in the view model and answers each state change by updating its views
 * and calling the presenter, which starts, queries, cancels or retries encoding. Local encoding is
 * cancelled in onPause and restarted from zero in onResume, so leaving the screen never leaves it
 * running. Every exit that ends editing goes through finished(), which ends the work and pops to
 * the root.
 */
package tv.solrozo.main.create.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.viewModelScope

import com.bytedance.applog.AppLog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.Route
import tv.solrozo.base.route
import tv.solrozo.base.router
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.create.component.WorkManager
import tv.solrozo.main.create.databinding.CreateShareFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder
import tv.solrozo.renderer.Renderer

class ShareFragment :
    BaseScreenFragment<ShareArguments, ShareViewModel, SharePresenter>(),
    SelectCoverFragmentDelegate {

    /**
     * Holds the view binding between onCreateContentView and onDestroyView; updateCover checks
     * hasBinding because a callback can arrive after the view is gone.
     */
    private val holder = ViewBindingHolder<CreateShareFragmentBinding>()
    private var progressPropertyAnimation: ProgressPropertyAnimation? = null
    /**
     * Set only when the user presses back during local encoding, so that the later Cancelled state
     * hides the loading view and shows a toast.
     */
    private var cancelFromUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the renderer is set up before the base class's creation
        // steps run.
        Renderer.setup()
        super.onCreate(savedInstanceState)

        // Observers use the fragment as owner rather than the view, so they are registered once
        // and outlive view recreation.
        viewModel.encodingState.observe(this) {
            onEncodingStateChanged(it)
        }

        viewModel.progress.observe(this) {
            onProgressChanged(it)
        }
    }



    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        holder.binding = CreateShareFragmentBinding.inflate(inflater, container, false)

        progressPropertyAnimation =
            ProgressPropertyAnimation(holder.binding.progressBar, holder.binding.progressTextView)

        holder.binding.topBar.setLeftIcon(tv.solrozo.library.ui.R.drawable.ui_navigation_bar_back_white)
        holder.binding.topBar.setLeftIconOnClickListener { onBackPressed() }
        holder.binding.finishButton.setOnClickListener { onFinished() }
        holder.binding.wechatButton.setOnClickListener { onWechatShare() }
        holder.binding.timelineButton.setOnClickListener { onTimelineShare() }

        holder.binding.coverButton.isEnabled = false
        holder.binding.coverButton.setOnClickListener {
            val fragment = router.createFragment(
                SelectCoverFragment::class.java,
                SelectCoverArguments(
                    viewModel.renderWorkData.uri,
                    viewModel.renderWorkData.width,
                    viewModel.renderWorkData.height,
                ).toJsonString()
            )?.apply {
                delegate = this@ShareFragment
            }
            if (fragment != null) {
                navigator.push(fragment)
            }
        }

        holder.binding.progressContainer.visibility = View.INVISIBLE

        // Replays the current values into the new views; the encoding state is always replayed,
        // and a state of None here calls presenter.startEncode.
        if (created) {
            viewModel.progress.value?.let {
                onProgressChanged(it)
            }
        }

        viewModel.encodingState.value?.let {
            onEncodingStateChanged(it)
        }

        // Shows a cover already held by the view model, such as one picked in SelectCoverFragment
        // before this view was rebuilt.
        updateCover()

        return holder.binding.root
    }

    override val useLightStatusBar: Boolean
        get() = false

    override fun isNavigationBarHidden(): Boolean = true

    override fun onResume() {
        super.onResume()
        // After a share, the screen closes 300 ms after it resumes instead of resuming encoding.
        if (viewModel.hasShared) {
            viewModel.viewModelScope.launch {
                delay(300L)
                finished()
            }
        } else {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Local encoding was cancelled in onPause, so it is retried here with the progress
            // reset to 0.
            if (viewModel.encodingState.value == EncodingState.Local ||
                viewModel.encodingState.value == EncodingState.Cancelled
            ) {
                viewModel.progress.postValue(0)
                presenter.tryLocalEncoding()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        presenter.cancelLocalEncoding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder.releaseBinding()
        progressPropertyAnimation = null
    }

    private fun finished() {
        // Blocks the calling thread until the editing work has ended, so popToRoot runs only
        // afterwards.
        runBlocking {
            WorkManager.endEditingWork()
        }
        navigator.popToRoot()
    }

    private fun onWechatShare() {
        if (viewModel.encodingState.value != EncodingState.Succeed) {
            toast("还没生成完")
            return
        }

        // A user without a bound phone is sent to the bind page, and no share starts.
        if (!AccountManager.bindedPhone) {
            router.route(Route.Module.Main, "mine/bind_phone")
            return
        }

        showLoadingView()
        AppLog.onEventV3("video_created_share_wxfriends")
        // A non-null callback value is an error message; a null value leaves the loading view up.
        presenter.shareToWechat {
            if (it != null) {
                hideLoadingView()
                toast(it)
            }
        }

    }

    private fun onTimelineShare() {
        if (viewModel.encodingState.value != EncodingState.Succeed) {
            toast("还没生成完")
            return
        }

        if (!AccountManager.bindedPhone) {
            router.route(Route.Module.Main, "mine/bind_phone")
            return
        }

        showLoadingView()
        AppLog.onEventV3("video_created_share_wxq")
        presenter.shareToTimeline {
            if (it != null) {
                hideLoadingView()
                toast(it)
            }
        }

    }

    private fun onFinished() {
        if (viewModel.encodingState.value != EncodingState.Succeed) {
            toast("还没生成完")
            return
        }
        showLoadingView()
        // The loading view is always hidden; a null result means the save worked and the screen
        // closes.
        presenter.saveWork {
            hideLoadingView()
            if (it != null) {
                toast(it)
            }
            else {
                finished()
            }
        }

    }

    override fun onBackPressed() {
        // During local encoding, back cancels asynchronously instead of leaving; the Cancelled
        // branch of onEncodingStateChanged then ends the loading view.
        if (viewModel.encodingState.value == EncodingState.Local) {
            showLoadingView()
            cancelFromUser = true
            presenter.asyncCancelLocalEncoding()
        } else if (viewModel.renderWorkData.workId != null) {
            // 有草稿的情况
            finished()
        } else {
            navigator.pop()
        }
    }

    fun onProgressChanged(progress: Int) {
        // The animation is null once the view is destroyed, so progress posted after that is
        // dropped.
        progressPropertyAnimation?.start(progress)
    }

    private fun updateCoverButtonStatus(state: EncodingState) {
        // The cover can be picked only after encoding has succeeded; in every other state the
        // button is hidden and disabled.
        if (state == EncodingState.Succeed) {
            holder.binding.coverButton.isEnabled = true
            holder.binding.coverButton.visibility = View.VISIBLE
        } else {
            holder.binding.coverButton.isEnabled = false
            holder.binding.coverButton.visibility = View.INVISIBLE
        }
    }

    private fun updateProgressViewStatus(state: EncodingState) {
        // The progress bar shows only while encoding is running, either locally or on the server.
        if (state == EncodingState.Local || state == EncodingState.Server) {
            // 显示进度条
            holder.binding.progressContainer.visibility = View.VISIBLE
        } else {
            holder.binding.progressContainer.visibility = View.INVISIBLE
        }
    }

    fun onEncodingStateChanged(state: EncodingState) {

        updateCoverButtonStatus(state)
        updateProgressViewStatus(state)

        when (state) {
            EncodingState.None -> {
                // None is the view model's starting state, so the first state delivered to the
                // fragment begins encoding.
                presenter.startEncode()
            }

            EncodingState.Server -> {

                // 后台启动查询
                presenter.startQueryProgress()

            }

            EncodingState.Cancelled -> {
                if (cancelFromUser) {
                    hideLoadingView()
                    toast("已取消")
                }
            }

            EncodingState.Failed -> {
                toast("生成失败")

            }

            EncodingState.Succeed -> {
                // The cover is loaded in the presenter, and updateCover then shows it if the view
                // still exists.
                presenter.getCover {
                    updateCover()
                }
            }

            else -> {
            }
        }

    }

    private fun updateCover() {
        val cover = viewModel.cover ?: return
        if (!holder.hasBinding) return
        holder.binding.coverImageView.setImageBitmap(cover)
    }

    override fun onSelectCover(fragment: SelectCoverFragment, cover: Bitmap) {
        // The previous bitmap is recycled before it is replaced, so nothing may still hold the old
        // cover.
        viewModel.cover?.recycle()
        viewModel.cover = cover
    }

    override fun isFullScreenMode() = true
}
