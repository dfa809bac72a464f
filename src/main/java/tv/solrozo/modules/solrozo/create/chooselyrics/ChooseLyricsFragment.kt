/*
 * Runs a screen where the user picks which lyric lines to use, fills in title, subtitle and editor
 * texts, chooses audio quality and moves on to MV editing. The fragment mostly renders and
 * forwards: the presenter holds the selection logic, and the view model holds the shared state
 * (lineBuffer, isEnabled, currentLineIndex, userConfig, songConfig). LiveData events from the view
 * model open popups, dialogs and other pages. Two EventBus subscriptions set view-model flags.
 * Dragging goes through ItemTouchHelper and LyricsIndicatorDragCallback, which call back into
 * canDrag, then moveIndicator for each step, then onDragEnded.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.screen.ViewHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.ui.emoji.EmojiInputFilter
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.utils.formatSeconds
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.editlyrics.EditLyricsArguments
import tv.solrozo.modules.solrozo.create.editlyrics.EditLyricsFragment
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewArguments
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseLyricsFragmentBinding
import tv.solrozo.renderer.Renderer

/**
 * Acts as the drag callback and the adapter callback for the lyrics grid. In that grid, line i
 * sits at adapter position 2*i and the indicator after it sits at 2*i+1.
 */
class ChooseLyricsFragment : BaseScreenFragment<ChooseLyricsArguments, ChooseLyricsViewModel, ChooseLyricsPresenter>(), Scope, LyricsIndicatorDragCallback.Callback, LyricsAdapter.Callback {
    /**
     * Holds the toolbar button that switches between whole-text and segment selection. It is set
     * in onCreateContentView, and requireView is used on it from then on.
     */
    private val segmentButtonHolder = ViewHolder<Button>(this)
    /**
     * Holds the duration label placed in the toolbar. updateDurationText writes to it whenever the
     * selection changes.
     */
    private val durationTextHolder = ViewHolder<TextView>(this)

