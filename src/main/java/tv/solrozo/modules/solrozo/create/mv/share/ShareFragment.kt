/*
 * Runs the screen shown after a music video is built: it watches the view model's encoding state,
 * shows a progress panel with an optional ad video while encoding runs, and then shows muted
 * before/after sample videos, the cover, a caption editor, two switches and the save and share
 * buttons. onCreate asks the presenter for ad config. onCreateContentView builds the views,
 * applies the current state once and then observes encodingState, and handleEncodingState turns
 * each state into a presenter call. The flags videoReady, adRendered and viewModel.saved decide
 * when the ad plays and when the progress panel may hide. The lifecycle callbacks pause and resume
 * both kinds of player and keep the screen on while resumed.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.PermissionState
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.WebViewActivity
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.components.ui.video.PlayerView
import tv.solrozo.components.ui.video.player.ShareScene
import tv.solrozo.components.ui.work.SelectCoverArguments
import tv.solrozo.components.ui.work.SelectCoverFragment
import tv.solrozo.components.ui.work.SelectCoverFragmentDelegate
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.view.SwitchButton
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.face.CloneSelectArguments
import tv.solrozo.modules.solrozo.create.face.CloneSelectFragment
import tv.solrozo.modules.solrozo.create.mv.popup.MVCreateFinishTipsPopupView
import tv.solrozo.modules.solrozo.create.mv.view.ProgressPropertyAnimation
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateShareFragmentBinding
import tv.solrozo.renderer.Renderer

/**
 * Implements SelectCoverFragmentDelegate so that the cover picker opened from coverButton hands
 * its bitmap back through saveCover.
 */
