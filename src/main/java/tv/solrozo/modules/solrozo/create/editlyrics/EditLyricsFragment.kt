/*
 * Drives a screen for timing and editing lyric or content lines against a song. The fragment wires
 * buttons, a seek bar and a custom lyrics view to the presenter, and renders the view model's
 * LiveData. Edits leave through presenter calls or through the modify and search pages. Those
 * pages report back as EventBus events, and the handlers change the view model's list in place.
 * The seek bar works in milliseconds and the lyrics view in seconds. EventBus registration spans
 * onCreate to onDestroy, and the handlers touch only the view model, never the binding.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.toJsonString
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateEditLyricsEditPopupBinding
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateEditLyricsFragmentBinding

class EditLyricsFragment : BaseScreenFragment<EditLyricsArguments, EditLyricsViewModel, EditLyricsPresenter>() {

    /**
     * Set once in onCreateContentView; requireBinding is used throughout on the assumption that
     * the view exists, and only updateProgress and setLyricsList check hasBinding first.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoCreateEditLyricsFragmentBinding>(this)
    /**
     * Starts at 0, so the first onEditEnd warning always passes the two-second check.
     */
    private var lastMoveTime = 0L

    override fun isSwipeBackEnabled(): Boolean = false
    override fun isLightStatusBar(): Boolean = false

    @SuppressLint("SetTextI18n")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must come before every requireBinding call below.
        bindingHolder.setBinding(SolrozoCreateEditLyricsFragmentBinding.inflate(inflater, container, false))
        setTitle(if (presenter.isSongLyrics()) "编辑歌词" else "编辑内容")
        // Clearing first keeps a single confirm button if the content view is created again.
        navigationBar.clearRightViews()
        addConfirmButton()
        bindingHolder.requireBinding().recognizedContainer.setOnClickListener {
            // Recognition starts with false here; the dialog observed from recognitionResult may
            // later call it again with true.
            presenter.pause()
            presenter.recognize(false)
        }
        bindingHolder.requireBinding().searchContainer.setOnClickListener {
            // The search page answers with a SearchLyricsEvent, handled in onSearchLyricsEvent.
            PageNavigator.openFragmentIn(navigationHost(), SearchLyricsFragment::class.java, SearchLyricsArguments(presenter.isSongLyrics()))
        }
        bindingHolder.requireBinding().clearContainer.setOnClickListener {
            // Playback pauses before the dialog; resetLyrics runs only if OK is pressed.
            presenter.pause()
            showClearDialog()
        }
        bindingHolder.requireBinding().playImageView.setOnClickListener {
            // The icon is not changed here; updatePlayIcon runs when viewModel.loading emits.
            if (presenter.isPlaying()) presenter.pause() else presenter.play()
        }
        bindingHolder.requireBinding().editLyricsView.setEditLyricsListener(object : EditLyricsListener {
            override fun onEditStart() { if (presenter.isPlaying()) presenter.pause() }
            override fun onEditEnd() {
                // Throttle the warning to once every two seconds
                if (System.currentTimeMillis() - lastMoveTime < 2000L) return
                lastMoveTime = System.currentTimeMillis()
                showToast("移动相邻歌词的开始时间差不能小于2秒")
            }
            override fun onLyricsTimeChanged(position: Int, x: Float, y: Float) {
                // A protected line skips the popup and opens the modify page in edit mode (not
                // insert) with empty text.
                if (presenter.isProtectedLine(position)) { openModifyLyricsPage("", position, false); return }
                // hasLongGapAfter decides whether the popup shows the insert row, and with it the
                // popup's height.
                showEditPopup(position, x, y, presenter.hasLongGapAfter(position))
            }
            // The view reports seconds and the bar holds milliseconds, e.g. 12.5 becomes 12500;
            // setProgress then fires onProgressChanged, which scrolls the lyrics view to that same
            // point.
            override fun onLyricsProgress(time: Double) { bindingHolder.requireBinding().progressSeekBar.setProgress((time * 1000).toInt()) }
        })

        if (presenter.isSongLyrics()) {
            bindingHolder.requireBinding().searchContainerTextView.setText("搜索歌词")
            bindingHolder.requireBinding().clearContainerTextView.setText("清除歌词")
        } else {
            bindingHolder.requireBinding().searchContainerTextView.setText("搜索内容")
            bindingHolder.requireBinding().clearContainerTextView.setText("清除内容")
        }
        // songDuration is in milliseconds: the lyrics view and the bar take it as is, while the
        // label divides by 1000, so 215000 shows as 215.0 seconds.
        bindingHolder.requireBinding().editLyricsView.setDuration(viewModel.songDuration.toInt())
        bindingHolder.requireBinding().durationTextView.setText(formatDuration(viewModel.songDuration / 1000.0))
        bindingHolder.requireBinding().progressSeekBar.setMax(viewModel.songDuration.toInt())
        bindingHolder.requireBinding().progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so programmatic updates from playback also rewrite the label,
            // scroll the view and set lyricsEndTime.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bindingHolder.requireBinding().progressTimeTextView.setText(formatDuration(progress / 1000.0))
                bindingHolder.requireBinding().editLyricsView.scrollToProgress(progress / 1000.0)
                viewModel.lyricsEndTime = progress.toLong()
            }
            // Playback pauses when a drag begins; releasing the bar calls nothing.
            override fun onStartTrackingTouch(seekBar: SeekBar) { presenter.pause() }
            override fun onStopTrackingTouch(seekBar: SeekBar) { }
        })

        viewModel.lyrics.observe(viewLifecycleOwner) { setLyricsList(it) }
        viewModel.playbackTime.observe(viewLifecycleOwner) { updateProgress(it) }
        // The emitted value is unused; the icon is read from presenter.isPlaying.
        viewModel.loading.observe(viewLifecycleOwner) { updatePlayIcon() }
        viewModel.recognitionResult.observe(viewLifecycleOwner) { res ->
            if (res == null) return@observe
            val spannable = SpannableString(res.text)
            if (res.highlight_text.isNotEmpty()) {
                // Only the first occurrence is coloured, and nothing is coloured if the text is
                // absent.
                val index = spannable.indexOf(res.highlight_text)
                if (index >= 0) spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(BaseApplication.instance, R.color.base_red)),
                    index,
                    index + res.highlight_text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // need_buy_diamond picks both the OK label and the OK action below.
            val okText = if (res.need_buy_diamond) "去充值" else "继续使用"
            AlertDialog.Builder(this@EditLyricsFragment).apply {
                setTitle("温馨提示")
                setContent(spannable)
                setOkText(okText)
                setCancelText("取消")
                setCancelTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.base_text_dark_gray))
                setOnOkClick {
                    it.dismiss()
                    if (res.need_buy_diamond) {
                        PageNavigator.navigateToPage("main", "mine/buy_diamond", toJsonString(JsonObject(mapOf("fromType" to JsonPrimitive(2)))))
                    } else {
                        // Re-runs recognition with true once the user accepts.
                        presenter.recognize(true)
                    }
                }
                setOnCancelClick { it.dismiss() }
            }.build().show()
        }
        // A null position counts as 0, which shows the diamond icon.
        viewModel.selectedPosition.observe(viewLifecycleOwner) { updateDiamondVisibility(it ?: 0) }

        // Applies lyrics and icon state already held in the view model before loadData runs.
        viewModel.lyrics.value?.let { setLyricsList(it) }
        if (viewModel.loading.value != null) updatePlayIcon()
        // Called last, so every observer is already attached when data arrives.
        presenter.loadData()
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy; registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyLyricEvent(event: ModifyLyricEvent) {
        // An insert is ignored if position is outside the list.
        if (event.insert) {
            val lines = viewModel.lyrics.value ?: return
            val current = lines.getOrNull(event.position) ?: return
            val next = lines.getOrNull(event.position + 1)
            // The inserted line starts halfway between this line and the next one (or the song end)
            lines.add(event.position + 1, LyricModel(event.lyric, (if (next != null) current.startTime + next.startTime else current.startTime + viewModel.songDuration / 1000.0) / 2.0))
            viewModel.hasChanges = true
        } else viewModel.lyrics.value?.getOrNull(event.position)?.let { it.text = event.lyric }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchLyricsEvent(event: SearchLyricsEvent) {
        // Only the draft text is stored; the lyric list is not changed here.
        viewModel.draftText = event.searchLyricsPath
        viewModel.hasChanges = true
    }

    /**
     * Always consumes the back press and shows the dialog, whatever hasChanges holds; the page
     * closes only on OK.
     */
    override fun handleBack(): Boolean {
        presenter.pause()
        val title = if (presenter.isSongLyrics()) "编辑歌词还没有保存，退出将导致编辑歌词丢失，确定退出么？" else "编辑内容还没有保存，退出将导致编辑内容丢失，确定退出么？"
        AlertDialog.Builder(this).apply {
            setTitle("提示")
            setContent(title)
            setOkText("确定")
            setCancelText("取消")
            setOnOkClick { it.dismiss(); PageNavigator.finishWithNavigator(navigationHost()) }
            setOnCancelClick { it.dismiss() }
        }.build().show()
        return true
    }

    private fun showClearDialog() {
        val title = if (presenter.isSongLyrics()) "确定要清空歌词？" else "确定要清空内容？"
        AlertDialog.Builder(this).apply {
            setTitle("提示")
            setContent(title)
            setOkText("确定")
            setCancelText("取消")
            setOnOkClick { it.dismiss(); presenter.resetLyrics() }
            setOnCancelClick { it.dismiss() }
        }.build().show()
    }

    private fun showEditPopup(position: Int, realX: Float, realY: Float, hasInsert: Boolean) {
        // A detached fragment shows no popup.
        val context = context ?: return
        val contentView = SolrozoCreateEditLyricsEditPopupBinding.inflate(LayoutInflater.from(context), null, false)
        val popupWidth = DisplayUtils.dpToPx(context, 160f)
        // Without the insert row the height is 256 − 62.5 = 193.5 dp.
        val popupHeight = DisplayUtils.dpToPx(context, 256f) - if (hasInsert) 0 else DisplayUtils.dpToPx(context, 62.5f)
        val popupWindow = PopupWindow(contentView.root, popupWidth, popupHeight, true)
        // The 160 dp wide popup is shifted 123 dp left of the touch point and 3 dp below it.
        val x = realX - DisplayUtils.dpToPx(context, 123f)
        val y = realY + DisplayUtils.dpToPx(context, 3f)
        // Room below is the lyrics view height minus y, plus 92 dp.
        val spaceBelow = bindingHolder.requireBinding().editLyricsView.height - y + DisplayUtils.dpToPx(context, 92f)

        // Show the popup above the line when there is not enough room below it
        if (popupHeight >= spaceBelow) {
            contentView.arrowBottomImageView.visibility = View.VISIBLE
            contentView.arrowTopImageView.visibility = View.GONE
            // Offsets are from topContainer; moving up by the popup height plus 46 dp places it
            // above the touched line, with the arrow at its bottom.
            popupWindow.showAsDropDown(bindingHolder.requireBinding().topContainer, x.toInt(), (y - popupHeight - DisplayUtils.dpToPx(context, 46f)).toInt())
        } else {
            contentView.arrowTopImageView.visibility = View.VISIBLE
            contentView.arrowBottomImageView.visibility = View.GONE
            popupWindow.showAsDropDown(bindingHolder.requireBinding().topContainer, x.toInt(), y.toInt())
        }

        if (hasInsert) {
            contentView.insertContainer.visibility = View.VISIBLE
            contentView.insertLineView.visibility = View.VISIBLE
        } else {
            contentView.insertContainer.visibility = View.GONE
            contentView.insertLineView.visibility = View.GONE
        }
        contentView.editContainerTextView.setText(if (presenter.isSongLyrics()) "编辑歌词" else "编辑内容")
        contentView.editContainer.setOnClickListener {
            popupWindow.dismiss()
            // An index that no longer exists opens nothing.
            viewModel.lyrics.value?.getOrNull(position)?.let {
                // The placeholder hint is passed as empty text so the modify page starts blank.
                openModifyLyricsPage(if (it.text == viewModel.emptyLyricsHint) "" else it.text, position, false)
            }
        }
        contentView.playContainer.setOnClickListener { popupWindow.dismiss(); presenter.seekToLine(position) }
        contentView.deleteContainer.setOnClickListener { popupWindow.dismiss(); presenter.removeLyricLine(position) }
        // Every popup action dismisses first; insert checks the protected line again and then
        // opens the modify page in insert mode.
        contentView.insertContainer.setOnClickListener { popupWindow.dismiss(); if (presenter.isProtectedLine(position)) return@setOnClickListener; openModifyLyricsPage("", position, true) }
    }

    private fun updateDiamondVisibility(incomingLength: Int) {
        // Any positive value hides the diamond icon; zero or less shows it.
        bindingHolder.requireBinding().recognizedDiamondImageView.visibility = if (incomingLength > 0) View.GONE else View.VISIBLE
    }

    private fun openModifyLyricsPage(text: String, position: Int, isInsert: Boolean) {
        // The modify page answers with a ModifyLyricEvent, handled in onModifyLyricEvent.
        PageNavigator.openFragmentIn(navigationHost(), ModifyLyricsFragment::class.java, ModifyLyricsArguments(text, position, isInsert, presenter.isSongLyrics()))
    }

    @SuppressLint("SetTextI18n")
    private fun addConfirmButton() {
        val layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Right-aligned in the toolbar with an 18 dp right margin.
            gravity = Gravity.RIGHT
            rightMargin = DisplayUtils.dpToPx(requireContext(), 18f)
        }
        val button = Button(requireContext()).apply {
            setWidth(DisplayUtils.dpToPx(context, 62f))
            setHeight(DisplayUtils.dpToPx(context, 30f))
            setTitleColor(resources.getColor(R.color.base_text_white, null))
            setText("确定")
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setBackgroundColor(resources.getColor(R.color.base_red, null))
            setRoundCorners()
        }
        // The page closes only from a save callback without error, so a failed save leaves the
        // page open.
        navigationBar.addViewWithListener(button, layoutParams, View.OnClickListener { presenter.save { if (it == null) PageNavigator.finishWithNavigator(navigationHost()) } })
    }

    private fun updateProgress(position: Long) {
        // Skipped when no binding is held.
        if (bindingHolder.hasBinding()) bindingHolder.requireBinding().progressSeekBar.setProgress(position.toInt())
    }

    private fun updatePlayIcon() {
        // The icon follows presenter.isPlaying: the pause drawable while playing, the play
        // drawable otherwise.
        if (presenter.isPlaying()) bindingHolder.requireBinding().playImageView.setImageResource(tv.solrozo.modules.solrozo.R.drawable.solrozo_create_edit_lyrics_pause)
        else bindingHolder.requireBinding().playImageView.setImageResource(tv.solrozo.modules.solrozo.R.drawable.solrozo_create_edit_lyrics_play)
    }

    private fun setLyricsList(lyrics: List<LyricModel>) {
        // The lyrics view is left unchanged when no binding is held.
        if (bindingHolder.hasBinding()) bindingHolder.requireBinding().editLyricsView.setLyricsList(lyrics)
    }
}