    /**
     * Owns the content binding. Code that can run after the view is gone, such as text watchers,
     * posted runnables and popup callbacks, reads it through bindingOrNull instead.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseLyricsFragmentBinding>(this)

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged", "SetTextI18n")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot set to true, inflate returns the toolbar itself rather than the
        // inflated layout, so the findViewById below searches the whole toolbar.
        val titleView = LayoutInflater.from(requireContext())
            .inflate(
                R.layout.solrozo_create_choose_lyrics_duration_view,
                this.navigationBar.toolbar,
                true
            )
        durationTextHolder.setView(titleView.findViewById<TextView>(R.id.duration_text_view))
        this.navigationBar.titleView.visibility = View.GONE
        // The button starts with empty text. updateSegmentUi sets the real label once the lyrics
        // list is initialised.
        segmentButtonHolder.setView(this.navigationBar.addRightText("") { v: View? ->
            toggleSegmentSelection()
        })
        segmentButtonHolder.requireView().titleColor = colorOf(tv.solrozo.base.R.color.base_text_white)
        // The segment button is only shown when the draft is not bound to an activity
        segmentButtonHolder.requireView().setVisibility(if (viewModel.draft.activity_id == null) View.VISIBLE else View.GONE)

        // The binding must exist before reloadLyrics and initLyricsList, because both lead to
        // updateSegmentUi, which reads it.
        bindingHolder.binding = SolrozoCreateChooseLyricsFragmentBinding.inflate(inflater, container, false)

        // Reloading happens before initLyricsList, which submits viewModel.lineBuffer to the
        // adapter at once.
        presenter.reloadLyrics()
        initLyricsList()
        bindingHolder.binding.editButton.setText(if (presenter.isSong) "编辑歌词" else "编辑内容")

        // The config object is captured once; each watcher below writes its field straight into
        // it.
        val userConfig = viewModel.userConfig

        // Appends a length-limited emoji filter to any filters the layout already set, instead of
        // replacing them. The title allows 12; the other two fields allow 15.
        bindingHolder.binding.titleEditText.setFilters(
            bindingHolder.binding.titleEditText.getFilters().plus(
                EmojiInputFilter(
                    12
                )
            )
        )
        bindingHolder.binding.titleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the clear icon only while the field has text, and mirrors every edit into
            // userConfig.title.
            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                bindingHolder.bindingOrNull?.titleClearImageView?.setVisibility(if (text.isEmpty()) View.GONE else View.VISIBLE)
                userConfig.title = text
            }
        })
        bindingHolder.binding.titleClearImageView.setOnClickListener { v: View? ->
            bindingHolder.binding.titleEditText.setText("")
        }

        bindingHolder.binding.subtitleEditText.setFilters(
            bindingHolder.binding.subtitleEditText.getFilters().plus(
                EmojiInputFilter(
                    15
                )
            )
        )
        bindingHolder.binding.subtitleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                bindingHolder.bindingOrNull?.subtitleClearImageView?.setVisibility(if (text.isEmpty()) View.GONE else View.VISIBLE)
                userConfig.subtitle = text
            }
        })
        bindingHolder.binding.subtitleClearImageView.setOnClickListener { v: View? ->
            bindingHolder.binding.subtitleEditText.setText("")
        }

        bindingHolder.binding.editorEditText.setFilters(
            bindingHolder.binding.editorEditText.getFilters().plus(
                EmojiInputFilter(
                    15
                )
            )
        )
        bindingHolder.binding.editorEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                bindingHolder.bindingOrNull?.editorClearImageView?.setVisibility(if (text.isEmpty()) View.GONE else View.VISIBLE)
                userConfig.editor = text
            }
        })
        bindingHolder.binding.editorClearImageView.setOnClickListener { v: View? ->
            bindingHolder.binding.editorEditText.setText("")
        }

        // The watchers are registered before these initial setText calls. Filling the fields
        // therefore also sets the correct clear-icon visibility and rewrites userConfig with the
        // same values.
        bindingHolder.binding.titleEditText.setText(userConfig.title)
        bindingHolder.binding.subtitleEditText.setText(userConfig.subtitle)
        bindingHolder.binding.editorEditText.setText(userConfig.editor)
        bindingHolder.binding.okButton.setOnClickListener { v: View? -> confirmOrSave() }
        // A logged-out user is only sent through the login check, with an empty result callback.
        // The presenter action runs only when already logged in.
        bindingHolder.binding.selectAudioButton.setOnClickListener { v: View? ->
            if (!AccountManager.isLoggedIn) {
                val manager = BaseApplication.loginManager
                manager?.checkLoginState { login: Boolean -> }
            } else {
                presenter.selectAudioQuality()
            }
        }

        bindingHolder.binding.editButton.setOnClickListener { v: View? ->
            if (!AccountManager.isLoggedIn) {
                val manager = BaseApplication.loginManager
                manager?.checkLoginState { login: Boolean -> }
            } else {
                presenter.editLyrics()
            }
        }

        updateDurationText()

        // Applies the current state at once if the view model already has one; otherwise asks the
        // presenter to compute it. The observer registered below applies later changes.
        val leftButtonState = viewModel.leftButtonState.getValue()
        if (leftButtonState != null) {
            updateLeftButton(leftButtonState)
        } else {
            presenter.refreshLeftButtonState()
        }

        // With a single recording and no multiple recordings, the screen confirms by itself after
        // showing a loading state for 300 ms. The coroutine is tied to the view lifecycle, so it
        // is cancelled if the view is destroyed during the delay.
        if (viewModel.hasRecording() && !viewModel.hasRecordings()) {
            viewLifecycleOwner.lifecycleScope.launch {
                showLoading()
                delay(300)
                confirmOrSave()
                hideLoading()
            }
        }

        // One-shot events from the view model, in order: audio-quality popup, purchase page with
        // the given action text, lyric editing, list refresh, left-button update, and opening the
        // MV preview.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer { value: Int? ->
            showAudioQualityPopup()
        })
        viewModel.textEvent.observe(viewLifecycleOwner, Observer { text: String ->
            openBuyVip(text)
        })
        viewModel.editEvent.observe(viewLifecycleOwner, Observer { unused: Int? ->
            onEditLyrics()
        })
        viewModel.lyricsReloadedEvent.observe(viewLifecycleOwner, Observer { unused: Int? ->
            refreshLyricsList()
        })
        viewModel.leftButtonState.observe(
            viewLifecycleOwner,
            Observer { leftButtonState: LeftButtonState? ->
                updateLeftButton(
                    leftButtonState!!
                )
            })
        viewModel.closeEvent.observe(
            viewLifecycleOwner,
            Observer { unused: Int? -> openMvPreview() })
        return bindingHolder.binding.root
    }

    private fun openMvPreview() {
        // Passes along whether this screen was opened in edit mode, so the preview page gets the
        // same flag.
        PageNavigator.openFragmentIn(
            navigationHost(),
            MVPreviewFragment::class.java,
            MVPreviewArguments(viewModel.arguments.isEdit)
        )
    }

    /**
     * Resubmits the view model's buffer after a reload, then refreshes the empty state and the
     * segment UI.
     */
    private fun refreshLyricsList() {
        val adapter = bindingHolder.binding.lyricsList.getAdapter()
        (adapter as? LyricsAdapter)?.submitList(viewModel.lineBuffer)
        updateLyricsVisibility()
    }

