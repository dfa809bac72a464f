/*
 * Drives a single-work screen: it submits a VIP recovery request for the work, polls that task
 * until it ends, stores the resulting play URLs in work cache 0, and also handles voting and
 * fetching the best gift. Submission and polling send the same VipOtherRecoverRequest. The
 * response status decides whether to publish progress through viewModel.balance, schedule another
 * poll, or post a final state to viewModel.recoverState. Each poll runs as its own coroutine that
 * launches the next one and overwrites queryJob. The work's recoveringSubmitted flag blocks
 * duplicate submissions.
 */
package tv.solrozo.modules.main.user

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.MainActivityLoadingEvent
import tv.solrozo.base.http.NetworkBusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.modules.main.activity.GetEnterWorkGiftDetailRequest
import tv.solrozo.modules.main.activity.GetWorkGiftDetailResponse
import tv.solrozo.modules.main.activity.VoteWorkRequest
import tv.solrozo.modules.main.mine.VipRecoverResponse
import tv.solrozo.modules.main.mine.VipRecoverResponseStatus
import tv.solrozo.modules.main.mine.VipRecoverState

class UserSingleWorkPresenter: BasePresenter<UserSingleWorkArguments, UserSingleWorkViewModel>() {

    /**
     * Read from the arguments on every access and used as the cache key when saving play URLs.
     */
    val workId: Int
        get() {
            return viewModel.arguments.work.id
        }

    /**
     * 修复任务的状态轮询
     */
    private var queryJob: Job? = null

    override fun onDestroy() {
        // Each poll replaces queryJob with the newest job, so cancelling this one job stops the
        // chain, because the cancellation checks below see it.
        queryJob?.cancel()
        super.onDestroy()
    }

    private suspend fun checkRecoveryStatus() {
        try {
            // queryJob is the job running this call, so once it is cancelled the request is
            // skipped.
            if (queryJob?.isCancelled == true) {
                return
            }
            // The receiver id falls back to 0 when the video has no user.
            val vm = NetworkManager.instance.request(
                VipOtherRecoverRequest(viewModel.arguments.work.id, viewModel.arguments.work.video.user?.id ?: 0),
                VipRecoverResponse::class,
            ).data as VipRecoverResponse
            when(vm.status) {
                VipRecoverResponseStatus.Queuing.index -> {
                    queryRecoveryProgressDelayed()
                }
                VipRecoverResponseStatus.Rendering.index -> {
                    viewModel.balance.postValue(vm.progress)
                    queryRecoveryProgressDelayed()
                }
                VipRecoverResponseStatus.Completed.index -> {
                    // A completed task counts as successful only when it has both URLs; if either
                    // is missing, it is treated as a failure.
                    if (vm.url != null && vm.cdn_url != null) {
                        MyWorkManager.instance.getCache(0).savePlayUrl(workId, vm.cdn_url!!, vm.url!!)
                        viewModel.recoverState.postValue(VipRecoverState.Success)
                    } else {
                        viewModel.recoverState.postValue(VipRecoverState.Failed)
                    }
                }
                else -> {
                    viewModel.recoverState.postValue(VipRecoverState.Failed)
                }
            }
        } catch (e: NetworkBusinessException) {
            viewModel.recoverState.postValue(VipRecoverState.Failed)
        } catch (e: Throwable) {
            queryRecoveryProgressDelayed()
        }
    }

    private suspend fun queryRecoveryProgressDelayed() {
        if (queryJob?.isCancelled == true) {
            return
        }
        // For example, a Rendering response posts its progress, this waits 1000 ms, and then a
        // fresh job replaces queryJob and checks again.
        delay(1000)
        startRecoveryProgressPolling()
    }

    /**
     * 修复进度
     */
    fun startRecoveryProgressPolling() {
        queryJob = viewModel.viewModelScope.launch {
            checkRecoveryStatus()
        }
    }

    /**
     * 提交VIP修复任务
     */
    fun submitVipRecoveryTask() {
        if (viewModel.arguments.work.recoveringSubmitted) {
            // 已提交修复的任务不能重复提交
            return
        }
        // 瞬时标记发送修复请求
        viewModel.arguments.work.recoveringSubmitted = true
        launchWithLoading {
            EventBus.getDefault().post(MainActivityLoadingEvent(true, 0, false, ""))
            // On any request error, the flag is cleared so the user can submit again, and the
            // exception is rethrown to launchWithLoading.
            val vm = try {
                NetworkManager.instance.request(
                    VipOtherRecoverRequest(viewModel.arguments.work.id, viewModel.arguments.work.video.user?.id ?: 0),
                    VipRecoverResponse::class,
                ).data as VipRecoverResponse
            } catch (e: Throwable) {
                viewModel.arguments.work.recoveringSubmitted = false
                throw e
            }
            when (vm.status) {
                VipRecoverResponseStatus.Queuing.index, VipRecoverResponseStatus.Rendering.index -> {
                    // 前往排队，或者前往处理中
                    viewModel.arguments.work.isRecovering = true
                    // Progress starts at 0.0. This method does not start polling itself.
                    viewModel.balance.postValue(0.0)
                    viewModel.recoverState.postValue(VipRecoverState.SubmitSuccess)
                }
                VipRecoverResponseStatus.Completed.index -> {
                    // 已经处理完成
                    if (vm.url != null && vm.cdn_url != null) {
                        MyWorkManager.instance.getCache(0).savePlayUrl(workId, vm.cdn_url!!, vm.url!!)
                        viewModel.recoverState.postValue(VipRecoverState.Success)
                    } else {
                        // A completed task without URLs, or an unknown status, clears the flag so
                        // the task can be resubmitted; Success leaves the flag set.
                        viewModel.arguments.work.recoveringSubmitted = false
                        viewModel.recoverState.postValue(VipRecoverState.Failed)
                    }
                }
                else -> {
                    viewModel.arguments.work.recoveringSubmitted = false
                    viewModel.recoverState.postValue(VipRecoverState.Failed)
                }
            }
        }
    }

    fun voteWork(onSuccess: () -> Unit) {
        // The activity id falls back to 0. The toast and onSuccess run only after the request
        // succeeds, errors go to handleError, and the loading indicator is hidden in either case.
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                val activityId = viewModel.arguments.work.video.activity?.activity_id ?: 0
                val id = workId
                NetworkManager.instance.request(VoteWorkRequest(activityId, id), EmptyModel::class)
                showToast("投票成功")
                onSuccess()
            } catch (e : Throwable) {
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }

    fun hasLocalCopy(): Boolean {
        // The check asks cache 0 with the work id, the video's deleted flag and a null third
        // argument.
        return MyWorkManager.instance.getCache(0).isVisibleOrLocal(viewModel.arguments.work.id, viewModel.arguments.work.video.deleted, null)
    }

    /**
     * 拉取最优礼物
     * @param activityId Int 活动ID
     * @param workId Int 作品ID
     */
    fun fetchBestGift(activityId: Int, workId: Int) {
        viewModel.viewModelScope.launch {
            try {
                val toUserId : Int? = viewModel.arguments.work.video.user?.id
                // The request is sent with an empty string and a receiver id that may be null. On
                // failure the stack trace is only printed, and giftInfo keeps its previous value.
                val res = NetworkManager.instance.request(
                    GetEnterWorkGiftDetailRequest(activityId, workId, "", toUserId), GetWorkGiftDetailResponse::class)
                viewModel.giftInfo.postValue(res.data.best_gift)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
