/*
 * Main VLog preview screen. It hosts three child panels (segment materials, templates, audio)
 * switched by tab buttons, a preview player, a pager of per-segment texts, a slide-up list of all
 * texts and a shape picker. Heavy work runs on the presenter's background thread, and results are
 * applied through activity?.runOnUiThread. onResume parks that thread until the render surface
 * exists, waiting on surfaceReadySyncObject. isPlaying carries the play state across rebuilds:
 * playing restarts from the start with sound, and paused shows the current segment muted.
 */
package tv.solrozo.main.create.vlog.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.applog.AppLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.library.ui.AlphaPropertyAnimation
import tv.solrozo.library.ui.Button
import tv.solrozo.library.ui.PropertyAnimation
import tv.solrozo.main.create.R
import tv.solrozo.main.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.main.create.choosematerial.ChooseMaterialResultData
import tv.solrozo.main.create.component.GetRenderTemplateResponse
import tv.solrozo.main.create.component.PreviewPlayerView
import tv.solrozo.main.create.component.ShapePopupMenu
import tv.solrozo.main.create.cropvideo.CropVideoFragment
import tv.solrozo.main.create.cropvideo.CropVideoResult
import tv.solrozo.main.create.databinding.CreateVlogPreviewFragmentBinding
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.displayShapeMap
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig
import tv.solrozo.main.ui.video.Player
import tv.solrozo.renderer.Renderer

private const val SELECT_AUDIO_FRAGMENT_TAG = "SELECT_AUDIO_FRAGMENT_TAG"
private const val EDIT_SEGMENT_MATERIAL_FRAGMENT_TAG = "EDIT_SEGMENT_MATERIAL_FRAGMENT_TAG"
private const val CHOOSE_TEMPLATE_FRAGMENT_TAG = "CHOOSE_TEMPLATE_FRAGMENT_TAG"

