/*
 * Shows the song's lyric lines in a grid, each line beside a one-cell indicator, and lets the user
 * drag start and end markers or select the whole song before committing and opening the preview.
 * Every decision goes to the presenter: drag callbacks ask it whether a position may move and
 * apply moves, the adapter asks it for selection state and labels, and the navigation button
 * toggles whole-song mode. Playback starts in onResume and stops in onPause, and after any range
 * change the player is reset to the new start and restarted.
 */
package tv.solrozo.main.create.mv

import android.Manifest
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.AppLog
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.Scope
import tv.solrozo.library.ui.Button
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.main.create.R
import tv.solrozo.main.create.databinding.CreateChooseLyricsFragmentBinding
import tv.solrozo.main.create.mv.chooselyrics.LyricsAdapter
import tv.solrozo.main.create.mv.chooselyrics.LyricsIndicatorDragCallback
import tv.solrozo.renderer.Renderer
import tv.solrozo.utils.Permission
import tv.solrozo.main.create.mv.preview.MVPreviewFragment

class ChooseLyricsFragment :
    BaseScreenFragment<ChooseLyricsArguments, ChooseLyricsViewModel, ChooseLyricsPresenter>(),
    Scope,
    LyricsIndicatorDragCallback.Callback,
    LyricsAdapter.Callback {
    private lateinit var lyricsList: RecyclerView
    private lateinit var lyricsAdapter: LyricsAdapter
    private lateinit var allButton: Button

    override val useLightStatusBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so renderer setup comes before anything the base class
        // starts during creation.
        Renderer.setup()
        super.onCreate(savedInstanceState)
        containerActivity.checkPermissions(
            listOf(Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseApplication.instance))
        ) {

        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        title = "选择歌词"
        navigationBar.setDark()
        // The label is set just below from viewModel.isWholeSong and again in onAllButtonClicked,
        // so the text tracks the current mode.
        allButton = navigationBar.addRightButton("") {
            AppLog.onEventV3("choose_lyrics_all_click")
            onAllButtonClicked()
        }
        allButton.setTitleColor(getColor(R.color.base_text_white))
        allButton.text = if (viewModel.isWholeSong) "取消全选" else "全选"
        val binding = CreateChooseLyricsFragmentBinding.inflate(inflater, container, false)
        lyricsList = binding.lyricsList
        initLyricsList()
        binding.okButton.setOnClickListener {
            AppLog.onEventV3("choose_lyrics_ok_click")
            showLoadingView()
            // The presenter commits the selection away from the main thread and calls back with
            // null on success or with the error; the loading view is hidden in both cases, and
            // only success opens MVPreviewFragment.
            presenter.updateMvWork { t ->
                hideLoadingView()
                if (t != null) {
                    toast(t)
                } else {
                    navigator.pushScreen(MVPreviewFragment::class.java)
                }

            }
        }
        return binding.root
    }

    private fun initLyricsList() {
        val callback = LyricsIndicatorDragCallback(this)
        val helper = ItemTouchHelper(callback)
        lyricsAdapter = LyricsAdapter(requireContext(), presenter.viewModel.showLines, this)
        // One column per 80 dp of screen width; for example, 400 dp gives 5 columns.
        val spanCount = DisplayUtils.getScreenSizeDp(requireActivity()).width / 80
        val layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Even adapter positions are lyric lines spanning all but one column, and odd
                    // positions are one-column indicator cells, so each row holds one pair and
                    // line n sits at positions 2n and 2n+1, which onMove relies on.
                    return if (position % 2 == 0) {
                        spanCount - 1
                    } else {
                        1
                    }
                }
            }
        }
        lyricsList.apply {
            this.layoutManager = layoutManager
            adapter = lyricsAdapter
            // No item animator, so the frequent notify calls made while dragging redraw without
            // animation.
            itemAnimator = null
        }
        helper.attachToRecyclerView(lyricsList)
        // Start the drag right on touch down by triggering ItemTouchHelper's internal long-press handling
        lyricsList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, motionEvent: MotionEvent): Boolean {
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    try {
                        val mItemTouchHelperGestureListener: GestureDetector.SimpleOnGestureListener
                        val mItemTouchHelperField = ItemTouchHelper::class.java.getDeclaredField("mItemTouchHelperGestureListener")
                        mItemTouchHelperField.isAccessible = true
                        val mItemTouchHelperObj = mItemTouchHelperField.get(helper)
                        mItemTouchHelperGestureListener = mItemTouchHelperObj as GestureDetector.SimpleOnGestureListener?
                        mItemTouchHelperGestureListener!!.onLongPress(motionEvent)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }

                }
                // Returning false leaves the event to the RecyclerView and ItemTouchHelper, so
                // only the start of the drag is forced here.
                return false
            }
        })
    }

    override fun canMove(lyricsIndicatorDragCallback: LyricsIndicatorDragCallback, position: Int): Boolean {
        return presenter.canMoveIndicator(position)
    }

    override fun onMove(lyricsIndicatorDragCallback: LyricsIndicatorDragCallback, fromPosition: Int, toPosition: Int): Boolean {
        val success = presenter.onMoveIndicator(fromPosition, toPosition)
        if (success) {
            lyricsAdapter.notifyItemMoved(fromPosition * 2 + 1, toPosition * 2 + 1)
            lyricsAdapter.notifyItemChanged(fromPosition * 2)
            lyricsAdapter.notifyItemChanged(toPosition * 2)
        } else {
            lyricsAdapter.notifyDataSetChanged()
        }
        return success
    }

    /**
     * Called when the drag ends. The refresh is posted rather than run now, so it happens after
     * ItemTouchHelper finishes handling the release; playback then restarts from the new start
     * line.
     */
    override fun onClear(lyricsIndicatorDragCallback: LyricsIndicatorDragCallback) {
        presenter.onClearIndicator()
        lyricsList.post { lyricsAdapter.notifyDataSetChanged() }
        presenter.resetPlayer()
        presenter.startPlayer()
    }

    override fun isSelectedItem(adapter: LyricsAdapter, position: Int, type: Int): Boolean {
        return presenter.isSelectedItem(position, type)
    }

    override fun getIndicatorText(adapter: LyricsAdapter, position: Int): String {
        return presenter.getIndicatorText(position)
    }

    override fun onResume() {
        super.onResume()
        presenter.startPlayer()
    }

    override fun onPause() {
        super.onPause()
        presenter.stopPlayer()
    }

    /**
     * Toggling may recompute the range in the presenter, so the list is fully rebound and playback
     * restarts from the resulting start position.
     */
    private fun onAllButtonClicked() {
        presenter.toggleWholeSong()
        allButton.text = if (viewModel.isWholeSong) "取消全选" else "全选"
        lyricsAdapter.notifyDataSetChanged()
        presenter.resetPlayer()
        presenter.startPlayer()
    }

    /**
     * endDraftEditing blocks this thread until the work store finishes ending the edit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter.endDraftEditing()
    }
}
