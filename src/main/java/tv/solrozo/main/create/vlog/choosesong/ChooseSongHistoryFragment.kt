/*
 * Child screen that shows the song history in a vertical RecyclerView backed by
 * ChooseSongHistoryAdapter. Picking an entry stores it as the audio of the work's user config in
 * VLogWorkScopedData under the ScriptFragment scope, then pops navigation. While started, the
 * fragment is registered on the default EventBus, and each VLogChooseSongHistoryChangeEvent
 * redraws the whole list on the main thread.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.DefaultNoneArgumentsScreenFragment
import tv.solrozo.base.scopeId
import tv.solrozo.main.create.databinding.CreateVlogChooseSongHistoryFragmentBinding
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.create.vlog.script.ScriptFragment
import tv.solrozo.navigation.Navigator

class ChooseSongHistoryFragment :
    DefaultNoneArgumentsScreenFragment<ChooseSongHistoryPresenter>() {

    private lateinit var historyListViewAdapter: ChooseSongHistoryAdapter
    private lateinit var historyListView: RecyclerView

    override val isChild: Boolean = true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CreateVlogChooseSongHistoryFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        // The scope key is built from ScriptFragment's class, so the choice is written into that
        // screen's scoped work data. The cast throws ClassCastException if navigator is not a
        // Navigator.
        historyListViewAdapter = ChooseSongHistoryAdapter(this) { vlogAudio ->
            scopedDataStoreManager.getScopedData(
                scopeId(ScriptFragment::class.java),
                VLogWorkScopedData::class.java
            ).work.userConfig.audio = vlogAudio

            (navigator as Navigator).pop()
        }
        historyListView = binding.historyListView
        historyListView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        historyListView.adapter = historyListViewAdapter

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Registration in onStart pairs with unregistration in onStop, so events posted while
        // stopped are not received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryChanged(event: VLogChooseSongHistoryChangeEvent) {
        // Redraws everything, because the event carries no detail and the adapter reads the shared
        // list directly.
        historyListViewAdapter.notifyDataSetChanged()
    }
}