class VLogPreviewFragment : NoneArgumentsScreenFragment<VLogPreviewViewModel, VLogPreviewPresenter>(), Player.Listener,
    tv.solrozo.renderer.Player.Listener, AllTextListAdapter.Callback, EditSegmentMaterialFragmentDelegate {

    override val useLightStatusBar: Boolean
        get() = false

    override val isNavigationBarHidden: Boolean
        get() = true

    /**
     * All three child panels live in operation_view_fragment_container. The show*Fragment methods
     * show one and hide the other two.
     */
    private lateinit var editSegmentMaterialFragment: EditSegmentMaterialFragment
    private lateinit var chooseTemplateFragment: ChooseTemplateFragment
    private lateinit var selectAudioFragment: SelectAudioFragment

    private lateinit var navigationLayoutAlphaPropertyAnimation: AlphaPropertyAnimation
    private lateinit var textViewPagerContainerAlphaAnimation: AlphaPropertyAnimation
    private lateinit var textViewPagerAdapter: TextViewPagerAdapter
    private lateinit var textViewPager: ViewPager2
    private lateinit var textPrevButtonAlphaAnimation: AlphaPropertyAnimation
    private lateinit var textNextButtonAlphaAnimation: AlphaPropertyAnimation

    private lateinit var allTextListAdapter: AllTextListAdapter
    private lateinit var allTextList: RecyclerView
    private lateinit var allTextListContainer: ConstraintLayout
    private lateinit var allTextListContainerTranslationAnimation: PropertyAnimation

    private lateinit var shapeButtonIconImageView: ImageView
    private lateinit var shapeButtonTextView: TextView
    private lateinit var shapeListPopupWindow: PopupWindow

    private lateinit var materialTabButton: Button
    private lateinit var templateTabButton: Button
    private lateinit var audioTabButton: Button

    /**
     * Both fields are lateinit and assigned in onCreateContentView. applyChosenTemplate and
     * showChosenTemplate also use them directly.
     */
    lateinit var previewPlayerView: PreviewPlayerView
    lateinit var videoPlayer: Player

    /**
     * Written by surface callbacks and read by the background thread in waitForSurfaceReady.
     * Writes happen under surfaceReadySyncObject.
     */
    @Volatile
    private var surfaceReady = false

    @Volatile
    private var surfaceDestroyed = false

    /**
     * Monitor for the surface wait. onSurfaceTextureAvailable, onSurfaceTextureDestroyed, onPause
     * and willPop all notifyAll on it.
     */
    private val surfaceReadySyncObject = Object()

    /**
     * Whether playback should run after the next rebuild. The player's pause sets it to false, and
     * template and shape switches save it and restore it afterwards.
     */
    var isPlaying = false

    // 切换比例后需要重绘下一帧
    private var isSwitchingShape = false

    // 切后台时不要操作 Player
    private var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Renderer.setup()

        super.onCreate(savedInstanceState)

        // After a state restore, existing child fragments are looked up by tag instead of being
        // added again. New ones are added in the single transaction committed below.
        val childFragmentManager = childFragmentManager
        val transaction = childFragmentManager.beginTransaction()

        editSegmentMaterialFragment = (savedInstanceState?.let {
            childFragmentManager.findFragmentByTag("EDIT_SEGMENT_MATERIAL_FRAGMENT_TAG") as? EditSegmentMaterialFragment
        } ?: run {
            EditSegmentMaterialFragment().also {
                transaction.add(R.id.operation_view_fragment_container, it, "EDIT_SEGMENT_MATERIAL_FRAGMENT_TAG")
            }
        })

        chooseTemplateFragment = (savedInstanceState?.let {
            childFragmentManager.findFragmentByTag("CHOOSE_TEMPLATE_FRAGMENT_TAG") as? ChooseTemplateFragment
        } ?: run {
            ChooseTemplateFragment().also {
                transaction.add(R.id.operation_view_fragment_container, it, "CHOOSE_TEMPLATE_FRAGMENT_TAG")
            }
        }).also {
            // The delegate is set on restored and newly created instances alike.
            it.setDelegate(this)
        }

        selectAudioFragment = (savedInstanceState?.let {
            childFragmentManager.findFragmentByTag("SELECT_AUDIO_FRAGMENT_TAG") as? SelectAudioFragment
        } ?: run {
            SelectAudioFragment().also {
                transaction.add(R.id.operation_view_fragment_container, it, "SELECT_AUDIO_FRAGMENT_TAG")
            }
        })

        transaction.commit()

        editSegmentMaterialFragment.setDelegate(this)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreateVlogPreviewFragmentBinding.inflate(inflater, container, false)

        // This fragment is the player's listener and receives onStart, onProgress, onPause,
        // onResume and onStop.
        videoPlayer = Player(binding.previewPlayer, binding.previewPlayerControlView)
        videoPlayer.setListener(this)

        // Records the tap with AppLog, then saves the draft behind the loading view.
        // VLogPreviewFragmentSaveDraftCallback handles the result.
        binding.createButton.setOnClickListener {
            AppLog.onEventV3("preview_vlog_create_click")

            showLoadingView()
            presenter.saveDraft(VLogPreviewFragmentSaveDraftCallback(this))
        }

        binding.navigationBackButton.setOnClickListener {
            navigator.pop()
        }

        previewPlayerView = binding.previewPlayer
        // The ratio comes from the work's current shape. switchShape sets it again after a change.
        previewPlayerView.setRatio(viewModel.vLogWorkScopedData.work.shape.ratio)
        previewPlayerView.setPreviewDataSource(viewModel.previewDataSource)
        previewPlayerView.setListener(this)

        shapeButtonIconImageView = binding.shapeButtonIconImageView
        shapeButtonTextView = binding.shapeButtonTextView
        navigationLayoutAlphaPropertyAnimation = AlphaPropertyAnimation(binding.navigationLayout)

        textViewPager = binding.textViewPager
        textPrevButtonAlphaAnimation = AlphaPropertyAnimation(binding.textListLeftButton)
        textNextButtonAlphaAnimation = AlphaPropertyAnimation(binding.textListRightButton)
        binding.textListLeftButton.setOnClickListener {
            // The pager follows currentSegmentIndex only when prevSegment returns true. The right
            // button below works the same way with nextSegment.
            if (presenter.prevSegment()) {
                textViewPager.setCurrentItem(viewModel.vLogWorkScopedData.currentSegmentIndex, true)
            }
        }
        binding.textListRightButton.setOnClickListener {
            if (presenter.nextSegment()) {
                textViewPager.setCurrentItem(viewModel.vLogWorkScopedData.currentSegmentIndex, true)
            }
        }

        allTextList = binding.allTextList
        allTextListContainer = binding.allTextListContainer
        textViewPagerContainerAlphaAnimation = AlphaPropertyAnimation(binding.textViewPagerContainer)
        // A fraction of 0 puts the container one full height below its place and a fraction of 1
        // puts it in place. For example, with height 600 and fraction 0.25, translationY is 450.
        allTextListContainerTranslationAnimation = PropertyAnimation(listener = object : PropertyAnimation.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: PropertyAnimation, fraction: Float) {
                allTextListContainer.translationY = allTextListContainer.height * (1 - fraction)
            }
        })
        // Item states (current or filled) are refreshed and the list is scrolled to the current
        // segment before it slides up.
        binding.textListUpButton.setOnClickListener {
            allTextListAdapter.notifyDataSetChanged()
            allTextList.scrollToPosition(viewModel.vLogWorkScopedData.currentSegmentIndex)
            showAllTextListContainer()
        }
        binding.allTextListDownButton.setOnClickListener {
            hideAllTextListContainer()
        }

        val context = requireContext()

        val shapePopupMenu = ShapePopupMenu(context).also {
            // The popup is dismissed before the shape switch starts.
            it.setOnShapeClickListener { shape ->
                shapeListPopupWindow.dismiss()

                switchShape(shape)
            }
        }
        shapeListPopupWindow = PopupWindow(shapePopupMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.isOutsideTouchable = true
        }
        binding.shapeButton.setOnClickListener {
            shapeListPopupWindow.showAsDropDown(binding.shapeButton)
        }

        materialTabButton = binding.materialTabButton
        templateTabButton = binding.templateTabButton
        audioTabButton = binding.audioTabButton

        materialTabButton.setOnClickListener {
            showEditSegmentMaterialFragment()
        }
        templateTabButton.setOnClickListener {
            showChooseTemplateFragment()
        }
        audioTabButton.setOnClickListener {
            showSelectAudioFragment()
        }

        // Initial state: the shape button reflects the work and the materials panel is shown.
        updateShapeButton()
        showEditSegmentMaterialFragment()

        return binding.root
    }

    override fun onResume() {
        // The flags are cleared before any task is posted. Otherwise tasks queued by this resume
        // would see a stale paused value and bail out.
        surfaceDestroyed = false
        paused = false

        presenter.updateArgument()

        // Results from the material chooser and the crop screen are read on the UI thread and
        // applied on the background thread after presenter.init(). Each applied result saves the
        // draft.
        val chooseMaterialResultData: ChooseMaterialResultData? = getResultData(ChooseMaterialFragment::class.java)
        val cropVideoResult: CropVideoResult? = getResultData(CropVideoFragment::class.java)

        presenter.backgroundThreadHandler.post {
            presenter.init()

            if (chooseMaterialResultData != null) {
                presenter.addMaterials(chooseMaterialResultData.materials, viewModel.vLogWorkScopedData.currentSegmentIndex)
                presenter.saveDraft()
            }
            if (cropVideoResult != null) {
                val userData = cropVideoResult.userData
                // The crop result is applied only when userData holds the edited file's index
                // under this key.
                val index = userData?.get("EDIT_MATERIAL_FILE_INDEX_KEY")?.toInt()
                if (index != null) {
                    presenter.updateMaterial(viewModel.vLogWorkScopedData.currentSegmentIndex, index, cropVideoResult)
                    presenter.saveDraft()
                }
            }
        }

        super.onResume()

        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The loading view is hidden by the task below once the surface wait and setup have
        // finished.
        showLoadingView()

        // This blocks the background thread until the surface is available, destroyed, or onPause
        // or willPop wakes it. surfaceReady and paused are checked again afterwards because the
        // wait can end for any of those reasons.
        presenter.backgroundThreadHandler.post {
            if (paused) return@post

            waitForSurfaceReady()
            if (!surfaceReady) return@post
            if (paused) return@post

            viewModel.previewDataSource.setup()
            presenter.saveDraftIfExist()

            activity?.runOnUiThread {
                hideLoadingView()

                // 页面可能已经暂停，先判断一下状态。
                if (paused) return@runOnUiThread

                // A render error ends the screen: the message is toasted, with empty text when it
                // is null, and the screen is popped.
                if (viewModel.renderContext.hasError()) {
                    toast(viewModel.renderContext.errorMessage ?: "")
                    navigator.pop()
                    return@runOnUiThread
                }

                // The pager and the all-text list are rebuilt from viewModel.textList on every
                // resume.
                initTextViewPager()
                initAllTextList()

                editSegmentMaterialFragment.notifyDataSetChanged()

                // A resume always restarts paused and muted on the current segment. Because
                // isPlaying is false, onStart pauses the player as soon as it reports starting.
                isPlaying = false
                viewModel.previewDataSource.mute(true)
                previewPlayerView.startFromSegmentAfterTransition(viewModel.vLogWorkScopedData.currentSegmentIndex)
                setTextButtonState()
            }
        }
    }

    /**
     * paused is set first so that background tasks already queued bail out, and a task parked in
     * waitForSurfaceReady is woken so that it can. waitForBackgroundThread blocks the main thread
     * until the queue drains, so the player is stopped before onPause returns.
     */
    override fun onPause() {
        paused = true
        synchronized(surfaceReadySyncObject) {
            surfaceReadySyncObject.notifyAll()
        }

        super.onPause()

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        presenter.backgroundThreadHandler.post {
            if (!viewModel.previewDataSource.isDestroyed) {
                videoPlayer.stop()
            }
        }

        presenter.waitForBackgroundThread()
    }

    /**
     * Wakes a background task parked in waitForSurfaceReady. With the surface not ready, that task
     * finds surfaceReady false and returns without setup.
     */
    override fun willPop() {
        super.willPop()

        synchronized(surfaceReadySyncObject) {
            surfaceReadySyncObject.notifyAll()
        }
    }

    /**
     * Stops and destroys the video player on the background thread. waitForBackgroundThread then
     * blocks the main thread until the queue drains.
     */
    override fun onDestroy() {
        super.onDestroy()

        presenter.backgroundThreadHandler.post {
            if (!viewModel.previewDataSource.isDestroyed) {
                videoPlayer.stop()
                videoPlayer.destroy()
            }
        }

        presenter.waitForBackgroundThread()
    }

    /**
     * Makes the preview visible, since rebuilds hide it. When isPlaying is false the player is
     * paused at once, so the rebuilt preview holds still. Otherwise the text pager and navigation
     * fade out.
     */
    override fun onStart(player: Player, duration: Double) {
        previewPlayerView.visibility = View.VISIBLE
        if (isPlaying) {
            textViewPagerContainerAlphaAnimation.hide()
            navigationLayoutAlphaPropertyAnimation.hide()
        } else {
            player.pause()
        }
    }

    /**
     * Draws one extra frame after a shape switch, then clears the flag so this happens once per
     * switch.
     */
    override fun onProgress(player: Player, progress: Double, duration: Double) {
        if (isSwitchingShape) {
            previewPlayerView.drawNextFrame()
            isSwitchingShape = false
        }
    }

    /**
     * Syncs the pager to the segment under the paused frame. An index below 0 means no segment was
     * found. An unchanged index skips the scroll. For example, a frame in segment 2 while index 1
     * is current moves both to 2.
     */
    override fun onPause(player: Player) {
        showTextViewPagerContainer()
        navigationLayoutAlphaPropertyAnimation.show()

        val segmentIndex = presenter.getSegmentIndex(previewPlayerView.frameIndex)
        if (segmentIndex >= 0 && segmentIndex != viewModel.vLogWorkScopedData.currentSegmentIndex) {
            viewModel.vLogWorkScopedData.currentSegmentIndex = segmentIndex
            textViewPager.setCurrentItem(segmentIndex, true)
        }

        isPlaying = false
    }

    /**
     * If the frame is still within the current segment, playback simply continues with sound.
     * Otherwise the player is stopped on the background thread and restarted from the start of
     * currentSegmentIndex, unmuted.
     */
    override fun onResume(player: Player) {
        if (presenter.isCurrentSegment(previewPlayerView.frameIndex)) {
            textViewPagerContainerAlphaAnimation.hide()
            navigationLayoutAlphaPropertyAnimation.hide()

            isPlaying = true
            viewModel.previewDataSource.mute(false)
        } else {
            showLoadingView()

            presenter.backgroundThreadHandler.post {
                videoPlayer.stop()

                activity?.runOnUiThread {
                    hideLoadingView()

                    isPlaying = true
                    viewModel.previewDataSource.mute(false)
                    previewPlayerView.startFromSegment(viewModel.vLogWorkScopedData.currentSegmentIndex)
                }
            }

        }
    }

    override fun onStop(player: Player) {
        // Overlays are not shown when the stop is part of a seek.
        if (!videoPlayer.isSeeking) {
            showTextViewPagerContainer()
            navigationLayoutAlphaPropertyAnimation.show()
        }
    }

    private fun updateShapeButton() {
        // !! throws if the work's shape has no entry in displayShapeMap.
        displayShapeMap[viewModel.vLogWorkScopedData.work.shape]!!.apply {
            shapeButtonIconImageView.setImageResource(iconResId)
            shapeButtonTextView.text = title
        }
    }

    private fun initTextViewPager() {
        textViewPagerAdapter = TextViewPagerAdapter(viewModel.textList)

        val textPageTransformer = TextPageTransformer(requireActivity())
        textViewPager.apply {
            adapter = textViewPagerAdapter
            // Keeps three pages laid out on each side of the current one, so TextPageTransformer
            // also styles the neighbours that are visible.
            offscreenPageLimit = 3

            setPageTransformer(textPageTransformer)

            setCurrentItem(viewModel.vLogWorkScopedData.currentSegmentIndex, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Every page change, whether by swipe, by the arrow buttons or by onChooseText,
                // makes that page the current segment. It also refreshes the arrow buttons and the
                // materials panel.
                override fun onPageSelected(position: Int) {
                    viewModel.vLogWorkScopedData.currentSegmentIndex = position
                    setTextButtonState()

                    editSegmentMaterialFragment.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * The previous button hides at index 0 and the next button at segmentCount - 1, so with one
     * segment both hide. For example, with 5 segments at index 4, previous shows and next hides.
     */
    private fun setTextButtonState() {
        if (viewModel.vLogWorkScopedData.currentSegmentIndex == 0) {
            textPrevButtonAlphaAnimation.hide()
        } else {
            textPrevButtonAlphaAnimation.show()
        }
        if (viewModel.vLogWorkScopedData.currentSegmentIndex == viewModel.vLogWorkScopedData.segmentCount - 1) {
            textNextButtonAlphaAnimation.hide()
        } else {
            textNextButtonAlphaAnimation.show()
        }
    }

    private fun initAllTextList() {
        // The adapter calls back into getState and onChooseText on this fragment.
        allTextListAdapter = AllTextListAdapter(viewModel.textList, this)
        allTextList.apply {
            layoutManager = LinearLayoutManager(this@VLogPreviewFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = allTextListAdapter
        }
    }

    private fun showAllTextListContainer() {
        // Acts only from INVISIBLE, so taps while the list is shown or already sliding in do
        // nothing. The container becomes visible when the slide starts.
        if (allTextListContainer.visibility != View.INVISIBLE) return

        allTextListContainerTranslationAnimation.start(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                allTextListContainer.visibility = View.VISIBLE
            }
        })
    }

    private fun hideAllTextListContainer() {
        // Acts only from VISIBLE. The container turns INVISIBLE only after the slide-down ends.
        if (allTextListContainer.visibility != View.VISIBLE) return

        allTextListContainerTranslationAnimation.reverse(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                allTextListContainer.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Waits at most once, with no loop, so any notifyAll ends the wait and callers re-check the
     * flags afterwards. The flag check and the wait share one lock with every notifier, so a
     * wake-up cannot slip in between them. An interrupt is printed and treated like a wake-up.
     */
    private fun waitForSurfaceReady() {
        synchronized(surfaceReadySyncObject) {
            if (!surfaceReady && !surfaceDestroyed && !paused) {
                try {
                    surfaceReadySyncObject.wait()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onSurfaceTextureAvailable() {
        // The draw thread is set up before waiters are woken, so setup on the background thread
        // finds it in place. !! throws if the view has no drawable.
        viewModel.previewDataSource.setupDrawThread(previewPlayerView.drawable!!)

        synchronized(surfaceReadySyncObject) {
            surfaceReady = true
            surfaceDestroyed = false
            surfaceReadySyncObject.notifyAll()
        }
    }

    override fun onSurfaceTextureSizeChanged(width: Int, height: Int) {
    }

    /**
     * Waiters are released first, seeing surfaceReady false, so they skip setup.
     */
    override fun onSurfaceTextureDestroyed() {
        synchronized(surfaceReadySyncObject) {
            surfaceReady = false
            surfaceDestroyed = true
            surfaceReadySyncObject.notifyAll()
        }

        // 在当前线程同步释放预览资源
        presenter.backgroundThread.run {
            // The preview player is stopped and destroyed only while the data source is not yet
            // destroyed. The draw thread is torn down in every case.
            if (!viewModel.previewDataSource.isDestroyed) {
                previewPlayerView.stop()
                previewPlayerView.destroy()
            }
            viewModel.previewDataSource.destroyDrawThread()
        }
    }

    override fun onSurfaceTextureUpdated() {
    }

    /**
     * The current segment always returns CURRENT. Otherwise index 0 reads the header config, an
     * index in between reads segments[index - 1], and the last index is always NONE. For example,
     * with segmentCount 4: 0 is the header, 1 and 2 are segments[0] and segments[1], and 3 is
     * NONE. FILLED means the config has at least one file. The cast throws for another config
     * type.
     */
    override fun getState(adapter: AllTextListAdapter, position: Int): AllTextListItemState {
        return if (position == viewModel.vLogWorkScopedData.currentSegmentIndex) {
            AllTextListItemState.CURRENT
        } else {
            if (position == 0) {
                if (viewModel.vLogWorkScopedData.work.userConfig.header.segmentConfig.files.isEmpty()) {
                    AllTextListItemState.NONE
                } else {
                    AllTextListItemState.FILLED
                }
            } else if (position == viewModel.vLogWorkScopedData.segmentCount - 1) {
                AllTextListItemState.NONE
            } else {
                if ((viewModel.vLogWorkScopedData.work.userConfig.segments[position - 1] as VLogUserSegmentConfig).files.isEmpty()) {
                    AllTextListItemState.NONE
                } else {
                    AllTextListItemState.FILLED
                }
            }
        }
    }

    override fun onChooseText(adapter: AllTextListAdapter, position: Int) {
        hideAllTextListContainer()

        // The index is set before the jump. setCurrentItem then triggers onPageSelected when the
        // position changes, which refreshes the buttons and the materials panel.
        viewModel.vLogWorkScopedData.currentSegmentIndex = position
        textViewPager.setCurrentItem(position, false)
    }

    /**
     * Each show*Fragment method shows its own panel, hides the other two, sets its tab title white
     * and the others gray.
     */
    private fun showEditSegmentMaterialFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
        transaction.show(editSegmentMaterialFragment)
        transaction.hide(chooseTemplateFragment)
        transaction.hide(selectAudioFragment)
        transaction.commit()

        materialTabButton.setTitleColor(getColor(R.color.base_text_white))
        templateTabButton.setTitleColor(getColor(R.color.base_text_gray))
        audioTabButton.setTitleColor(getColor(R.color.base_text_gray))

        // 视频正在播放时不显示文字。
        if (!videoPlayer.isPlaying) {
            // force is needed because commit() is asynchronous, so
            // editSegmentMaterialFragment.isHidden can still be true at this point.
            showTextViewPagerContainer(true)
        }
    }

    private fun showChooseTemplateFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
        transaction.hide(editSegmentMaterialFragment)
        transaction.show(chooseTemplateFragment)
        transaction.hide(selectAudioFragment)
        transaction.commit()

        materialTabButton.setTitleColor(getColor(R.color.base_text_gray))
        templateTabButton.setTitleColor(getColor(R.color.base_text_white))
        audioTabButton.setTitleColor(getColor(R.color.base_text_gray))

        // The text pager and the all-text list are hidden while the template panel is shown.
        textViewPagerContainerAlphaAnimation.hide()
        hideAllTextListContainer()
    }

    private fun showSelectAudioFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
        transaction.hide(editSegmentMaterialFragment)
        transaction.hide(chooseTemplateFragment)
        transaction.show(selectAudioFragment)
        transaction.commit()

        materialTabButton.setTitleColor(getColor(R.color.base_text_gray))
        templateTabButton.setTitleColor(getColor(R.color.base_text_gray))
        audioTabButton.setTitleColor(getColor(R.color.base_text_white))

        // The text pager and the all-text list are hidden while the audio panel is shown.
        textViewPagerContainerAlphaAnimation.hide()
        hideAllTextListContainer()
    }

    private fun showTextViewPagerContainer(force: Boolean = false) {
        // Without force, the pager shows only while the materials panel is not hidden.
        if (force || !editSegmentMaterialFragment.isHidden) {
            textViewPagerContainerAlphaAnimation.show()
        }
    }

    /**
     * Behind the loading view, the background thread stops the player, removes the file at index
     * from the current segment and sets up the data source again. The UI then drops the item and
     * restarts muted on the current segment. saveDraft runs on the background thread after the UI
     * update is posted.
     */
    override fun onRemoveMaterial(
        fragment: EditSegmentMaterialFragment,
        userSegmentConfig: VLogUserSegmentConfig,
        index: Int
    ) {
        showLoadingView()

        presenter.backgroundThreadHandler.post {
            videoPlayer.stop()
            presenter.removeMaterial(viewModel.vLogWorkScopedData.currentSegmentIndex, index)
            viewModel.previewDataSource.setup()

            activity?.runOnUiThread {
                hideLoadingView()
                editSegmentMaterialFragment.notifyItemRemoved(index)

                isPlaying = false
                viewModel.previewDataSource.mute(true)
                previewPlayerView.startFromSegmentAfterTransition(viewModel.vLogWorkScopedData.currentSegmentIndex)
            }

            presenter.saveDraft()
        }
    }

    override fun onMoveMaterial(
        fragment: EditSegmentMaterialFragment,
        fromPosition: Int,
        toPosition: Int
    ): Boolean {
        // Called during a drag and answered synchronously. It refuses when there is no current
        // segment config or when the target lies past the last file; for example, with 3 files,
        // toPosition 3 returns false. The preview is rebuilt only in onDragMaterialClear.
        val currentUserSegmentConfig = presenter.getCurrentUserSegmentConfig() ?: return false
        return if (toPosition < currentUserSegmentConfig.files.size) {
            presenter.moveMaterial(viewModel.vLogWorkScopedData.currentSegmentIndex, fromPosition, toPosition)
            true
        } else {
            false
        }
    }

    /**
     * Runs when a drag ends. The player is stopped, moveMaterialEnd runs for the current segment,
     * and the preview is rebuilt and restarted muted, as in onRemoveMaterial.
     */
    override fun onDragMaterialClear(fragment: EditSegmentMaterialFragment) {
        showLoadingView()

        presenter.backgroundThreadHandler.post {
            videoPlayer.stop()
            presenter.moveMaterialEnd(viewModel.vLogWorkScopedData.currentSegmentIndex)
            viewModel.previewDataSource.setup()

            activity?.runOnUiThread {
                hideLoadingView()

                isPlaying = false
                viewModel.previewDataSource.mute(true)
                previewPlayerView.startFromSegmentAfterTransition(viewModel.vLogWorkScopedData.currentSegmentIndex)
            }

            presenter.saveDraft()
        }
    }

    fun onThumbnailUpdated(segmentIndex: Int) {
        // Can be called from any thread, since the work is posted to the UI thread. Updates for
        // segments other than the current one are ignored, because the panel lists only the
        // current segment's materials.
        activity?.runOnUiThread {
            if (segmentIndex == viewModel.vLogWorkScopedData.currentSegmentIndex) {
                editSegmentMaterialFragment.notifyDataSetChanged(presenter.getCurrentUserSegmentConfig())
            }
        }
    }

    private fun switchShape(shape: Shape) {
        // The play state is captured before the asynchronous rebuild and restored after it, since
        // isPlaying can change meanwhile.
        val isPlaying = isPlaying

        showLoadingView()

        presenter.backgroundThreadHandler.post {
            previewPlayerView.destroy()
            presenter.switchShape(shape)
            // The framebuffer pool is thread-local, so it is released and recreated on the draw
            // thread itself.
            viewModel.previewDataSource.runOnDrawThread {
                viewModel.renderContext.releaseThreadLocalFramebufferPool()
                viewModel.renderContext.createThreadLocalFramebufferPool()
            }
            viewModel.previewDataSource.setup()

            activity?.runOnUiThread {
                hideLoadingView()
                this.isPlaying = isPlaying

                // Makes onProgress draw one more frame once the new ratio is in place.
                isSwitchingShape = true
                updateShapeButton()

                previewPlayerView.setRatio(viewModel.vLogWorkScopedData.work.shape.ratio)
                // The preview stays hidden until the player's onStart shows it again.
                previewPlayerView.visibility = View.INVISIBLE

                if (isPlaying) {
                    viewModel.previewDataSource.mute(false)
                    videoPlayer.start(0.0)
                } else {
                    viewModel.previewDataSource.mute(true)
                    previewPlayerView.startFromSegmentAfterTransition(viewModel.vLogWorkScopedData.currentSegmentIndex)
                }
            }
        }
    }

    fun isSelectTemplate(template: GetRenderTemplateResponse): Boolean {
        return presenter.isSelectTemplate(template)
    }

    fun onChooseTemplate(template: GetRenderTemplateResponse, callback: (Throwable) -> Unit) {
        showLoadingView()

        val isPlaying = isPlaying
        // Runs on GlobalScope, outside the fragment lifecycle. On success the texts and panels are
        // rebuilt and playback resumes in its captured state. Only failures reach callback, on the
        // UI thread, and when activity is null neither branch runs.
        GlobalScope.launch {
            try {
                presenter.getRenderTemplate(template)

                activity?.runOnUiThread {
                    hideLoadingView()

                    initTextViewPager()
                    initAllTextList()
                    editSegmentMaterialFragment.notifyDataSetChanged()

                    this@VLogPreviewFragment.isPlaying = isPlaying

                    if (isPlaying) {
                        viewModel.previewDataSource.mute(false)

                        videoPlayer.start(0.0)
                    } else {
                        viewModel.previewDataSource.mute(true)

                        previewPlayerView.startFromSegmentAfterTransition(viewModel.vLogWorkScopedData.currentSegmentIndex)
                    }
                }
            } catch (e: Throwable) {
                activity?.runOnUiThread {
                    hideLoadingView()

                    callback(e)
                }
            }
        }

    }
}
