/*
 * Lets the user start a trip or MV project, or reopen a draft from a horizontal list. Drafts come
 * from the view model's drafts LiveData and reach the adapter through refreshList. Each new view
 * asks the presenter for a forced reload, and the presenter loads more drafts as the list nears
 * its end. A tapped draft opens from local data through WorkManager when there is any, otherwise
 * from online data by its type.
 */
package tv.solrozo.main.create.choosesubject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.AppLog
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.base.Scope
import tv.solrozo.main.create.component.DraftItem
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.main.create.component.WorkManager
import tv.solrozo.main.create.databinding.CreateChooseSubjectFragmentBinding
import tv.solrozo.main.create.mv.choosesong.ChooseSongArguments
import tv.solrozo.main.create.mv.choosesong.ChooseSongFragment
import tv.solrozo.main.create.mv.model.MVWork
import tv.solrozo.main.create.vlog.model.VLogWork
import tv.solrozo.main.create.vlog.selecttemplate.TripInfoFragment
import tv.solrozo.main.ui.ViewBindingHolder

class ChooseSubjectFragment : NoneArgumentsScreenFragment<ChooseSubjectViewModel, ChooseSubjectPresenter>(), Scope {
    private val holder = ViewBindingHolder<CreateChooseSubjectFragmentBinding>()
    /**
     * Assigned in onCreateContentView; refreshList, including calls from the drafts observer,
     * needs it to be set.
     */
    private lateinit var draftAdapter: ChooseSubjectDraftAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment itself is the owner, so updates keep arriving across view re-creation for
        // as long as the fragment lives.
        viewModel.drafts.observe(this) {
            refreshList(it)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTitle("制作主题")
        holder.binding = CreateChooseSubjectFragmentBinding.inflate(inflater, container, false).apply {
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            draftList.layoutManager = layoutManager
            draftAdapter = ChooseSubjectDraftAdapter(this@ChooseSubjectFragment, emptyList())
            draftList.adapter = draftAdapter

            draftList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // A loaded but empty list returns here, so an empty draft list does not
                    // trigger loadMoreDrafts.
                    if (viewModel.drafts.value?.isNullOrEmpty() == true) {
                        return
                    }

                    // Load more once the last visible item is within 10 of the end
                    if (layoutManager.findLastVisibleItemPosition() > (viewModel.drafts.value?.count() ?: 0) - 10) {
                        // With 30 drafts the threshold is 20, so a load is requested once index 21
                        // is visible, and again on each later scroll callback. With 4 drafts the
                        // threshold is -6, so any scroll requests more.
                        presenter.loadMoreDrafts()
                    }
                }
            })

            tripButton.setOnClickListener {
                AppLog.onEventV3("choose_subject_trip_button_click")
                navigator.pushScreen(TripInfoFragment::class.java)
            }
            mvButton.setOnClickListener {
                AppLog.onEventV3("choose_subject_mv_button_click")
                navigator.pushScreen(ChooseSongFragment::class.java, ChooseSongArguments(replaceMode = false, work = null, from = ""))
            }
            moreDraftsButton.setOnClickListener {
                navigator.pushScreen(DraftFragment::class.java)
            }

            // Shows drafts the view model already holds right away, before the forced reload
            // replaces them.
            viewModel.drafts.value?.let { refreshList(it) }
            presenter.reloadDrafts(force = true)
        }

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

    fun onDraftItemClicked(draftItem: DraftItem) {
        AppLog.onEventV3("choose_subject_draft_item_click")
        // Local data takes precedence. The elvis branch runs when localData is null, since the let
        // block ends in a when and yields Unit.
        draftItem.localData?.let {
            when (val work = WorkManager.loadWorkData(it)) {
                is MVWork -> {
                    // Local works open without a loading view and with an empty completion
                    // callback. A work of neither type does nothing.
                    VideoManager.startMV(work) {}
                }
                is VLogWork -> {
                    VideoManager.startVLog(work) {}
                }
            }
        } ?: draftItem.onlineData?.let {
            // Online draft types 1 and 3 open as MV, type 2 as VLog
            if (it.draft_type == 1 || it.draft_type == 3) {
                showLoadingView()
                VideoManager.startMV(it.config_path, it) {
                    // The hide is posted to the UI thread. If the fragment is detached, activity
                    // is null and the hide is skipped.
                    activity?.runOnUiThread {
                        hideLoadingView()
                    }
                }
            } else if (it.draft_type == 2) {
                // Any draft_type other than 1, 2 or 3 falls through with no loading view and no
                // action.
                showLoadingView()
                VideoManager.startVLog(it.config_path, calculateMD5 = true, onlineDraftItem = it) {
                    activity?.runOnUiThread {
                        hideLoadingView()
                    }
                }
            }
        }
    }
}
