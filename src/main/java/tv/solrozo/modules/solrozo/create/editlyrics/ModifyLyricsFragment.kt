/*
 * Shows an editor for one line of lyrics or other content, restores the draft held by the view
 * model and copies every edit back into it. A confirm button in the navigation bar checks that
 * draft. Empty text only shows a toast. Text longer than 18 characters first shows a one-button
 * notice dialog. Any other text is posted at once. Posting sends a ModifyLyricEvent on the default
 * EventBus with the text plus the position and insert flag from the arguments, then finishes the
 * page through the navigator.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.ui.emoji.EmojiInputFilter
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateModifyLyricsFragmentBinding

class ModifyLyricsFragment :
    BaseScreenFragment<ModifyLyricsArguments, ModifyLyricsViewModel, ModifyLyricsPresenter>() {

    @JvmField
    val binding = ViewBindingHolder<SolrozoCreateModifyLyricsFragmentBinding>(this)

    override fun isLightStatusBar(): Boolean = false

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun onCreateContentView(

        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View {

        // The binding must be set here, before any requireBinding call below.
        binding.setBinding(

            SolrozoCreateModifyLyricsFragmentBinding.inflate(

                inflater,

                container,

                false

            )

        )

        // The arguments' isSong flag picks both the noun used in the title and the hint text. The
        // insert flag picks between the insert and modify titles.
        val nameTag = if (viewModel.arguments.isSong) "歌词" else "内容"

        setTitle(if (viewModel.arguments.insert) "插入${nameTag}" else "修改$nameTag")

        // 右侧添加确定按钮
        addConfirmButton()

        binding.requireBinding().lyricsEditText.hint =

            if (viewModel.arguments.isSong) "请输入歌词" else "请输入内容"

        // 设置最大字数
        binding.requireBinding().lyricsEditText.filters = arrayOf(
            EmojiInputFilter(1024)
        )

        // 恢复上次输入的文本
        binding.requireBinding().lyricsEditText.setText(viewModel.lyricsText)

        // 光标置于末尾
        try {
            // The cursor position is clamped to 1024, the same limit passed to the input filter.
            // For example, a 40-character draft puts the cursor at 40, while a 2000-character
            // draft asks for 1024. Any exception from setSelection is swallowed, so view creation
            // continues.
            binding.requireBinding().lyricsEditText.setSelection(
                if (viewModel.lyricsText.length < 1024) viewModel.lyricsText.length else 1024
            )
        } catch (_: Throwable) {
            // 忽略异常
        }

        binding.requireBinding().lyricsEditText.requestFocus()
        // Focus is requested first so the keyboard opens on the lyrics field.
        toggleKeyboard()

        // 文本变化监听，保存文本到 viewModel
        binding.requireBinding().lyricsEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, which the confirm button rejects
                // as empty.
                viewModel.lyricsText = s?.toString() ?: ""
            }
        })

        return binding.requireBinding().root

    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard opened in onCreateContentView when the page loses the foreground.
        hideKeyboard()
    }

    @SuppressLint("SetTextI18n")
    private fun addConfirmButton() {
        val layoutParams = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            this.gravity = Gravity.RIGHT
            this.rightMargin = DisplayUtils.dpToPx(requireContext(), 18f)
        }
        navigationBar.addViewWithListener(
            Button(requireContext()).apply {
                this.setWidth(DisplayUtils.dpToPx(requireContext(), 62f))
                this.setHeight(DisplayUtils.dpToPx(requireContext(), 30f))
                this.titleColor = resources.getColor(R.color.base_text_white, null)
                this.text = "确定"
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                this.setBackgroundColor(resources.getColor(R.color.base_red, null))
                this.setRoundCorners()
            },
            layoutParams,
        ) {
            // Length is counted in Kotlin String characters. For example, 18 characters publish
            // directly, while 19 characters show the warning first.
            if (viewModel.lyricsText.isNotEmpty()) {
                if (viewModel.lyricsText.length > 18) {
                    showLongLyricWarning()
                } else {
                    publishAndClose()
                }
            } else {
                showToast("歌词不能为空")
            }
        }
    }

    /**
     * The dialog has no cancel button or cancel handler, so the warning never blocks publishing.
     * Its OK button dismisses the dialog and then publishes.
     */
    fun showLongLyricWarning() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle("提示")
        dialogBuilder.setContent("单句字幕字数过多，需要选择朗读模版才能完整显示。")
        dialogBuilder.setOkText("我知道了")
        dialogBuilder.setCancelText(null)
        dialogBuilder.setOnOkClick {
            it.dismiss()
            publishAndClose()
        }
        dialogBuilder.setOnCancelClick(null)
        dialogBuilder.build().show()
    }

    fun publishAndClose() {
        EventBus.getDefault().post(
            ModifyLyricEvent(
                lyric = viewModel.lyricsText,
                position = viewModel.arguments.position,
                insert = viewModel.arguments.insert
            )
        )
        // The page is finished only after the event has been posted.
        PageNavigator.finishWithNavigator(navigator)
    }

}
