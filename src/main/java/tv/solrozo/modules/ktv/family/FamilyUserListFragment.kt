/*
 * Shows a searchable, incrementally loaded list of family members. Search, paging, role and delete
 * requests go to the presenter, and the list is redrawn from the view model's memberList and
 * totalCount LiveData. The adapter is created in onCreateContentView before showMembers or
 * refreshItem run, and both of those cast the RecyclerView's adapter to FamilyUserListAdapter.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.modules.ktv.databinding.KtvFamilyUserListFragmentBinding

class FamilyUserListFragment : BaseScreenFragment<FamilyUserListArguments, FamilyUserListViewModel, FamilyUserListPresenter>() {
    /**
     * Holds the inflated binding; it is set in onCreateContentView, so requireBinding calls must
     * come after that.
     */
    private val bindingHolder = ViewBindingHolder<KtvFamilyUserListFragmentBinding>(this)
    private fun onLeftIconClicked(view: View) {
        PageNavigator.finishWithNavigator(navigationHost())
    }

    private fun onSearchClicked(view: View) {
        submitSearch()
    }

    private fun onSearchKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the Enter key's up event submits and is consumed; its down event returns false
            // and passes through.
            if (event.action == KeyEvent.ACTION_UP) {
                submitSearch()
                return true
            }
        }
        return false
    }

    private fun onClearSearchClicked(view: View) {
        // Clearing the text also runs the TextWatcher, which hides the clear icon.
        bindingHolder.requireBinding().searchEditText.setText("")
    }

    private fun onMembersChanged(members: List<FamilyManageMemberListModel>) {
        showMembers(members)
    }

    private fun onTotalChanged(total: Int?) {
        // The totalCount value is used as the adapter position to redraw; a null value throws
        // through the !! operator.
        refreshItem(total!!)
    }

    private fun submitSearch() {
        // A null Editable becomes an empty keyword; the keyboard is hidden after the presenter
        // receives it.
        val text = bindingHolder.requireBinding().searchEditText.text?.toString() ?: ""
        presenter.submitKeyword(text)
        hideKeyboard()
    }

    /**
     * The adapter keeps the list it was built with, so that list is cleared and refilled in place
     * rather than replaced, then every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showMembers(members: List<FamilyManageMemberListModel>) {
        (bindingHolder.requireBinding().userRecyclerView.adapter as FamilyUserListAdapter).let { adapter ->
            adapter.memberList.clear()
            adapter.memberList.addAll(members)

            adapter.notifyDataSetChanged()
        }
    }

    private fun refreshItem(position: Int) {
        (bindingHolder.requireBinding().userRecyclerView.adapter as FamilyUserListAdapter).notifyItemChanged(position)
    }

    fun requestPage(index: Int) {
        presenter.deleteMember(index)
    }

    /**
     * Called from the adapter's toggle with the new role and the row position, which are passed
     * unchanged to the presenter.
     */
    fun changeRole(userId: Int, role: Int, position: Int) {
        presenter.updateRole(userId, role, position)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(KtvFamilyUserListFragmentBinding.inflate(inflater, container, false))
        setTitle("家族成员")

        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener(::onLeftIconClicked)

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        bindingHolder.requireBinding().userRecyclerView.layoutManager = linearLayoutManager
        bindingHolder.requireBinding().userRecyclerView.adapter = FamilyUserListAdapter(this)
        bindingHolder.requireBinding().userRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val members = viewModel.memberList.value
                if (members != null && members.isNotEmpty()) {
                    // Paging needs more than five members and triggers once the last visible
                    // position passes size - 5; with 20 members, position 16 > 15 calls loadMore.
                    // It fires on every scroll callback past that point.
                    if (members.size > 5) {
                        if (linearLayoutManager.findLastVisibleItemPosition() > members.size - 5) {
                            presenter.loadMore()
                        }
                    }
                }
            }
        })

        bindingHolder.requireBinding().searchButton.setOnClickListener(::onSearchClicked)
        bindingHolder.requireBinding().searchEditText.setOnKeyListener(::onSearchKey)
        bindingHolder.requireBinding().searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The clear icon shows only while the field has text; the safe calls make this a
                // no-op without a binding.
                bindingHolder.binding?.searchClearIconImageView?.isVisible = (editable?.length ?: 0) > 0
            }
        })
        bindingHolder.requireBinding().searchClearIconImageView.setOnClickListener(::onClearSearchClicked)

        // Reuses a member list the view model already holds, such as after the view is recreated,
        // and only otherwise asks the presenter to reload.
        val members = viewModel.memberList.value
        if (members != null) {
            showMembers(members)
        } else {
            presenter.reloadMemberList()
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed;
        // LiveData also delivers the current value once started.
        viewModel.memberList.observe(viewLifecycleOwner, ::onMembersChanged)
        viewModel.totalCount.observe(viewLifecycleOwner, ::onTotalChanged)

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
