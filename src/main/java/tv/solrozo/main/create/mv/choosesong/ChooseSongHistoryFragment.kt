/*
 * Lists song history and starts a music video from the picked entry. A tap puts the audio into the
 * work passed in the arguments, or into a new MVWork built from it. It shows a loading view until
 * VideoManager's callback, then records the pick in history. EventBus history-change events are
 * received only between onStart and onStop, and each one reloads the whole list.
 */
package tv.solrozo.main.create.mv.choosesong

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
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.BaseViewModel
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.main.create.databinding.CreateMvChooseSongHistoryFragmentBinding
import tv.solrozo.main.create.mv.model.MVAudio
import tv.solrozo.main.create.mv.model.MVSongConfig
import tv.solrozo.main.create.mv.model.MVWork

class ChooseSongHistoryFragment : BaseScreenFragment<ChooseSongHistoryArguments, BaseViewModel<ChooseSongHistoryArguments>, ChooseSongHistoryPresenter>() {
    private lateinit var historyListView: RecyclerView
    private lateinit var historyListViewAdapter: ChooseSongHistoryAdapter

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            CreateMvChooseSongHistoryFragmentBinding.inflate(inflater, container, false)

        // The adapter gets the same recite flag used when writing history, so reads and writes hit
        // the same list.
        historyListViewAdapter = ChooseSongHistoryAdapter(this, viewModel.arguments.recite) { data->
            var work = viewModel.arguments.work
            // Without a passed work, a fresh MVWork is set up from a song config of the chosen
            // audio; the audio is then assigned in both cases.
            if (null == work) {
                work = MVWork()
                work.initData(MVSongConfig(data))
            }
            work.songConfig.audio = data
            showLoadingView()
            VideoManager.startMV(work) {
                // The callback may come from another thread, so hiding goes through the UI thread;
                // with no activity attached, the loading view is not hidden.
                activity?.runOnUiThread{
                    hideLoadingView()
                }
            }
            // Posting to the main looper delays the history write until the current click handling
            // has returned.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                MVChooseSongHistory.data.addHistory(data, viewModel.arguments.recite)
            }
        }
        historyListView = binding.historyListView
        historyListView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        historyListView.adapter = historyListViewAdapter

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events outside the started state
        // are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun isChild(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryChanged(event: MVChooseSongHistoryChangeEvent) {
        // The event carries no position, so every row is rebound from the store.
        historyListViewAdapter.notifyDataSetChanged()
    }
}
