/*
 * Hosts a three-column vertical grid of one user's materials. The presenter supplies the list, and
 * changes to the view model's LiveData drive refreshes. Each list is mapped to video rows and
 * pushed into a single adapter that lives as long as the fragment. Scrolling near the end asks the
 * presenter for more, and a tap opens a pager player. Collect events from EventBus change the
 * cached items in place.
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
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneUserSceneFragmentBinding

class UserMaterialFragment : BaseScreenFragment<
        UserMaterialArguments,
        UserMaterialViewModel,
        UserMaterialPresenter>(), Scope,
    VideoPlayerViewPagerFragmentDelegate {
    private val bindingHolder = ViewBindingHolder<SolrozoSceneUserSceneFragmentBinding>(this)
    /**
     * Set in onCreate and attached to each new list view, so its items survive view recreation.
     */
    private lateinit var adapter: UserMaterialAdapter

    /**
     * Every position reports itself as not playable to the player pager.
     */
    override fun isItemPlayable(position: Int): Boolean {
        return false
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.binding = SolrozoSceneUserSceneFragmentBinding.inflate(inflater, container, false)
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        bindingHolder.binding.listView.layoutManager = layoutManager
        bindingHolder.binding.listView.adapter = adapter
        bindingHolder.binding.listView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A null list is not caught here. Its size counts as 0, so any last position, even
                // -1, exceeds -10 and loadMore runs.
                if (viewModel.materialList.value?.isEmpty() == true) return

                val lastViewPosition = layoutManager.findLastVisibleItemPosition()
                // Fires within the last ten items. With 60 materials, any last visible position
                // above 50 loads more. This check runs on every scroll event in that zone, so the
                // presenter receives repeated calls.
                val hasAlmostBottom = lastViewPosition > ((viewModel.materialList.value?.size ?: 0) - 10)
                if (hasAlmostBottom) {
                    presenter.loadMore()
                }
            }
        })

        // Initial fill. getMaterials returns the cached list, or an empty one after starting a
        // reload whose result arrives through the observer below.
        updateMaterials(presenter.getMaterials())

        viewModel.materialList.observe(viewLifecycleOwner) { materials ->
            updateMaterials(materials)
        }

        return bindingHolder.binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateMaterials(materials: List<UserMaterial>) {
        // Reads the adapter back from the list view, so this must run only while the view exists.
        // The cast holds because onCreateContentView installs a UserMaterialAdapter.
        val adapter = bindingHolder.binding.listView.adapter as UserMaterialAdapter
        adapter.videos = materials.map { it.toUserMaterialVideo() }
        // The whole list is replaced, so a full data-set change is reported instead of item
        // changes.
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs on an EventBus background thread. It changes the matching item's collected flag in
     * place and posts no new list, so observers are not notified.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCollectEvent(event: CollectEvent) {
        val materials = viewModel.materialList.value ?: return
        materials.firstOrNull { it.id == event.collectCount }?.collected = event.collected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life and paired with unregister in onDestroy, so
        // events can arrive while no view exists.
        EventBus.getDefault().register(this)
        adapter = UserMaterialAdapter(this, emptyList()) { adapter, position ->
            openPlayer(adapter, position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter unregisters the list view's observer, so the adapter no
        // longer references the old view.
        bindingHolder.binding.listView.adapter = null
        super.onDestroyView()
    }

    /**
     * Opens the player pager at the tapped position, passing the qualified class names of this
     * screen, the scoped data and the single-item page as arguments.
     */
    private fun openPlayer(adapter: UserMaterialAdapter, position: Int) {
        PageNavigator.openFragmentIn(
            navigator,
            VideoPlayerViewPagerFragment::class.java,
            VideoPlayerViewPagerArguments(
                UserMaterialFragment::class.qualifiedName!!,
                UserSceneScopedData::class.qualifiedName!!,
                UserSingleMaterialFragment::class.qualifiedName!!,
                position
            ),
            true
        ) {
            // This fragment becomes the pager's delegate and answers isItemPlayable.
            it.delegate = this
        }
    }
}
