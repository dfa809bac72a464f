/*
 * Runs the music-video preview screen: a Player is bound to the preview views, a ViewPager2 shows
 * lyrics with one page per segment, and two child panels for segment materials and templates share
 * one container and are swapped by tab. Panel callbacks, EventBus events and ViewModel LiveData
 * all turn into presenter calls. Most draft changes go through editWork or editFreeStyleWork:
 * these show loading, stop the player, run the change on presenter.renderDispatcher, rebuild the
 * preview data source and save the draft. The lifecycle flag paused is separate from
 * viewModel.paused: the first records whether the fragment is resumed, the second records whether
 * playback should continue. Material events that arrive while the screen is not resumed are held
 * in pendingMaterialEvent and applied later.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.video.Player
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.libraries.ui.AlphaPropertyAnimation
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialResultData
import tv.solrozo.modules.solrozo.create.components.GetRenderTemplateResponse
import tv.solrozo.modules.solrozo.create.components.MVTemplateType
import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.creatematerial.CreateMaterialFactoryActivity
import tv.solrozo.modules.solrozo.create.creatematerial.CreateMaterialGeneratedEvent
import tv.solrozo.modules.solrozo.create.crop.CropPhotoFragment
import tv.solrozo.modules.solrozo.create.crop.CropPhotoResult
import tv.solrozo.modules.solrozo.create.crop.CropVideoFragment
import tv.solrozo.modules.solrozo.create.crop.CropVideoResult
import tv.solrozo.modules.solrozo.create.gallery.DialogPage
import tv.solrozo.modules.solrozo.create.gallery.MusicDialog
import tv.solrozo.modules.solrozo.create.gallery.RecordDialog
import tv.solrozo.modules.solrozo.create.gallery.RenderLineChange
import tv.solrozo.modules.solrozo.create.gallery.RenderSongChange
import tv.solrozo.modules.solrozo.create.gallery.RenderSongTitleChange
import tv.solrozo.modules.solrozo.create.gallery.RewriteArguments
import tv.solrozo.modules.solrozo.create.gallery.RewriteDialog
import tv.solrozo.modules.solrozo.create.gallery.RewriteFragment
import tv.solrozo.modules.solrozo.create.gallery.VoiceArguments
import tv.solrozo.modules.solrozo.create.gallery.VoiceFragment
import tv.solrozo.modules.solrozo.create.mv.popup.AutoFillAlertView
import tv.solrozo.modules.solrozo.create.mv.popup.AutoFillRefillLimitAlertView
import tv.solrozo.modules.solrozo.create.mv.popup.DefinitionPopupView
import tv.solrozo.modules.solrozo.create.mv.popup.RendererErrorPopupView
import tv.solrozo.modules.solrozo.create.mv.popup.ScorePopupView
import tv.solrozo.modules.solrozo.create.mv.popup.ShapePopupMenu
import tv.solrozo.modules.solrozo.create.mv.utils.KaraokeProcessState
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils
import tv.solrozo.modules.solrozo.create.mv.utils.ScoreChangeEvent
import tv.solrozo.modules.solrozo.create.mv.utils.findDisplayShape
import androidx.core.content.ContextCompat
import tv.solrozo.modules.solrozo.create.mv.view.MVLyricsViewPagerAdapter
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvPreviewFragmentBinding
import tv.solrozo.renderer.Renderer
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.roundToInt

/**
 * Acts as the Player listener and as delegate or data source for both child panels. Its presenter
 * owns previewUtils, the render dispatcher and handler, and the preview data source that every
 * edit path rebuilds.
 */