    private fun initLyricsList() {
        // The drag callback is given this fragment so canDrag and moveIndicator can be answered by
        // the presenter.
        val callback = LyricsIndicatorDragCallback(this)
        val touchHelper = ItemTouchHelper(callback)
        val adapter = LyricsAdapter(requireContext(), this)
        val screenSize = DisplayUtils.getScreenSizeDp(requireActivity())
        // Columns are one per 80 dp of screen width. For example, 400 dp gives 5 columns: a line
        // takes 4 and its indicator 1, so each row holds exactly one line and one indicator.
        val spanCount = screenSize.width / 80
        val layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Even positions are lyric lines and odd positions are indicators, matching the
                // 2*i and 2*i+1 mapping used in moveIndicator.
                return if ((position % 2 == 0)) spanCount - 1 else 1
            }
        })
        bindingHolder.binding.lyricsList.setLayoutManager(layoutManager)
        bindingHolder.binding.lyricsList.setAdapter(adapter)
        // With no item animator, the frequent move and change notifications during a drag redraw
        // at once, without animation.
        bindingHolder.binding.lyricsList.setItemAnimator(null)
        adapter.submitList(viewModel.lineBuffer)
        touchHelper.attachToRecyclerView(bindingHolder.binding.lyricsList)
        bindingHolder.binding.lyricsList.addOnItemTouchListener(object :
            RecyclerView.SimpleOnItemTouchListener() {
            // On every ACTION_DOWN, this reads ItemTouchHelper's private gesture listener by
            // reflection and calls its onLongPress. That lets a drag start without waiting for a
            // real long press. Any reflection failure is printed and ignored, and returning false
            // leaves the touch to the list and the helper as usual.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    // Try to trigger long press
                    try {
                        val itemTouchHelperGestureListener =
                            ItemTouchHelper::class.java.getDeclaredField("mItemTouchHelperGestureListener")
                        itemTouchHelperGestureListener.setAccessible(true)
                        val gestureListener = itemTouchHelperGestureListener[touchHelper]
                        (gestureListener as GestureDetector.SimpleOnGestureListener).onLongPress(e)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
                return false
            }
        })
        if (!viewModel.isEnabled) {
            layoutManager.scrollToPositionWithOffset(
                viewModel.scrollPosition * 2 - 1,
                0
            )
        }
        updateLyricsVisibility()
    }

    /**
     * An empty buffer shows the empty-text view and makes the list INVISIBLE, so it keeps its
     * layout space. Both cases end by refreshing the segment UI.
     */
    fun updateLyricsVisibility() {
        if (!viewModel.lineBuffer.isEmpty()) {
            bindingHolder.binding.lyricsList.setVisibility(View.VISIBLE)
            bindingHolder.binding.lyricsEmptyTextView.setVisibility(View.GONE)
        } else {
            bindingHolder.binding.lyricsEmptyTextView.setVisibility(View.VISIBLE)
            bindingHolder.binding.lyricsList.setVisibility(View.INVISIBLE)
        }
        this.updateSegmentUi()
    }

    /**
     * Each state sets all four views: None hides them all. SelectAudioQuality shows the audio
     * button without the VIP icon. EditLyrics shows the edit button with the VIP icon.
     */
    fun updateLeftButton(leftButtonState: LeftButtonState) {
        when (leftButtonState) {
            LeftButtonState.None -> {
                bindingHolder.binding.editButton.setVisibility(View.GONE)
                bindingHolder.binding.selectAudioButton.setVisibility(View.GONE)
                bindingHolder.binding.vipImageView.setVisibility(View.GONE)
                bindingHolder.binding.viewBaseLine.setVisibility(View.GONE)
            }

            LeftButtonState.SelectAudioQuality -> {
                bindingHolder.binding.viewBaseLine.setVisibility(View.VISIBLE)
                bindingHolder.binding.selectAudioButton.setVisibility(View.VISIBLE)
                bindingHolder.binding.editButton.setVisibility(View.GONE)
                bindingHolder.binding.vipImageView.setVisibility(View.GONE)
                updateAudioQualityText()
            }

            LeftButtonState.EditLyrics -> {
                bindingHolder.binding.editButton.setVisibility(View.VISIBLE)
                bindingHolder.binding.selectAudioButton.setVisibility(View.GONE)
                bindingHolder.binding.vipImageView.setVisibility(View.VISIBLE)
                bindingHolder.binding.viewBaseLine.setVisibility(View.VISIBLE)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAudioQualityText() {
        if (viewModel.songConfig.useHDAudio) {
            val binding = bindingHolder.bindingOrNull
            if (binding != null) {
                val selectAudioTextView = binding.selectAudioTextView
                if (selectAudioTextView != null) {
                    selectAudioTextView.setText("高品质")
                }
            }
        } else {
            val binding = bindingHolder.bindingOrNull
            if (binding != null) {
                val selectAudioTextView = binding.selectAudioTextView
                if (selectAudioTextView != null) {
                    selectAudioTextView.setText("标准音质")
                }
            }
        }
    }

    fun updateDurationText() {
        // The presenter's duration is in milliseconds and is converted to seconds before
        // formatting. For example, 12500 becomes 12.5.
        val secondText = (presenter.selectionDuration / 1000.0).formatSeconds()
        durationTextHolder.requireView().setText(secondText)
    }

    private fun toggleSegmentSelection() {
        // Does nothing when there are no lines. Otherwise the presenter resets the selection, and
        // the UI is redrawn for the new isEnabled state.
        if (viewModel.lineBuffer.isEmpty()) return
        presenter.resetSelection()
        updateSegmentUi()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun updateSegmentUi() {
        // The seat view is transparent in whole-text mode, or when the current line is the last
        // one in the buffer. In every other case it is black.
        if ((viewModel.isEnabled || (viewModel.currentLineIndex == (viewModel.lineBuffer.size - 1)))) {
            bindingHolder.binding.seatView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            bindingHolder.binding.seatView.setBackgroundColor(Color.BLACK)
        }
        // The three text fields are shown only in whole-text mode. Entering that mode also logs
        // its own stat event, on top of the one below.
        if (viewModel.isEnabled) {
            bindingHolder.binding.titleContainer.setVisibility(View.VISIBLE)
            bindingHolder.binding.subtitleContainer.setVisibility(View.VISIBLE)
            bindingHolder.binding.editorContainer.setVisibility(View.VISIBLE)
            StatUtils.trackEvent("choose_lyrics_all")
        } else {
            bindingHolder.binding.titleContainer.setVisibility(View.GONE)
            bindingHolder.binding.subtitleContainer.setVisibility(View.GONE)
            bindingHolder.binding.editorContainer.setVisibility(View.GONE)
        }
        updateDurationText()
        // Every call also refreshes the duration, the button label and all rows. It logs the new
        // button label as the "type" attribute, so the event fires on every refresh, not only on
        // taps.
        segmentButtonHolder.requireView().setText(if (viewModel.isEnabled) "选片段" else "全选")
        bindingHolder.binding.lyricsList.getAdapter()?.notifyDataSetChanged()
        StatUtils.trackEvent(
            "choose_lyrics_segment",
            mapOf("type" to segmentButtonHolder.requireView().getText())
        )
    }

    fun confirmOrSave() {
        // The warning appears only when the selection changed and at least one recording exists.
        // Otherwise the screen goes straight to MV draft editing and logs the click.
        if (presenter.hasSelectionChanged() && (viewModel.hasRecording() || viewModel.hasRecordings())) {
            showEditWarning()
        } else {
            presenter.gotoEditMVDraft()
            StatUtils.trackEvent("choose_lyrics_button_click")
        }
    }

    private fun showEditWarning() {
        val scene = if (presenter.isSong) "歌词" else "内容"
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setContent("调整" + scene + "会丢失已经完成的录音，需要重新录制，是否继续？")
        builder.setOkText("确定")
        builder.setOnOkClick { dialog: AlertDialog? ->
            dialog!!.dismiss()
            // Recordings are cleared before navigating, so the next step never sees recordings
            // made for the old selection.
            presenter.clearRecordings()
            presenter.gotoEditMVDraft()
        }
        builder.setCancelText("取消")
        builder.setOnCancelClick { dialog: AlertDialog? -> dialog!!.dismiss() }
        builder.build().show()
    }

    private fun showAudioQualityPopup() {
        // The popup starts on the quality matching songConfig.useHDAudio. Only its OK button
        // writes the choice back; dismissing it any other way leaves the config unchanged.
        val selectAudioPopupView = SelectAudioPopupView(
            this,
            if ((viewModel.songConfig.useHDAudio)) AudioQuality.HIGH else AudioQuality.NORMAL
        )
        selectAudioPopupView.okButton
            .setOnClickListener { v: View? ->
                viewModel.songConfig
                    .useHDAudio = (selectAudioPopupView.audioQuality === AudioQuality.HIGH)
                updateAudioQualityText()
                selectAudioPopupView.dismiss()
            }
        // The buy button closes the popup first, then opens the purchase flow with a fixed action
        // label.
        selectAudioPopupView.buyVipButton
            .setOnClickListener { v: View? ->
                selectAudioPopupView.dismiss()
                openBuyVip("选择音质")
            }
        selectAudioPopupView.show()
    }

    /**
     * Hands the action text to UserInfoManager together with this screen's navigation host, then
     * logs the purchase entry.
     */
    private fun openBuyVip(action: String) {
        UserInfoManager.notifyNavigator(this.navigationHost(), action)
        StatUtils.trackEvent("edit_lyrics_buy_vip")
    }

    /**
     * The presenter is started on every resume and paused on every pause, so its work follows the
     * screen's visibility.
     */
    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Renderer.setup() runs before super.onCreate. EventBus registration spans onCreate to
        // onDestroy, so events still arrive while another page sits on top of this one.
        Renderer.setup()
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditLyricsEvent(event: EditLyricsEvent) {
        viewModel.needsReloadLyrics = true
    }

    /**
     * Set once the user confirms leaving. After that, the next back press passes through instead
     * of asking again.
     */
    private var completed = false

    /**
     * The first back press shows a dialog and is consumed by returning true. The OK action only
     * dismisses it. The cancel action sets completed and calls onBackPressed, which re-enters here
     * and takes the else branch: it ends draft editing, then falls back to the default handling.
     */
    override fun handleBack(): Boolean {
        if (!completed) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setContent("还没有制作完成，确定要退出吗？")
            builder.setOkText("取消")
            builder.setCancelText("确定")
            builder.setOnOkClick { dialog: AlertDialog? ->
                dialog!!.dismiss()
            }
            builder.setOnCancelClick { dialog: AlertDialog? ->
                completed = true
                dialog!!.dismiss()
                onBackPressed()
            }
            builder.build().show()
            return true
        } else {
            presenter.endDraftEditing()
            return super.handleBack()
        }
    }

    fun onEditLyrics() {
        // When recordings exist, the editor opens only after the user confirms the warning, and no
        // click stat is logged on that path. Without recordings, it opens at once and the click is
        // logged.
        if (presenter.hasRecordings()) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setContent("编辑歌词会删除已经填充完成的素材，请在素材填充前进行歌词编辑，是否继续编辑歌词？")
            builder.setOkText("确定")
            builder.setOnOkClick { dialog: AlertDialog? ->
                dialog!!.dismiss()
                PageNavigator.openFragmentIn(
                    navigationHost(),
                    EditLyricsFragment::class.java,
                    EditLyricsArguments()
                )
            }
            builder.setCancelText("取消")
            builder.setOnCancelClick { dialog: AlertDialog? -> dialog!!.dismiss() }
            builder.build().show()
        } else {
            PageNavigator.openFragmentIn(
                navigationHost(),
                EditLyricsFragment::class.java,
                EditLyricsArguments()
            )
            StatUtils.trackEvent("click_edit_lyrics")
        }
    }

    override fun isSwipeBackEnabled(): Boolean =
        false

    @SuppressLint("NotifyDataSetChanged")
    override fun moveIndicator(callback: LyricsIndicatorDragCallback?, from: Int, to: Int): Boolean {
        val moved = presenter.moveIndicator(from, to)
        val adapter = bindingHolder.binding.lyricsList.getAdapter()
        if (adapter != null) {
            if (moved) {
                adapter.notifyItemMoved((from * 2) + 1, (to * 2) + 1)
                adapter.notifyItemChanged(from * 2)
                adapter.notifyItemChanged(to * 2)
                updateDurationText()
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        // Unlike updateSegmentUi, this check ignores isEnabled and looks only at whether the
        // current line is the last one.
        if ((viewModel.currentLineIndex == viewModel.lineBuffer.size - 1)) {
            bindingHolder.binding.seatView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            bindingHolder.binding.seatView.setBackgroundColor(Color.BLACK)
        }
        return moved
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDragEnded(callback: LyricsIndicatorDragCallback?) {
        // The full refresh is posted to run after the current touch handling. It uses
        // bindingOrNull because the view may be gone by then. The presenter is then seeked to the
        // selection start and started again.
        presenter.clearIndicator()
        if (bindingHolder.hasBinding()) {
            bindingHolder.binding.lyricsList.post { bindingHolder.bindingOrNull?.lyricsList?.adapter?.notifyDataSetChanged() }
        }
        presenter.seekToSelectionStart()
        presenter.start()
    }

    override fun isLightStatusBar(): Boolean =
        false

    /**
     * Asking whether a position can be dragged also selects that indicator in the presenter, so
     * this call has a side effect.
     */
    override fun canDrag(callback: LyricsIndicatorDragCallback?, position: Int): Boolean {
        return presenter.selectIndicatorAt(position)
    }

    override fun getIndicatorText(adapter: LyricsAdapter, position: Int): String? {
        return presenter.getIndicatorLabel(position)
    }

    /**
     * A row is highlighted when the presenter reports that its start..end range lies in the
     * current selection.
     */
    override fun isHighlighted(adapter: LyricsAdapter, start: Int, end: Int): Boolean {
        return presenter.isLineInSelection(start, end)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        viewModel.busy = true
    }
}
