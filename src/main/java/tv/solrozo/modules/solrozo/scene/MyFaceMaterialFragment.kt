/*
 * Shows face materials in a three-column grid fed by the view model's materialList, which the
 * presenter fills from shared scoped data. Creating the view first sets up the binding, layout,
 * row spacing, adapter and a scroll listener that asks the presenter for more items near the end
 * of the list. It then observes the list and asks the presenter for the current materials. Tapping
 * an item opens the player at that position. Becoming visible again, login and logout each refresh
 * the list. The fragment stays registered with EventBus from onCreate to onDestroy.
 */
package tv.solrozo.modules.solrozo.scene

import android.annotation.SuppressLint
import android.graphics.Rect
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
import tv.solrozo.components.custom.MineTabDataManager
import tv.solrozo.components.ui.video.player.FaceMaterialPlayerArguments
import tv.solrozo.components.ui.video.player.FaceMaterialPlayerFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneMyFaceMaterialFragmentBinding

class MyFaceMaterialFragment : BaseScreenFragment<MyFaceMaterialArguments, MyFaceMaterialViewModel, MyFaceMaterialPresenter>(), Scope {

    private val bindingHolder = ViewBindingHolder<SolrozoSceneMyFaceMaterialFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(SolrozoSceneMyFaceMaterialFragmentBinding.inflate(inflater, container, false))
        val gridLayoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        bindingHolder.requireBinding().listView.layoutManager = gridLayoutManager
        bindingHolder.requireBinding().listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Positions 0 to 2 make up the first row of the three-column grid, so only that
                // row gets a 20 dp top gap and later rows keep zero.
                if (position in 0..2) {
                    outRect.top = DisplayUtils.dpToPx(parent.context, 20f)
                }
            }
        })

        val imageAdapter = MyFaceMaterialAdapter(this).apply {
            setOnItemClickListener { _, _, position ->
                openPlayer(position)
            }
        }
        bindingHolder.requireBinding().listView.adapter = imageAdapter

        bindingHolder.requireBinding().listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A null list counts as size 0. With 20 items, loading starts once the last
                // visible position passes 10. Lists of six or fewer items never trigger it.
                val size = viewModel.materialList.value?.size ?: 0
                if (size > 6 && gridLayoutManager.findLastVisibleItemPosition() > size - 10) {
                    // 到达倒数10个位置，开始加载更多
                    presenter.loadMore()
                }
            }
        })

        // The observer is registered before currentMaterials below, so a list posted by the reload
        // it may start still reaches showMaterials.
        viewModel.materialList.observe(viewLifecycleOwner) { it ->
            showMaterials(it)
        }
        // The return value is ignored here. When the list is empty this call only starts a reload,
        // and its result arrives through the observer.
        presenter.currentMaterials()
        return bindingHolder.requireBinding().root
    }

    /**
     * Gives the player the qualified names of this fragment, the scoped data class and the
     * single-material fragment, plus the tapped adapter position, instead of the items themselves.
     */
    private fun openPlayer(postion: Int) {
        val scopedDataName = MyFaceMaterialScopedData::class.qualifiedName!!
        PageNavigator.openFragmentIn(
            navigator,
            FaceMaterialPlayerFragment::class.java,
            FaceMaterialPlayerArguments(
                MyFaceMaterialFragment::class.qualifiedName!!,
                scopedDataName,
                MySingleFaceMaterialFragment::class.qualifiedName!!,
                postion,
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showMaterials(materials: List<MyMaterial>) {
        // The tab's item count comes from the scoped data's sum, not from the size of the list
        // passed in. The adapter receives a new mutable copy on each call.
        MineTabDataManager.setItemCount(viewModel.arguments.tabIndex, presenter.myFaceMaterialScopedData.sum)
        (bindingHolder.requireBinding().listView.adapter as MyFaceMaterialAdapter).submitList(materials.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible, the cached list is shown at once. If it is empty, an empty list is
        // shown and a reload starts, and the reloaded list comes back through the observer.
        if (!hidden) {
            showMaterials(presenter.currentMaterials())
        }
    }

    /**
     * Both login and logout rebuild the list through reload, handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        presenter.reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(logoutEvent: LogoutEvent) {
        presenter.reload()
    }
}
