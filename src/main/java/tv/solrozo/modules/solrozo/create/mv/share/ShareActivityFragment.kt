/*
 * Shows the screen after MV creation, where encoding runs with progress, a cover preview and an
 * optional ad video. The encodingState observer calls updateForState, which sets the cover button
 * and playback and then asks the presenter to start encoding, query the server, go back or refresh
 * the cover. The flags finishEnabled, adPlaying and viewModel.completed are shared by the player
 * callback, the lifecycle methods and updatePlayback, and they decide when the progress panel may
 * hide and the ad may stop. The finish button asks for storage permission before submitting, and
 * the view model's navigation and message events close the page or show the finish tips popup.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isInvisible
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
import tv.solrozo.components.ui.work.SelectCoverArguments
import tv.solrozo.components.ui.work.SelectCoverFragment
import tv.solrozo.components.ui.work.SelectCoverFragmentDelegate
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.mv.popup.MVCreateFinishTipsPopupView
import tv.solrozo.modules.solrozo.create.mv.view.ProgressPropertyAnimation
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateShareActivityFragmentBinding
import tv.solrozo.renderer.Renderer

/**
 * Acts as the delegate of the SelectCoverFragment it opens, so a picked cover comes back through
 * saveCover.
 */
class ShareActivityFragment :
  BaseScreenFragment<ShareActivityArguments, ShareActivityViewModel, ShareActivityPresenter>(),
  SelectCoverFragmentDelegate {

  private val bindingHolder = ViewBindingHolder<SolrozoCreateShareActivityFragmentBinding>(this)
  private val binding: SolrozoCreateShareActivityFragmentBinding
    get() = bindingHolder.binding

  private var progressAnimation: ProgressPropertyAnimation? = null
  private var videoPlayer: ExoPlayerView? = null
  /**
   * Cleared while the ad plays and set again when it stops, errors, is closed or the fragment
   * stops; updatePlayback hides the progress panel only when it is true.
   */
  private var finishEnabled: Boolean = true
  /**
   * Set once the ad player reports a start; while true, updatePlayback does not call seekAndPlay
   * for encoding states.
   */
  private var adPlaying: Boolean = false
  private var soundEnabled = false
  /**
   * Keeps the success event to one per fragment instance, even though updatePlayback runs for
   * Succeed from several callbacks.
   */
  private var successTracked = false

  private fun requestWritePermission(block: (error: Throwable?) -> Unit) {
    // From Android Q onward the permission is not requested and block runs at once with no error.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      block(null)
      return
    }
    val list = ArrayList<Permission>()
    list.add(Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseApplication.instance))
    requireScreenActivity().requestPermissions(list, false) { state ->
      if (this.context == null || !bindingHolder.hasBinding()) {
        return@requestPermissions
      }
      when (state) {
        PermissionState.Granted -> {
          block(null)
        }

        // NotRequest shows the storage dialog and leaves block uncalled.
        PermissionState.NotRequest -> {
          PermissionUtils.showStorageDialog(this)
        }

        else -> {
          // Any other state reaches block as a BusinessException, which the finish button shows as
          // an error.
          block(BusinessException("下载、保存作品需要获取到读写存储权限"))
        }
      }
    }
  }

  private fun setProgress(progress: Int) {
    // Does nothing before onCreateContentView creates the animation or after onDestroyView clears
    // it.
    progressAnimation?.animateTo(progress)
  }

  private fun refreshCover() {
    if (!bindingHolder.hasBinding()) return

    // A bitmap from saveCover wins over the rendered output; otherwise outputPath becomes a CDN
    // URL loaded with Glide, and with neither the view keeps its image.
    if (viewModel.thumbnail != null) {
      binding.coverImageView.setImageBitmap(viewModel.thumbnail)
    } else if (!viewModel.outputPath.isNullOrEmpty()) {
      val url = UrlUtils.toCdnUrl(viewModel.outputPath.orEmpty())
      glideWithFragment(this)
        .load(url)
        .into(binding.coverImageView)
    }
  }

  /**
   * Only a succeeded work can change its cover; in other states the button is disabled and
   * invisible but keeps its layout space.
   */
  private fun updateCoverButton(state: EncodingState) {
    if (state == EncodingState.Succeed) {
      binding.coverButton.isEnabled = true
      binding.coverButton.isVisible = true
    } else {
      binding.coverButton.isEnabled = false
      binding.coverButton.isInvisible = true
    }
  }

  private fun updatePlayback(state: EncodingState) {
    when (state) {
      EncodingState.Local,
      EncodingState.Server,
          -> {
        binding.progressContainer.isVisible = true
        // The ad player is restarted only if the ad has neither completed nor already started.
        if (!viewModel.completed && !adPlaying) {
          videoPlayer?.seekAndPlay()
        }
      }

      else -> {
        // Other states hide the panel and stop the ad only once finishEnabled is true, so a
        // playing ad holds the panel until it stops, errors or is closed.
        if (finishEnabled) {
          binding.progressContainer.isInvisible = true
          videoPlayer?.stop()
          // Example: Succeed arrives while the ad plays, so the panel stays; when onStopped calls
          // updatePlayback with Succeed, the panel hides and the event is tracked once.
          if (state == EncodingState.Succeed && !successTracked) {
            successTracked = true
            StatUtils.trackEvent("create_mv_success")
          }
        }
      }
    }
  }

  /**
   * Runs for every value the observer delivers, including the one current when observation starts.
   */
  private fun updateForState(state: EncodingState) {
    updateCoverButton(state)
    updatePlayback(state)
    when (state) {
      EncodingState.None -> {
        // None means encoding has not begun, so arriving in this state starts it.
        presenter.startEncode()
      }
      EncodingState.Starting,
      // 正在本地编码
      EncodingState.Local,
      // 合成已取消
      EncodingState.Cancelled,
      -> {

      }

      // 正在请求服务器作图结果
      EncodingState.Server -> {
        presenter.queryRenderWork()
      }

      EncodingState.Failed -> {
        // A failed encoding sends the user back to the previous screen.
        scheduleBackToPreview()
      }

      EncodingState.Succeed -> {
        refreshCover()
      }
    }
  }

  /**
   * 延迟返回上一个界面
   */
  internal fun scheduleBackToPreview() {
    // Leaves only while resumed; otherwise it retries once after 200 ms in the presenter's loading
    // coroutine and gives up if still not resumed.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
      backToPreview()
    } else {
      presenter.launchWithLoading {
        delay(200)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          backToPreview()
        }
      }
    }
  }

  private fun backToPreview() {
    presenter.runWhenReady {
      // A running local encoding is cancelled behind a loading indicator instead of leaving
      // directly.
      if (viewModel.encodingState.value == EncodingState.Local) {
        showLoading()
        presenter.cancelRecording()
      } else if (viewModel.lastProgress != null) {
      } else {
        // Leaves through the navigator only when no local encoding runs and no last progress is
        // stored.
        PageNavigator.finishWithNavigator(navigator)
      }
    }
  }

  private fun showFinishTips() {
    // Both actions store the do-not-show choice; the first closes the page, the second passes the
    // navigator to UserInfoManager.
    MVCreateFinishTipsPopupView(
      this,
      { noPrompt ->
        SolrozoModule.settings.doNotShowCreateFinishTips = noPrompt
        closeAfterSubmit()
      },
      { noPrompt ->
        SolrozoModule.settings.doNotShowCreateFinishTips = noPrompt
        UserInfoManager.notifyNavigator(navigator, "生成完成弹窗")
      }
    ).show()
  }

  private fun playVideo(videoUrl: String) {
    videoPlayer?.let { player ->
      player.setDataSource(requireContext(), Uri.parse(videoUrl), false)
      // The volume follows the current sound setting, so a new source keeps the user's choice.
      player.setVolume(if (soundEnabled) 1f else 0f)
      // Plays only while the progress panel is shown and the ad has not completed; otherwise the
      // source is set without playing.
      if (!viewModel.completed && binding.progressContainer.isVisible) {
        player.seekAndPlay()
      }
    }
  }

  private fun closePage() {
    // Editing drafts are reset before closing, blocking the calling thread until that finishes.
    runBlocking {
      DraftManager.resetEditingDrafts()
    }
    // Inside a DefaultScreenActivity the whole activity closes; otherwise only this page leaves
    // the navigator.
    if (activity is DefaultScreenActivity) {
      activity?.finish()
      return
    }
    PageNavigator.finishWithNavigator(navigator)
  }

  private fun closeAfterSubmit() {
    // Same resumed check and single 200 ms retry as scheduleBackToPreview.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
      closePage()
    } else {
      presenter.launchWithLoading {
        delay(200)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          closePage()
        }
      }
    }
  }

  override fun onCreateContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = SolrozoCreateShareActivityFragmentBinding.inflate(inflater, container, false)
    bindingHolder.setBinding(binding)

    progressAnimation = ProgressPropertyAnimation(binding.progressBar, binding.progressTextView)
    // Taps are debounced by 1200 ms; submit runs only after the permission step reports no error.
    binding.finishButton.setDebouncedClickListener(1200L) {
      requestWritePermission { error ->
        if (error != null) {
          showError(error)
        } else {
          presenter.submit()
        }
      }
    }
    binding.coverButton.isEnabled = false
    binding.coverButton.setDebouncedClickListener {
      // Without render work data there is nothing to pick a cover from, so the tap is ignored.
      val workData = viewModel.renderWorkData ?: return@setDebouncedClickListener
      PageNavigator.openFragmentIn(
        navigator,
        SelectCoverFragment::class.java,
        SelectCoverArguments(workData.uri, workData.width, workData.height),
        true,
      ) {
        it.delegate = this@ShareActivityFragment
      }
    }

    binding.progressContainer.isInvisible = true
    // soundEnabled was read in onCreate, before the view exists, so the icon starts in sync with
    // the setting.
    binding.imageVoice.setImageResource(if (soundEnabled) R.drawable.solrozo_icon_sound else R.drawable.solrozo_icon_silence)
    binding.imageVoice.setDebouncedClickListener {
      soundEnabled = !soundEnabled
      if (soundEnabled) {
        binding.imageVoice.setImageResource(R.drawable.solrozo_icon_sound)
      } else {
        binding.imageVoice.setImageResource(R.drawable.solrozo_icon_silence)
      }
      videoPlayer?.setVolume(if (soundEnabled) 1f else 0f)
    }
    // Closing the ad lets finishing proceed, hides the ad and reapplies the current state so a
    // finished encoding can hide the progress panel.
    binding.imageCloseAd.setOnClickListener {
      finishEnabled = true
      videoPlayer?.stop()
      binding.adGroup.isVisible = false
      videoPlayer?.isVisible = false
      viewModel.encodingState.value?.let { state ->
        updatePlayback(state)
      }
    }

    if (isViewCreated()) {
      viewModel.progressLiveData.value?.let { setProgress(it) }
    }
    // Applies the cover button state right away; the observer applies the full current state.
    viewModel.encodingState.value?.let { state ->
      updateCoverButton(state)
    }
    // The player must exist before the adBanners observer can call playVideo.
    setupPlayerView()
    refreshCover()

    viewModel.encodingState.observe(viewLifecycleOwner) { state ->
      updateForState(state)
    }
    viewModel.progressLiveData.observe(viewLifecycleOwner) { progress ->
      setProgress(progress)
    }

    viewModel.navigationEvent.observe(viewLifecycleOwner) {
      closeAfterSubmit()
    }

    viewModel.messageEvent.observe(viewLifecycleOwner) {
      showFinishTips()
    }

    // Only the first banner is used, and only when its video URL is not blank.
    viewModel.adBanners.observe(viewLifecycleOwner) { banners ->
      val firstBanner = banners.firstOrNull() ?: return@observe
      val videoUrl = firstBanner.video_url
      if (videoUrl.isNullOrBlank()) return@observe
      playVideo(videoUrl)
    }

    return binding.root
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun setupPlayerView() {
    val context = requireContext()
    val player = ExoPlayerView(context)
    videoPlayer = player
    binding.vipAdFramelayout.addView(player, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    // A tap opens the first banner's web page and reports the click; banners without a web URL
    // ignore taps.
    binding.vipAdFramelayout.setOnClickListener {
      val banners = viewModel.adBanners.value
      val firstBanner = banners?.firstOrNull() ?: return@setOnClickListener
      if (!firstBanner.web_url.isNullOrBlank()) {
        WebViewActivity.start(requireContext(), firstBanner.web_url)
        presenter.sendAdClickEvent(firstBanner.id)
      }
    }
    player.callback = object : PlayerView.Callback {
      // While the ad plays, finishing is held back and completed is cleared, so onStart resumes
      // the ad after a restart.
      override fun onStarted(playerView: PlayerView) {
        adPlaying = true
        finishEnabled = false
        if (!bindingHolder.hasBinding()) return
        viewModel.completed = false
        binding.adGroup.isVisible = true
      }

      // A stopped ad counts as completed, so onStart and playVideo no longer play it, and the
      // current state is reapplied.
      override fun onStopped(playerView: PlayerView) {
        viewModel.completed = true
        finishEnabled = true
        if (bindingHolder.hasBinding()) {
          viewModel.encodingState.value?.let { state ->
            updatePlayback(state)
          }
        }
      }

      // An error lets finishing proceed but leaves completed as it was.
      override fun onError(playerView: PlayerView) {
        finishEnabled = true
        if (bindingHolder.hasBinding()) {
          viewModel.encodingState.value?.let { state ->
            updatePlayback(state)
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    Renderer.setup()
    super.onCreate(savedInstanceState)
    presenter.getAdConfig()
    // Sound starts on only when the config value is exactly "true".
    soundEnabled = "true" == ConfigManager.getConfigValue("ad_audio_default_open")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    progressAnimation = null
    // The player is destroyed with the view; setupPlayerView makes a new one on the next
    // onCreateContentView.
    videoPlayer?.destroy()
    videoPlayer = null
  }

  override fun onPause() {
    super.onPause()
    // The screen may sleep while paused, and the presenter cancels recording and waits for it.
    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    presenter.cancelRecordingAndWait()
  }

  override fun onResume() {
    super.onResume()

    // When viewModel.running is set, resuming closes the page instead of restarting encoding.
    if (viewModel.running) {
      closeAfterSubmit()
      return
    }

    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // A local encoding cut off in onPause, or a cancelled one, restarts from zero progress.
    if (viewModel.encodingState.value == EncodingState.Local || viewModel.encodingState.value == EncodingState.Cancelled) {
      viewModel.progressLiveData.postValue(0)
      presenter.startLocalEncoding()
    }
  }

  override fun onStart() {
    super.onStart()
    // An unfinished ad is resumed, or set up again from the first banner if its player was
    // destroyed.
    if (!viewModel.completed) {
      val player = videoPlayer ?: return
      if (player.isDestroyed) {
        val video = viewModel.adBanners.value?.firstOrNull()
        if (video?.video_url != null) {
          playVideo(video.video_url)
        }
        player.seekAndPlay()
      } else {
        player.resume()
      }
    }
    viewModel.encodingState.value?.let { state ->
      updatePlayback(state)
    }
  }

  override fun onStop() {
    super.onStop()
    val player = videoPlayer ?: return
    player.pause()
    // Once stopped, the paused ad no longer holds back the progress panel.
    finishEnabled = true
  }

  override fun handleBack(): Boolean {
    // Back is always consumed; it closes the page only once the progress panel is hidden.
    if (!binding.progressContainer.isVisible) {
      closeAfterSubmit()
    }
    return true
  }

  override fun isNavigationBarHidden2(): Boolean {
    return true
  }

  override fun isLightStatusBar(): Boolean {
    return false
  }

  override fun isSwipeBackEnabled(): Boolean {
    return false
  }

  override suspend fun saveCover(fragment: SelectCoverFragment, bitmap: Bitmap) {
    // The bitmap is kept in the view model; refreshCover shows it the next time it runs.
    viewModel.thumbnail = bitmap
  }
}
