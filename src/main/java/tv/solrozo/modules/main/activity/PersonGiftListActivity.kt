/*
 * Shows the gifts that one sender gave to a work in an activity, reading the ids and a finished
 * flag from the intent extras that start writes. initData and pull-to-refresh request the first
 * page through the view model, and load-more asks for further pages while hasMore holds. The
 * workGiftList observer ends the matching refresh or load-more animation and submits the list, and
 * isRefresh records which kind of request was made last. Tapping a row's send-back button fetches
 * the work in that item's join_work_id and opens it in DefaultScreenActivity.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.work.GetWorkInfoRequest
import tv.solrozo.modules.main.components.work.GetWorkInfoResponse
import tv.solrozo.modules.main.databinding.MainActivityPersonGiftListBinding

class PersonGiftListActivity : BaseVMActivity<PersonGiftViewModel, MainActivityPersonGiftListBinding>() {

    /**
     * A missing id extra falls back to 0.
     */
    private val activityId by lazy {
        intent.getIntExtra("activityId", 0)
    }
    private val workId by lazy {
        intent.getIntExtra("workId", 0)
    }
    val senderId by lazy {
        intent.getIntExtra("senderId", 0)
    }
    val sendWorkId by lazy {
        intent.getIntExtra("sendWorkId", 0)
    }
    /**
     * Defaults to true, so a missing extra makes sendBack refuse.
     */
    private val finished by lazy {
        intent.getBooleanExtra("finished", true)
    }

    /**
     * Set before each request so the list observer knows whether to end a refresh or a load-more.
     */
    private var isRefresh: Boolean = true

    private val adapter = PersonGiftAdapter()

    override fun initData() {
        isRefresh = true
        viewModel.getWorkGiveList(activityId, workId, senderId)
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)

        binding.ivBack.setOnClickListener { finish() }

        adapter.addOnItemChildClickListener(R.id.btnSendBack) { _, _, position ->
            val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
            sendBack(item)
        }

        binding.rvWorkList.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            isRefresh = true
            viewModel.getWorkGiveList(activityId, workId, senderId)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // When no page remains, the footer is closed at once and the view model is not called.
            if (viewModel.hasMore) {
                isRefresh = false
                viewModel.loadMoreGiveList(activityId, workId, senderId)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun initViews() {
        viewModel.workGiftList.observe(this) {
            when {
                // isRefresh is checked first, so a refresh result only ends the refresh, even when
                // hasMore is false.
                isRefresh -> binding.refreshLayout.finishRefresh()
                viewModel.hasMore -> binding.refreshLayout.finishLoadMore()
                else -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            adapter.submitList(it)
        }

        viewModel.giveUserInfo.observe(this) {
            bindSenderInfo(it)
        }

        viewModel.errorState.observe(this) {
            // Both animations are ended because either kind of request may have failed. Posting
            // false resets the flag so the next true is a new error.
            if (it) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                viewModel.errorState.postValue(false)
            }
        }
    }

    fun bindSenderInfo(info: GiveUserInfo) {
        // Made visible here, when sender info arrives.
        binding.ivDiamond.visibility = View.VISIBLE
        Glide.with(this)
            .load(info.user_image)
            .into(binding.ivAvatar)
        binding.tvSenderName.text = info.user_name
        binding.tvTotal.text = "${info.diamond_amount}"
    }

    fun sendBack(info: WorkGiftInfo) {
        // A finished activity, or a missing finished extra, stops here before any network call.
        if (finished) {
            ToastUtils.showToast(this@PersonGiftListActivity, "活动已结束")
            return
        }

        // A null join_work_id is treated like 0, meaning the other user has not joined. This local
        // workId shadows the property.
        val workId = info.join_work_id ?: 0
        if (workId == 0) {
            ToastUtils.showToast(this@PersonGiftListActivity, "对方暂未参加活动")
            return
        }

        // Runs in the view model's scope, so the request follows the view model's lifetime.
        viewModel.viewModelScope.launch {
            try {
                // The dialog is shown inside try, so finally dismisses it on both success and
                // failure.
                showLoadingNonCancelable()
                val response = NetworkManager.request(
                    request = GetWorkInfoRequest(workId),
                    responseType = GetWorkInfoResponse::class,
                ).data
                val videoInfo = response.scene.toPlayableWork(response.user, 0)
                Intent(this@PersonGiftListActivity, DefaultScreenActivity::class.java).also {
                    // DefaultScreenActivity gets its root fragment class and that fragment's JSON
                    // arguments through these two bundle keys.
                    val bundle = Bundle().apply {
                        putString("DefaultScreenActivityArguments", ActivityVideoArguments(videoInfo.video, videoInfo.id).toJsonString())
                        putSerializable("DefaultScreenActivityRootFragmentClass", ActivityVideoFragment::class.java)
                    }
                    it.putExtras(bundle)
                    startActivity(it)
                }
            } catch (e: Exception) {
                // Any exception from the request or the conversion ends in a toast and no
                // navigation.
                e.printStackTrace()
                ToastUtils.showToast(this@PersonGiftListActivity, "加载失败，请稍后重试")
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    companion object {
        /**
         * 开启页面
         *
         * [activityId] 活动id
         *
         * [workId] 作品id
         *
         * [senderId] 送礼人id
         *
         * [finished] 活动状态
         */
        fun start(context: Context, activityId: Int, workId: Int, senderId: Int, sendWorkId: Int, finished: Boolean) {
            // The extra keys must match the names the lazy properties read.
            val intent = Intent(context, PersonGiftListActivity::class.java)
            intent.putExtra("activityId", activityId)
            intent.putExtra("workId", workId)
            intent.putExtra("senderId", senderId)
            intent.putExtra("sendWorkId", sendWorkId)
            intent.putExtra("finished", finished)
            context.startActivity(intent)
        }
    }
}
