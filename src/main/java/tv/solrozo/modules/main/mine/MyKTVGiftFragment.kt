/*
 * Shows KTV gifts from viewModel.gifts in a vertical RecyclerView. When the view is created, it
 * inflates the binding, attaches the adapter and a scroll listener that asks the presenter for
 * more gifts near the end of the list. It also observes gifts to refill the adapter and fetches
 * the first list only when none is cached. Swipe-back is enabled.
 */
package tv.solrozo.modules.main.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.main.databinding.MainMineMyKtvGiftFragmentBinding

class MyKTVGiftFragment : BaseScreenFragment<MyKTVGiftArguments, MyKTVGiftViewModel, MyKTVGiftPresenter>() {
    /**
     * requireBinding is called only after setBinding in onCreateContentView.
     */
    val bindingHolder = ViewBindingHolder<MainMineMyKtvGiftFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("歌厅礼物")
        bindingHolder.setBinding(MainMineMyKtvGiftFragmentBinding.inflate(inflater, container, false))
        val lm = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL, false)
        bindingHolder.requireBinding().myKtvGiftRecyclerView.layoutManager = lm
        bindingHolder.requireBinding().myKtvGiftRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滚动到剩余10个时候开始加载下一页
                val totalItemCount = viewModel.gifts.value?:emptyList()
                if (totalItemCount.isNotEmpty() && totalItemCount.size > 10) {
                    // With 30 items, last visible position 21 > 20 triggers a load. Lists of 10 or
                    // fewer never trigger one, and the check runs on every scroll event while in
                    // range.
                    if (lm.findLastVisibleItemPosition() > totalItemCount.size - 10) {
                        presenter.loadMoreGiftList()
                    }
                }
            }
        })
        bindingHolder.requireBinding().myKtvGiftRecyclerView.adapter = KTVGiftAdapter(this)
        viewModel.gifts.observe(viewLifecycleOwner) {
            updateGiftList(it)
        }
        // Cached gifts, e.g. after the view is recreated, are shown at once; only a null value
        // makes the presenter fetch.
        viewModel.gifts.value?.let {
            updateGiftList(it)
        }?:run {
            presenter.getGiftList()
        }
        return bindingHolder.requireBinding().root
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateGiftList(items: List<KtvGiftModel>) {
        // Relies on the adapter set during view creation and replaces the whole content, then
        // redraws every row.
        val recybAdapter = bindingHolder.requireBinding().myKtvGiftRecyclerView.adapter as KTVGiftAdapter
        recybAdapter.giftList.clear()
        recybAdapter.giftList.addAll(items)
        recybAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
