/*
 * Shows the user's published works and an optional draft in a three-column grid. Data enters
 * through the view model's workData LiveData and through presenter.currentData(), and both go
 * through bindWorkData into one shared adapter. Scrolling near the end asks the presenter for more
 * items. Tapping the draft opens it through an async router action, and tapping a work opens a
 * video pager that calls back into isItemPlayable. EventBus events, received from onCreate until
 * onDestroy, set the loading flag and ask the presenter for current data.
 */
package tv.solrozo.modules.main.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.R
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.EmptyActionResult
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.DraftUpdateEvent
import tv.solrozo.components.WorkPublishEvent
import tv.solrozo.components.custom.MineTabDataManager
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.components.work.WorkDeleteEvent
import tv.solrozo.components.work.WorkOnTopEvent
import tv.solrozo.components.work.WorkRecoverSuccessEvent
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.modules.main.components.ui.UserVideoAdapter
import tv.solrozo.modules.main.databinding.MainMineMyWorkFragmentBinding
import tv.solrozo.modules.main.main.OpenDraftData

class MyWorkFragment : BaseScreenFragment<MyWorkArguments, MyWorkViewModel, MyWorkPresenter>(), Scope, VideoPlayerViewPagerFragmentDelegate {

    /**
     * Holds the view binding only while the view exists, so async callbacks read bindingOrNull
     * instead of requireBinding.
     */
    private val bindingHolder = ViewBindingHolder<MainMineMyWorkFragmentBinding>(this)

    /**
     * Built in onCreate, before onCreateContentView attaches it, and it outlives each view. That
     * is why onDestroyView detaches it.
     */
    private lateinit var adapter: MyWorkAdapter

    companion object {
        /**
         * Example: with 30 works, loadMore runs once the last visible position is 21 or higher. It
         * runs again on every later onScrolled callback, not just once.
         */
        private const val THRESHOLD = 10
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.binding = MainMineMyWorkFragmentBinding.inflate(inflater, container, false)
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        bindingHolder.requireBinding().listView.layoutManager = layoutManager
        bindingHolder.requireBinding().listView.adapter = adapter
        bindingHolder.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This returns only for a non-null empty list. A null list falls through with
                // listSize 0.
                if (viewModel.workData.value?.works?.isEmpty() == true) {
                    return
                }
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val listSize = viewModel.workData.value?.works?.size ?: 0
                if (lastVisibleItem > listSize - THRESHOLD) {
                    presenter.loadMore()
                }
            }
        })
        viewModel.workData.observe(viewLifecycleOwner) { data -> bindWorkData(data) }
        // Binds whatever the presenter holds now, so the grid fills without waiting for the next
        // LiveData emission.
        bindWorkData(presenter.currentData())
        return bindingHolder.requireBinding().root
    }

    private fun onItemClicked(adapter: UserVideoAdapter, position: Int) {
        if (position == -1) { // 草稿
            // With no draft in the current data, the tap is ignored.
            val localId = viewModel.workData.value?.draft?.localId ?: return
            showLoading()
            // The completion callback hides the loading indicator inside viewModelScope.
            ActionRouter.instance.runAsyncAction("/create/draft/open", OpenDraftData(workId = localId).toJsonString(), false, false, false) {
                viewModel.viewModelScope.launch {
                    hideLoading()
                }
            }
            return
        }
        // Class names act as lookup keys: the pager uses them to find this screen, its scoped data
        // and the single-work screen. The pager starts at the tapped position.
        val screenUniqueKey = MyWorkFragment::class.qualifiedName!!
        val dataScope = MyWorkScopedData::class.qualifiedName!!
        val screenScope = MySingleWorkFragment::class.qualifiedName!!
        val params = VideoPlayerViewPagerArguments(screenUniqueKey, dataScope, screenScope, position)
        PageNavigator.openFragmentIn(navigator, VideoPlayerViewPagerFragment::class.java, params, true) { fragment ->
            fragment.delegate = this
        }
        return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // Item taps go to onItemClicked, and the adapter's last callback opens the draft delete
        // confirmation.
        adapter = MyWorkAdapter(this, null, listOf(), ::onItemClicked) {
            showDeleteDialog()
        }
        // Registration lasts past onDestroyView, so the event handlers touch only the view model
        // and presenter, never the binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Detaches the adapter so the RecyclerView, which dies with the view, no longer references
        // the adapter that outlives it.
        bindingHolder.requireBinding().listView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.title = "温馨提示"
        builder.titleColor = ContextCompat.getColor(requireContext(), R.color.base_text_dark_gray)
        builder.cancelable = true
        builder.content = "您确定要删除该草稿"
        builder.okText = "删除"
        builder.cancelText = "取消"
        builder.cancelTextColor = ContextCompat.getColor(requireContext(), R.color.base_text_dark_gray)
        // Closes the dialog before clearing starts, so the loading indicator from clearDraft is
        // not hidden behind it.
        builder.onOkClick = { it.dismiss();clearDraft() }
        builder.onCancelClick = { it.dismiss() }
        builder.build().show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearDraft() {
        showLoading()
        // When the action completes, the view may already be gone. The code therefore uses
        // bindingOrNull and checks that the attached adapter is still a MyWorkAdapter.
        ActionRouter.instance.runAsyncAction("/create/draft/clear", EmptyModel().toJsonString(), false, false, false) {
            viewModel.viewModelScope.launch {
                hideLoading()
                // Drops the draft from the cached data too, so a later bind does not bring the
                // tile back.
                viewModel.workData.value?.draft = null
                (bindingHolder.bindingOrNull?.listView?.adapter as? MyWorkAdapter)?.let { adapter ->
                    adapter.draft = null
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindWorkData(data: MyWorkData) {
        // Sets the tab's item count from the scoped data's sum for this tab index, before the grid
        // is updated.
        MineTabDataManager.instance.setItemCount(viewModel.arguments.tabIndex, presenter.myWorkScopedData.sum)
        adapter.draft = data.draft
        // Replaces the whole list with each work mapped to a UserVideo, which is why a full
        // notifyDataSetChanged follows.
        adapter.videos = data.works.map { it.toUserVideo() }
        adapter.notifyDataSetChanged()
    }

    override fun isItemPlayable(position: Int): Boolean {
        // A missing list or an out-of-range position is treated as not playable.
        val workObject  = viewModel.workData.value?.works?.getOrNull(position)?:return false
        val cache = MyWorkManager.instance.getCache(viewModel.arguments.tabIndex)
        // Answers from the per-tab cache, using the video id and its deleted flag.
        return cache.isVisibleOrLocal(workObject.video.id, workObject.video.deleted, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDraftUpdateEvent(event: DraftUpdateEvent) {
        viewModel.loading = true
        // The returned data is not used here; in this fragment the grid updates only through
        // bindWorkData.
        presenter.currentData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkPublishEvent(event: WorkPublishEvent) {
        // The draft is cleared whether publishing succeeded or not. Only a failure sets loading
        // before the refresh.
        viewModel.workData.value?.draft = null
        if (!event.success) {
            viewModel.loading = true
        }
        presenter.currentData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkDeleteEvent(event: WorkDeleteEvent) {
        viewModel.loading = true
        presenter.currentData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkOnTopEvent(event: WorkOnTopEvent) {
        viewModel.loading = true
        presenter.currentData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkRecoverSuccessEvent(event: WorkRecoverSuccessEvent) {
        viewModel.loading = true
        presenter.currentData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        viewModel.loading = true
        presenter.currentData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        viewModel.loading = true
        presenter.currentData()
    }
}
