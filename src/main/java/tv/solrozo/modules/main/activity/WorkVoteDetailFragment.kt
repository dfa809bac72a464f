/*
 * Shows the paged list of votes for one work within one activity. newInstance packs the ids into
 * arguments and onCreate reads them back. The base class hooks then request the first page from
 * the shared view model, attach the adapter and a scroll listener that asks for further pages, and
 * push every new voteList value into the adapter.
 */
package tv.solrozo.modules.main.activity

import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmStatic

import tv.solrozo.base.BaseVMFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainFragmentWorkVoteDetailBinding

class WorkVoteDetailFragment :
    BaseVMFragment<MainFragmentWorkVoteDetailBinding>(R.layout.main_fragment_work_vote_detail) {

    /**
     * Scoped to the host activity, so voteList is shared with other fragments of that activity and
     * outlives this fragment's view.
     */
    private val viewModel by activityViewModels<EnterWorkDetailViewModel>()

    private val adapter = WorkVoteAdapter()

    /**
     * Zero until onCreate runs, and zero when the argument key is absent, since getInt falls back
     * to 0.
     */
    private var workId: Int = 0

    private var activityId: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(workId: Int, activityId: Int, activityFinished: Boolean): WorkVoteDetailFragment {
            val fragment = WorkVoteDetailFragment()
            val bundle = Bundle()
            bundle.putInt("arg_work_id", workId)
            bundle.putInt("arg_activity_id", activityId)
            bundle.putBoolean("arg_activity_finished", activityFinished)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            workId = it.getInt("arg_work_id")
            activityId = it.getInt("arg_activity_id")
        }
    }

    override fun initData() {
        viewModel.getWorkVoteList(activityId, workId)
    }

    override fun initListeners() {
        binding.rvVoteList.adapter = adapter
        binding.rvVoteList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An empty list means there is nothing to page past, so no more pages are
                // requested.
                if (viewModel.voteList.value?.isEmpty() == true) return
                // Throws ClassCastException unless rvVoteList uses a LinearLayoutManager or a
                // subclass.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Load the next page once the last visible item is within 10 of the end
                if (layoutManager.findLastVisibleItemPosition() > (viewModel.voteList.value?.size ?: 0) - 10) {
                    // With 30 items, this fires once position 21 or later is visible, and again on
                    // every later scroll event, so loadMoreWorkVoteList must tolerate repeated
                    // calls.
                    viewModel.loadMoreWorkVoteList(activityId, workId)
                }
            }
        })
    }

    override fun initViews() {
        viewModel.voteList.observe(viewLifecycleOwner) {
            // Each change replaces the adapter's list, and observing on viewLifecycleOwner stops
            // updates once the view is destroyed.
            adapter.submitList(it)
        }
    }
}

/**
 * These match the literal keys used in newInstance and onCreate.
 */
const val ARG_WORK_ID = "arg_work_id"
const val ARG_ACTIVITY_ID = "arg_activity_id"
const val ARG_ACTIVITY_FINISHED = "arg_activity_finished"
