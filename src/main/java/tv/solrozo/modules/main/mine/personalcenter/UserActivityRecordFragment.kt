/*
 * Shows a vertically scrolling list of ActivityRecordModel items through
 * HonorDetailActivityRecordAdapter, with the view model's recordsLiveData as the shared source.
 * Item spacing and the paging check both read that list's current size. On creation it redraws
 * from records the view model already holds or asks the presenter for the first page. Scrolling
 * near the end asks for more, and each new value replaces the adapter's list.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.main.databinding.MainUserActivityRecordFragmentBinding

class UserActivityRecordFragment : BaseScreenFragment<UserActivityRecordArguments, UserActivityRecordViewModel, UserActivityRecordPresenter>() {

    private val binding = ViewBindingHolder<MainUserActivityRecordFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean  = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        title = "活动获奖记录"
        navigationBar.setBackgroundColor(Color.parseColor("#F5F5F5"))

        // Set before any requireBinding call below.
        binding.setBinding(MainUserActivityRecordFragmentBinding.inflate(inflater, container, false))

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.requireBinding().activityRecordRecyclerView.layoutManager = layoutManager
        // Adds 15 dp above each row whose position is below the record count, so a trailing row
        // such as the footer gets none; with 3 records, positions 0 to 2 are spaced and position 3
        // is not.
        binding.requireBinding().activityRecordRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position < (viewModel.recordsLiveData.value?.size ?: 0)) {
                    outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 15.0f)
                }
            }
        })
        binding.requireBinding().activityRecordRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pages only once at least 20 records are loaded and the last visible position
                // exceeds the count minus 10; with 20 records, position 11 or later triggers
                // getMoreRecordList.
                if ((viewModel.recordsLiveData.value?.size ?: 0) >= 20 &&
                    layoutManager.findLastVisibleItemPosition() > (viewModel.recordsLiveData.value?.size ?: 0) - 10
                ) {
                    presenter.getMoreRecordList()
                }
            }
        })
        binding.requireBinding().activityRecordRecyclerView.adapter = HonorDetailActivityRecordAdapter()

        viewModel.recordsLiveData.observe(viewLifecycleOwner) {
            updateRecords(it)
        }

        // Records the view model already holds are shown directly; only a null value triggers
        // getRecordList.
        viewModel.recordsLiveData.value?.let { updateRecords(it) } ?: presenter.getRecordList()

        return binding.requireBinding().root
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateRecords(records: List<ActivityRecordModel>) {
        val adapter = binding.requireBinding().activityRecordRecyclerView.adapter as HonorDetailActivityRecordAdapter
        adapter.recordList = records
        // The footer appears only when hasMore is false.
        adapter.showFooter = viewModel.hasMore.not()
        adapter.notifyDataSetChanged()
    }
}
