/*
 * Shows the user's materials in a three-column grid under a full-width header row, with
 * placeholders for still-generating tasks listed before the loaded items. The presenter posts the
 * combined list to viewModel.materialList; the fragment observes it and pushes each new list into
 * the adapter through showMaterials, which also updates the tab's item count. Tapping a playable
 * item opens the video player, which pages over the scoped data by class name. EventBus events
 * either trigger a reload or publish right away, or only set editMode so the next
 * getCurrentMaterials call reloads.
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
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.work.SetSceneTagsEvent
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.create.creatematerial.CreateMaterialGeneratingTaskStore
import tv.solrozo.modules.solrozo.create.creatematerial.CreateMaterialGeneratingTasksChangedEvent
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneMyMaterialFragmentBinding

class MyMaterialFragment : BaseScreenFragment<MyMaterialArguments, MyMaterialViewModel, MyMaterialPresenter>(), Scope {

    private val viewBinding = ViewBindingHolder<SolrozoSceneMyMaterialFragmentBinding>(this)

    @SuppressLint("NotifyDataSetChanged")
    fun showMaterials(materials: List<MyMaterial>) {
        // The tab count is the scoped data's sum plus the pending generating tasks, not the size
        // of the given list. For example, sum 40 with 2 tasks gives 42.
        MineTabDataManager.setItemCount(viewModel.arguments.tabIndex, presenter.myMaterialScopedData.sum + CreateMaterialGeneratingTaskStore.count())
        (viewBinding.binding.listView.adapter as MyMaterialAdapter).let {
            // The whole list is replaced and redrawn with no diffing, so every bound row rebinds.
            it.materials = materials
            it.notifyDataSetChanged()
        }
    }

    private fun openMaterialPlayer(position: Int) {
        // Adapter position 0 is the header row, so a tap there opens nothing, and item positions
        // are one higher than their list index.
        if (position == 0) {
            return
        }
        val materials = viewModel.materialList.value ?: return
        // A position past the end of the list returns without opening anything.
        val material = materials.getOrNull(position - 1) ?: return
        // Placeholders for generating tasks cannot be played and only show a toast.
        if (material.isGenerating) {
            showToast("素材生成中，请稍后")
            return
        }
        // The player pages over the loaded materials only (MyMaterialScopedData), so the page is the
        // number of playable items before the tapped one. With [generating, A, B] and position 2,
        // take(1) leaves the generating one, so A opens at page 0.
        val count = materials
            .take(position - 1)
            .count { !it.isGenerating }

        // The player receives class names rather than objects: this host fragment, the scoped data
        // that holds the playable list, the fragment used for each page, and the start page
        // computed above.
        PageNavigator.openFragmentIn(
            navigator,
            VideoPlayerViewPagerFragment::class.java,
            arguments = VideoPlayerViewPagerArguments(
                MyMaterialFragment::class.qualifiedName!!,
                MyMaterialScopedData::class.qualifiedName!!,
                MySingleMaterialFragment::class.qualifiedName!!,
                count,
            )
        )
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding.binding = SolrozoSceneMyMaterialFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        // getSpanSize gives position 0 all three spans, so the header fills its own row and the
        // items below wrap three to a row.
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 3 else 1
                }
            }
        }

        viewBinding.binding.listView.layoutManager = layoutManager
        viewBinding.binding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Positions 1 to 3 form the first item row under the header, and only that row
                // gets a 20dp top gap.
                if (position in 1..3) {
                    outRect.top = DisplayUtils.dpToPx(parent.context, 20f)
                }
            }
        })

        viewBinding.binding.listView.adapter = MyMaterialAdapter(this, listOf()) { _, pos ->
            openMaterialPlayer(pos)
        }

        viewBinding.binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This count includes generating placeholders, while lastPosition is an adapter
                // position that also counts the header.
                val count = viewModel.materialList.value?.count() ?: 0
                if (count > 6) {
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    // With 30 items, loading starts once the last visible position passes 20. It
                    // is called on every scroll callback past that point, so loadMoreMaterials can
                    // run several times during one scroll.
                    if (lastPosition > count - 10) { // 剩余不足10条时加载更多
                        presenter.loadMoreMaterials()
                    }
                }
            }
        })

        // Because the observer is bound to viewLifecycleOwner, updates stop once the view is
        // destroyed.
        viewModel.materialList.observe(viewLifecycleOwner) {
            showMaterials(it)
        }

        // The first fill uses the cached list if there is one. Otherwise it shows an empty list
        // while the presenter starts a reload.
        showMaterials(presenter.getCurrentMaterials())

        return viewBinding.binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // Registration lasts from onCreate to onDestroy, so events still arrive while the fragment
        // is hidden.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // When the fragment is shown again, getCurrentMaterials reloads if the list is empty
            // or editMode is set.
            showMaterials(presenter.getCurrentMaterials())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeneratingTasksChangedEvent(event: CreateMaterialGeneratingTasksChangedEvent) {
        presenter.onGeneratingTasksChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaterialDeleteEvent(event: MaterialDeleteEvent) {
        // Delete, upload and retag events only set editMode. The actual reload waits until
        // getCurrentMaterials runs again, for example when the fragment becomes visible.
        viewModel.editMode = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaterialUploadSucceedEvent(event: MaterialUploadSucceed) {
        viewModel.editMode = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetSceneTagsEvent(event: SetSceneTagsEvent) {
        viewModel.editMode = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        presenter.reloadMaterials()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(logoutEvent: LogoutEvent) {
        // The store is cleared before the reload, so the published list has no placeholders from
        // the signed-out account.
        CreateMaterialGeneratingTaskStore.clear()
        presenter.reloadMaterials()
    }
}
