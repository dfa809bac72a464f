/*
 * Shows a user's materials in a three-column grid, loads more pages as the list scrolls near its
 * end, and opens a pager-based video player when an item is picked. The adapter is built once in
 * onCreate and reattached to each new view. updateMaterials replaces its whole video list from
 * viewModel.materialList, which the presenter fills on refresh and loadMore. Collect events from
 * the event bus update the matching item's collected flag in place.
 */
package tv.solrozo.modules.solrozo.scene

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
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneUserFaceSceneFragmentBinding

class UserFaceMaterialFragment : BaseScreenFragment<UserFaceMaterialArguments, UserFaceMaterialViewModel, UserFaceMaterialPresenter>(), Scope, VideoPlayerViewPagerFragmentDelegate {
    @JvmField
    val bindingHolder = ViewBindingHolder<SolrozoSceneUserFaceSceneFragmentBinding>(this)
    lateinit var adapter: UserMaterialAdapter

    /**
     * Runs on a background thread while registered between onCreate and onDestroy. It edits the
     * first material whose id equals event.collectCount, and it neither posts a new list nor
     * notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCollectEvent(event: CollectEvent) {
        viewModel.materialList.value?.apply {
            firstOrNull { it.id == event.collectCount }?.apply {
                collected = event.collected
            }
        }
    }

    /**
     * The player gets the three class names and the start position. This fragment becomes its
     * delegate, so isItemPlayable below answers the player's queries.
     */
    private fun openVideoPlayer(adapter: UserMaterialAdapter, pos: Int) {
        PageNavigator.openFragmentIn(
            navigator,
            VideoPlayerViewPagerFragment::class.java,
            VideoPlayerViewPagerArguments(
                UserMaterialFragment::class.qualifiedName!!,
                UserSceneScopedData::class.qualifiedName!!,
                UserSingleMaterialFragment::class.qualifiedName!!,
                pos
            ), true
        ) { fragment ->
            fragment.delegate = this@UserFaceMaterialFragment
        }
    }

    /**
     * Expects the list view to hold a UserMaterialAdapter, so it works only between
     * onCreateContentView attaching the adapter and onDestroyView clearing it. The whole list is
     * replaced, hence the full data-set refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateMaterials(materials: List<UserMaterial>) {
        (bindingHolder.binding.listView.adapter as UserMaterialAdapter).apply {
            videos = materials.map { it.toUserMaterialVideo() }
            notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Built here rather than with the view, so the same adapter and its videos outlive view
        // recreation.
        adapter = UserMaterialAdapter(this, listOf()) { adapter, pos -> openVideoPlayer(adapter, pos) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.binding = SolrozoSceneUserFaceSceneFragmentBinding.inflate(inflater, container, false)

        val list = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        bindingHolder.binding.listView.layoutManager = list

        bindingHolder.binding.listView.adapter = adapter
        bindingHolder.binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val materialList = viewModel.materialList.value
                if (materialList != null && materialList.isEmpty()) {
                    return
                }
                // Load the next page once the last visible item is within 10 of the end
                val lastVisibleItem = list.findLastVisibleItemPosition()
                // Example: with 30 materials and item 21 last visible, 21 > 20, so the next page
                // loads. With no list yet the bound is -10, so even the -1 an empty layout reports
                // triggers loading.
                if (lastVisibleItem > (viewModel.materialList.value?.size
                        ?: 0) - 10
                ) {
                    presenter.loadMore()
                }
            }
        })

        // Fills the grid at once. If nothing is loaded yet, this starts a refresh and shows an
        // empty list until the observer below receives the result.
        updateMaterials(presenter.getCurrentMaterials())
        viewModel.materialList.observe(viewLifecycleOwner) { materials ->
            updateMaterials(materials)
        }

        return bindingHolder.binding.root
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter from the view being destroyed.
        bindingHolder.binding.listView.adapter = null
        super.onDestroyView()
    }

    /**
     * Every position is reported as not playable.
     */
    override fun isItemPlayable(pos: Int): Boolean {
        return false
    }


}
