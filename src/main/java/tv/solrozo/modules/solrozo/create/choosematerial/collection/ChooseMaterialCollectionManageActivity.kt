/*
 * Lists the user's collected materials in a grid, lets them select items and uncollect them as a
 * batch, and opens a preview for a single item. The view model holds the data: `items` and
 * `selectedIds` drive the adapter through the observers set up in initViews, while `mKeyword`,
 * `selectable` and `requesting` hold the paging state that refreshData and loadMore share.
 * refreshData loads the first page and resets paging and selection. Scrolling near the end calls
 * loadMore, which appends pages until one comes back empty. The activity registers on the EventBus
 * in initListeners and unregisters in onDestroy, and a CropVideoCollectEvent only marks the list
 * stale until the next onResume.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.components.work.SceneManager
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItem
import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.crop.CropVideoArguments
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsVideoInfo
import tv.solrozo.modules.solrozo.create.crop.CropVideoCollectEvent
import tv.solrozo.modules.solrozo.create.crop.CropVideoFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialCollectionManageActivityBinding

@SuppressLint("NotifyDataSetChanged")
class ChooseMaterialCollectionManageActivity :
    BaseVMActivity<ChooseMaterialCollectionManageViewModel, SolrozoCreateChooseMaterialCollectionManageActivityBinding>() {

    val adapter by lazy { ChooseMaterialCollectionManageAdapter(this) }

    override fun initData() {
        refreshData()
    }

    override fun initListeners() {
        EventBus.getDefault().register(this)
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAction.setOnClickListener { showUncollectDialog() }
        binding.rvMaterialList.adapter = adapter
        binding.rvMaterialList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val list = viewModel.items.value
                // Before the first page arrives there is nothing to page from, so scrolling does
                // nothing.
                if (list.isNullOrEmpty()) return
                // With 30 items loaded, any last visible position of 21 or more triggers loadMore,
                // and loadMore's own guard filters out the repeated scroll events.
                val layoutManager = binding.rvMaterialList.layoutManager as GridLayoutManager
                // Load the next page once the last visible item is within 10 of the end
                if (layoutManager.findLastVisibleItemPosition() > list.size - 10) {
                    loadMore()
                }
            }
        })
    }

    override fun initViews() {
        // Every change swaps the adapter's whole list and rechecks whether the action button
        // should show.
        viewModel.items.observe(this) {
            adapter.scenes = it
            adapter.notifyDataSetChanged()
            updateActionVisibility()
        }
        viewModel.selectedIds.observe(this) {
            adapter.selectedIds = it
            adapter.notifyDataSetChanged()
            updateActionVisibility()
        }
    }

    fun showUncollectDialog() {
        val selected = viewModel.selectedIds.value ?: emptySet()
        // The set read here is the one that gets uncollected, even if the selection changes while
        // the dialog is open.
        if (selected.isEmpty()) return
        AlertDialog.Builder(this).apply {
            setTitle("确认取消收藏")
            setContent("当前选中${selected.size}个收藏视频")
            setOkText("确认")
            setStyle(AlertDialog.Style.Round)
            setOnOkClick {
                it.dismiss()
                uncollectScenes(selected)
            }
            setCancelText("取消")
            setOnCancelClick { it.dismiss() }
        }.build().show()
    }

    /**
     * Sends one request per selected id found in `items`, in list order. Ids that are selected but
     * not in the list are never requested and still count toward removedCount; with 5 selected and
     * 1 request throwing, removedCount is 4.
     */
    fun uncollectScenes(selected: Set<Int>) {
        viewModel.launchWithLoading {
            val items = viewModel.items.value ?: emptyList()
            // Ids whose uncollect request threw
            val failed = HashSet<Int>()
            items.forEach { item ->
                val id = item.scene.id
                if (!selected.contains(id)) return@forEach
                try {
                    // If this call throws, the id is recorded as failed and the loop moves on to
                    // the rest.
                    SceneManager.collectSuspend(id, true)
                } catch (e: Throwable) {
                    failed.add(id)
                }
            }
            val removedCount = selected.size - failed.size
            // `items.value` is assigned directly below, which LiveData allows only on the main
            // thread.
            withContext(Dispatchers.Main) {
                if (removedCount > 0) {
                    // Keeps unselected items and any item whose request failed, so failed items
                    // stay visible.
                    val next = viewModel.items.value.orEmpty().filterNot {
                        selected.contains(it.scene.id) && !failed.contains(it.scene.id)
                    }
                    viewModel.items.value = next
                    viewModel.message.postValue("已取消收藏${removedCount}个素材")
                    // This activity also subscribes to this event, so it flags itself for a reload
                    // on the next onResume.
                    EventBus.getDefault().post(CropVideoCollectEvent())
                }
                if (failed.isNotEmpty()) {
                    viewModel.message.postValue("部分素材取消收藏失败")
                }
                // Runs on every outcome, including when every request failed.
                viewModel.clearSelection()
            }
        }
    }

    /**
     * Waits for the file download into `compressFile` to return before opening the crop screen in
     * preview-only mode.
     */
    fun previewScene(scene: SceneItem) {
        viewModel.launchWithLoading {
            ResourceDownloader.downloadResource(
                url = UrlUtils.toCdnUrl(scene.scene.path),
                file = scene.scene.compressFile
            )
            PageNavigator.startScreen(
                CropVideoFragment::class.java,
                CropVideoArguments(
                    title = "素材预览",
                    CropVideoArgumentsVideoInfo(Uri.fromFile(scene.scene.compressFile), scene.scene.duration),
                    null,
                    cropRatio = Shape.toShape(scene.scene.shape).ratio,
                    previewOnly = true,
                    scene = scene.scene.toCropArguments(scene.user.toUser())
                )
            )
        }
    }

    private fun loadMore() {
        // Skips the call while a request is in flight, or after an empty page has set `selectable`
        // to false.
        if (viewModel.requesting || !viewModel.selectable) return
        viewModel.viewModelScope.launch {
            try {
                viewModel.requesting = true
                // Passes the `seq` saved from the previous response as the paging cursor.
                val request = CollectRequest(viewModel.mKeyword, 1)
                // This snapshot is compared after the request to detect a refresh or uncollect
                // that replaced the list.
                val value = viewModel.items.value
                val response = NetworkManager.execute(request, CollectRequestResponse::class).data
                if (response.list.isEmpty()) {
                    // Paging stays off until refreshData sets `selectable` back to true.
                    viewModel.selectable = false
                } else {
                    // Drop the page if the list was replaced while the request was running
                    if (value != viewModel.items.value) return@launch
                    viewModel.mKeyword = response.seq
                    // Appending to a copy hands LiveData a new list, so the observers run.
                    viewModel.items.value = viewModel.items.value?.toMutableList()?.also { it.addAll(response.list) }
                }
            } catch (e: Throwable) {
                // A failed page leaves paging enabled, so the next scroll retries.
                viewModel.selectable = true
            } finally {
                // Clears the flag on every path, including the early return for a replaced list.
                viewModel.requesting = false
            }
        }
    }

    fun refreshData() {
        viewModel.launchWithLoading {
            // Ignores the stored cursor and then saves the returned `seq`, so later loadMore calls
            // continue from this page.
            val request = CollectRequest("", 1)
            val response = NetworkManager.execute(request, CollectRequestResponse::class).data
            viewModel.mKeyword = response.seq
            viewModel.selectable = true
            viewModel.clearSelection()
            // postValue delivers the list to the observers on the main thread.
            viewModel.items.postValue(response.list)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCropVideoCollectEvent(event: CropVideoCollectEvent) {
        // Only sets a flag. The reload waits for onResume, so an event that arrives while the
        // screen is hidden does not reload it right away.
        viewModel.needsRefresh = true
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.needsRefresh) {
            // The flag is cleared before reloading, so one event leads to one refresh.
            viewModel.needsRefresh = false
            refreshData()
        }
    }

    fun updateActionVisibility() {
        val selected = viewModel.selectedIds.value ?: emptySet()
        // INVISIBLE keeps the button's layout space, so the title bar does not shift when the
        // selection changes.
        binding.tvAction.visibility = if (selected.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    fun onItemChecked(id: Int) {
        viewModel.toggleSelection(id)
    }

    companion object {
        /**
         * Starts the activity without extras, since it loads all of its data from the network.
         */
        fun start(context: Context) {
            val intent = Intent(context, ChooseMaterialCollectionManageActivity::class.java)
            context.startActivity(intent)
        }
    }
}
