/*
 * Shows the choose-song history for the one MVOnlineSongType in its arguments, backed by the
 * matching list in MVChooseSongHistory.data. Item taps go to the presenter to start an MV or
 * karaoke, and a third action opens the course page. The clear button wipes that type's history,
 * and the list is redrawn only when an MVChooseSongHistoryChangeEvent for the same type arrives.
 * EventBus events reach the fragment only between onStart and onStop.
 */
package tv.solrozo.modules.solrozo.create.choosesong.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.MainActivityOnResumeEvent
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.solrozo.create.choosesong.utils.ChooseSongAdapter
import tv.solrozo.modules.solrozo.create.choosesong.utils.CourseUtils
import tv.solrozo.modules.solrozo.create.choosesong.utils.MVChooseSongHistory
import tv.solrozo.modules.solrozo.create.choosesong.utils.MVChooseSongHistoryChangeEvent
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongHistoryChildFragmentBinding

class ChooseSongHistoryChildFragment :
    BaseScreenFragment<ChooseSongHistoryChildArguments, ChooseSongHistoryChildViewModel, ChooseSongHistoryChildPresenter>() {
    /**
     * Holds the view binding; onHistoryChanged checks hasBinding before touching the list, and
     * requireBinding is only called after onCreateContentView has set it.
     */
    private val bindingHolder =
        ViewBindingHolder<SolrozoCreateMvChooseSongHistoryChildFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(
            SolrozoCreateMvChooseSongHistoryChildFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )
        bindingHolder.requireBinding().historyListView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Essay, Poetry and CopyWriting each have their own list, and every other type falls back
        // to songHistory, so a Poetry child shows poetryHistory.
        bindingHolder.requireBinding().historyListView.adapter = when (viewModel.arguments.songType) {
            // The three callbacks are passed by position, so their order must match the adapter's
            // parameters: start an MV, start karaoke, then open the course.
            MVOnlineSongType.Essay -> ChooseSongAdapter(this@ChooseSongHistoryChildFragment, MVChooseSongHistory.data.essayHistory, {
                presenter.startMV(it)
            }, {
                presenter.startKaraoke(it)
            }, {
                CourseUtils.openKgCourse(this@ChooseSongHistoryChildFragment)
            })

            MVOnlineSongType.Poetry -> ChooseSongAdapter(this@ChooseSongHistoryChildFragment, MVChooseSongHistory.data.poetryHistory, {
                presenter.startMV(it)
            }, {
                presenter.startKaraoke(it)
            }, {
                CourseUtils.openKgCourse(this@ChooseSongHistoryChildFragment)
            })

            MVOnlineSongType.CopyWriting -> ChooseSongAdapter(this@ChooseSongHistoryChildFragment, MVChooseSongHistory.data.copyWritingHistory, {
                presenter.startMV(it)
            }, {
                presenter.startKaraoke(it)
            }, {
                CourseUtils.openKgCourse(this@ChooseSongHistoryChildFragment)
            })

            else -> ChooseSongAdapter(this@ChooseSongHistoryChildFragment, MVChooseSongHistory.data.songHistory, {
                presenter.startMV(it)
            }, {
                presenter.startKaraoke(it)
            }, {
                CourseUtils.openKgCourse(this@ChooseSongHistoryChildFragment)
            })
        }

        // This listener does not touch the adapter; the cleared list appears on screen only once
        // onHistoryChanged gets a change event for this song type.
        bindingHolder.requireBinding().clearButton.setOnClickListener { _ ->
            Handler(Looper.getMainLooper()).post {
                MVChooseSongHistory.data.clearHistory(viewModel.arguments.songType)
            }
        }

        return bindingHolder.requireBinding().root
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryChanged(event: MVChooseSongHistoryChangeEvent) {
        // Skips events that arrive while the view is gone, and events for other song types, so an
        // Essay change leaves a Poetry child untouched.
        if (bindingHolder.hasBinding() && event.songType == viewModel.arguments.songType) {
            bindingHolder.requireBinding().historyListView.adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainActivityResumeEvent(event: MainActivityOnResumeEvent) {
        // Runs on every main activity resume while this fragment is started; whether an MV
        // actually starts is left to the presenter.
        presenter.tryStartMVWithKaraokeRecordFile()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isNavigationBarHidden2(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events posted while the fragment is stopped are
        // not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
