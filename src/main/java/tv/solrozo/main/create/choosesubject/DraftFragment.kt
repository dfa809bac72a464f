/*
 * Shows drafts in a three-column grid, with an edit mode for deleting them, and opens a chosen
 * draft in the matching editor. View model LiveData drives the adapter: a new drafts value
 * replaces the list, and an isEditing change relabels the nav button and redraws the cells. The
 * presenter loads drafts when the view is built and more as scrolling nears the end.
 */
package tv.solrozo.main.create.choosesubject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.library.ui.Button
import tv.solrozo.main.create.component.DraftItem
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.main.create.component.WorkManager
import tv.solrozo.main.create.databinding.CreateDraftFragmentBinding
import tv.solrozo.main.create.mv.model.MVWork
import tv.solrozo.main.create.vlog.model.VLogWork
import tv.solrozo.main.ui.ViewBindingHolder

class DraftFragment : NoneArgumentsScreenFragment<DraftViewModel, DraftPresenter>() {
    private val holder = ViewBindingHolder<CreateDraftFragmentBinding>()
    private lateinit var draftAdapter: DraftAdapter
    private lateinit var editButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // refreshList and updateEditStatus use lateinit fields set in onCreateContentView, so
        // these observers must not deliver before the view is built.
        viewModel.drafts.observe(this) {
            refreshList(it)
        }

        viewModel.isEditing.observe(this) {
            updateEditStatus(it)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setTitle("草稿箱")

        holder.binding = CreateDraftFragmentBinding.inflate(inflater, container, false)

        val layout = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        holder.binding.draftList.layoutManager = layout
        draftAdapter = DraftAdapter(this, emptyList(), viewModel.isEditing.value ?: false)
        holder.binding.draftList.adapter = draftAdapter
        holder.binding.draftList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An empty list skips paging, so the initial empty state does not trigger loading
                // before the first reload arrives.
                if (viewModel.drafts.value?.isEmpty() == true) return

                // Load the next page once within the last 10 items
                val lastIndex = layout.findLastVisibleItemPosition()
                // For example, with 30 drafts the threshold is 20, so a last visible index of 21
                // triggers a load. This fires on every scroll event in that range, and with fewer
                // than 10 drafts any scroll qualifies.
                if (lastIndex > (viewModel.drafts.value?.size ?: 0) - 10) {
                    presenter.loadMoreDrafts()
                }
            }
        })

        // The adapter starts empty, so a list the view model already holds from before the view
        // was recreated is shown at once.
        viewModel.drafts.value?.let {
            refreshList(it)
        }

        presenter.reloadDrafts(false)

        editButton = navigationBar.addRightButton("编辑") {
            // Toggles edit mode. A null state counts as false, so the first tap turns editing on.
            viewModel.isEditing.postValue(viewModel.isEditing.value ?: false == false)
        }
        // Syncs the button label and the cells with the current state, for example when the view
        // is rebuilt while editing.
        updateEditStatus(viewModel.isEditing.value ?: false)
        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder.releaseBinding()
    }

    fun refreshList(drafts: List<DraftItem>) {
        draftAdapter.drafts = drafts
        draftAdapter.notifyDataSetChanged()
    }

    fun updateEditStatus(isEditing: Boolean) {
        editButton.setText(if (isEditing) "完成" else "编辑")
        draftAdapter.isEditing = isEditing
        draftAdapter.notifyDataSetChanged()
    }

    fun deleteDraft(draftItem: DraftItem) {
        showLoadingView()
        presenter.deleteDraft(draftItem) {
            hideLoadingView()
            if (it != null) {
                this@DraftFragment.toast(it)
            }
        }
    }

    fun openDraft(draftItem: DraftItem) {
        // A local draft takes priority. The method returns even if its work data loads as null or
        // is neither MVWork nor VLogWork.
        draftItem.localData?.let { localData ->
            when (val work = WorkManager.loadWorkData(localData)) {
                null -> {}
                is MVWork -> VideoManager.startMV(work) {}
                is VLogWork -> VideoManager.startVLog(work) {}
            }
            return
        }

        draftItem.onlineData?.let {
            // Types 1 and 3 open as MV and type 2 as VLog. Any other type does nothing and shows
            // no loading view.
            when (it.draft_type) {
                1, 3 -> {
                    showLoadingView()
                    VideoManager.startMV(
                        it.config_path, it
                    ) {
                        // The loading view is hidden through the activity's UI thread. If the
                        // fragment is detached, activity is null and the loading view stays.
                        this@DraftFragment.activity?.runOnUiThread {
                            this@DraftFragment.hideLoadingView()
                        }
                    }
                }

                2 -> {
                    showLoadingView()
                    VideoManager.startVLog(
                        it.config_path, true, it
                    ) {
                        this@DraftFragment.activity?.runOnUiThread {
                            this@DraftFragment.hideLoadingView()
                        }
                    }
                }
            }
        }
    }
}
