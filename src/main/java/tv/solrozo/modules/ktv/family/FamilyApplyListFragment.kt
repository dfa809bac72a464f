/*
 * Screen that lists join applications for a family. onCreateContentView builds the list and fills
 * it from the view model's applyItems, or asks the presenter to load when there is no value yet.
 * It then observes applyItems and pendingCount, and both refill the adapter. Scrolling near the
 * end asks the presenter for more items. Agree and refuse taps reach sendApplyResult, which sends
 * the request in viewModelScope and passes the returned status to the adapter's callback.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.modules.ktv.databinding.KtvFamilyUserListFragmentBinding

class FamilyApplyListFragment :
    BaseScreenFragment<FamilyApplyListArguments, FamilyApplyListViewModel, FamilyApplyListPresenter>() {

    /**
     * The binding is set in onCreateContentView, so requireBinding is only usable from then on.
     */
    private val bindingHolder = ViewBindingHolder<KtvFamilyUserListFragmentBinding>(this)


    private fun onBackClick(v: View) {
        PageNavigator.popBackStackIn(this.navigator)
    }

    private fun onListChanged(models: List<KaraokeApplyItemModel>) {
        this.showMembers(models)
    }

    /**
     * The status value is not used, and any change re-shows the current list.
     */
    private fun onStatusChanged(status: Int) {
        viewModel.applyItems.value?.let { this.showMembers(it) }
    }

    /**
     * The index refers to the adapter's memberList and must lie within its size.
     */
    private fun refreshItemAt(index: Int) {
        val adapter = bindingHolder.requireBinding().userRecyclerView.adapter as FamilyApplyListAdapter
        adapter.notifyItemChanged(index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The callback runs only if the request succeeds. If the response has null data, the !!
     * throws, the catch below takes it, and the callback is never called.
     */
    fun sendApplyResult(applyId: Int, result: Boolean, status: (Int) -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                val resp = NetworkManager.request(
                    FamilyApplyApproveRequest(applyId, result),
                    KaraokeApplyItemModel::class
                )
                status.invoke(resp.data!!.status)
            } catch (e: Throwable) {
                // failures are ignored, the item keeps its current state
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showMembers(models: List<KaraokeApplyItemModel>) {
        // The models are copied into the adapter's own list, and then every row is redrawn.
        val adapter = bindingHolder.requireBinding().userRecyclerView.adapter as FamilyApplyListAdapter
        adapter.memberList.clear()
        adapter.memberList.addAll(models)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(KtvFamilyUserListFragmentBinding.inflate(inflater, container, false))

        setTitle("入群申请")
        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener(this::onBackClick)

        val searchGroup = bindingHolder.requireBinding().searchGroup
        searchGroup.visibility = View.GONE

        val layoutManager = LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false)
        bindingHolder.requireBinding().userRecyclerView.layoutManager = layoutManager
        bindingHolder.requireBinding().userRecyclerView.adapter = FamilyApplyListAdapter(this)
        bindingHolder.requireBinding().userRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val current = viewModel.applyItems.value
                if (current != null && current.isNotEmpty()) {
                    // With 20 items, a load starts once the last visible position is 16 or more.
                    // Lists of 5 or fewer items never trigger one. The check runs on every scroll
                    // callback that meets it.
                    if (current.size > 5 && layoutManager.findLastVisibleItemPosition() > current.size - 5) {
                        presenter.loadMoreMemberList()
                    }
                }
            }
        })
        // When the view is rebuilt, an existing list is shown again instead of being fetched anew.
        val current = viewModel.applyItems.value
        if (current != null) {
            showMembers(current)
        } else {
            presenter.getMemberList()
        }
        viewModel.applyItems.observe(viewLifecycleOwner, this::onListChanged)
        viewModel.pendingCount.observe(viewLifecycleOwner, this::onStatusChanged)

        return bindingHolder.requireBinding().root
    }

}
