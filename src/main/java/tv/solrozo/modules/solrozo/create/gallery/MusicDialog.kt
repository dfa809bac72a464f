/*
 * Shows a centered popup whose flipper cycles through canned messages chosen by the dialog page.
 * When the popup is shown, startMessages picks the message set for the page, adds one white,
 * centered 15dp text view per message to the flipper, then starts automatic flipping. Rewrite and
 * Classify pages get their own sets, and every other page gets the loading set.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import com.lxj.xpopup.core.CenterPopupView
import tv.solrozo.modules.solrozo.R

class MusicDialog(parent: Fragment, val page: DialogPage) :
    CenterPopupView(parent.requireContext()) {

    override fun getImplLayoutId(): Int {
        return R.layout.solrozo_gallery_music_loading_dialog
    }

    private fun startMessages() {
        val flipper = findViewById<ViewFlipper>(R.id.flipper)
        val messages = when (page) {
            DialogPage.Rewrite -> REWRITE_MESSAGES
            DialogPage.Classify -> CLASSIFY_MESSAGES
            else -> LOADING_MESSAGES
        }
        // Each message becomes its own full-size child, and the flipper displays one child at a
        // time.
        messages.forEach { msg ->
            flipper.addView(
                TextView(flipper.context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    text = msg
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                }, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            )
        }
        // Starts timed cycling through the children added above, so the flipper must already hold
        // them.
        flipper.startFlipping()
    }

    override fun onShow() {
        super.onShow()
        // The messages start only after the superclass step in onShow() has run.
        startMessages()
    }

    /**
     * JvmField exposes the arrays as plain static fields for Java callers.
     */
    companion object {
        @JvmField
        val REWRITE_MESSAGES = arrayOf(
            "AI 删改第 9 版副歌...",
            "草稿纸飘满数据银河...",
            "押韵字典被翻烂啦～",
            "AI 举牌求灵感→...",
            "情绪滤镜加载 99%...",
            "AI 边写边删…💦",
            "别晃！歌词要洒啦～",
        )

        @JvmField
        val LOADING_MESSAGES = arrayOf(
            "AI 调音，即刻开唱",
            "AI 正在清嗓子～",
            "声线加载，马上动情",
            "情感模块加载 90%",
            "算法在哼前奏啦",
            "音符狂奔ing~",
            "别急，TA 在练歌",
            "别划！AI 在憋大招",
            "99%，等句高潮",
            "声场搭建最后 1%",
            "点歌太多，忙晕啦",
            "进度条：跑调预警",
            "进度条：跑调预警"
        )

        @JvmField
        val CLASSIFY_MESSAGES = arrayOf(
            "正在分析照片要素",
            "正在查询曲库分类",
            "正在匹配歌曲分类"
        )
    }
}
