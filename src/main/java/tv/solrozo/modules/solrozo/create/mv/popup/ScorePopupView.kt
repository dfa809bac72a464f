/*
 * Shows a song's score in a centered dialog, with the hint area, an optional lyric line and two
 * buttons set up according to the response's prompt_type. The views are filled by bindScoreData,
 * which must be called after construction and before the user can act. Type 1 points at an
 * unfinished segment, type 2 at the lowest-scoring segment with its lyric, and type 3 only offers
 * export. Every click handler dismisses the dialog before it runs the callback given to
 * bindScoreData.
 */
package tv.solrozo.modules.solrozo.create.mv.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.mv.preview.GetSongScoreResponse
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment

class ScorePopupView(private val fragment: MVPreviewFragment) :
    CenterDialog(fragment, R.layout.solrozo_create_mv_work_score_popup_view) {

    private val scoreIconView = requireViewById<ImageView>(R.id.score_icon_image_view)
    private val scoreHintTextView = requireViewById<TextView>(R.id.score_hint_text_view)
    private val rankHeaderTextView = requireViewById<TextView>(R.id.rank_header_text_view)
    private val rankTextView = requireViewById<TextView>(R.id.rank_text_view)
    private val rankTailTextView = requireViewById<TextView>(R.id.rank_tail_text_view)
    private val operationHintContainer = requireViewById<LinearLayout>(R.id.operation_hint_container)
    private val operationHintUncompletedIcon = requireViewById<ImageView>(R.id.operation_hint_uncompleted_icon)
    private val operationHintTextView = requireViewById<TextView>(R.id.operation_hint_text_view)
    private val operationHintLyricsIcon = requireViewById<ImageView>(R.id.operation_hint_lyrics_icon)
    private val lyricsContainer = requireViewById<LinearLayout>(R.id.lyrics_container)
    private val lyricsTextView = requireViewById<TextView>(R.id.lyrics_text_view)
    private val leftButton = requireViewById<Button>(R.id.left_button)
    private val rightButton = requireViewById<Button>(R.id.right_button)

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onExportClick(action: () -> Unit, view: View) {
        dismiss()
        action()
    }

    /**
     * The index passed here is the one chosen in bindScoreData when the listener was set.
     */
    private fun onJumpToSegmentClick(action: (Int) -> Unit, index: Int, view: View) {
        dismiss()
        action(index)
    }

    private fun onUnfinishedExportClick(action: () -> Unit, view: View) {
        dismiss()
        action()
    }

    private fun onUnfinishedJumpClick(action: (Int) -> Unit, index: Int, view: View) {
        dismiss()
        action(index)
    }

    private fun onFinalExportClick(action: () -> Unit, view: View) {
        dismiss()
        action()
    }

    @SuppressLint("SetTextI18n")
    fun bindScoreData(
        data: GetSongScoreResponse,
        onGetLyrics: (Int) -> String,
        onCreateButtonClick: () -> Unit,
        onJumpToSegment: (Int) -> Unit,
    ) {
        fragment.glideWithFragment()
            .load(data.score_icon)
            .into(scoreIconView)
        scoreHintTextView.text = data.hint_text

        rankTextView.text = data.score_text
        // parseColor throws IllegalArgumentException if hint_color is not a color string it
        // accepts. That happens after the icon and hint text are set but before any
        // prompt-specific view is touched.
        val color = Color.parseColor(data.hint_color)
        scoreHintTextView.setTextColor(color)
        rankTextView.setTextColor(color)
        rankHeaderTextView.setTextColor(color)
        rankTailTextView.setTextColor(color)

        // Type 1 uses the incomplete segment's index and every other type uses the lowest-score
        // index. For example, prompt_type 2 with min_score_index 4 calls onGetLyrics(4) and jumps
        // to segment 4. Type 3 computes the index but never reads it.
        val index = if (data.prompt_type == 1) data.incompleted_index else data.min_score_index
        // Each branch sets the visibility of both containers, so rebinding with another type does
        // not leave an earlier branch's area showing.
        when (data.prompt_type) {
            1 -> {
                operationHintContainer.isVisible = true
                lyricsContainer.isVisible = false
                operationHintTextView.text = "视频还没有制作完成"
                operationHintUncompletedIcon.isVisible = true
                operationHintLyricsIcon.isVisible = false

                leftButton.text = "继续制作"
                rightButton.text = "开始导出"
                rightButton.setOnClickListener { onUnfinishedExportClick(onCreateButtonClick, it) }
                leftButton.setOnClickListener { onUnfinishedJumpClick(onJumpToSegment, index, it) }
            }
            2 -> {
                operationHintContainer.isVisible = true
                lyricsContainer.isVisible = true
                operationHintTextView.text = "可以改进的单句视频"
                operationHintUncompletedIcon.isVisible = false
                operationHintLyricsIcon.isVisible = true

                // onGetLyrics is called synchronously while binding, and its string is shown
                // unchanged.
                val lyrics = onGetLyrics(index)
                lyricsTextView.text = lyrics

                leftButton.text = "继续改进"
                rightButton.text = "开始导出"
                rightButton.setOnClickListener { onExportClick(onCreateButtonClick, it) }
                leftButton.setOnClickListener { onJumpToSegmentClick(onJumpToSegment, index, it) }
            }
            3 -> {
                operationHintContainer.isVisible = false
                lyricsContainer.isVisible = false

                leftButton.text = "继续改进"
                rightButton.text = "开始导出"
                // In this state the left button only closes the dialog, while in types 1 and 2 it
                // jumps to a segment.
                leftButton.setOnClickListener(::onDismissClick)
                rightButton.setOnClickListener { onFinalExportClick(onCreateButtonClick, it) }
            }
            else -> {
                // Any other prompt_type throws after the icon, hint text and colors have already
                // been applied.
                throw RuntimeException()
            }
        }
    }

}
