/*
 * Shows the visitor screen: it builds the list view, shows whatever the view model's users holds,
 * and asks the presenter for more pages as the user nears the end. Data flows from the presenter
 * into the users LiveData, then to the observer, refreshList and the adapter. A tapped row opens
 * the user info screen for that visitor.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.main.databinding.MainMineMyVisitorFragmentBinding
import tv.solrozo.main.main.user.UserInfoArguments
import tv.solrozo.main.main.user.UserInfoFragment
import tv.solrozo.main.ui.ViewBindingHolder

class MyVisitorFragment : NoneArgumentsScreenFragment<MyVisitorViewModel, MyVisitorPresenter>() {

    private val holder = ViewBindingHolder<MainMineMyVisitorFragmentBinding>()
    private lateinit var adapter: MyVisitorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the fragment as owner means LiveData delivers only once it is started, and by then
        // onCreateContentView has assigned adapter.
        viewModel.users.observe(this) {
            refreshList(it)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("访客")

        holder.binding = MainMineMyVisitorFragmentBinding.inflate(inflater, container, false)

        adapter = MyVisitorAdapter(this, listOf()) { adapter, user, _ ->
            navigator.pushScreen(UserInfoFragment::class.java, UserInfoArguments(user.toUser()))
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        holder.binding.listView.layoutManager = layoutManager
        holder.binding.listView.adapter = adapter
        holder.binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val itemCount = viewModel.users.value?.size ?: 0
                if (itemCount == 0) return
                val position = layoutManager.findLastVisibleItemPosition()
                // Prefetches within the last ten rows: with 30 items, a last visible position of
                // 21 is above 20 and calls loadMore. The presenter's own guards drop repeat calls
                // while a page is loading.
                if (position > (itemCount - 10)) {
                    //加载更多
                    presenter.loadMore()
                }
            }
        })

        // initData either returns the cached list or starts a reload and returns empty, so the
        // first page arrives later through the observer.
        refreshList(presenter.initData)
        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder.releaseBinding()
    }

    fun refreshList(users: List<VisitorListResponseItem>) {
        adapter.visitorList = users
        adapter.notifyDataSetChanged()
    }
}
