/*
 * Shows the diamond balance passed in through the arguments and a paged list of diamond records,
 * with a button that opens the buy page. When the view is created, the fragment binds the balance,
 * sets up the list and observes the view model's record LiveData. A scroll listener asks the
 * presenter for the next page once the list nears its end. If the view model already holds
 * records, for example after the view is recreated, they are shown at once. Otherwise the
 * presenter loads the first page. Each new list value replaces the adapter's whole content.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.main.buy.BuyDiamondArguments
import tv.solrozo.modules.main.buy.BuyDiamondFragment
import tv.solrozo.modules.main.databinding.MainMineMyDiamondFragmentBinding

class MyDiamondFragment :
    BaseScreenFragment<MyDiamondArguments, MyDiamondViewModel, MyDiamondPresenter>() {

    private val binding = ViewBindingHolder<MainMineMyDiamondFragmentBinding>(this)

    override fun isSwipeBackEnabled() = true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("我的钻石")

        binding.setBinding(
            MainMineMyDiamondFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )

        // The balance is read once from the arguments and is not refreshed here.
        binding.requireBinding().myDiamondCountTextView.text = viewModel.arguments.diamond.amount.toString()
        binding.requireBinding().myDiamondButton.setOnClickListener {
            // 跳转到购买钻石界面
            PageNavigator.openFragmentIn(navigator,
                BuyDiamondFragment::class.java,
                BuyDiamondArguments(true)
            )
        }

        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.requireBinding().myDiamondRecyclerView.layoutManager = layoutManager
        // The listener runs on every scroll event. Repeated load-more calls are filtered by the
        // presenter's loading and hasMore flags.
        binding.requireBinding().myDiamondRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val recordList = viewModel.recordsLiveData.value
                if (recordList.isNullOrEmpty()) {
                    return
                }
                val recordsCount = recordList.size
                // A list shorter than 10 records never triggers load more.
                if (recordsCount < 10) {
                    return
                }
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                // Example: with 25 records, positions 16 to 24 count as past the threshold of 15,
                // so they trigger a request.
                if (lastItemPosition > recordsCount - 10) {
                    // 倒数第十条触发请求更多数据
                    presenter.loadMoreRecords()
                }
            }
        })
        binding.requireBinding().myDiamondRecyclerView.adapter = MyDiamondRecordAdapter(this)
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        viewModel.recordsLiveData.observe(viewLifecycleOwner, ::onRecordListChanged)

        // The observer only receives values after the view lifecycle has started, so any existing
        // value is shown here immediately. When it is delivered again later, the list is simply
        // replaced.
        val recordsLiveDataValue = viewModel.recordsLiveData.value
        if (recordsLiveDataValue != null) {
            // 直接显示
            showRecords(recordsLiveDataValue)
        } else {
            // 加载钻石记录列表
            presenter.loadRecords()
        }

        return binding.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // region --- 界面绑定 ---
    private fun onRecordListChanged(recordList: List<MyDiamondRecordModel>) {
        showRecords(recordList)
    }
    // endregion

    @SuppressLint("NotifyDataSetChanged")
    private fun showRecords(recordList: List<MyDiamondRecordModel>) {
        val recyclerView = binding.requireBinding().myDiamondRecyclerView
        // If the adapter is missing or of another type, the update is silently skipped.
        val adapter = (recyclerView.adapter as? MyDiamondRecordAdapter) ?: return
        val adapterRecordList = adapter.recordList
        // The records are copied into the adapter's own list, so the adapter never holds the
        // LiveData list itself.
        adapterRecordList.clear()
        adapterRecordList.addAll(recordList)
        adapter.notifyDataSetChanged()
    }

}