class ShareFragment : BaseScreenFragment<ShareArguments, ShareViewModel, SharePresenter>(),
    SelectCoverFragmentDelegate {

    /**
     * Callbacks that can fire after the view is gone check bindingOrNull or hasBinding before
     * touching views.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoCreateShareFragmentBinding>(this)

    /**
     * 换脸前后的示例视频
     */
    private var beforeVideoView: VideoView? = null
    /**
     * Both sample players are rebuilt on every onCreateContentView with the application context,
     * and they start only once updateProgressState hides the progress panel.
     */
    private var afterVideoView: VideoView? = null

    /**
     * Null after onDestroyView, so setProgress then does nothing.
     */
    private var progressAnimation: ProgressPropertyAnimation? = null

    /**
     * Null until setupAdPlayer runs and again after onDestroyView; every ad call uses ?. so it
     * does nothing while null.
     */
    private var adPlayerView: ExoPlayerView? = null
    /**
     * False only while the ad plays (onStarted); closing, stopping or failing the ad and onStop
     * set it back to true. While it is false, updateProgressState keeps the progress panel shown
     * even after encoding ends.
     */
    private var videoReady: Boolean = true
    /**
     * Starts from the ad_audio_default_open config in onCreate and is flipped by imageVoice.
     */
    private var soundOn: Boolean = false
    /**
     * Set once the ad first starts; after that updateProgressState no longer restarts the ad.
     */
    private var adRendered: Boolean = false
    /**
     * Keeps create_mv_success to at most one event per fragment instance.
     */
    private var successTracked: Boolean = false

    override fun isSwipeBackEnabled(): Boolean = false

    override fun isLightStatusBar(): Boolean = false

    override fun isNavigationBarHidden2(): Boolean = true

    /**
     * Undoes onSystemLevelChanged: shows the read-only caption again and hides the edit container.
     */
    override fun onKeyboardHidden() {
        bindingHolder.bindingOrNull?.apply {
            descTextView.visibility = View.VISIBLE
            descTextContainer.visibility = View.GONE
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.binding = SolrozoCreateShareFragmentBinding.inflate(inflater, container, false)
        progressAnimation = ProgressPropertyAnimation(
            bindingHolder.binding.progressBar,
            bindingHolder.binding.progressTextView
        )
        //播放的测试视频内容
        val before = VideoView(requireContext().applicationContext)
        // The URI points at a raw resource in this package.
        beforeVideoView = before.apply {
            setVideoURI(Uri.parse("android.resource://${context?.packageName}/${R.raw.face_sample_before}"))
            // Volume and looping are set in the prepared callback because the MediaPlayer is only
            // handed over there.
            setOnPreparedListener {
                it.setVolume(0f,0f)
                it.isLooping = true
            }
            setBackgroundColor(Color.TRANSPARENT) // 设置背景为透明
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // the sample simply stays blank.
            setOnErrorListener { _, _, _ ->
                true
            }
        }
        bindingHolder.binding.imageBefore.apply {
            // Clears the container so it holds only the new player when the view is rebuilt.
            removeAllViews()
            addView(beforeVideoView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        val after = VideoView(requireContext().applicationContext)
        afterVideoView = after.apply {
            setVideoURI(Uri.parse("android.resource://${context?.packageName}/${R.raw.face_sample_after}"))
            setOnPreparedListener {
                it.setVolume(0f,0f)
                it.isLooping = true
            }
            setBackgroundColor(Color.TRANSPARENT) // 设置背景为透明
            setOnErrorListener { _, _, _ ->
                true
            }
        }
        bindingHolder.binding.imageAfter.apply {
            removeAllViews()
            addView(afterVideoView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        // Each action button ignores repeat taps within 1200 ms and runs its presenter call only
        // after the storage check passes with no error.
        bindingHolder.binding.finishButton.setDebouncedClickListener(1200L) {
            checkStoragePermission { ex ->
                if (ex != null) {
                    showError(ex)
                } else {
                    presenter.submit()
                }
            }
        }
        bindingHolder.binding.wechatButton.setDebouncedClickListener(1200L) {
            checkStoragePermission { ex ->
                if (ex != null) {
                    showError(ex)
                } else {
                    presenter.share(ShareScene.Session)
                }
            }
        }
        bindingHolder.binding.timelineButton.setDebouncedClickListener(1200L) {
            checkStoragePermission { ex ->
                if (ex != null) {
                    showError(ex)
                } else {
                    presenter.share(ShareScene.Timeline)
                }
            }
        }
        bindingHolder.binding.douyinButton.setDebouncedClickListener(1200L) {
            checkStoragePermission { ex ->
                if (ex != null) {
                    showError(ex)
                } else {
                    presenter.share(ShareScene.DouYin)
                }
            }
        }
        bindingHolder.binding.kuaishouButton.setDebouncedClickListener(1200L) {
            checkStoragePermission { ex ->
                if (ex != null) {
                    showError(ex)
                } else {
                    presenter.share(ShareScene.Kuaishou)
                }
            }
        }
        // Stays disabled until updateCoverButton sees Succeed.
        bindingHolder.binding.coverButton.isEnabled = false
        bindingHolder.binding.coverButton.setDebouncedClickListener {
            // Does nothing until the rendered work data exists.
            val data = viewModel.renderWorkData ?: return@setDebouncedClickListener
            PageNavigator.openFragmentIn(
                navigator,
                SelectCoverFragment::class.java,
                SelectCoverArguments(data.uri, data.width, data.height),
                true,
            ) { it.delegate = this@ShareFragment }
        }
        // Review mode hides the face swap entry. Otherwise it shows only when the storyboard has a
        // non-empty lyrics_list; a null storyboard gives isNullOrEmpty true, so the entry is
        // hidden.
        if (ConfigManager.getBaseConfig().is_review_mode) {
            bindingHolder.binding.layoutFakeFace.visibility = View.GONE
        } else {
            val storyboard = viewModel.mvDraftScopedData.draft.songConfig.storyBoard
            val isEnabledFaceSwap = storyboard?.lyrics_list.isNullOrEmpty().not()
            bindingHolder.binding.layoutFakeFace.isVisible = isEnabledFaceSwap
        }
        bindingHolder.binding.fakeFaceButton.setDebouncedClickListener {
            // Submits first and navigates inside the callback; if draftId is null there, the
            // callback only hides loading. The !! throws if create returns null.
            presenter.submit {
                hideLoading()
                val draftId = viewModel.draftId ?: return@submit
                navigator?.addFragment(
                    NavigatableFragment.create(
                        CloneSelectFragment::class.java,
                        CloneSelectArguments(draftId).toJsonString()
                    )!!,
                    R.anim.bottom_in_short,
                    R.anim.bottom_out_short,
                    0,
                    0
                )
                StatUtils.trackEvent("share_face_swap")
            }
        }
        // The switches start from the view model and write each change straight back to it.
        bindingHolder.binding.secretSwitchButton.setChecked(viewModel.rendered)
        bindingHolder.binding.secretSwitchButton.setOnCheckedChangeListener(object :
            SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchButton: SwitchButton, isCheck: Boolean) {
                viewModel.rendered = isCheck
            }
        })
        bindingHolder.binding.equallySwitchButton.setChecked(viewModel.shareEnabled)
        bindingHolder.binding.equallySwitchButton.setOnCheckedChangeListener(object :
            SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchButton: SwitchButton, isCheck: Boolean) {
                viewModel.shareEnabled = isCheck
            }
        })
        // The caption appears in both views; every edit is written to the view model and mirrored
        // into descTextView.
        bindingHolder.binding.descEditText.setText(viewModel.caption)
        bindingHolder.binding.descTextView.text = viewModel.caption
        bindingHolder.binding.descTextView.movementMethod = ScrollingMovementMethod.getInstance()
        bindingHolder.binding.descEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.caption = s?.toString().orEmpty()
                // The watcher can fire while the view is being torn down, hence the binding check.
                if (bindingHolder.hasBinding()) {
                    bindingHolder.binding.descTextView.text = viewModel.caption
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        bindingHolder.binding.descTextView.setDebouncedClickListener {
            // Taps on the caption are ignored until encoding has succeeded.
            if (viewModel.encodingState.value != EncodingState.Succeed) {
                return@setDebouncedClickListener
            }
            toggleKeyboard()
        }

        // Hidden at first; updateProgressState shows it for Local and Server.
        bindingHolder.binding.progressContainer.visibility = View.INVISIBLE

        bindingHolder.binding.imageVoice.setImageResource(if (soundOn) R.drawable.solrozo_icon_sound else R.drawable.solrozo_icon_silence)
        // Flips soundOn, swaps the icon and sets the ad volume to 1 or 0.
        bindingHolder.binding.imageVoice.setDebouncedClickListener {
            soundOn = !soundOn
            if (soundOn) bindingHolder.binding.imageVoice.setImageResource(R.drawable.solrozo_icon_sound)
            else bindingHolder.binding.imageVoice.setImageResource(R.drawable.solrozo_icon_silence)
            adPlayerView?.setVolume(if (soundOn) 1f else 0f)
        }
        // Closing the ad sets videoReady so the state pass below may hide the progress panel and
        // start the samples if encoding has finished.
        bindingHolder.binding.imageCloseAd.setOnClickListener {
            //显示视频
            videoReady = true
            adPlayerView?.stop()
            bindingHolder.binding.adGroup.visibility = View.GONE
            adPlayerView?.visibility = View.GONE
            viewModel.encodingState.value?.let { updateProgressState(it) }
        }
        // Default tip; updateProgressState may replace it with the server's faceDescribe.
        bindingHolder.binding.tvFaceSwapTip.text = "此作品有${viewModel.arguments.faceCount}个素材可换脸"
        if (isViewCreated()) {
            viewModel.progress.value?.let(::setProgress)
        }
        // Applies the current state to the views right away. adPlayerView is still null here
        // because setupAdPlayer runs later, so the ad calls inside do nothing on this pass. The
        // observer below runs the state's actions.
        viewModel.encodingState.value?.let {
            updateCoverButton(it)
            updateProgressState(it)
        }
        //暗黑模式下，隐藏部分功能
        if (BaseApplication.instance.isNightMode()){
            viewModel.rendered = true
            viewModel.shareEnabled = false
            bindingHolder.binding.layoutFakeFace.visibility = View.GONE
            bindingHolder.binding.descContainer.visibility = View.GONE
            bindingHolder.binding.equallyContainer.visibility = View.GONE
            bindingHolder.binding.secretContainer.visibility = View.GONE
        }

        // Runs after the immediate state pass, so that pass leaves the ad untouched.
        setupAdPlayer()

        showCover()
        // LiveData hands the current value to a new observer once the owner is active, so
        // handleEncodingState runs for the present state as well as for later ones.
        viewModel.encodingState.observe(viewLifecycleOwner) {
            handleEncodingState(it)
        }
        viewModel.progress.observe(viewLifecycleOwner, ::setProgress)
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            closeWhenResumed()
        }
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            showFinishTips()
        }
        // Only the first banner is used, and only if its video_url is not blank.
        viewModel.adBanners.observe(viewLifecycleOwner) { banners ->
            val banner = banners.firstOrNull() ?: return@observe
            val videoUrl = banner.video_url ?: return@observe
            if (videoUrl.isNotBlank()) {
                playAdVideo(videoUrl)
            }
        }
        return bindingHolder.binding.root
    }

    /**
     * Renderer.setup runs before super.onCreate. soundOn is true only when the config value is
     * exactly "true"; null or any other text gives false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Renderer.setup()
        super.onCreate(savedInstanceState)
        presenter.getAdConfig()
        soundOn = "true" == ConfigManager.getConfigValue("ad_audio_default_open")
    }

    /**
     * Refreshes the UI and then acts per state: None starts encoding, Server queries the render
     * work, Failed returns to preview once resumed and Succeed shows the cover. Starting, Local
     * and Cancelled need no action here; onResume restarts Local and Cancelled.
     */
    private fun handleEncodingState(state: EncodingState) {
        updateCoverButton(state)
        updateProgressState(state)
        when (state) {
            EncodingState.None -> presenter.startEncode()
            EncodingState.Starting -> Unit
            EncodingState.Local,
            EncodingState.Cancelled,
            -> {}
            EncodingState.Server -> presenter.queryRenderWork()
            EncodingState.Failed -> backToPreviewWhenResumed()
            EncodingState.Succeed -> showCover()
        }
    }

    private fun setProgress(progress: Int) {
        progressAnimation?.animateTo(progress)
    }

    /**
     * Loads the source and sets the volume, but plays only when the ad is not marked saved and the
     * progress panel is showing, that is, while encoding runs; otherwise updateProgressState or
     * onStart starts it later.
     */
    private fun playAdVideo(url: String) {
        val player = adPlayerView ?: return
        player.setDataSource(requireContext(), url.toUri(), false)
        player.setVolume(if (soundOn) 1f else 0f)
        if (!viewModel.saved
            && bindingHolder.binding.progressContainer.visibility == View.VISIBLE
        ) {
            player.seekAndPlay()
        }
    }

    private fun showFinishTips() {
        MVCreateFinishTipsPopupView(
            this,
            ::onFinishKeepClick,
            ::onFinishExitClick,
        ).show()
    }

    /**
     * Stores the popup's checkbox in the module settings, then closes.
     */
    private fun onFinishKeepClick(checked: Boolean) {
        SolrozoModule.settings.doNotShowCreateFinishTips = checked
        closeWhenResumed()
    }

    /**
     * Stores the checkbox, then hands the navigator to UserInfoManager with a source label.
     */
    private fun onFinishExitClick(checked: Boolean) {
        val module = SolrozoModule
        module.settings.doNotShowCreateFinishTips = checked
        UserInfoManager.notifyNavigator(navigator, "生成完成弹窗")
    }

    /**
     * Back is always consumed; it closes the screen only when the progress panel is not showing,
     * so back is ignored while encoding runs.
     */
    override fun handleBack(): Boolean {
        if (bindingHolder.binding.progressContainer.visibility != View.VISIBLE) {
            closeWhenResumed()
        }
        return true
    }

    /**
     * Hides the read-only caption, places the edit container at the given bottom margin and
     * focuses the editor with the cursor after the last character.
     */
    override fun onSystemLevelChanged(bottomMargin: Int) {
        super.onSystemLevelChanged(bottomMargin)
        bindingHolder.bindingOrNull?.apply {
            descTextView.visibility = View.INVISIBLE
            (descTextContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.bottomMargin = bottomMargin
                descTextContainer.layoutParams = it
            }
            descTextContainer.visibility = View.VISIBLE
            descEditText.requestFocus()
            descEditText.setSelection(viewModel.caption.orEmpty().length)
        }
    }

    /**
     * Closes now if resumed. Otherwise it waits 200 ms in a presenter coroutine that shows loading
     * and checks once more; if the screen is still not resumed, nothing closes.
     */
    private fun closeWhenResumed() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            close()
        } else {
            presenter.launchWithLoading {
                delay(200L)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    close()
                }
            }
        }
    }

    /**
     * The bitmap picked in the cover picker wins; otherwise outputPath is loaded through its CDN
     * form with Glide. With neither, the view keeps its current image.
     */
    private fun showCover() {
        if (!bindingHolder.hasBinding()) return
        val bitmap = viewModel.bitmap
        if (bitmap != null) {
            bindingHolder.binding.coverImageView.setImageBitmap(bitmap)
            return
        }
        val url = viewModel.outputPath
        if (!url.isNullOrEmpty()) {
            val cdnUrl = UrlUtils.toCdnUrl(url)
            glideWithFragment(this)
                .load(cdnUrl)
                .into(bindingHolder.binding.coverImageView)
        }
    }

    private fun updateCoverButton(state: EncodingState) {
        if (state == EncodingState.Succeed) {
            bindingHolder.binding.coverButton.isEnabled = true
            bindingHolder.binding.coverButton.visibility = View.VISIBLE
        } else {
            bindingHolder.binding.coverButton.isEnabled = false
            bindingHolder.binding.coverButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Local and Server show the panel and start the ad if it is neither saved nor started before.
     * Any other state acts only while videoReady: it hides the panel, stops the ad, starts the
     * samples and sets the tip from faceDescribe with each "$" replaced, so "$ faces" with
     * faceCount 3 gives "3 faces".
     */
    private fun updateProgressState(state: EncodingState) {
        if (state == EncodingState.Local || state == EncodingState.Server) {
            bindingHolder.binding.progressContainer.visibility = View.VISIBLE
            if (!viewModel.saved && !adRendered) {
                adPlayerView?.seekAndPlay()
            }
        } else if (videoReady) {
            bindingHolder.binding.progressContainer.visibility = View.INVISIBLE
            adPlayerView?.stop()
            beforeVideoView?.start()
            afterVideoView?.start()
            // 激励文案
            viewModel.renderWorkData?.let {
                it.faceDescribe?.replace("\$", "${viewModel.arguments.faceCount}")?.let { s ->
                    bindingHolder.binding.tvFaceSwapTip.text = s
                }
            }
            if (state == EncodingState.Succeed && !successTracked) {
                successTracked = true
                StatUtils.trackEvent("create_mv_success")
            }
        }
    }

    /**
     * On Android Q and later the callback gets null at once. Below Q it asks for
     * WRITE_EXTERNAL_STORAGE; a result arriving after detach or view loss is dropped, NotRequest
     * shows the storage dialog without calling back, and any other denial passes a
     * BusinessException.
     */
    private fun checkStoragePermission(callback: (error: Throwable?) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callback(null)
            return
        }
        val permissions = listOf(
            Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseApplication.instance)
        )
        requireScreenActivity().requestPermissions(permissions, false) {
            if (context == null || !bindingHolder.hasBinding()) {
                return@requestPermissions
            }
            when (it) {
                PermissionState.Granted -> callback(null)
                PermissionState.NotRequest -> PermissionUtils.showStorageDialog(this)
                else -> callback(BusinessException("下载、保存作品需要获取到读写存储权限"))
            }
        }
    }

    /**
     * The bitmap is shown the next time showCover runs.
     */
    override suspend fun saveCover(fragment: SelectCoverFragment, bitmap: Bitmap) {
        viewModel.bitmap = bitmap
    }

    /**
     * runBlocking holds the calling thread until the editing drafts are reset. Inside
     * DefaultScreenActivity the router is rebuilt; otherwise the navigator pops its back stack.
     */
    private fun close() {
        runBlocking {
            DraftManager.resetEditingDrafts()
        }
        if (activity is DefaultScreenActivity) {
            BaseApplication.instance.initRouter()
            return
        }
        PageNavigator.popBackStackIn(navigator)
    }

    /**
     * Runs once the presenter is ready: during Local encoding it shows loading and cancels the
     * recorder, and with no draft id it finishes the navigator; in any other case it does nothing.
     */
    private fun backToPreview() {
        presenter.runWhenReady {
            if (viewModel.encodingState.value == EncodingState.Local) {
                showLoading()
                presenter.cancelRecorder()
            } else if (viewModel.draftId == null) {
                PageNavigator.finishWithNavigator(navigator)
            }
        }
    }

    /**
     * Same resume-or-wait-200-ms pattern as closeWhenResumed.
     */
    fun backToPreviewWhenResumed() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            backToPreview()
        } else {
            presenter.launchWithLoading {
                delay(200L)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    backToPreview()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupAdPlayer() {
        // The ad player fills vipAdFramelayout.
        adPlayerView = ExoPlayerView(requireContext()).apply {
            bindingHolder.binding.vipAdFramelayout.addView(
                this, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            )
        }

        // A tap opens the first banner's web_url and reports the click, only when that URL is not
        // blank.
        bindingHolder.binding.vipAdFramelayout.setOnClickListener {
            val banner = viewModel.adBanners.value?.firstOrNull() ?: return@setOnClickListener
            if (banner.web_url.isNotBlank()) {
                WebViewActivity.start(requireContext(), banner.web_url)
                presenter.sendAdClickEvent(banner.id)
            }
        }
        adPlayerView?.callback = object : PlayerView.Callback {
            // A finished ad counts as saved, so it is not replayed, and the state is reapplied so
            // the panel can hide.
            override fun onStopped(playerView: PlayerView) {
                viewModel.saved = true
                videoReady = true
                if (bindingHolder.hasBinding()) {
                    viewModel.encodingState.value?.let(::updateProgressState)
                }
            }

            // Marks the ad as started, blocks hiding the panel and shows the ad controls.
            override fun onStarted(playerView: PlayerView) {
                adRendered = true
                videoReady = false
                if (bindingHolder.hasBinding()) {
                    viewModel.saved = false
                    //显示广告条
                    bindingHolder.binding.adGroup.visibility = View.VISIBLE
                }
            }

            // On error the panel may hide, but saved is left as it was.
            override fun onError(playerView: PlayerView) {
                videoReady = true
                if (bindingHolder.hasBinding()) {
                    viewModel.encodingState.value?.let(::updateProgressState)
                }
            }
        }
    }

    /**
     * The keep-screen-on flag is held only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // While uploading, the screen closes and skips the restart below.
        if (viewModel.uploading) {
            closeWhenResumed()
            return
        }
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val state = viewModel.encodingState.value
        // Local and Cancelled restart local encoding from 0; if the start fails, Failed is posted
        // and the observer sends the user back to preview.
        if (state == EncodingState.Local || state == EncodingState.Cancelled) {
            viewModel.progress.postValue(0)
            if (!presenter.startLocalEncode()) {
                viewModel.encodingState.postValue(EncodingState.Failed)
            }
        }
    }

    /**
     * If the ad is not saved, a destroyed player is reloaded from the first banner and played, and
     * a live one resumes. With no player the method returns before resuming the samples.
     */
    override fun onStart() {
        super.onStart()
        if (!viewModel.saved) {
            val player = adPlayerView ?: return
            if (player.isDestroyed) {
                viewModel.adBanners.value
                    ?.firstOrNull()
                    ?.video_url
                    ?.let(::playAdVideo)
                player.seekAndPlay()
            } else {
                player.resume()
            }
        }
        // The samples resume only when the progress panel is hidden.
        viewModel.encodingState.value?.let(::updateProgressState)
        if (bindingHolder.binding.progressContainer.visibility == View.VISIBLE
        ) {
            return
        } else {
            beforeVideoView?.resume()
            afterVideoView?.resume()
        }
    }

    /**
     * Pauses the ad and sets videoReady; the samples are paused only when the panel is hidden.
     * With no player it returns at once.
     */
    override fun onStop() {
        super.onStop()
        val player = adPlayerView ?: return
        player.pause()
        videoReady = true
        if (bindingHolder.binding.progressContainer.visibility == View.VISIBLE
        ) {
            return
        } else {
            beforeVideoView?.pause()
            afterVideoView?.pause()
        }
    }


    /**
     * Frees the ad player and the progress animation with the view; the next onCreateContentView
     * builds new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        progressAnimation = null
        adPlayerView?.destroy()
        adPlayerView = null
    }
}
