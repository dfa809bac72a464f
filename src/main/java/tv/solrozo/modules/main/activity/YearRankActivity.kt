/*
 * Shows a paged ranking in a RecyclerView driven by RankViewModel. initData requests the first
 * page, initViews feeds each rankList update into the adapter, and a scroll listener asks the view
 * model for more rows as the user nears the end.
 */
package tv.solrozo.modules.main.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.modules.main.databinding.MainActivityYearRankBinding

class YearRankActivity : BaseVMActivity<RankViewModel, MainActivityYearRankBinding>(){

    private val rankAdapter = RankAdapter()

    override fun initData() {
        viewModel.getRankList()
    }

    override fun initListeners() {
        binding.let {
            immersionStatusBar(it.titleLayout, false)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rvRankList.adapter = rankAdapter
        binding.rvRankList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An empty loaded list stops paging here; a null list falls through with a size of
                // 0, giving a threshold of -10.
                if (viewModel.rankList.value?.isEmpty() == true) return
                // This cast throws if the RecyclerView uses any other layout manager.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val lastItem = manager.findLastVisibleItemPosition()
                // Load more once the last visible item is within 10 of the end
                val totalItemCount = (viewModel.rankList.value?.size ?: 0) - 10
                // With 30 rows loaded the threshold is 20, so position 21 or later triggers
                // loading; this repeats on every scroll event past that point.
                if (lastItem > totalItemCount)
                    viewModel.loadMoreRankList()
            }
        })
    }

    override fun initViews() {
        viewModel.let {
            it.rankList.observe(this) { list ->
                rankAdapter.submitList(list)
            }
        }
    }
}
