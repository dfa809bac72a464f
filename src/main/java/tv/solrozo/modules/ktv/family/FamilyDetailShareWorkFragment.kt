/*
 * Shows a family detail screen's activity items in a vertical RecyclerView and loads more pages as
 * the user scrolls. onCreate parses the JSON argument into the view model's arguments before
 * initListeners can ask for the first page. initListeners sets up the adapter, the scroll-based
 * paging and two LiveData observers. Those observers copy each new list and the endReached flag
 * into the adapter's activityList and hasMore fields, then redraw the list. openVideo opens one
 * work by its id.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseModel
import tv.solrozo.base.BaseVMFragment
import tv.solrozo.components.work.WorkManager
import tv.solrozo.modules.ktv.R
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailShareWorkFragmentBinding

class FamilyDetailShareWorkFragment : BaseVMFragment<KtvFamilyDetailShareWorkFragmentBinding>(R.layout.ktv_family_detail_share_work_fragment) {

    private val viewModel: FamilyDetailShareWorkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty JSON object, so parsing still has input and
        // yields an arguments instance.
        val json = arguments?.getString("FRAGMENT_JSON_PARAM_KEY") ?: "{}"
        val shareWorkArguments: FamilyDetailShareWorkArguments =
            BaseModel.fromJsonClass(FamilyDetailShareWorkArguments::class, json)
        viewModel.arguments = shareWorkArguments
    }

    override fun initData() {
    }

    override fun initListeners() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.shareWorkRecyclerView.layoutManager = layoutManager
        binding.shareWorkRecyclerView.adapter = FamilyDetailShareWorkAdapter(this)
        binding.shareWorkRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val list = viewModel.activityListData.value
                if (list.isNullOrEmpty()) return
                // Lists of five or fewer items never trigger paging.
                if (list.size <= 5) return
                // Load the next page once the last visible item is within five of the end.
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // With 20 items, loading starts once the last visible position reaches 16, since
                // 16 > 20 - 5.
                if (lastVisible > list.size - 5) {
                    viewModel.loadMoreActivityList()
                }
            }
        })
        // Shows a list the view model already holds instead of fetching the first page again; only
        // an unset list triggers getActivityList.
        val list = viewModel.activityListData.value
        if (list != null) {
            updateWorkList(list)
        } else {
            viewModel.getActivityList()
        }
        viewModel.activityListData.observe(viewLifecycleOwner) { list ->
            updateWorkList(list)
        }
        viewModel.endReached.observe(viewLifecycleOwner) { endReached ->
            updateMoreFlag(endReached)
        }
    }

    override fun initViews() {
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateWorkList(list: List<FamilyActivityListItem>) {
        // The cast relies on the adapter set in initListeners, so this must not run before that
        // assignment.
        val adapter = binding.shareWorkRecyclerView.adapter as FamilyDetailShareWorkAdapter
        adapter.activityList.run {
            clear()
            addAll(list)
        }
        adapter.hasMore = adapter.activityList.size <= 5
        // The whole backing list was replaced, so every row is rebound rather than notifying
        // single changes.
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateMoreFlag(endReached: Boolean) {
        val adapter = binding.shareWorkRecyclerView.adapter as FamilyDetailShareWorkAdapter
        adapter.hasMore = endReached
        adapter.notifyDataSetChanged()
    }

    fun openVideo(workId: Int) {
        // Opening the detail fragment runs inside the view model's launchWithLoading block.
        viewModel.launchWithLoading {
            WorkManager.openDetailFragment(this@FamilyDetailShareWorkFragment, workId)
        }
    }
}
