/*
 * Runs the page shown after a music video is made: it drives encoding, plays an ad video while
 * encoding runs, and lets the user edit the description, set the switches, pick a cover, share or
 * submit, and then close. `onCreateContentView` binds the views and observes the view model's
 * `encodingState`, `progress`, `messageEvent`, `navigationEvent` and `banners`.
 * `updateEncodingState` turns each encoding state into a presenter call. The flags `adFinished`,
 * `adClosed` and `viewModel.videoReady` decide when the progress container may be hidden.
 * `onResume` restarts a local encode and `onPause` cancels recording, and every way of closing
 * waits until the fragment is resumed.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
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
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateShareGalleryFragmentBinding
import tv.solrozo.renderer.Renderer

class ShareGalleryFragment : BaseScreenFragment<ShareGalleryArguments, ShareGalleryViewModel, ShareGalleryPresenter>(), SelectCoverFragmentDelegate {
    private val bindingHolder = ViewBindingHolder<SolrozoCreateShareGalleryFragmentBinding>(this)
    /**
     * Built from the progress bar and its text in onCreateContentView and set to null in
     * onDestroyView, so updateProgress does nothing while no view exists.
     */
    private var progressAnimation: ProgressPropertyAnimation? = null
    /**
     * Created by initPlayer inside vipAdFramelayout and destroyed and set to null in
     * onDestroyView; every use goes through a null-safe call.
     */
    private var exoPlayerView: ExoPlayerView? = null
    /**
     * Starts from the config value in onCreate and flips on each tap of imageVoice; it is applied
     * to the player as volume 1 or 0.
     */
    private var volumeOn = false // 静音
    /**
     * Set only by the player's onStopped callback and never reset here; once true,
     * updateProgressVisibility no longer restarts the ad.
     */
    private var adFinished = false
    /**
     * Gates hiding the progress container outside Local and Server. Only onStopped sets it false;
     * the close button, onStarted, onResumed and onStop set it back to true.
     */
    private var adClosed = true
    /**
     * Makes the success event fire at most once for each fragment instance.
     */
    private var successTracked = false

    override fun isSwipeBackEnabled() = false

    override fun isLightStatusBar(): Boolean = false

    override fun isNavigationBarHidden2(): Boolean = true

    /**
     * Swaps back to the read-only description and hides the edit box that floats above the
     * keyboard.
     */
    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        bindingHolder.binding?.descTextView?.visibility = View.VISIBLE
        bindingHolder.binding?.descTextContainer?.visibility = View.GONE
    }

    override fun onKeyboardShown(bottomMargin: Int) {
        super.onKeyboardShown(bottomMargin)
        // INVISIBLE rather than GONE keeps the text view's space in the layout while the edit box
        // is shown over it.
        bindingHolder.binding?.descTextView?.visibility = View.INVISIBLE
        // The edit box is lifted by the keyboard's bottom margin only when its params are
        // ConstraintLayout params; otherwise it is shown at its current margin.
        bindingHolder.binding?.descTextContainer?.layoutParams?.let {
            (it as? ConstraintLayout.LayoutParams)?.let { params ->
                params.bottomMargin = bottomMargin
                // Reassigning the params makes the view lay out again with the new margin.
                bindingHolder.binding?.descTextContainer?.layoutParams = it
            }
        }
        bindingHolder.binding?.descTextContainer?.visibility = View.VISIBLE
        bindingHolder.binding?.descEditText?.requestFocus()
        // Puts the cursor at the end; viewModel.title is kept equal to the edit text by the
        // TextWatcher below, so the length is in range.
        bindingHolder.binding?.descEditText?.setSelection(viewModel.title.length)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding has to be set first, because every requireBinding call below depends on it.
        bindingHolder.binding = SolrozoCreateShareGalleryFragmentBinding.inflate(inflater, container, false)
        progressAnimation = ProgressPropertyAnimation(bindingHolder.requireBinding().progressBar, bindingHolder.requireBinding().progressTextView)
        // The finish and share buttons all check storage permission first, hand any error to
        // showError, and then either submit or share with their own ShareScene.
        bindingHolder.requireBinding().finishButton.setDebouncedClickListener(1200) {
            requestStoragePermission {
                if (it != null) {
                    showError(it)
                } else {
                    presenter.submit()
                }
            }
        }
        bindingHolder.requireBinding().wechatButton.setDebouncedClickListener(1200) {
            requestStoragePermission {
                if (it != null) {
                    showError(it)
                } else {
                    presenter.share(ShareScene.Session)
                }
            }
        }
        bindingHolder.requireBinding().timelineButton.setDebouncedClickListener(1200) {
            requestStoragePermission {
                if (it != null) {
                    showError(it)
                } else {
                    presenter.share(ShareScene.Timeline)
                }
            }
        }
        bindingHolder.requireBinding().douyinButton.setDebouncedClickListener(1200) {
            requestStoragePermission {
                if (it != null) {
                    showError(it)
                } else {
                    presenter.share(ShareScene.DouYin)
                }
            }
        }
        bindingHolder.requireBinding().kuaishouButton.setDebouncedClickListener(1200) {
            requestStoragePermission {
                if (it != null) {
                    showError(it)
                } else {
                    presenter.share(ShareScene.Kuaishou)
                }
            }
        }
        // Stays disabled until updateCoverButton sees Succeed.
        bindingHolder.requireBinding().coverButton.isEnabled = false
        bindingHolder.requireBinding().coverButton.setDebouncedClickListener {
            val renderWorkData = viewModel.renderWorkData ?: return@setDebouncedClickListener
            // Opens cover selection with the render output's URI and size, and sets this fragment
            // as the delegate so the chosen bitmap reaches saveCover.
            PageNavigator.openFragmentIn(navigator, SelectCoverFragment::class.java, SelectCoverArguments(renderWorkData.uri, renderWorkData.width, renderWorkData.height), true) { 
                it.delegate = this
            }
        }
        // The face-swap entry is hidden in review or night mode; otherwise it shows only when the
        // storyboard has a non-empty lyrics_list (a null storyboard hides it).
        if (ConfigManager.getBaseConfig().is_review_mode || BaseApplication.instance.isNightMode) {
            bindingHolder.requireBinding().layoutFakeFace.visibility = View.GONE
        } else {
            val storyBoard = viewModel.mvDraftScopedData.draft.songConfig.storyBoard
            val render = storyBoard?.lyrics_list
            bindingHolder.requireBinding().layoutFakeFace.visibility = if (render != null && render.isNotEmpty()) View.VISIBLE else View.GONE
        }
        bindingHolder.requireBinding().fakeFaceButton.setDebouncedClickListener {
            // Submits first and opens face selection only from the submit callback.
            presenter.submit {
                openFakeFace()
            }
        }
        // The switches start from the view model and write every change straight back to it.
        bindingHolder.requireBinding().secretSwitchButton.setChecked(viewModel.exported)
        bindingHolder.requireBinding().secretSwitchButton.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                viewModel.exported = isChecked
            }
        })
        bindingHolder.requireBinding().equallySwitchButton.setChecked(viewModel.interactive)
        bindingHolder.requireBinding().equallySwitchButton.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                viewModel.interactive = isChecked
            }
        })
        bindingHolder.requireBinding().descEditText.setText(viewModel.title)
        bindingHolder.requireBinding().descTextView.text = viewModel.title
        bindingHolder.requireBinding().descTextView.movementMethod = ScrollingMovementMethod.getInstance() // 可滑动
        bindingHolder.requireBinding().descEditText.addTextChangedListener(object : TextWatcher { // 添加 TextWatcher
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty title. The text view is updated only while
                // the binding exists.
                viewModel.title = s?.toString() ?: ""
                if (bindingHolder.hasBinding()) {
                    bindingHolder.requireBinding().descTextView.text = viewModel.title
                }
            }

        })
        bindingHolder.requireBinding().descTextView.setDebouncedClickListener {  // 点击显示软键盘
            if (viewModel.encodingState.value == EncodingState.Succeed) { // 编码成功
                toggleKeyboard()
            }
        }
        // Starts hidden; updateProgressVisibility decides from here on.
        bindingHolder.requireBinding().progressContainer.visibility = View.INVISIBLE
        bindingHolder.requireBinding().imageVoice.setImageResource(if (volumeOn) R.drawable.solrozo_icon_sound else R.drawable.solrozo_icon_silence)
        bindingHolder.requireBinding().imageVoice.setDebouncedClickListener {
            volumeOn = !volumeOn
            if (volumeOn) {
                bindingHolder.requireBinding().imageVoice.setImageResource(R.drawable.solrozo_icon_sound)
            } else {
                bindingHolder.requireBinding().imageVoice.setImageResource(R.drawable.solrozo_icon_silence)
            }
            // Volume is applied at once if a player exists; playVideo applies it again for each
            // new source.
            exoPlayerView?.setVolume(if (volumeOn) 1.0f else 0.0f)
        }
        bindingHolder.requireBinding().imageCloseAd.setOnClickListener {
            // Closing the ad stops and hides it, then reapplies the current state so the progress
            // container can hide if encoding has left Local and Server.
            adClosed = true
            exoPlayerView?.stop()
            bindingHolder.requireBinding().adGroup.visibility = View.GONE
            exoPlayerView?.visibility = View.GONE
            viewModel.encodingState.value?.let(this::updateProgressVisibility)
        }
        if (isViewCreated()) {
            // Pushes the last known progress into the new animation only when the base class
            // reports the view as created.
            viewModel.progress.value?.let(this::updateProgress)
        }
        // Applies the current state to the views right away; the observer below runs its actions.
        viewModel.encodingState.value?.let {
            // On a recreated view, the cover button and progress container match the current state
            // before any observer runs.
            updateCoverButton(it)
            updateProgressVisibility(it)
        }
        // Night mode forces exported to true and interactive to false, overriding the switch
        // values set above, and hides those options and the description.
        if (BaseApplication.instance.isNightMode) {
            viewModel.exported = true
            viewModel.interactive = false
            bindingHolder.requireBinding().layoutFakeFace.visibility = View.GONE
            bindingHolder.requireBinding().descContainer.visibility = View.GONE
            bindingHolder.requireBinding().equallyContainer.visibility = View.GONE
            bindingHolder.requireBinding().secretContainer.visibility = View.GONE
        }
        // The player is created before the banners observer, which loads a video into it.
        initPlayer()
        updateCoverImage()
        viewModel.encodingState.observe(viewLifecycleOwner) {
            // Every state change updates the views and may start a presenter action; see
            // updateEncodingState.
            updateEncodingState(it)
        }
        viewModel.progress.observe(viewLifecycleOwner) {
            updateProgress(it)
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            // Both events close the page: directly, or after the finish tips popup.
            submitSuccessClose()
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            showFinishTipsPopup()
        }
        viewModel.banners.observe(viewLifecycleOwner) {
            // Only the first banner is used, and only when its video_url is not blank.
            val banner = it.firstOrNull()
            if (banner != null && !banner.video_url.isNullOrBlank()) {
                playVideo(banner.video_url)
            }
        }
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so setup happens ahead of the base class's own creation
        // work.
        Renderer.setup()
        super.onCreate(savedInstanceState)
        presenter.getAdConfig()
        // Only the exact string "true" turns sound on; any other value or no value leaves the ad
        // muted.
        volumeOn = "true" == ConfigManager.getConfigValue("ad_audio_default_open")
    }

    override fun onDestroyView() {
        // The player and animation live only as long as the view; the next onCreateContentView
        // builds new ones.
        super.onDestroyView()
        progressAnimation = null
        exoPlayerView?.destroy()
        exoPlayerView = null
    }

    override fun onResume() {
        super.onResume()
        // A page that is already rendering just closes on return. Otherwise the screen is kept on
        // and an interrupted local encode starts over from progress 0.
        if (viewModel.rendering) {
            submitSuccessClose()
        } else {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (viewModel.encodingState.value == EncodingState.Local || viewModel.encodingState.value == EncodingState.Cancelled) {
                // postValue delivers the reset through the main thread, so the observer animates
                // to 0 rather than jumping there.
                viewModel.progress.postValue(0)
                presenter.startLocalEncode()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only an ad that is not yet ready is touched: a destroyed player reloads the first banner
        // and plays from its seek point, and a live one resumes.
        if (!viewModel.videoReady) {
            // With no player this returns from onStart itself, so the visibility update below is
            // skipped.
            val view = exoPlayerView ?: return
            if (view.isDestroyed) {
                viewModel.banners.value?.firstOrNull()?.video_url?.let { playVideo(it) }
                view.seekAndPlay()
            } else {
                view.resume()
            }
        }
        viewModel.encodingState.value?.let(this::updateProgressVisibility)
    }

    override fun onStop() {
        super.onStop()
        exoPlayerView?.apply {
            pause()
            // Counting a stopped ad as closed lets the progress container hide once encoding has
            // left Local and Server.
            adClosed = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: the keep-on flag is cleared and recording is cancelled, with the
        // call waiting for it, so onResume can restart from a Cancelled or Local state.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        presenter.cancelRecordingAndWait()
    }

    override fun handleBack(): Boolean {
        // Back is always consumed; it closes the page only when the progress container is not
        // visible, so it does nothing while encoding is shown.
        if (bindingHolder.requireBinding().progressContainer.visibility != View.VISIBLE) {
            submitSuccessClose()
        }
        return true
    }

    override suspend fun saveCover(fragment: SelectCoverFragment, bitmap: Bitmap) {
        // Only stores the bitmap. updateCoverImage prefers it over outputPath the next time it
        // runs, for example on Succeed or when the view is created again.
        viewModel.thumbnail = bitmap
    }

    private fun updateEncodingState(encodingState: EncodingState) {
        updateCoverButton(encodingState)
        updateProgressVisibility(encodingState)
        // For example, Server starts a query for the render work, Failed goes back toward preview,
        // and Succeed refreshes the cover. Starting, Local and Cancelled only update the views.
        when (encodingState) {
            EncodingState.None -> presenter.startEncode()
            EncodingState.Starting, EncodingState.Local, EncodingState.Cancelled -> {}
            EncodingState.Server -> presenter.queryRenderWork()
            EncodingState.Failed -> backToPreview()
            EncodingState.Succeed -> updateCoverImage()
        }
    }

    private fun updateProgress(progress: Int) {
        progressAnimation?.animateTo(progress)
    }

    private fun playVideo(url: String) {
        // The new source is loaded without autoplay. It plays at once only while the ad is not
        // ready and the progress container is visible, that is, during encoding.
        exoPlayerView?.setDataSource(requireContext(), Uri.parse(url), false)
        exoPlayerView?.setVolume(if (volumeOn) 1f else 0f)
        if (!viewModel.videoReady && bindingHolder.requireBinding().progressContainer.visibility == View.VISIBLE) {
            exoPlayerView?.seekAndPlay()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPlayer() {
        exoPlayerView = ExoPlayerView(requireContext()).apply {
            // The player fills the ad frame.
            bindingHolder.requireBinding().vipAdFramelayout.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // A tap opens the first banner's web_url and reports the click with the banner id; a blank
        // URL does nothing.
        bindingHolder.requireBinding().vipAdFramelayout.setOnClickListener {
            viewModel.banners.value?.firstOrNull()?.let {
                if (it.web_url.isNotBlank()) {
                    WebViewActivity.start(requireContext(), it.web_url)
                    presenter.sendAdClickEvent(it.id)
                }
            }
        }
        exoPlayerView?.callback = object : PlayerView.Callback {
            override fun onBuffering(playerView: PlayerView) {
                if (!bindingHolder.hasBinding()) {
                    return
                }
                // Loading again marks the ad as not ready, so later state updates may play it again.
                viewModel.videoReady = false
            }

            override fun onStarted(playerView: PlayerView) {
                adClosed = true
                if (bindingHolder.hasBinding()) {
                    viewModel.encodingState.value?.let(this@ShareGalleryFragment::updateProgressVisibility)
                }
            }

            override fun onStopped(playerView: PlayerView) {
                // The finished ad is not counted as closed: the ad group, with its close button,
                // appears, and the progress container stays until the user closes it.
                adFinished = true
                adClosed = false
                bindingHolder.requireBinding().adGroup.visibility = View.VISIBLE
            }

            override fun onResumed(playerView: PlayerView) {
                // A resumed ad counts as ready and closed, so later state updates will not restart
                // it and may hide the progress container.
                viewModel.videoReady = true
                adClosed = true
                if (bindingHolder.hasBinding()) {
                    viewModel.encodingState.value?.let(this@ShareGalleryFragment::updateProgressVisibility)
                }
            }
        }
    }

    private fun updateProgressVisibility(encodingState: EncodingState) {
        when (encodingState) {
            // For example, in Local with videoReady false and adFinished false, the container
            // shows and the ad plays from its seek point; once ready or finished, the ad is left
            // alone.
            EncodingState.Local, EncodingState.Server -> {
                bindingHolder.requireBinding().progressContainer.visibility = View.VISIBLE
                if (!viewModel.videoReady && !adFinished) {
                    exoPlayerView?.seekAndPlay()
                }
            }

            else -> {
                // Outside Local and Server, the progress container is hidden only after the ad is
                // closed. "create_mv_success" is tracked once, and only for Succeed.
                if (adClosed) {
                    // For example, with Succeed after the ad has finished and before the user
                    // closes it, adClosed is false and the container stays visible until
                    // imageCloseAd reruns this method.
                    bindingHolder.requireBinding().progressContainer.visibility = View.INVISIBLE
                    exoPlayerView?.stop() // 停止视频播放
                    if (encodingState == EncodingState.Succeed && !successTracked) {
                        successTracked = true
                        StatUtils.trackEvent("create_mv_success")
                    }
                }
            }
        }
    }

    private fun updateCoverImage() {
        // Can run before a view exists or after it is gone, so it checks the binding first.
        if (!bindingHolder.hasBinding()) {
            return
        }
        // A bitmap chosen by the user wins; otherwise the output path is loaded through its CDN
        // URL; with neither, the image is left as it is.
        if (viewModel.thumbnail != null) {
            bindingHolder.requireBinding().coverImageView.setImageBitmap(viewModel.thumbnail)
        } else if (!viewModel.outputPath.isNullOrEmpty()) {
            val cdn = UrlUtils.toCdnUrl(viewModel.outputPath ?: "")
            // Loading is tied to this fragment through glideWithFragment.
            glideWithFragment(this).load(cdn).into(bindingHolder.requireBinding().coverImageView)
        }
    }

    private fun updateCoverButton(encodingState: EncodingState) {
        // The cover button is usable and visible only once encoding has succeeded; INVISIBLE keeps
        // its place in the layout in every other state.
        if (encodingState == EncodingState.Succeed) {
            bindingHolder.requireBinding().coverButton.isEnabled = true
            bindingHolder.requireBinding().coverButton.visibility = View.VISIBLE
        } else {
            bindingHolder.requireBinding().coverButton.isEnabled = false
            bindingHolder.requireBinding().coverButton.visibility = View.INVISIBLE
        }
    }

    fun backToPreview() {
        // Acts at once when resumed; otherwise it waits 200 ms under a loading indicator and acts
        // only if the fragment has resumed by then, else it does nothing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            backToPreviewWhenResumed()
        } else {
            presenter.launchWithLoading {
                delay(200)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    backToPreviewWhenResumed()
                }
            }
        }
    }

    private fun backToPreviewWhenResumed() {
        // In Local it shows loading and cancels recording; otherwise it finishes the navigator
        // only when no selectedIndex is set, and with one set it does nothing.
        presenter.runWhenReady {
            if (viewModel.encodingState.value == EncodingState.Local) {
                showLoading()
                presenter.cancelRecording()
            } else if (viewModel.selectedIndex == null) {
                PageNavigator.finishWithNavigator(navigator)
            }
        }
    }

    private fun requestStoragePermission(onResult: (Throwable?) -> Unit) {
        // From Android 10 (API 29) on, this succeeds at once without asking; below that it
        // requests WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onResult(null)
        } else {
            requireScreenActivity().requestPermissions(listOf(Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseApplication.instance)), false) { permissionState ->
                if (context != null && bindingHolder.hasBinding()) {
                    when (permissionState) {
                        PermissionState.Granted -> onResult(null)
                        PermissionState.NotRequest -> {
                            // In this case the storage dialog is shown and onResult is not called,
                            // so the button's action does not run.
                            PermissionUtils.showStorageDialog(this)
                        }

                        else -> onResult(BusinessException("下载、保存作品需要获取到读写存储权限"))
                    }
                }
            }
        }
    }

    private fun openFakeFace() {
        // Clears the loading left by submit; with no selectedIndex, nothing else happens and no
        // event is tracked.
        hideLoading()
        viewModel.selectedIndex?.let { selectedIndex ->
            navigator?.addFragment(
                NavigatableFragment.create<CloneSelectFragment>(
                    CloneSelectFragment::class.java, CloneSelectArguments(selectedIndex).toJsonString()
                )!!, R.anim.bottom_in_short, R.anim.bottom_out_short, 0, 0
            )
            // Tracked only when the face selection page was actually opened.
            StatUtils.trackEvent("share_face_swap")
        }
    }

    /**
     * 提交成功并关闭页面
     */
    private fun submitSuccessClose() {
        // Uses the same resumed check and 200 ms retry as backToPreview, so a close that arrives
        // while paused runs only if the page resumes in time.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            close()
        } else {
            presenter.launchWithLoading {
                delay(200)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    close()
                }
            }
        }
    }

    private fun close() {
        // Blocks the calling thread until the editing drafts are reset, so the reset is complete
        // before any navigation.
        runBlocking {
            DraftManager.resetEditingDrafts()
        }
        // When hosted in DefaultScreenActivity the app router is set up again; any other host just
        // pops this page from the navigator.
        if (activity is DefaultScreenActivity) {
            BaseApplication.instance.initRouter()
        } else {
            PageNavigator.popBackStackIn(navigator)
        }
    }

    private fun showFinishTipsPopup() {
        // Both popup callbacks save the "do not show again" checkbox. The first closes the page,
        // and the second passes the navigator and a tag to UserInfoManager instead.
        MVCreateFinishTipsPopupView(this, { checked ->
                SolrozoModule.settings.doNotShowCreateFinishTips = checked
                submitSuccessClose()
            }, { checked ->
                SolrozoModule.settings.doNotShowCreateFinishTips = checked
                UserInfoManager.notifyNavigator(navigator, "生成完成弹窗")
            }).show()
    }
}
