/*
 * Shows the user's award-winning works in a vertical list that switches between the MV and KG work
 * types through two tab views. The view model holds both the selected type and the loaded list in
 * LiveData. A tab click writes the type and asks the presenter to reload; the presenter posts the
 * fetched list back, and the observers render it through updateTabs and showAwardWorks. Because
 * both values live in the view model, a recreated view reuses the last list unless the loading
 * flag asks for a fresh fetch.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.work.WorkManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.main.databinding.MainUserActivityWorkFragmentBinding

class UserActivityWorkFragment : BaseScreenFragment<UserActivityWorkArguments, UserActivityWorkViewModel, UserActivityWorkPresenter>() {

    /**
     * Holds the inflated binding; every requireBinding call here comes after setBinding in
     * onCreateContentView.
     */
    private val bindingHolder = ViewBindingHolder<MainUserActivityWorkFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("我的获奖作品")
        navigationBar.setBackgroundColor(Color.parseColor("#F5F5F5"))

        bindingHolder.setBinding(MainUserActivityWorkFragmentBinding.inflate(inflater, container, false))

        bindingHolder.requireBinding().mvTabTextView.setOnClickListener(this::onMvTabClicked)
        bindingHolder.requireBinding().kgTabTextView.setOnClickListener(this::onKgTabClicked)

        bindingHolder.requireBinding().workRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        // The first row gets 10dp above it and every later row 15dp, so three rows sit 10, 15 and
        // 15 dp below whatever precedes them.
        bindingHolder.requireBinding().workRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 10f)
                } else {
                    outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 15f)
                }
            }
        })

        // showAwardWorks casts the adapter back to UserActivityWorkAdapter, so any other adapter
        // type set here would make that cast fail.
        bindingHolder.requireBinding().workRecyclerView.adapter = UserActivityWorkAdapter(this)

        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again when the view is recreated.
        viewModel.workTypeLiveData.observe(viewLifecycleOwner, this::onWorkTypeChanged)
        viewModel.worksLiveData.observe(viewLifecycleOwner, this::onAwardWorksChanged)

        // LiveData only delivers to observers once the view lifecycle is started, so the tabs are
        // styled here straight away. If no type is set yet, no tab is marked, while the presenter
        // falls back to MV.
        viewModel.workTypeLiveData.value?.let { updateTabs(it) }

        // The flag is consumed once: it is cleared here, so later recreations use the cached list
        // instead.
        if (viewModel.loading) {
            viewModel.loading = false
            presenter.getAwardData()
        } else {
            // A cached list is shown without a request, and a fetch happens only when nothing has
            // been loaded yet.
            viewModel.worksLiveData.value?.let { showAwardWorks(it) } ?: presenter.getAwardData()
        }

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onMvTabClicked(view: View) {
        // The type must be written before the fetch, because the presenter reads it from the view
        // model.
        viewModel.workTypeLiveData.value = ActivityWorkType.MV
        presenter.getAwardData()
    }

    private fun onKgTabClicked(view: View) {
        viewModel.workTypeLiveData.value = ActivityWorkType.KG
        presenter.getAwardData()
    }

    private fun onWorkTypeChanged(type: ActivityWorkType) {
        updateTabs(type)
    }

    private fun onAwardWorksChanged(works: List<MyAwardWorksResponseItem>) {
        showAwardWorks(works)
    }

    /**
     * Replaces the whole list and always turns the footer on, even for an empty list, then rebinds
     * every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showAwardWorks(works: List<MyAwardWorksResponseItem>) {
        val adapter = bindingHolder.requireBinding().workRecyclerView.adapter as UserActivityWorkAdapter
        adapter.workList = works
        adapter.showFooter = true
        adapter.notifyDataSetChanged()
    }

    /**
     * The selected tab gets white text and is marked selected, while the other gets #FF5543.
     */
    fun updateTabs(type: ActivityWorkType) {
        when (type) {
            ActivityWorkType.MV -> {
                bindingHolder.requireBinding().mvTabTextView.isSelected = true
                bindingHolder.requireBinding().kgTabTextView.isSelected = false
                bindingHolder.requireBinding().mvTabTextView.setTextColor(Color.parseColor("#FFFFFF"))
                bindingHolder.requireBinding().kgTabTextView.setTextColor(Color.parseColor("#FF5543"))
            }
            ActivityWorkType.KG -> {
                bindingHolder.requireBinding().mvTabTextView.isSelected = false
                bindingHolder.requireBinding().kgTabTextView.isSelected = true
                bindingHolder.requireBinding().mvTabTextView.setTextColor(Color.parseColor("#FF5543"))
                bindingHolder.requireBinding().kgTabTextView.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    fun openVideo(item: MyAwardWorksResponseItem) {
        // Passes the work's scene id to WorkManager inside the presenter's loading wrapper.
        presenter.launchWithLoading {
            val sceneId = item.scene.id
            WorkManager.notifyFragment(this@UserActivityWorkFragment, sceneId)
        }
    }
}
