/*
 * Shows a paged, pull-to-refresh list of entered works from EnterWorkViewModel, and opens a detail
 * screen or a video player for a tapped item. The refresh and load-more callbacks set the
 * refreshing flag before asking the view model for data, and the workList observer reads that flag
 * to decide which spinner to close. Video playback first fetches the full work info over the
 * network, then starts DefaultScreenActivity with JSON arguments and a fragment class. A
 * WorkDeleteEvent reloads the first page.
 */
package tv.solrozo.modules.main.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.work.WorkDeleteEvent
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.work.GetWorkInfoRequest
import tv.solrozo.modules.main.components.work.GetWorkInfoResponse
import tv.solrozo.modules.main.databinding.MainActivityMyEnterWorkBinding

class MyEnterWorkActivity : BaseVMActivity<EnterWorkViewModel, MainActivityMyEnterWorkBinding>() {

    private val adapter = EnterWorkAdapter()

    // true while the list is being reloaded from the first page, false while loading more
    private var refreshing: Boolean = true

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Tapping the container opens the detail screen, while tapping the logo plays the video; a
        // position with no item is ignored.
        adapter.addOnItemChildClickListener(R.id.workContainer) { _, _, position ->
            val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
            openWorkDetail(item)
        }

        adapter.addOnItemChildClickListener(R.id.ivWorkLogo) { _, _, position ->
            val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
            showWorkVideo(item)
        }

        binding.rvWorkList.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            refreshing = true
            viewModel.loadFirstPage()
        }

        // When hasMore is false, the footer is closed in the no-more-data state without calling
        // the view model, and refreshing keeps its previous value.
        binding.refreshLayout.setOnLoadMoreListener {
            if (viewModel.hasMore) {
                refreshing = false
                viewModel.loadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Also called from onWorkDelete, so a deletion reloads the list from page one.
     */
    override fun initData() {
        refreshing = true
        viewModel.loadFirstPage()
    }

    override fun initViews() {
        EventBus.getDefault().register(this)

        // For example, after a loadMore that leaves hasMore false, the footer shows no-more-data;
        // the emitted list is then submitted whole, replacing what the adapter showed.
        viewModel.workList.observe(this) {
            if (refreshing) {
                binding.refreshLayout.finishRefresh()
            } else {
                if (viewModel.hasMore) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            adapter.submitList(it)
        }

        // On error, both spinners are stopped because the flag is not consulted here, and
        // resetting to false means the next false emission is ignored.
        viewModel.loadError.observe(this) {
            if (it) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                viewModel.loadError.postValue(false)
            }
        }
    }

    fun showWorkVideo(info: EnterWorkInfo) {
        // The coroutine belongs to the view model's scope, not the activity's; any exception is
        // only printed, and the loading dialog is dismissed in every case.
        viewModel.viewModelScope.launch {
            try {
                showLoadingNonCancelable()

                val request = GetWorkInfoRequest(info.work_id)
                val result = NetworkManager.instance.sendRequest(request, GetWorkInfoResponse::class)
                val data = result.data
                val playWork = data.scene.toPlayableWork(data.user, index = 0)

                val intent = Intent(this@MyEnterWorkActivity, DefaultScreenActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "DefaultScreenActivityArguments",
                    ActivityVideoArguments(playWork.video, playWork.id).toJsonString()
                )
                bundle.putSerializable(
                    "DefaultScreenActivityRootFragmentClass",
                    ActivityVideoFragment::class.java
                )
                intent.putExtras(bundle)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    fun openWorkDetail(info: EnterWorkInfo) {
        val intent = Intent(this@MyEnterWorkActivity, MyEnterWorkDetailActivity::class.java)
        // Passing the info as an extra requires EnterWorkInfo to be Serializable or Parcelable.
        intent.putExtra("workInfo", info)
        startActivity(intent)
    }

    override fun onDestroy() {
        // Pairs with the register call in initViews, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkDelete(event: WorkDeleteEvent){
        initData()
    }
}
