/*
 * Builds the visitors screen: a titled page with a close icon, a vertical list backed by
 * MyVisitorAdapter, and endless scrolling that asks the presenter for more rows near the end. The
 * view model's visitors LiveData drives the list, and each emission replaces the adapter's whole
 * list. When the view is created, the screen first shows whatever the presenter already holds.
 * Tapping a visitor opens the user info screen with that visitor's id, name and image.
 */
package tv.solrozo.modules.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.modules.main.databinding.MainMineMyVisitorFragmentBinding
import tv.solrozo.modules.main.user.UserInfoArguments
import tv.solrozo.modules.main.user.UserInfoFragment

class MyVisitorFragment : NoneArgumentsScreenFragment<MyVisitorViewModel, MyVisitorPresenter>() {
    private val bindingHolder = ViewBindingHolder<MainMineMyVisitorFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("访客")
        bindingHolder.setBinding(MainMineMyVisitorFragmentBinding.inflate(inflater, container, false))
        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        val listManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bindingHolder.requireBinding().listView.layoutManager = listManager
        // The adapter starts empty, and showUsers fills it in later.
        bindingHolder.requireBinding().listView.adapter =
            MyVisitorAdapter(this, listOf()) { _, user, _ ->
                PageNavigator.startScreenIn(navigator,
                    UserInfoFragment::class.java,
                    UserInfoArguments(
                        user.id,
                        user.user_name,
                        user.user_image
                    )
                )
            }
        bindingHolder.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The count comes from the view model, not the adapter; the two match after each
                // showUsers call.
                val totalItemCount = viewModel.visitors.value?.let {
                    it.size
                } ?: 0
                if (totalItemCount == 0) {
                    return
                }
                // Load the next page once the list is scrolled within 10 items of its end
                val lastVisibleItem = listManager.findLastVisibleItemPosition()
                // With 20 visitors loaded, loadMore fires once the last visible index passes 10.
                // It runs on every later scroll event, so it depends on the presenter's loading
                // flag to avoid duplicate requests.
                if (lastVisibleItem > (totalItemCount - 10)) {
                    presenter.loadMore()
                }
            }
        })

        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed
        // and is added again the next time the view is created.
        viewModel.visitors.observe(this.viewLifecycleOwner) { value ->
            showUsers(value)
        }
        // This seeds the list at once; getVisitors also starts a first-page load when nothing has
        // been loaded yet.
        this.showUsers(presenter.getVisitors())
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun showUsers(users: List<VisitorListResponseItem>) {
        // The cast depends on the adapter set in onCreateContentView, so this must only run after
        // the binding exists.
        val adapter = bindingHolder.requireBinding().listView.adapter as MyVisitorAdapter
        adapter.visitorList = users
        // The whole list is rebound because the list is replaced rather than edited.
        adapter.notifyDataSetChanged()
    }

}
