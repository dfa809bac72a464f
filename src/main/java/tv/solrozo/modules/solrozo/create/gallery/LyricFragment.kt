/*
 * Shows the rewritten lyric lines of the view model's rewrite plan in a list where one row at a
 * time can be edited, and checks each row's length against its original line. The adapter's
 * editPosition (-1 when no row is open) and its errorRows map (row index to true when too long,
 * false when too short) are the shared state. startEditing, updateLengthFlag and validateEditing
 * read and change that state, and sanitizeLyrics fills errorRows in onCreate before
 * onCreateContentView submits the list. The title and subtitle fields write straight into the
 * rewrite plan, and syncTitleAndSubtitle later copies those values into the draft.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.math.abs
import kotlin.text.Regex

import org.greenrobot.eventbus.EventBus

import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.base.model.RewriteLyricItem
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryLyricFragmentBinding
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryLyricItemBinding

class LyricFragment : BaseScreenFragment<LyricArguments, LyricViewModel, LyricPresenter>() {
    /**
     * Largest allowed difference in characters between a rewritten line and its original; a
     * difference of 3 or more in either direction marks the row as an error.
     */
    private val maxLengthDiff = 2
    /**
     * Both listeners open a row for editing. The mask listener ignores taps on the row that is
     * already open, so tapping into the field does not end editing, while the edit icon on that
     * row reaches startEditing's finish branch.
     */
    private val lyricAdapter = LyricAdapter().apply {
        // 编辑按钮点击
        addOnItemChildClickListener(R.id.ivEdit) { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
            startEditing(item, position)
        }
        // 编辑框点击
        addOnItemChildClickListener(R.id.etMask) { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
            if (position == editPosition) {
                return@addOnItemChildClickListener
            }
            startEditing(item, position)
        }
    }
    private val bindingHolder = ViewBindingHolder<SolrozoGalleryLyricFragmentBinding>(this)
    /**
     * Set in onCreate; startEditing uses it to raise the soft keyboard, so no row may be opened
     * before onCreate runs.
     */
    private lateinit var inputMethodManager: InputMethodManager


    /**
     * Recomputes one row's error entry from the character difference, rebinds that row, and
     * returns true when the row is out of range. Example: with an original of 7 characters,
     * content of 10 gives diff 3, so errorRows[position] = true (too long); content of 5 gives
     * diff -2, which is within range, so the entry is removed.
     */
    fun updateLengthFlag(position: Int, item: RewriteLyricItem): Boolean {
        val diff = item.content.length - item.original_content.length
        val flag = abs(diff) > maxLengthDiff
        if (flag) {
            lyricAdapter.errorRows[position] = diff > 0
        } else {
            lyricAdapter.errorRows.remove(position)
        }
        lyricAdapter.notifyItemChanged(position)
        return flag
    }

    /**
     * The same plan object that the title and subtitle watchers and sanitizeLyrics change in
     * place.
     */
    val rewritePlan: RewritePlan
        get() = viewModel.rewritePlan

    // 是否正在编辑
    fun isEditing() = lyricAdapter.editPosition != -1

    // 验证是否所有行都合法
    fun validateEditing(): Boolean {
        // 停止编辑
        var curInvalid = false
        // Closing the open row first recomputes its flag, so text typed since the last check is
        // counted.
        val position = lyricAdapter.editPosition
        if (position != -1) {
            lyricAdapter.editPosition = -1
            val item = lyricAdapter.getItem(position)
            if (item != null) {
                curInvalid = updateLengthFlag(position, item)
            }
        }
        // 存在不合法的行
        if (lyricAdapter.errorRows.isNotEmpty()) {
            // If the row just closed is invalid, the toast names its problem. Otherwise the list
            // scrolls to the first key of errorRows in the map's iteration order, and the toast
            // names that row's problem. In both cases a stored flag of true picks the too-long
            // message and false picks the too-short one.
            if (curInvalid) {
                // 当前行有问题, 则直接提示吐司失败
                val curFlag = lyricAdapter.errorRows[position]!!
                if (curFlag) {
                    showToast("本句歌词太长，请修改")
                } else {
                    showToast("本句歌词太短，请修改")
                }
            } else {
                // 定位到第一个错误项
                val firstInvalidPosition = lyricAdapter.errorRows.keys.first()
                // The scroll offset is 85 dp per row index, so an error at index 3 scrolls to 255
                // dp in pixels; posting defers the scroll to the view's message queue.
                val dp = DisplayUtils.dpToPx(requireContext(), 85f)
                bindingHolder.requireBinding().scrollView.post {
                    bindingHolder.requireBinding().scrollView.scrollTo(0, dp * firstInvalidPosition)
                }
                // 提示状态
                val firstFlag = lyricAdapter.errorRows[firstInvalidPosition]!!
                if (firstFlag) {
                    showToast("本句歌词太长，请修改")
                } else {
                    showToast("本句歌词太短，请修改")
                }
            }
        }
        // True only when no row in the whole list is out of range, not just the row that was open.
        return lyricAdapter.errorRows.isEmpty()
    }

    fun isSwitchChecked(): Boolean {
        return bindingHolder.requireBinding().switchButton.isChecked()
    }

    fun syncTitleAndSubtitle() {
        // Acts only in create mode and when a ChooseLyricsFragment scope exists; otherwise it
        // returns without touching any draft.
        if (!viewModel.isInCreate ||
            scopedDataStoreManager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java) == null
        ) {
            return
        }
        // 先从chooseLyrics拿到当前的draft
        val data = scopedDataStoreManager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)
            ?: throw RuntimeException("getScopedData:${ChooseLyricsFragment::class.java}, ${MVDraftScopedData::class.java}")
        val draft = scopedDataStoreManager.getOrCreate(data, MVDraftScopedData::class.java).draft
        val userConfig = draft.userConfig
        // A null name or subtitle leaves the draft's value unchanged. A non-null one is written
        // both to the user config and to that config's rewrite plan, if one is set.
        viewModel.rewritePlan.name?.let {
            userConfig.title = it
            userConfig.rewritePlan?.name = it
        }
        viewModel.rewritePlan.subtitle?.let {
            userConfig.subtitle = it
            userConfig.rewritePlan?.subtitle = it
        }
        // Posted on every call that gets past the guard, even when neither value changed.
        EventBus.getDefault().post(RenderSongTitleChange())
    }

    // 软键盘是否已显示
    private fun View.isImeVisible(): Boolean {
        // Null insets, as when the view is not attached, count as hidden, which makes startEditing
        // request the keyboard.
        val rootWindowInsets = ViewCompat.getRootWindowInsets(this)
        return rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

    /**
     * Opens a row for editing, or closes it when it is already the open row. Switching rows first
     * checks the open row: in create mode an out-of-range open row blocks the switch with a toast,
     * while outside create mode the switch goes ahead and the old row keeps its error flag.
     */
    private fun startEditing(item: RewriteLyricItem, position: Int) {
        val newChanged = position != lyricAdapter.editPosition
        val hasEditing = lyricAdapter.editPosition != -1
        if (newChanged) {
            if (hasEditing) {
                lyricAdapter.getItem(lyricAdapter.editPosition)?.let {
                    val curPosition = lyricAdapter.editPosition
                    val interEvent = updateLengthFlag(curPosition, it)
                    if (viewModel.isInCreate) {
                        if (interEvent) {
                            // 本行有问题, 禁止处理
                            val curFlag = lyricAdapter.errorRows[curPosition]!!
                            if (curFlag) {
                                showToast("本句歌词太长，请修改")
                            } else {
                                showToast("本句歌词太短，请修改")
                            }
                            return
                        } else {
                            lyricAdapter.editPosition = -1
                            lyricAdapter.notifyItemChanged(curPosition)
                        }
                    }
                }
            }

            // Keeps the text as it stood before this edit in bfEditContent.
            item.bfEditContent = item.content
            lyricAdapter.editPosition = position

            // The row's view is found by its offset from the first visible row. A row above the
            // visible range gives a negative index, and its view is not configured here.
            val layoutManager = bindingHolder.requireBinding().rvLyric.layoutManager as? LinearLayoutManager
            val childIndex = position - (layoutManager?.findFirstVisibleItemPosition() ?: 0)
            if (childIndex >= 0) {
                val childView = bindingHolder.requireBinding().rvLyric.getChildAt(childIndex)
                val holder = bindingHolder.requireBinding().rvLyric.getChildViewHolder(childView) as? QuickViewBindingHolder<SolrozoGalleryLyricItemBinding>
                // Configures the visible row directly rather than through a rebind; the field's
                // background reflects whether the row currently has an error entry.
                holder?.binding?.apply {
                    etMask.isGone = true
                    etLyric.isEnabled = true
                    etLyric.setSelection(item.content.length)
                    etLyric.requestFocus()
                    if (lyricAdapter.errorRows.containsKey(position)) {
                        etLyric.setBackgroundResource(R.drawable.solrozo_lyric_edit_error_bg)
                    } else {
                        etLyric.setBackgroundColor(Color.parseColor("#0D0D13"))
                    }
                    ivEdit.setImageResource(R.drawable.icon_lyric_done)
                    if (!etLyric.isImeVisible()) {
                        inputMethodManager.showSoftInput(etLyric, 0)
                    }
                }
            }
        } else {
            // 再次点击当前行，结束编辑
            val curFlag = updateLengthFlag(position, item)
            // In create mode an out-of-range row cannot be closed; outside create mode it closes
            // with its error flag kept.
            if (viewModel.isInCreate && curFlag) {
                // 当前行有问题，则直接提示吐司失败
                val flag = lyricAdapter.errorRows[position]!!
                if (flag) {
                    showToast("本句歌词太长，请修改")
                } else {
                    showToast("本句歌词太短，请修改")
                }
                return
            }
            lyricAdapter.editPosition = -1
            lyricAdapter.notifyItemChanged(position)
            hideKeyboard()
        }
    }


    override val fragmentBackgroundColor: Int? get() = Color.parseColor("#1F1F25")

    override val fullscreen: Boolean = true

    override fun isNavigationBarHidden2(): Boolean = true

    fun hideKeyboardOnTouchOutside(): Boolean = true

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingHolder.binding = SolrozoGalleryLyricFragmentBinding.inflate(inflater, container, false)

        // 加载初始值
        bindingHolder.requireBinding().tvTitle.text = viewModel.rewritePlan.name
        val userName = AccountManager.accountData?.name ?: ""
        // The default subtitle is written back into the plan, so it is kept even if the field is
        // never edited; with no account name it ends after the fixed prefix.
        if (viewModel.rewritePlan.subtitle.isNullOrBlank()) {
            val curSubtitle = "制作：$userName"
            bindingHolder.requireBinding().tvSubtitle.setText(curSubtitle)
            viewModel.rewritePlan.subtitle = curSubtitle
        } else {
            bindingHolder.requireBinding().tvSubtitle.setText(viewModel.rewritePlan.subtitle)
        }
        bindingHolder.requireBinding().tvLyricTips.text = "基于歌曲《${viewModel.arguments.audio.title}》，AI已为你生成歌词。请编辑并确保字数与原句一致。"
        bindingHolder.requireBinding().rvLyric.adapter = lyricAdapter
        // With no item animator, the frequent notifyItemChanged calls rebind rows without change
        // animations.
        bindingHolder.requireBinding().rvLyric.itemAnimator = null

        // 标题和副标题监听
        bindingHolder.requireBinding().tvTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each change to the title or subtitle field overwrites the plan's value, so the
                // plan holds the shown text.
                viewModel.rewritePlan.name = s.toString()
            }
        })
        bindingHolder.requireBinding().tvSubtitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.rewritePlan.subtitle = s.toString()
            }
        })
        // 初始化选项
        bindingHolder.requireBinding().switchButton.setChecked(viewModel.mvDraftScopedData.draft.userConfig.isOriginalLyrics == true)
        // The rows' error flags are already in errorRows, because sanitizeLyrics ran in onCreate.
        lyricAdapter.submitList(viewModel.rewritePlan.lyrics)
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here, before any row can be edited; the !! fails at once if the service is
        // missing.
        inputMethodManager = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)!!

        // Runs before the view exists, so the list later shows text and flags that are already
        // filtered.
        sanitizeLyrics()
    }

    // 先同步过滤一遍歌词
    private fun sanitizeLyrics(): Boolean {
        // Builds the flags in a fresh map and then replaces errorRows wholesale, so stale entries
        // from an earlier run are dropped; returns true when every line is within range.
        val invalidLines = mutableMapOf<Int, Boolean>()  // 0, true, 长
        viewModel.rewritePlan.lyrics?.forEachIndexed { index, rewriteLyricItem ->
            // 过滤非中文字符
            rewriteLyricItem.content = rewriteLyricItem.content.replace(Regex("[^\u4e00-\u9fa5]"), "")
            // After filtering, content and originalRewriteContent start out equal.
            rewriteLyricItem.originalRewriteContent = rewriteLyricItem.content
            val diff = rewriteLyricItem.content.length - rewriteLyricItem.original_content.length
            if (abs(diff) > maxLengthDiff) {
                invalidLines[index] = diff > 0
            }
        }
        lyricAdapter.errorRows.clear()
        lyricAdapter.errorRows.putAll(invalidLines)
        lyricAdapter.notifyDataSetChanged()
        return invalidLines.isEmpty()
    }
}