class MVPreviewFragment : BaseScreenFragment<MVPreviewArguments, MVPreviewViewModel, MVPreviewPresenter>(),
    Player.Listener,
    MVEditSegmentMaterialFragmentDelegate, MVEditSegmentMaterialFragmentDataSource, MVChooseTemplateFragmentDelegate {

    /**
     * MAX_REFILL_COUNT is compared with >= in shouldShowRefillLimit. For a non-VIP user with the
     * material factory on, three counted segment fills mean the fourth Replace request on that
     * segment shows the refill-limit view instead of the fill dialog.
     */
    private companion object {
        // 同一片段在素材工厂开启时允许的自动填充次数
        const val MAX_REFILL_COUNT = 3
    }

    /**
     * Assigned in setupShapeMenu during onCreateContentView and dismissed in onDestroyView, so
     * both of these depend on the content view having been created first.
     */
    private lateinit var shapeListPopupWindow: PopupWindow
    internal val viewBindingHolder: ViewBindingHolder<SolrozoCreateMvPreviewFragmentBinding> = ViewBindingHolder(this)
    /**
     * Lives on the fragment, not the view, so the record flow at the end of onCreateContentView
     * starts at most once per fragment instance even when the view is rebuilt.
     */
    private var firstLoad = true

    /**
     * Its progress, start, pause and stop callbacks come back to this fragment through the
     * Player.Listener overrides further down.
     */
    internal val player = Player().also {
        it.setListener(this)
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

    /**
     * Fade the previous and next lyrics buttons in and out in updateLyricsButtonsAlpha, and are
     * stopped in onDestroyView.
     */
    private lateinit var lyricsPrevButtonAlphaAnimation: AlphaPropertyAnimation
    private lateinit var lyricsNextButtonAlphaAnimation: AlphaPropertyAnimation
    /**
     * Kept so that a later exportEnabled value of false can dismiss the same popup that a true
     * value opened.
     */
    private var musicDialog: MusicDialog? = null
    private var rewriteDialog: BasePopupView? = null
    /**
     * Set only by jumpToLyricsPage and consumed by the next onPageSelected, so only that path
     * stops and replays the player after the page changes.
     */
    private var lyricsScrollPending = false
    // 渲染线程也会读取，需要 @Volatile
    @Volatile
    internal var paused = false
    // 预览重建后，在下一次进度回调时补画当前帧
    private var needsFrameRedraw = false

    /**
     * When true, onResume returns before it restores the lyrics page and starts playback;
     * finishPreviewLoading clears it on both of its paths.
     */
    internal var previewRestorePending = false

    /**
     * True while a template is downloading and being applied; onResume returns early while it is
     * set, which leaves that flow's loading indicator in place.
     */
    internal var templateDownloading = false
    /**
     * Remembers the last prompt the user submitted; it pre-fills the auto-fill dialog and is the
     * fallback prompt when the material factory is opened.
     */
    private var lastUserPrompt: String = ""
    /**
     * Maps segment index to the number of single-segment auto-fills by a non-VIP user; a missing
     * key counts as zero.
     */
    private val segmentAutoFillCounts = HashMap<Int, Int>()
    /**
     * Created once and reused, so the mode and segment index from the first showAutoFillAlert call
     * stay in its constructor; later calls change only selectedIndex and prompt.
     */
    private var autoFillAlertView: AutoFillAlertView? = null
    /**
     * Tag from the last auto-fill dialog confirmation, reused by refill when a failed fill is
     * retried.
     */
    private var autoFillTag: Int? = null
    /**
     * Holds at most one material event that arrived while the screen could not apply it; a newer
     * event replaces the older one.
     */
    private var pendingMaterialEvent: CreateMaterialGeneratedEvent? = null

    /**
     * Both wrappers use the same container id; switchOperationTab shows one and hides the other
     * inside a single transaction.
     */
    internal val segmentFragmentWrapper = ChildFragmentWrapper(
        this,
        R.id.operation_view_fragment_container,
        MVEditSegmentMaterialFragment::class.java
    ) { fragment ->
        fragment.delegate = this
        // Wiring the fragment back as delegate and data source lets the segment panel ask about
        // free style and replace rules and report edits.
        fragment.dataSource = this
    }

    internal val templateFragmentWrapper = ChildFragmentWrapper(
        this,
        R.id.operation_view_fragment_container,
        MVChooseTemplateFragment::class.java,
        MVChooseTemplateArguments().toJsonString()
    ) { fragment ->
        fragment.delegate = this
    }

    /**
     * A missing config value becomes an empty string, and the value is trimmed, so only exactly
     * "1" (for example " 1 ") turns the feature on.
     */
    private fun isMaterialFactoryEnabled(): Boolean {
        val configValue = ConfigManager.getConfigValue("material_factory").orEmpty().trim()
        return configValue == "1"
    }

    private fun previewUtils(): PreviewUtils {
        return presenter.previewUtils
    }

    /**
     * Builds the view in a fixed order: the binding is set first because every later step reads
     * it, then the player is attached and given the draft ratio, the render handler and the data
     * source, and only then are the tabs, lyrics pager and LiveData observers wired. The method
     * ends by loading the preview and then either starting the record flow or waiting on
     * presenter.processRenderState.
     */
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBindingHolder.setBinding(SolrozoCreateMvPreviewFragmentBinding.inflate(inflater, container, false))

        viewBindingHolder.requireBinding().navigationBackButton.setOnClickListener {
            onBackClick(it)
        }

        setupShapeMenu()

        // The player needs both the render view and the control view; the data source thread
        // handler and preview data source are set on the same view right after.
        player.attach(
            viewBindingHolder.requireBinding().previewPlayerView,
            viewBindingHolder.requireBinding().previewPlayerControlView
        )
        viewBindingHolder.requireBinding().previewPlayerView.ratio = viewModel.mvDraftScopedData.draft.shape.ratio
        viewBindingHolder.requireBinding().previewPlayerView.dataSourceThreadHandler = presenter.renderHandler
        viewBindingHolder.requireBinding().previewPlayerView.previewDataSource = presenter.previewDataSource

        viewModel.shape.value?.let {
            applyShape(it)
        }

        viewBindingHolder.requireBinding().shapeButton.setOnClickListener {
            onShapeButtonClick(it)
        }

        viewBindingHolder.requireBinding().materialTabButton.setOnClickListener {
            onMaterialTabClick(it)
        }
        viewBindingHolder.requireBinding().styleTabButton.setOnClickListener {
            onStyleTabClick(it)
        }
        // The lyric tab opens the rewrite page using the draft's current audio, tag and image
        // list; a null image list is sent as an empty list.
        viewBindingHolder.requireBinding().lyricTabButton.setDebouncedClickListener {
            val mvInfo = viewModel.mvDraftScopedData.draft
            PageNavigator.openFragmentIn(
                navigator,
                RewriteFragment::class.java,
                RewriteArguments(
                    mvInfo.songConfig.audio,
                    mvInfo.userConfig.tagId,
                    mvInfo.userConfig.imageList ?: emptyList(),
                    true
                )
            )
        }
        // The singer id is taken through a safe call, so a draft without a singer passes null to
        // VoiceArguments.
        viewBindingHolder.requireBinding().voiceTabButton.setDebouncedClickListener {
            val mvInfo = viewModel.mvDraftScopedData.draft
            PageNavigator.openFragmentIn(
                navigator,
                VoiceFragment::class.java,
                VoiceArguments(
                    mvInfo.songConfig.audio,
                    mvInfo.userConfig.singer?.singer_id,
                    true
                )
            )
        }

        lyricsPrevButtonAlphaAnimation = AlphaPropertyAnimation(viewBindingHolder.requireBinding().lyricsListLeftButton)
        lyricsNextButtonAlphaAnimation = AlphaPropertyAnimation(viewBindingHolder.requireBinding().lyricsListRightButton)

        // The lyric tab is shown only for custom audio marked modify, and the voice tab only when
        // a rewrite plan and a singer also exist. The buttons are not hidden here when these
        // checks fail.
        if (presenter.isCustomAudio() && previewUtils().songConfig.audio.modify == true) {
            viewBindingHolder.requireBinding().lyricTabButton.isVisible = true // 歌词

            if (previewUtils().userConfig.rewritePlan != null) {
                if (previewUtils().userConfig.singer != null) {
                    viewBindingHolder.requireBinding().voiceTabButton.isVisible = true // 跟唱
                }
            }
        }

        viewBindingHolder.requireBinding().createButton.setOnClickListener {
            onCreateButtonClick(it)
        }

        // Applies the saved tab right away so the panel state is correct before the tabState
        // observer below runs.
        viewModel.tabState.value?.let {
            switchOperationTab(it)
        }

        // The guide overlay is shown first and measured after layout; updateGuideLayout may hide
        // it again once the real button positions are known.
        viewBindingHolder.requireBinding().guideLayout.isVisible = true
        viewBindingHolder.requireBinding().root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            // Removes itself after its first run that has a binding, so the guide rectangles are
            // measured once per view creation, after views have real window positions.
            override fun onGlobalLayout() {
                if (!viewBindingHolder.hasBinding()) return

                updateGuideLayout()

                viewBindingHolder.requireBinding().root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        viewBindingHolder.requireBinding().lyricsViewPager.adapter = MVLyricsViewPagerAdapter()
        // User swipes are turned off, so pages change only through setCurrentItem calls from this
        // fragment; three pages are kept on each side of the current one.
        viewBindingHolder.requireBinding().lyricsViewPager.offscreenPageLimit = 3
        viewBindingHolder.requireBinding().lyricsViewPager.isUserInputEnabled = false
        viewBindingHolder.requireBinding().lyricsViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // Every page change refreshes the button fades and reloads the segment panel. Only a
            // change started by jumpToLyricsPage also stops the player and replays the current
            // segment.
            override fun onPageSelected(position: Int) {
                updateLyricsButtonsAlpha()

                segmentFragmentWrapper.requireFragment().loadSegments()

                if (lyricsScrollPending) {
                    lyricsScrollPending = false

                    viewModel.viewModelScope.launch {
                        refreshAfterLyricsPage()
                        playCurrentSegment()
                    }
                }
            }
        })

        viewBindingHolder.requireBinding().lyricsListLeftButton.setOnClickListener {
            onLyricsPrevClick(it)
        }
        viewBindingHolder.requireBinding().lyricsListRightButton.setOnClickListener {
            onLyricsNextClick(it)
        }

        // Each observer forwards a ViewModel value to one handler; the handler name, not the
        // LiveData name, shows what the value drives here (exportEnabled toggles the music dialog,
        // loading toggles the rewrite dialog).
        viewModel.exportEnabled.observe(viewLifecycleOwner) { visible ->
            onMusicDialogToggle(visible)
        }

        viewModel.loading.observe(viewLifecycleOwner) { visible ->
            onRewriteToggle(visible)
        }

        viewModel.shape.observe(viewLifecycleOwner) { shape ->
            onShapeChanged(shape)
        }

        viewModel.tabState.observe(viewLifecycleOwner) { tab ->
            onOperationTabChanged(tab)
        }

        viewModel.processing.observe(viewLifecycleOwner) { visible ->
            onLyricsVisibilityChanged(visible)
        }

        // finishEvent scrolls the pager and arms the replay in onPageSelected, while loadingEvent
        // below only moves the pager.
        viewModel.finishEvent.observe(viewLifecycleOwner) { smooth ->
            onLyricsJumpRequested(smooth)
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) { smooth ->
            onLyricsScrollRequested(smooth)
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) { text ->
            onAutoFillGuideText(text)
        }

        viewModel.songScoreEvent.observe(viewLifecycleOwner) { result ->
            onSongScoreReceived(result)
        }

        viewModel.errorMessageEvent.observe(viewLifecycleOwner) { tip ->
            onPurchaseRequested(tip)
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) { stepIndex ->
            onPreviewResetRequested(stepIndex)
        }

        viewModel.progressEvent.observe(viewLifecycleOwner) { index ->
            onSegmentRefreshRequested(index)
        }

        viewModel.navigateEvent.observe(viewLifecycleOwner) { _ ->
            onNextSegmentGuideRequested()
        }

        viewModel.exitEvent.observe(viewLifecycleOwner) { _ ->
            finishPreviewLoading()
        }

        viewModel.autoFillEvent.observe(viewLifecycleOwner) { progress ->
            updateAutoFillProgress(progress)
        }

        viewModel.karaokeEvent.observe(viewLifecycleOwner) { data ->
            onKaraokeProgress(data)
        }

        viewModel.showDialogEvent.observe(viewLifecycleOwner) { stepIndex ->
            onRetryRequested(stepIndex)
        }

        viewModel.dismissEvent.observe(viewLifecycleOwner) { stepIndex ->
            onFillFailedRequested(stepIndex)
        }

        viewModel.confirmEvent.observe(viewLifecycleOwner) { stepIndex ->
            onGenerateFailedRequested(stepIndex)
        }

        viewModel.rendererErrorEvent.observe(viewLifecycleOwner) { data ->
            onRendererErrorRequested(data)
        }

        viewModel.backEvent.observe(viewLifecycleOwner) { _ ->
            segmentFragmentWrapper.requireFragment().loadSegments()
        }

        viewModel.lyricsLines.observe(viewLifecycleOwner) { subtitles ->
            onLyricsListChanged(subtitles)
        }

        viewModel.subtitle.observe(viewLifecycleOwner) { title ->
            onSongTitleChanged(title)
        }

        // A song storyboard is loaded only for online audio that has a song id; custom audio skips
        // this.
        if (!presenter.isCustomAudio()) {
            viewModel.mvDraftScopedData.draft.songConfig.audio.onlineData?.songId?.let {
                presenter.loadSongStoryBoard(it)
            }
        }

        // Refreshes preview state before loading the preview, so loadPreview starts from the
        // current tab and draft state.
        presenter.refreshPreviewState()
        presenter.loadPreview()

        // The record flow runs only on first creation, for new (not edit) custom audio marked
        // modify; every other case waits for the render state and then refreshes the voice tab and
        // segment list.
        if (firstLoad && presenter.isCustomAudio() && !viewModel.arguments.isEdit
            && viewModel.mvDraftScopedData.getAudio().modify == true
        ) {
            firstLoad = false

            startRecord()
        } else {
            presenter.processRenderState {
                refreshVoiceTabAndSegment()
            }
        }

        return viewBindingHolder.requireBinding().root
    }

    /**
     * Renderer.setup runs before super.onCreate. EventBus is registered for the fragment's
     * lifetime rather than the view's, which is why the subscribers check hasBinding or defer
     * their work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Renderer.setup()
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread. Events for another draft or an out-of-range segment are ignored; if
     * the screen is paused or has no view, the event is kept for applyPendingMaterial.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateMaterialGeneratedEvent(event: CreateMaterialGeneratedEvent) {
        if (!isMaterialEventForDraft(event)) return
        if (paused || !isResumed || !viewBindingHolder.hasBinding()) {
            pendingMaterialEvent = event
            return
        }

        pendingMaterialEvent = null
        val segmentIndex = event.segmentIndex
        // Goes through editWork so the player is stopped and the data source rebuilt after the
        // material is applied; playback is not resumed (isPlaying false).
        editWork(segmentIndex, false) {
            presenter.applyMaterials(listOf(event.material), segmentIndex)
            presenter.doSaveDraft(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the held event and unregisters from EventBus, matching the registration done in
        // onCreate.
        pendingMaterialEvent = null
        
        EventBus.getDefault().unregister(this)
    }

    /**
     * Releases the player and view-bound helpers with the view, while the EventBus registration
     * stays until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        player.release()

        shapeListPopupWindow.dismiss()

        lyricsNextButtonAlphaAnimation.stop()
        lyricsPrevButtonAlphaAnimation.stop()
    }

    /**
     * A song title change rebuilds everything: the presenter resets, the preview view is
     * destroyed, segments are rebuilt, the data source is set up again and saved, and playback
     * goes back to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalleryTitleEvent(event: RenderSongTitleChange) {
        presenter.resetPreview()
        destroyPreview()

        previewUtils().rebuildSegments()
        previewUtils().dataSource.setup()
        presenter.doSaveDraft(null)

        player.seekTo(0.0)
    }

    /**
     * Applies the same voice-tab rule as refreshVoiceTabAndSegment (rewrite plan and singer both
     * present) but only when a view exists, while the presenter is notified in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalleryVoiceEvent(event: RenderSongChange) {
        if (viewBindingHolder.hasBinding()) {
            if (previewUtils().userConfig.rewritePlan != null) {
                if (previewUtils().userConfig.singer != null) {
                    viewBindingHolder.requireBinding().voiceTabButton.isVisible = true // 跟唱
                } else {
                    viewBindingHolder.requireBinding().voiceTabButton.isVisible = false // 跟唱
                }
            } else {
                viewBindingHolder.requireBinding().voiceTabButton.isVisible = false // 跟唱
            }
        }

        presenter.onRenderSongChange()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalleryRenderLineEvent(event: RenderLineChange) {
        presenter.onLyricListChanged(event.lyricList)
    }

    /**
     * Only sets viewModel.ready; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectLyricsStyleEvent(event: SelectLyricsStyleEvent) {
        viewModel.ready = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScoreChanged(event: ScoreChangeEvent) {
        // Ignores scores that belong to another draft's scoped data. Only user-originated changes
        // are saved, but the panel always moves to the event's segment.
        if (event.mvDraftScopedData != viewModel.mvDraftScopedData) return

        if (event.fromUser) {
            presenter.doSaveDraft(null)
        }

        segmentFragmentWrapper.requireFragment().setCurrentSegmentIndex(event.segmentIndex)
    }

    /**
     * Stores the error for onResume, which passes it to the presenter once after playback is
     * restored, and marks the ViewModel ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRendererErrorEvent(event: RendererErrorEvent) {
        viewModel.rendererError = event.rendererError
        viewModel.ready = true
    }

    /**
     * Takes the results of the choose-material and crop pages before the coroutine starts, applies
     * them on the render dispatcher, and then restores the page and playback unless the screen
     * paused again, a template is downloading, the render context has an error or a preview
     * restore is pending.
     */
    override fun onResume() {
        paused = false
        super<BaseScreenFragment>.onResume()

        // The screen is kept on only while resumed; onPause clears the flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val addMaterialResultData = takeResult<ChooseMaterialResultData>(ChooseMaterialFragment::class.java)
        val cropVideoResultData = takeResult<CropVideoResult>(CropVideoFragment::class.java)
        val cropPhotoResultData = takeResult<CropPhotoResult>(CropPhotoFragment::class.java)

        viewModel.viewModelScope.launch {
            showLoading()

            // resumeWithResults runs on the render dispatcher with all three results, any of which
            // may be null, before any view state is read again.
            withContext(presenter.renderDispatcher) {
                resumeWithResults(this@MVPreviewFragment, addMaterialResultData, cropVideoResultData, cropPhotoResultData)
            }

            // If onPause ran while the results were being applied, or a template download owns the
            // screen, this returns without hiding loading or starting playback.
            if (paused || templateDownloading) return@launch

            hideLoading()

            // A render context error ends the screen: the message is shown (or an empty string
            // when it is null) and the navigator is finished.
            if (previewUtils().renderContext.hasError()) {
                showToast(previewUtils().renderContext.errorMessage ?: "")
                PageNavigator.finishWithNavigator(navigator)
                return@launch
            }

            if (previewRestorePending) return@launch

            // The page is restored without animation. onPageSelected then reloads segments, but
            // lyricsScrollPending is false, so it does not replay a second time.
            viewBindingHolder.requireBinding().lyricsViewPager.setCurrentItem(presenter.previewUtils.currentSegmentIndex, false)

            segmentFragmentWrapper.requireFragment().loadSegments()
            playCurrentSegment()

            // The stored renderer error is cleared before it is handed to the presenter, so it is
            // reported once.
            viewModel.rendererError?.let {
                viewModel.rendererError = null

                presenter.onRendererError(it)
            }
        }
    }

    override fun onPause() {
        paused = true
        super<BaseScreenFragment>.onPause()

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The stop is posted to the render handler so it runs on the render thread after any work
        // already queued there, and only while the preview data source is not destroyed.
        presenter.renderHandler.post {
            stopPlayerIfAlive()
        }
    }

    private fun stopPlayerIfAlive() {
        if (!presenter.previewDataSource.isDestroyed) {
            player.stop()
        }
    }

    /**
     * Removes the file at segmentIndex/fileIndex through editWork and leaves playback stopped.
     */
    override fun onSegmentReordered(
        fragment: MVEditSegmentMaterialFragment,
        segmentIndex: Int,
        fileIndex: Int
    ) {
        editWork(segmentIndex, false) {
            presenter.removeFileAt(segmentIndex, fileIndex)
        }
    }

    /**
     * Deletes the whole segment at segmentIndex through editWork, with playback left stopped.
     */
    override fun onSegmentSelected(fragment: MVEditSegmentMaterialFragment, segmentIndex: Int) {
        editWork(segmentIndex, false) {
            presenter.deleteSegment(segmentIndex)
        }
    }

    /**
     * The free-style flag change goes through editFreeStyleWork, which seeks to 0 instead of
     * replaying a segment.
     */
    override fun onEditModeChanged(freeStyle: Boolean) {
        editFreeStyleWork {
            presenter.updateFreeStyle(freeStyle)
        }
    }

    /**
     * Pauses playback first. In Replace mode, once the per-segment limit is reached, the limit
     * view offers two choices: open the material factory for this segment, or continue to the
     * normal fill dialog.
     */
    override fun onAutoFillRequested(fragment: MVEditSegmentMaterialFragment, mode: AutoFillTextMode, segmentIndex: Int) {
        player.pause()

        if (shouldShowRefillLimit(mode, segmentIndex)) {
            AutoFillRefillLimitAlertView(
                this,
                { launchMaterialFactoryFromRefill(segmentIndex) },
                { showAutoFillAlert(mode, segmentIndex) }
            ).show()
            return
        }

        showAutoFillAlert(mode, segmentIndex)
    }

    /**
     * The move is allowed only when presenter.hasFileAt returns true for the source file and
     * target segment.
     */
    override fun onSegmentMove(
        fragment: MVEditSegmentMaterialFragment,
        prevSegmentIndex: Int, prevImageIndex: Int,
        nextSegmentIndex: Int
    ): Boolean {
        return presenter.hasFileAt(prevSegmentIndex, prevImageIndex, nextSegmentIndex)
    }

    /**
     * Asked by the segment panel whether the draft is in free style (whole-work) mode.
     */
    override fun canRemoveSegment(fragment: MVEditSegmentMaterialFragment): Boolean {
        return previewUtils().isFreeStyle()
    }

    /**
     * Replacing needs a storyboard with at least one lyrics entry; a null storyboard, a null list
     * and an empty list all give false.
     */
    override fun canReplaceSegment(fragment: MVEditSegmentMaterialFragment): Boolean {
        return !viewModel.mvDraftScopedData.draft.songConfig.storyBoard?.lyrics_list.isNullOrEmpty()
    }

    /**
     * Downloads the template on IO and then applies it on the render dispatcher. The callback runs
     * on the main thread with null on success or with the exception on failure, and the loading
     * and templateDownloading state are reset on every path.
     */
    override fun onTemplateResponse(
        fragment: MVChooseTemplateFragment,
        type: Int,
        template: GetRenderTemplateResponse,
        callback: (Throwable?) -> Unit
    ) {
        val templateConfig = template.toMVConfigTemplate()

        viewModel.viewModelScope.launch {
            showLoading()
            templateDownloading = true
            // Whether playback was running is captured before the download, so playback resumes at
            // the end only if it was running when the template was picked.
            val isPlaying = !viewModel.paused

            // A failed download reports the error to the callback here and returns false; nothing
            // is applied and the player is not stopped.
            val downloaded = withContext(Dispatchers.IO) {
                try {
                    ResourceDownloader.downloadMVTemplate(templateConfig)
                    true
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        callback(e)
                    }
                    false
                }
            }

            if (!downloaded) {
                templateDownloading = false
                hideLoading()
                return@launch
            }

            // Stopping the player, applying the template, rebuilding the data source and saving
            // all run in this order on the render dispatcher.
            withContext(presenter.renderDispatcher) {
                try {
                    player.stop()
                    presenter.previewUtils.applyTemplate(templateConfig, type)
                    presenter.previewDataSource.setup()
                    presenter.doSaveDraft(null)
                    withContext(Dispatchers.Main) {
                        callback(null)
                    }
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        callback(e)
                    }
                } finally {
                    // Runs on the main thread after success or failure, so templateDownloading
                    // never stays true and onResume can work normally again.
                    withContext(Dispatchers.Main) {
                        templateDownloading = false
                        hideLoading()
                        if (isPlaying) {
                            playCurrentSegment()
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the template flag to the current segment and resumes that segment only if
     * viewModel.paused is false.
     */
    override fun onTemplateTypeSelected(
        fragment: MVChooseTemplateFragment,
        checked: Boolean,
        type: MVTemplateType
    ) {
        editWork(presenter.previewUtils.currentSegmentIndex, !viewModel.paused) {
            presenter.applyTemplateFlag(checked, type)
        }
    }

    /**
     * Measures the create button and the next-segment button in window coordinates and gives them
     * to the guide overlay. A (0, 0) location counts as not laid out yet, and the method stops
     * before showing or hiding any guide.
     */
    private fun updateGuideLayout() {
        if (!viewBindingHolder.hasBinding() || !viewBindingHolder.requireBinding().guideLayout.isAttachedToWindow) return

        // The same two-element array is reused for both measurements; each getLocationInWindow
        // call overwrites it.
        val intArray = IntArray(2)
        viewBindingHolder.requireBinding().createButton.getLocationInWindow(intArray)
        if (intArray[0] != 0 || intArray[1] != 0) {
            val createButtonRect = Rect(
                intArray[0],
                intArray[1],
                intArray[0] + viewBindingHolder.requireBinding().createButton.width,
                intArray[1] + viewBindingHolder.requireBinding().createButton.height
            )
            viewBindingHolder.requireBinding().guideLayout.createButtonRect = createButtonRect
        } else {
            return
        }

        viewBindingHolder.requireBinding().lyricsListRightButton.getLocationInWindow(intArray)
        if (intArray[0] != 0 || intArray[1] != 0) {
            val nextSegmentButtonRect = Rect(
                intArray[0],
                intArray[1],
                intArray[0] + viewBindingHolder.requireBinding().lyricsListRightButton.width,
                intArray[1] + viewBindingHolder.requireBinding().lyricsListRightButton.height,
            )
            viewBindingHolder.requireBinding().guideLayout.nextSegmentButtonRect = nextSegmentButtonRect
        } else {
            return
        }

        // Once the overlay has its own location, the auto-fill guide is shown only if
        // presenter.shouldShowGuide is true; otherwise the overlay is hidden.
        viewBindingHolder.requireBinding().guideLayout.getLocation()
        if (viewBindingHolder.requireBinding().guideLayout.hasLocation) {
            if (presenter.shouldShowGuide()) {
                showAutoFillGuide("试试填充素材吧")
            } else {
                viewBindingHolder.requireBinding().guideLayout.isVisible = false
            }
        }
    }

    /**
     * Called with new bounds of the auto-fill button from the segment panel; the overlay rectangle
     * is updated and the guide is shown again when the presenter allows it.
     */
    override fun onBoundsChanged(rect: Rect) {
        viewBindingHolder.requireBinding().guideLayout.autoFillButtonRect = rect
        if (presenter.shouldShowGuide()) {
            showAutoFillGuide("试试填充素材吧")
        }
    }

    /**
     * Prefers the rectangle the segment panel returns now and keeps the previous one when it
     * returns null. The guide step is reset before showing, and a tap on the guide starts
     * auto-fill in the panel.
     */
    private fun showAutoFillGuide(text: String) {
        if (!viewBindingHolder.hasBinding()) return

        segmentFragmentWrapper.requireFragment().getAutoFillButtonRect()?.let {
            viewBindingHolder.requireBinding().guideLayout.autoFillButtonRect = it
        }
        viewBindingHolder.requireBinding().guideLayout.resetGuideStep()
        viewBindingHolder.requireBinding().guideLayout.showAutoFillGuide(text) {
            onAutoFillGuideClick(it)
        }
    }

    /**
     * Does nothing once the view is gone. Each stage maps to a fixed text, and the loading view's
     * progress is set from progress.progress with animation.
     */
    private fun updateAutoFillProgress(progress: AutoFillAllProgress) {
        val loadingView = viewBindingHolder.bindingOrNull?.circleLoadingView ?: return

        val progressText = when (progress.stage) {
            AutoFillAllProgressStage.Submitting -> "正在提交填充任务..."
            AutoFillAllProgressStage.WaitingResult -> "正在匹配素材..."
            // The counts are shown only when total is positive, for example current 2 and total 5
            // gives "(2/5)"; with total 0 the plain download text is used.
            AutoFillAllProgressStage.Downloading -> if (progress.total > 0) {
                "正在下载素材(${progress.current}/${progress.total})..."
            } else {
                "正在下载素材..."
            }
        }

        loadingView.text = progressText
        loadingView.setProgress(progress.progress, true)
    }

    private fun showAutoFillAlert(initialMode: AutoFillTextMode, segmentIndex: Int) {
        // Both confirm callbacks dismiss the dialog and store the tag for refill. The
        // single-segment path uses the dialog's selectedIndex, so a segment changed inside the
        // dialog wins over the one passed in here.
        val alertView = autoFillAlertView ?: AutoFillAlertView(
            this,
            initialMode,
            segmentIndex,
            presenter.shouldShowGuide(),
            { dialog, tag, prompt ->
                dialog.dismiss()

                autoFillTag = tag

                onAutoFillSegment(dialog.selectedIndex, autoFillTag, prompt)
            },
            { dialog, tag, prompt ->
                dialog.dismiss()

                autoFillTag = tag

                onAutoFillAll(tag, prompt)
            },
        )
        alertView.selectedIndex = segmentIndex
        // A blank stored prompt does not clear whatever the reused dialog already holds.
        if (lastUserPrompt.isNotBlank()) {
            alertView.prompt = lastUserPrompt
        }
        autoFillAlertView = alertView
        alertView.show()
    }

    /**
     * The counter goes up before the fill runs, so a failed fill still counts toward
     * MAX_REFILL_COUNT; VIP users are never counted.
     */
    fun onAutoFillSegment(segmentIndex: Int, tag: Int?, userPrompt: String) {
        lastUserPrompt = userPrompt
        if (!presenter.isVipUser()) {
            segmentAutoFillCounts[segmentIndex] = (segmentAutoFillCounts[segmentIndex] ?: 0) + 1
        }

        // Uses isPlaying true, so the filled segment plays right after the data source is rebuilt.
        editWork(segmentIndex, true) {
            presenter.autoFillSegment(segmentIndex, tag, userPrompt)
        }
    }

    /**
     * Unlike refill, this passes false as the first argument and the user's prompt, and
     * player.stop is not wrapped in a try.
     */
    fun onAutoFillAll(tag: Int?, userPrompt: String) {
        lastUserPrompt = userPrompt
        // Starts on the render dispatcher and switches to the main thread only to show the loading
        // view; the presenter then reports progress through autoFillEvent.
        viewModel.viewModelScope.launch(presenter.renderDispatcher) {
            withContext(Dispatchers.Main) {
                viewBindingHolder.bindingOrNull?.circleLoadingView?.isVisible = true
            }

            player.stop()

            presenter.autoFillAll(false, tag, userPrompt)
        }
    }

    /**
     * The limit applies only when the factory is enabled, the user is not VIP and the mode is
     * Replace; then, for example, a segment with three counted fills gets the limit view.
     */
    private fun shouldShowRefillLimit(mode: AutoFillTextMode, segmentIndex: Int): Boolean {
        if (!isMaterialFactoryEnabled()) return false
        if (presenter.isVipUser()) return false
        if (mode != AutoFillTextMode.Replace) return false
        return (segmentAutoFillCounts[segmentIndex] ?: 0) >= MAX_REFILL_COUNT
    }

    /**
     * The event must carry this draft's absolute output path and a segment index in range; with
     * four segments only 0 to 3 pass.
     */
    private fun isMaterialEventForDraft(event: CreateMaterialGeneratedEvent): Boolean {
        if (event.sourceDraftOutputPath != viewModel.mvDraftScopedData.draft.outputPath.absolutePath) return false
        val size = viewModel.mvDraftScopedData.segments.size
        val segment = event.segmentIndex
        return segment >= 0 && segment < size
    }

    /**
     * Applies a held event directly: no loading indicator, no player stop and no replay, unlike
     * the editWork path used for live events. An event that no longer fits the draft is dropped.
     */
    internal fun applyPendingMaterial() {
        val event = pendingMaterialEvent ?: return
        if (!isMaterialEventForDraft(event)) {
            pendingMaterialEvent = null
            return
        }

        pendingMaterialEvent = null
        presenter.applyMaterials(listOf(event.material), event.segmentIndex)
        presenter.previewDataSource.setup()
        presenter.doSaveDraft(null)
    }

    /**
     * Uses the prompt typed in the open dialog and falls back to lastUserPrompt when it is blank;
     * the chosen prompt is stored back so later dialogs show it.
     */
    private fun launchMaterialFactoryFromRefill(segmentIndex: Int) {
        val promptFromDialog = autoFillAlertView?.prompt.orEmpty()
        val prompt = promptFromDialog.ifBlank { lastUserPrompt }
        lastUserPrompt = prompt
        CreateMaterialFactoryActivity.start(
            requireContext(),
            prompt,
            viewModel.mvDraftScopedData.draft.outputPath.absolutePath,
            segmentIndex,
            true
        )
    }

    private fun onSongScoreReceived(result: GetSongScoreResponse) {
        showSongScore(result)
    }

    /**
     * When BaseApplication.instance.isNightMode() is true the score popup is skipped and the
     * definition step runs at once; otherwise the popup can show lyric text by index, seek the
     * preview and continue to that step.
     */
    private fun showSongScore(result: GetSongScoreResponse) {
        if (BaseApplication.instance.isNightMode()) {
            handleSongScore(result)
            return
        }

        val popup = ScorePopupView(this)
        popup.bindScoreData(
            result,
            { getLyricTextAt(it) },
            { handleSongScore(result) },
            { presenter.seekToIndex(it) }
        )
        popup.show()
    }

    /**
     * With one definition it is picked without asking. Otherwise the popup requires a choice:
     * selectedIndex -1 shows a toast and keeps the popup open, and a valid choice stores the
     * definition type and opens sharing.
     */
    private fun handleSongScore(result: GetSongScoreResponse) {
        if (result.definition_list.size == 1) {
            val definition = result.definition_list.getOrNull(0) ?: return
            viewModel.selectedIndex = definition.type

            presenter.openShareFragment()
            return
        }

        val popup = DefinitionPopupView(this, result.is_vip, result.definition_list)
        popup.okButton.setDebouncedClickListener {
            val position = popup.selectedIndex
            if (position == -1) {
                showToast("请选择生成清晰度")
                return@setDebouncedClickListener
            }

            popup.dismiss()

            val definition = result.definition_list.getOrNull(position) ?: return@setDebouncedClickListener
            viewModel.selectedIndex = definition.type

            presenter.openShareFragment()
        }
        popup.show()
    }

    private fun onShapeChanged(shape: Shape) {
        applyShape(shape)
    }

    /**
     * findDisplayShape gives the model whose shapeIndex is used as the icon resource and whose
     * title fills the label.
     */
    private fun applyShape(shape: Shape) {
        val model = shape.findDisplayShape()

        viewBindingHolder.requireBinding().shapeButtonIconImageView.setImageResource(model.shapeIndex)
        viewBindingHolder.requireBinding().shapeButtonTextView.text = model.title
    }

    private fun setupShapeMenu() {
        shapeListPopupWindow = PopupWindow(
            ShapePopupMenu(requireContext()).apply {
                // The listener reads shapeListPopupWindow only when a shape is clicked, after the
                // assignment is done, and then dismisses the menu before the presenter switches
                // the shape.
                onShapeClickListener = {
                    shapeListPopupWindow.dismiss()

                    presenter.switchShape(it)
                }
            },
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            // Lets a touch outside the menu dismiss it.
            isOutsideTouchable = true
        }
    }

    private fun setLyricsVisible(visible: Boolean) {
        if (visible) {
            viewBindingHolder.requireBinding().lyricsContainer.isVisible = true
        } else {
            viewBindingHolder.requireBinding().lyricsContainer.isVisible = false
        }
        updateLyricsButtonsAlpha()
    }

    private fun setLyricsPage(smooth: Boolean) {
        viewBindingHolder.requireBinding().lyricsViewPager.setCurrentItem(presenter.previewUtils.currentSegmentIndex, smooth)
    }

    /**
     * Fades each side button in or out based on whether the presenter has a previous or next
     * segment, so the first segment fades out the previous button.
     */
    private fun updateLyricsButtonsAlpha() {
        if (presenter.hasPreviousSegment()) {
            lyricsPrevButtonAlphaAnimation.fadeIn()
        } else {
            lyricsPrevButtonAlphaAnimation.fadeOut()
        }

        if (presenter.hasNextSegment()) {
            lyricsNextButtonAlphaAnimation.fadeIn()
        } else {
            lyricsNextButtonAlphaAnimation.fadeOut()
        }
    }

    /**
     * Playback is paused before the presenter moves to another segment.
     */
    private fun onLyricsPrevClick(view: View) {
        player.pause()

        presenter.previousSegment()
    }

    private fun onLyricsNextClick(view: View) {
        player.pause()

        presenter.nextSegment()
    }

    /**
     * Returns once the view is gone. A redraw requested by resetPreviewAfterRender happens on the
     * first progress tick. When viewModel.paused is true the player is paused on that tick, so a
     * seek to 0 draws its frame and then stops.
     */
    override fun onProgress(player: Player, progress: Double, duration: Double) {
        val binding = viewBindingHolder.bindingOrNull ?: return

        if (needsFrameRedraw) {
            binding.previewPlayerView.drawCurrentFrame()

            needsFrameRedraw = false
        }

        if (viewModel.paused) {
            player.pause()
        }

        presenter.onPreviewProgress(progress)
    }

    /**
     * The preview view is hidden by resetPreviewAfterRender and made visible again here when
     * playback starts.
     */
    override fun onStart(player: Player, duration: Double) {
        val binding = viewBindingHolder.bindingOrNull ?: return

        binding.previewPlayerView.isVisible = true

        presenter.onPreviewPlaying()
    }

    /**
     * A player pause sets segment preview on, and a stop turns it off.
     */
    override fun onPause(player: Player) {
        presenter.setSegmentPreview(true)
    }

    override fun onStop(player: Player) {
        presenter.setSegmentPreview(false)
    }

    private fun onOperationTabChanged(tab: MVPreviewOperationTab) {
        switchOperationTab(tab)
    }

    /**
     * Shows one panel and hides the other in one transaction, with slide directions that depend on
     * the tab. The tab is stored on the ViewModel, the container height is resized and the
     * presenter refreshes its state.
     */
    private fun switchOperationTab(operationTab: MVPreviewOperationTab) {
        when (operationTab) {
            MVPreviewOperationTab.Material -> {
                viewBindingHolder.requireBinding().previewGroup.isVisible = true
                viewBindingHolder.requireBinding().galleryFragmentContainer.isVisible = false

                // Material slides in from the left and Style from the right, matching where their
                // tab buttons sit.
                val ft = childFragmentManager.beginTransaction()
                ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                ft.show(segmentFragmentWrapper.requireFragment())
                ft.hide(templateFragmentWrapper.requireFragment())
                ft.commit()

                viewBindingHolder.requireBinding().materialTabButton.titleColor = ContextCompat.getColor(requireContext(), tv.solrozo.base.R.color.base_text_white)
                viewBindingHolder.requireBinding().styleTabButton.titleColor = ContextCompat.getColor(requireContext(), tv.solrozo.base.R.color.base_text_gray)
                viewBindingHolder.requireBinding().lyricTabButton.titleColor = ContextCompat.getColor(requireContext(), tv.solrozo.base.R.color.base_text_gray)
            }
            MVPreviewOperationTab.Style -> {
                viewBindingHolder.requireBinding().previewGroup.isVisible = true
                viewBindingHolder.requireBinding().galleryFragmentContainer.isVisible = false

                val ft = childFragmentManager.beginTransaction()
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                ft.hide(segmentFragmentWrapper.requireFragment())
                ft.show(templateFragmentWrapper.requireFragment())
                ft.commit()

                viewBindingHolder.requireBinding().materialTabButton.titleColor = ContextCompat.getColor(requireContext(), tv.solrozo.base.R.color.base_text_gray)
                viewBindingHolder.requireBinding().styleTabButton.titleColor = ContextCompat.getColor(requireContext(), tv.solrozo.base.R.color.base_text_white)
                viewBindingHolder.requireBinding().lyricTabButton.titleColor = ContextCompat.getColor(requireContext(), tv.solrozo.base.R.color.base_text_gray)
            }
        }

        // Stored before the container is resized and before refreshPreviewState, so the presenter
        // reads the new tab.
        viewModel.currentTab = operationTab

        val params = viewBindingHolder.requireBinding().operationViewFragmentContainer.layoutParams as ViewGroup.LayoutParams
        // The container is 173 dp for Material and 237 dp for Style, converted to pixels for this
        // device.
        val dp = if (operationTab == MVPreviewOperationTab.Material) 173f else 237f
        params.height = DisplayUtils.dp2px(requireContext(), dp)
        viewBindingHolder.requireBinding().operationViewFragmentContainer.layoutParams = params

        presenter.refreshPreviewState()
    }

    private fun onLyricsVisibilityChanged(visible: Boolean) {
        setLyricsVisible(visible)
    }

    private fun onLyricsJumpRequested(smooth: Boolean) {
        jumpToLyricsPage(smooth)
    }

    private fun onLyricsScrollRequested(smooth: Boolean) {
        setLyricsPage(smooth)
    }

    private fun onAutoFillGuideText(text: String) {
        showAutoFillGuide(text)
    }

    /**
     * Setting lyricsScrollPending first makes the following onPageSelected stop the player and
     * replay the segment.
     */
    private fun jumpToLyricsPage(smooth: Boolean) {
        lyricsScrollPending = true
        viewBindingHolder.requireBinding().lyricsViewPager.setCurrentItem(presenter.previewUtils.currentSegmentIndex, smooth)
    }

    /**
     * Suspends while the player stops on the render dispatcher, with loading shown around it; the
     * caller then plays the segment.
     */
    private suspend fun refreshAfterLyricsPage() {
        showLoading()

        withContext(presenter.renderDispatcher) {
            player.stop()
        }

        hideLoading()
    }

    /**
     * Turns segment preview on, clears viewModel.paused so onProgress does not pause again, and
     * plays the current segment index.
     */
    private fun playCurrentSegment() {
        if (!viewBindingHolder.hasBinding()) return

        presenter.setSegmentPreview(true)
        viewModel.paused = false
        viewBindingHolder.requireBinding().previewPlayerView.play(presenter.previewUtils.currentSegmentIndex)
    }

    /**
     * Shows the voice tab only when both a rewrite plan and a singer exist, then reloads the
     * segment list; there is no binding check here.
     */
    private fun refreshVoiceTabAndSegment() {
        viewBindingHolder.requireBinding().voiceTabButton.isVisible =
            previewUtils().userConfig.rewritePlan != null && previewUtils().userConfig.singer != null

        segmentFragmentWrapper.requireFragment().loadSegments()
    }

    /**
     * Like refreshVoiceTabAndSegment, but it returns when the view is gone and also offers the
     * lyric guide.
     */
    private fun refreshLyricsGuideAndTabs() {
        if (!viewBindingHolder.hasBinding()) return

        viewBindingHolder.requireBinding().voiceTabButton.isVisible =
            previewUtils().userConfig.rewritePlan != null && previewUtils().userConfig.singer != null

        showLyricGuide()

        segmentFragmentWrapper.requireFragment().loadSegments()
    }

    /**
     * Shows once per install: the MMKV flag "lyricGuide" is checked first and written after
     * showing.
     */
    private fun showLyricGuide() {
        if (!viewBindingHolder.hasBinding() || MMKV.defaultMMKV().decodeBool("lyricGuide")) return

        val location = IntArray(2)
        val lyricTabButton = viewBindingHolder.requireBinding().lyricTabButton
        lyricTabButton.getLocationInWindow(location)
        val width = DisplayUtils.getScreenSize(requireActivity()).width
        // 引导高亮区域取屏幕右半部分中间段
        val lyricButtonRect = if (location[0] <= 0 && location[1] <= 0) {
            null
        } else {
            // For a screen 1080 px wide the rectangle spans x 540 to 810, at the lyric tab's top
            // and height; when the tab reports a non-positive location the old rectangle is kept
            // but the guide is still shown.
            Rect(width / 2, location[1], width / 4 * 3, lyricTabButton.height + location[1])
        }
        lyricButtonRect?.let {
            viewBindingHolder.requireBinding().guideLayout.lyricButtonRect = it
        }
        viewBindingHolder.requireBinding().guideLayout.resetGuideStep()
        viewBindingHolder.requireBinding().guideLayout.showLyricGuide {
            onLyricsTabGuideClick(it)
        }
        MMKV.defaultMMKV().encode("lyricGuide", true)
    }

    /**
     * The setting is marked before the guide shows, so it counts as shown even if the user never
     * taps it.
     */
    private fun showNextSegmentGuide() {
        if (!viewBindingHolder.hasBinding()) return

        SolrozoModule.settings.hasShownMVWorkNextSegmentGuide = true
        viewBindingHolder.requireBinding().guideLayout.showNextSegmentGuide {
            onNextSegmentGuideClick(it)
        }
    }

    private fun getLyricTextAt(index: Int): String {
        return presenter.getMaterialName(index)
    }

    private fun applySongTitle(title: String) {
        presenter.autoRewrite(title) {
            refreshLyricsGuideAndTabs()
        }
    }

    /**
     * Prepares for a fresh render: the next progress tick redraws the frame, the ratio is taken
     * from the draft again, and the view stays hidden until onStart. viewModel.paused is set
     * before the seek so that tick pauses playback.
     */
    private fun resetPreviewAfterRender() {
        needsFrameRedraw = true
        viewBindingHolder.requireBinding().previewPlayerView.ratio = viewModel.mvDraftScopedData.draft.shape.ratio
        viewBindingHolder.requireBinding().previewPlayerView.visibility = View.INVISIBLE
        viewModel.paused = true
        player.seekTo(0.0)
    }

    /**
     * Completes and hides the loading circle. A paused screen only seeks to 0; a resumed one
     * reloads segments and plays from segment 0. previewRestorePending is cleared on both paths.
     */
    private fun finishPreviewLoading() {
        val binding = viewBindingHolder.bindingOrNull ?: return

        binding.circleLoadingView.setProgress(1.0, false)
        binding.circleLoadingView.hide()

        if (paused) {
            player.seekTo(0.0)

            previewRestorePending = false

            return
        }

        segmentFragmentWrapper.requireFragment().loadSegments()

        presenter.setSegmentPreview(false)
        viewModel.paused = false
        viewBindingHolder.bindingOrNull?.previewPlayerView?.play(0)

        previewRestorePending = false

        // After playback starts, the create guide is shown once when the presenter allows it, and
        // the setting records that it was shown.
        if (presenter.shouldShowGuide()) {
            SolrozoModule.settings.hasShownMVWorkGuide = true
            binding.guideLayout.showCreateGuide {
                onCreateGuideClick(it)
            }
        }
    }

    private fun onNextSegmentGuideRequested() {
        showNextSegmentGuide()
    }

    /**
     * Retries a full auto-fill with true as the first argument, the last stored tag and an empty
     * prompt.
     */
    private fun refill() {
        viewModel.viewModelScope.launch(presenter.renderDispatcher) {
            withContext(Dispatchers.Main) {
                viewBindingHolder.bindingOrNull?.circleLoadingView?.isVisible = true
            }

            // An exception from player.stop is printed and the fill still goes ahead.
            try {
                player.stop()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            presenter.autoFillAll(true, autoFillTag, "")
        }
    }

    /**
     * Returns the number of logo paths in the first segment and a cover list sampled to 6, 9 or 16
     * entries; a first segment with no logo paths gives 0 and an empty list.
     */
    private fun collectSegmentPreview(): Pair<Int, List<String>> {
        val list = ArrayList<String>()
        val files = previewUtils().userConfig.segments.firstOrNull()?.files?.map {
            it.file.logoPath
        }?.filterNotNull() ?: emptyList()
        val count = files.size
        if (count == 0) return count to list
        // Exactly 6, 9 or 16 logos are used as they are, without sampling.
        if (count == 6 || count == 9 || count == 16) {
            list.addAll(files)
            return count to list
        }

        // 按 6/9/16 宫格均匀抽取封面
        val target = when {
            count < 9 -> 6
            count < 16 -> 9
            else -> 16
        }
        // Sampling uses evenly spaced rounded indices capped at the last one. With 20 files the
        // target is 16 and the step is 1.25 (indices 0, 1, 3, 4, ...); with 3 files the target is
        // 6 and the indices are 0, 1, 1, 2, 2, 2, so entries repeat.
        val step = count / target.toFloat()
        for (i in 0 until target) {
            val idx = (i * step).roundToInt().coerceAtMost(count - 1)
            list.add(files[idx])
        }
        return count to list
    }

    /**
     * onGranted runs only when RECORD_AUDIO is granted; a denial does nothing.
     */
    private fun requestRecordAudioPermission(onGranted: () -> Unit) {
        PermissionX.init(this)
            .permissions("android.permission.RECORD_AUDIO")
            .request { allGranted, _, _ ->
                if (allGranted) {
                    onGranted()
                }
            }
    }

    fun startRecord() {
        requestRecordAudioPermission {
            showRecordDialog()
        }
    }

    /**
     * The record dialog cannot be closed with back or an outside tap; its completion callback
     * starts recognition in the presenter.
     */
    private fun showRecordDialog() {
        StatUtils.trackEvent("gallery_show_record")
        val segmentInfo = collectSegmentPreview()
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                RecordDialog(
                    this,
                    segmentInfo.second,
                    segmentInfo.first,
                    previewUtils().userConfig.tagName
                ) {
                    presenter.startRecognition()
                }
            )
            .show()
    }

    private fun onPreviewResetRequested(stepIndex: Int) {
        resetPreviewAfterRender()
    }

    private fun onSegmentRefreshRequested(index: Int) {
        scheduleSegmentRefresh(index)
    }

    /**
     * Runs on the UI thread through the activity; with no activity attached nothing happens.
     */
    private fun scheduleSegmentRefresh(index: Int) {
        activity?.runOnUiThread {
            refreshSegmentIfCurrent(index)
        }
    }

    /**
     * Only a refresh for the current segment reloads the panel; other indices are ignored.
     */
    private fun refreshSegmentIfCurrent(index: Int) {
        if (index != previewUtils().currentSegmentIndex) return

        segmentFragmentWrapper.requireFragment().loadSegments()
    }

    private fun onRetryRequested(stepIndex: Int) {
        showRetryDialog()
    }

    private fun onFillFailedRequested(stepIndex: Int) {
        showFillFailedDialog()
    }

    private fun onGenerateFailedRequested(stepIndex: Int) {
        showGenerateFailedDialog()
    }

    private fun onKaraokeProgress(data: KaraokeProcessData) {
        handleKaraokeProcess(data)
    }

    /**
     * Maps each stage onto one progress ring: uploading fills 0 to 0.3, processing 0.3 to 0.8, and
     * downloading 0.8 to 0.99. For example, processing at data.progress 0.5 shows 0.55. Failure
     * and success both complete and hide the ring and refresh preview state.
     */
    private fun handleKaraokeProcess(data: KaraokeProcessData) {
        when (data.state) {
            KaraokeProcessState.Starting -> {
                viewBindingHolder.requireBinding().circleLoadingView.isVisible = true
                viewBindingHolder.requireBinding().circleLoadingView.text = "数据处理中..."

                player.stop()
            }
            KaraokeProcessState.Uploading -> {
                viewBindingHolder.requireBinding().circleLoadingView.text = "录制歌曲上传中..."
                viewBindingHolder.requireBinding().circleLoadingView.setProgress(data.progress * 0.3, true)
            }
            KaraokeProcessState.Processing -> {
                viewBindingHolder.requireBinding().circleLoadingView.text = "数据处理中..."
                viewBindingHolder.requireBinding().circleLoadingView.setProgress(data.progress * 0.5 + 0.3, true)
            }
            KaraokeProcessState.Downloading -> {
                viewBindingHolder.requireBinding().circleLoadingView.text = "数据下载中..."
                viewBindingHolder.requireBinding().circleLoadingView.setProgress(data.progress * 0.19 + 0.8, true)
            }
            KaraokeProcessState.Failed -> {
                viewBindingHolder.requireBinding().circleLoadingView.setProgress(1.0, true)
                viewBindingHolder.requireBinding().circleLoadingView.isVisible = false

                presenter.setSegmentPreview(false)
                player.seekTo(0.0)

                presenter.refreshPreviewState()
            }
            KaraokeProcessState.Succeeded -> {
                viewBindingHolder.requireBinding().circleLoadingView.setProgress(1.0, true)
                viewBindingHolder.requireBinding().circleLoadingView.isVisible = false

                presenter.refreshPreviewState()

                // After success the preview is rewound only while the preview group is visible;
                // failure always turns segment preview off and seeks to 0.
                if (viewBindingHolder.requireBinding().previewGroup.isVisible) {
                    presenter.setSegmentPreview(false)
                    player.seekTo(0.0)
                }
            }
        }
    }

    private fun onRendererErrorRequested(data: RendererErrorSceneEventData) {
        showRendererErrorSceneDialog(data)
    }

    /**
     * Confirming the popup removes the failing file through editWork, passing data.sceneIndex and
     * data.errorCode as the two indices given to removeFileAt.
     */
    fun showRendererErrorSceneDialog(data: RendererErrorSceneEventData) {
        RendererErrorPopupView(this, data.logoPath, data.describe) {
            editWork(data.sceneIndex, false) {
                presenter.removeFileAt(data.sceneIndex, data.errorCode)
            }
        }.show()
    }

    /**
     * The rewrite dialog can be closed only through onRewriteToggle; it shows
     * viewModel.rewriteProgress and is stored so it can be dismissed later.
     */
    private fun showRewriteDialog() {
        val view = XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(RewriteDialog(this, viewModel.rewriteProgress))

        rewriteDialog = view

        rewriteDialog?.show()
    }

    /**
     * The music dialog is destroyed on dismiss, so each true value builds a new one; the safe cast
     * leaves musicDialog null if the shown view is not a MusicDialog.
     */
    private fun onMusicDialogToggle(visible: Boolean) {
        if (visible) {
            val view = XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(MusicDialog(this, DialogPage.Render)).show()
            musicDialog = view as? MusicDialog
        } else {
            musicDialog?.dismiss()
            musicDialog = null
        }
    }

    private fun onRewriteToggle(visible: Boolean) {
        if (visible) {
            showRewriteDialog()
        } else {
            rewriteDialog?.dismiss()
            rewriteDialog = null
        }
    }

    /**
     * Pauses playback, checks the singer's VIP need when isNightMode() is true and lyrics are not
     * original, and otherwise starts video creation and records the click.
     */
    private fun onCreateClick() {
        player.pause()

        // 所选歌手需要会员时先提示开通
        if (BaseApplication.instance.isNightMode() && previewUtils().userConfig.isOriginalLyrics != true) {
            val vipType = previewUtils().draft.userConfig.singer?.vip_type ?: 0
            val accountData = AccountManager.accountData
            // vip_type 1 blocks only a known account that is neither VIP nor SVIP, so a null
            // account passes. vip_type 2 blocks unless the account exists and is SVIP; any other
            // type, or 0 when the singer is missing, is not checked.
            if (vipType == 1) {
                if (accountData != null && !accountData.isSvip && !accountData.isVip) {
                    showVipDialog(1)
                    return
                }
            } else if (vipType == 2 && (accountData == null || !accountData.isSvip)) {
                showVipDialog(2)
                return
            }
        }

        presenter.startCreateVideo()

        StatUtils.trackEvent("preview_mv_create_click")
    }

    /**
     * Shared edit path: loading is shown and the player paused on the main thread, then the player
     * stops, editBlock runs, the data source is rebuilt and the draft saved on the render
     * dispatcher. Playback of segmentIndex resumes only when isPlaying is true. Any exception goes
     * to showError, and loading is hidden in finally.
     */
    private fun editWork(segmentIndex: Int, isPlaying: Boolean, editBlock: suspend () -> Unit) {
        viewModel.viewModelScope.launch(presenter.renderDispatcher) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            withContext(Dispatchers.Main) {
                player.pause()
            }
            // Stopping before editBlock keeps the player from reading the data source while it is
            // being changed and set up again.
            try {
                player.stop()

                editBlock()

                presenter.previewDataSource.setup()
                presenter.doSaveDraft(null)
                withContext(Dispatchers.Main) {
                    if (isPlaying) {
                        viewModel.paused = false
                        viewBindingHolder.bindingOrNull?.previewPlayerView?.play(segmentIndex)
                    }
                }
            } catch (e: Throwable) {
                showError(e)
            } finally {
                withContext(Dispatchers.Main) {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Destroys the preview view only when a binding exists; otherwise it does nothing.
     */
    internal fun destroyPreview() {
        val binding = viewBindingHolder.bindingOrNull ?: return

        binding.previewPlayerView.destroy()
    }

    /**
     * Same order as editWork, but it rebuilds previewUtils().dataSource and rewinds to 0 instead
     * of playing a given segment.
     */
    private fun editFreeStyleWork(editBlock: suspend () -> Unit) {
        viewModel.viewModelScope.launch(presenter.renderDispatcher) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            try {
                player.stop()

                editBlock()

                previewUtils().dataSource.setup()
                presenter.doSaveDraft(null)
                withContext(Dispatchers.Main) {
                    player.seekTo(0.0)
                }
            } catch (e: Throwable) {
                showError(e)
            } finally {
                withContext(Dispatchers.Main) {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Null values are ignored. Posting null before applying the title stops the same title from
     * being applied again when the observer runs later.
     */
    private fun onSongTitleChanged(title: String?) {
        title?.let {
            viewModel.subtitle.postValue(null)

            applySongTitle(it)
        }
    }

    private fun onRefillCancel(dialog: AlertDialog) {
        dialog.dismiss()
    }

    /**
     * The list goes to the pager adapter only if it is a MVLyricsViewPagerAdapter; otherwise the
     * update is skipped.
     */
    private fun onLyricsListChanged(subtitles: List<String>) {
        (viewBindingHolder.requireBinding().lyricsViewPager.adapter as? MVLyricsViewPagerAdapter)?.submitList(subtitles)
    }

    private fun onBackClick(view: View) {
        PageNavigator.finishWithNavigator(navigator)
    }

    private fun onShapeButtonClick(view: View) {
        shapeListPopupWindow.showAsDropDown(view)
    }

    private fun onMaterialTabClick(view: View) {
        viewModel.tabState.setValue(MVPreviewOperationTab.Material)
    }

    private fun onStyleTabClick(view: View) {
        viewModel.tabState.setValue(MVPreviewOperationTab.Style)
    }

    private fun onLyricsTabGuideClick(view: View) {
        viewBindingHolder.requireBinding().lyricTabButton.performClick()
    }

    private fun onNextSegmentGuideClick(view: View) {
        player.pause()

        presenter.nextSegment()
    }

    private fun onCreateButtonClick(view: View) {
        onCreateClick()
    }

    private fun onCreateGuideClick(view: View) {
        onCreateClick()
    }

    private fun onAutoFillGuideClick(view: View) {
        segmentFragmentWrapper.requireFragment().performAutoFill()
    }

    /**
     * Opens the VIP purchase page on tab 0 for an SVIP requirement (type 2) and on tab 1
     * otherwise, with a source value passed as JSON.
     */
    private fun onVipDialogConfirm(audioVipType: Int, dialog: AlertDialog) {
        dialog.dismiss()

        val tabIndex = if (audioVipType == 2) 0 else 1
        val params = mapOf(
            "source" to JsonPrimitive("相册导出"),
            "tabIndex" to JsonPrimitive(tabIndex)
        )

        PageNavigator.navigateToPage("main", "mine/bought_vip", JsonObject(params).toString())
    }

    private fun onPurchaseRequested(tip: String) {
        showPurchaseDialog(tip)
    }

    /**
     * Returns without a dialog once the view is gone; confirming either logs in first or opens the
     * navigator notice for the work limit.
     */
    private fun showPurchaseDialog(tip: String) {
        if (!viewBindingHolder.hasBinding()) return

        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.content = tip
        builder.okText = "立即购买"
        builder.cancelText = "再考虑一下"
        builder.setOnOkClick { dialog ->
            onBuyDialogConfirm(dialog)
        }
        builder.setOnCancelClick { dialog ->
            onBuyDialogCancel(dialog)
        }
        builder.build().show()
    }

    /**
     * Type 1 names VIP in the message and any other type names SVIP; confirming goes to
     * onVipDialogConfirm with the same type.
     */
    private fun showVipDialog(audioVipType: Int) {
        val vipTip = if (audioVipType == 1) "VIP" else "SVIP"

        val builder = AlertDialog.Builder(this)
        builder.setTitle("温馨提示")
        builder.content = "您选择的歌手需要开通$vipTip"
        builder.okText = "去开通"
        builder.cancelText = "取消"
        builder.setOnOkClick { dialog ->
            onVipDialogConfirm(audioVipType, dialog)
        }
        builder.setOnCancelClick { dialog ->
            onVipDialogCancel(dialog)
        }
        builder.build().show()
    }

    private fun onVipDialogCancel(dialog: AlertDialog) {
        dialog.dismiss()
    }

    /**
     * A user who is not logged in is sent to login; a logged-in user gets the navigator notice
     * instead.
     */
    private fun onBuyDialogConfirm(dialog: AlertDialog) {
        dialog.dismiss()

        if (!AccountManager.isLoggedIn) {
            BaseApplication.loginManager?.login {
                onLoginResult(it)
            }
        } else {
            UserInfoManager.notifyNavigator(navigator, "制作作品数量限制")
        }
    }

    private fun onBuyDialogCancel(dialog: AlertDialog) {
        dialog.dismiss()
    }

    private fun onLoginResult(isLoggedIn: Boolean) {
    }

    /**
     * After the corrupt-draft notice, the navigator returns to its root page.
     */
    private fun onGenerateFailedConfirm(dialog: AlertDialog) {
        dialog.dismiss()

        navigator?.popToRoot()
    }

    private fun showGenerateFailedDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("生成失败")
        builder.content = "草稿已损坏，请重新制作"
        builder.okText = "确定"
        builder.setOnOkClick { dialog ->
            onGenerateFailedConfirm(dialog)
        }
        builder.build().show()
    }

    private fun onRetryDialogConfirm(dialog: AlertDialog) {
        dialog.dismiss()
    }

    private fun showRetryDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("生成失败")
        builder.content = "请重试"
        builder.okText = "确定"
        builder.setOnOkClick { dialog ->
            onRetryDialogConfirm(dialog)
        }
        builder.build().show()
    }

    private fun onRefillConfirm(dialog: AlertDialog) {
        dialog.dismiss()

        refill()
    }

    /**
     * The fill-failed dialog offers a full refill with the last tag through onRefillConfirm, or
     * cancel, which only dismisses it.
     */
    private fun showFillFailedDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("生成失败")
        builder.content = "可能是某些素材损坏导致重复失败，请重新填充素材"
        builder.okText = "重新填充"
        builder.cancelText = "取消"
        builder.setOnOkClick { dialog ->
            onRefillConfirm(dialog)
        }
        builder.setOnCancelClick { dialog ->
            onRefillCancel(dialog)
        }
        builder.build().show()
    }
}
