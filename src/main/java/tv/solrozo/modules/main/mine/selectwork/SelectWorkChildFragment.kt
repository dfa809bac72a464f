/*
 * Shows the works of one work type in a three-column grid and enrolls the chosen work for the
 * activity. If the view model already holds a list, it is shown; otherwise the presenter loads one
 * and posts it to the view model, whose observer calls updateWorkList. The OK button passes the
 * adapter's selected item to the presenter, and once the request finishes the screen closes after
 * the fragment is resumed.
 */
package tv.solrozo.modules.main.mine.selectwork

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.main.databinding.MainMineSelectWorkChildFragmentBinding

class SelectWorkChildFragment :
    BaseScreenFragment<SelectWorkChildArguments, SelectWorkChildViewModel, SelectWorkChildPresenter>() {

    /**
     * Receives the count and work type each time the list is refreshed; while it is null, counts
     * are not reported.
     */
    var delegate: SelectWorkChildFragmentDelegate? = null
    private val bindingHolder = ViewBindingHolder<MainMineSelectWorkChildFragmentBinding>(this)

    /**
     * Closes at once when the fragment is resumed. Otherwise it waits 200 ms under the loading
     * indicator and checks once more; if the fragment is still not resumed, it does not close.
     */
    private fun closeAfterDelay() {
        // 在界面 Resume 后关闭当前界面
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            PageNavigator.finishWithNavigator(navigator)
        } else {
            presenter.launchWithLoading {
                delay(200)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    PageNavigator.finishWithNavigator(navigator)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateWorkList(list: List<ActivityWorkModel>) {
        // Reports viewModel.position, which loadWorks sets from the response count before it posts
        // the list, so the reported count belongs to this list.
        delegate?.onWorkTypeSelected(viewModel.position, viewModel.arguments.workType)
        val adapter = bindingHolder.requireBinding().workRecyclerView.adapter
        if (adapter is SelectWorkAdapter) {
            adapter.activityWorks.clear()
            adapter.activityWorks.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(MainMineSelectWorkChildFragmentBinding.inflate(inflater, container, false))

        val layoutManager = GridLayoutManager(this.requireContext(), 3)
        bindingHolder.requireBinding().workRecyclerView.layoutManager = layoutManager
        bindingHolder.requireBinding().workRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each cell gets 7 dp on both sides, so neighbouring cells end up 14 dp apart
                // while the outer columns keep 7 dp from the edges.
                val margin = DisplayUtils.dpToPx(BaseApplication.instance, 7f)
                outRect.right = margin
                outRect.left = margin
            }
        })

        val adapter = SelectWorkAdapter(this)
        bindingHolder.requireBinding().workRecyclerView.adapter = adapter

        bindingHolder.requireBinding().okButton.setOnClickListener {
            val work = adapter.selectedItem
            if (work == null) {
                showToast("请选择作品!")
            } else {
                presenter.enrollWork(work.id) {
                    closeAfterDelay()
                }
            }
        }

        viewModel.workList.observe(viewLifecycleOwner) {
            updateWorkList(it)
        }

        // A list already held in the view model, for example after the view is recreated, is shown
        // without sending a new request.
        val list = viewModel.workList.value
        if (list != null) {
            updateWorkList(list)
        } else {
            presenter.loadWorks()
        }

        return bindingHolder.requireBinding().root
    }
}
