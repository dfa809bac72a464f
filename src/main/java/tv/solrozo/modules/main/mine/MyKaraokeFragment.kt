/*
 * Shows the user's karaoke works in a three-column grid and opens the video player when one is
 * tapped. The adapter is built in onCreate, before onCreateContentView installs it. The adapter is
 * filled from viewModel.works, both through an observer and through a direct call with
 * presenter.getWorks(). Scrolling near the end asks the presenter for more. EventBus events about
 * login, logout and work changes set viewModel.loading, and some of them also fetch again. The
 * fragment also serves as the player's delegate, deciding which positions can be played.
 */
package tv.solrozo.modules.main.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.WorkPublishEvent
import tv.solrozo.components.custom.MineTabDataManager
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.components.work.WorkDeleteEvent
import tv.solrozo.components.work.WorkOnTopEvent
import tv.solrozo.components.work.WorkRecoverSuccessEvent
import tv.solrozo.modules.main.components.ui.UserVideoAdapter
import tv.solrozo.modules.main.databinding.MainMineMyKaraokeFragmentBinding

class MyKaraokeFragment : BaseScreenFragment<MyKaraokeArguments, MyKaraokeViewModel, MyKaraokePresenter>(),
    Scope, VideoPlayerViewPagerFragmentDelegate {

    // 适配器
    lateinit var adapter: UserVideoAdapter

    // 视图
    val bindingHolder = ViewBindingHolder<MainMineMyKaraokeFragmentBinding>(this)

    // 生命周期函数
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainMineMyKaraokeFragmentBinding.inflate(inflater, container, false)
        // Stored so that requireBinding works in later callbacks until the view is destroyed.
        bindingHolder.binding = binding
        // 管理器
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        bindingHolder.requireBinding().listView.layoutManager = layoutManager
        // 适配器
        bindingHolder.requireBinding().listView.adapter = adapter
        // 监听滚动
        bindingHolder.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A null or empty list never triggers loading more.
                if (viewModel.works.value?.isEmpty() == false) {
                    val lastPos = layoutManager.findLastVisibleItemPosition()
                    // The threshold is ten items before the end. With 30 works, totalCount is 20,
                    // so loadMore fires once position 21 or later is visible. With fewer than ten
                    // works, totalCount is negative and any scroll fires it. The check runs on
                    // every scroll callback, so loadMore can be called repeatedly.
                    val totalCount = (viewModel.works.value?.size ?: 0) - 10
                    if (lastPos > totalCount) {
                        presenter.loadMore()
                    }
                }
            }
        })
        // The observer is tied to the view lifecycle and handles later updates, while the direct
        // call below renders the current list at once.
        viewModel.works.observe(viewLifecycleOwner) { showWorks(it) }
        showWorks(presenter.getWorks())
        return bindingHolder.requireBinding().root
    }

    // 创建适配器并注册事件
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        adapter = UserVideoAdapter(this, listOf()) { userVideoAdapter: UserVideoAdapter, i: Int ->
            openVideoPlayer(userVideoAdapter, i)
        }
        // Registered here and unregistered in onDestroy, so events arrive even while no view
        // exists. The handlers touch only viewModel and presenter, never the binding.
        EventBus.getDefault().register(this)
    }

    // 解除注册
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 销毁视图
    override fun onDestroyView() {
        // Detaching the long-lived adapter unhooks it from the RecyclerView that is about to be
        // destroyed.
        bindingHolder.requireBinding().listView.adapter = null
        super.onDestroyView()
    }

    // 事件总线接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        // Login and logout both mark loading and fetch the works again.
        viewModel.loading = true
        presenter.getWorks()
    }

    // 事件总线接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(logoutEvent: LogoutEvent) {
        viewModel.loading = true
        presenter.getWorks()
    }

    // 事件总线接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkDeleteEvent(event: WorkDeleteEvent) {
        // Deleting, pinning and recovering a work only set the loading flag and do not fetch here.
        viewModel.loading = true
    }

    // 事件总线接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkOnTopEvent(event: WorkOnTopEvent) {
        viewModel.loading = true
    }

    // 事件总线接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkPublishEvent(event: WorkPublishEvent) {
        // Only a successful publish fetches again; a failed one is ignored.
        if (event.success) {
            viewModel.loading = true
            presenter.getWorks()
        }
    }

    // 事件总线接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkRecoverSuccessEvent(event: WorkRecoverSuccessEvent) {
        viewModel.loading = true
    }

    // 主要函数
    private fun openVideoPlayer(adapter: UserVideoAdapter, position: Int) {
        // The player receives this fragment's, the scoped data's and the single-work fragment's
        // class names plus the tapped position. onCreated makes this fragment its delegate, so
        // isItemPlayable is consulted.
        PageNavigator.openFragmentIn(navigator, VideoPlayerViewPagerFragment::class.java, VideoPlayerViewPagerArguments(
            MyKaraokeFragment::class.qualifiedName!!,
            MyKaraokeScopedData::class.qualifiedName!!,
            MySingleWorkFragment::class.qualifiedName!!,
            position
        ), onCreated = {
            it.delegate = this
        })
    }


    // 显示作品
    @SuppressLint("NotifyDataSetChanged")
    fun showWorks(works: List<MyWork>) {
        // The tab badge uses the scoped data's sum, not works.size.
        MineTabDataManager.setItemCount(viewModel.arguments.tabIndex, presenter.myKaraokeScopedData.sum)
        this.adapter.videos = works.map { it.toUserVideo() }
        // The whole list is rebound at once, which is why the lint warning is suppressed.
        this.adapter.notifyDataSetChanged()
    }

    // 代理的函数
    override fun isItemPlayable(position: Int): Boolean {
        // A position outside the list, or a null list, counts as not playable.
        val work = viewModel.works.value?.getOrNull(position) ?: return false
        return MyWorkManager.getCache(viewModel.arguments.tabIndex).isVisibleOrLocal(work.video.id, work.video.deleted, null)
    }

}
