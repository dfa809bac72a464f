/*
 * Lists the users who gave flowers to one work. The work and activity ids come from the fragment
 * arguments, and initData asks the shared view model for the first page. Every change to
 * flowerList is pushed into the adapter, and scrolling near the end of the loaded list asks for
 * the next page.
 */
package tv.solrozo.modules.main.activity

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseVMFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainFragmentWorkFlowerDetailBinding

/**
 * 作品详情-鲜花列表
 */
class WorkFlowerDetailFragment : BaseVMFragment<MainFragmentWorkFlowerDetailBinding>(R.layout.main_fragment_work_flower_detail) {

    /**
     * Scoped to the host activity, so this list state is shared with anything else in that
     * activity using the same view model.
     */
    private val viewModel: EnterWorkDetailViewModel by activityViewModels()

    private val adapter = WorkFlowerAdapter()

    private var workId: Int = 0
    private var activityId: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(workId: Int, acitivtyId: Int, finished: Boolean) = WorkFlowerDetailFragment().apply {
            val bundle = Bundle()
            bundle.putInt("arg_work_id", workId)
            bundle.putInt("arg_activity_id", acitivtyId)
            bundle.putBoolean("arg_activity_finished", finished)
            this.arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so without arguments both ids stay 0.
        arguments?.let { bundle ->
            workId = bundle.getInt("arg_work_id")
            activityId = bundle.getInt("arg_activity_id")
        }
    }

    override fun initData() {
        viewModel.getWorkFlowerList(activityId, workId)
    }

    override fun initViews() {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        viewModel.flowerList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun initListeners() {
        binding.rvFlowerList.adapter = adapter

        binding.rvFlowerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (viewModel.flowerList.value?.isEmpty() == true) {
                    return
                }

                // The cast throws ClassCastException if the list uses any other layout manager.
                val mLinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = mLinearLayoutManager.findLastVisibleItemPosition()

                // Loads ahead within the last ten items: with 30 loaded, any last visible position
                // above 20 triggers a load.
                if (lastVisiblePosition > (viewModel.flowerList.value?.size ?: 0) - 10) {
                    viewModel.loadMoreWorkFlowerList(activityId, workId)
                }
            }
        })

    }


}
