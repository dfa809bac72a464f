/*
 * Runs the actions for a single work on the "mine" screen, using the work and tab index passed in
 * through viewModel.arguments. The actions are download, saving to the album, delete, hide and pin
 * toggles, cover selection, gifts, votes, sharing and VIP recovery. Per-tab state goes through
 * MyWorkManager's cache, selected by tabIndex, and results return through LiveData postValue on
 * the view model or through callbacks. The presenter is also the SelectCoverFragmentDelegate, so
 * the cover picker it opens calls saveCover back here. VIP recovery is submitted by
 * submitVipRecoveryTask and then polled once per second by queryVipRecoveryProgress until the task
 * finishes or queryJob is cancelled.
 */
package tv.solrozo.modules.main.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.MainActivityLoadingEvent
import tv.solrozo.base.http.NetworkBusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.social.ShareUtils
import tv.solrozo.components.ui.work.SelectCoverArguments
import tv.solrozo.components.ui.work.SelectCoverFragment
import tv.solrozo.components.ui.work.SelectCoverFragmentDelegate
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.components.work.WorkManager
import tv.solrozo.modules.main.activity.GetEnterWorkGiftDetailRequest
import tv.solrozo.modules.main.activity.GetWorkGiftDetailResponse
import tv.solrozo.modules.main.activity.VoteWorkRequest
import java.io.File

class MySingleWorkPresenter : BasePresenter<MySingleWorkArguments, MySingleWorkViewModel>(),
    SelectCoverFragmentDelegate {

    /**
     * Holds the most recent polling coroutine. Each poll round launches a new job and stores it
     * here, and both polling methods check its isCancelled flag to end the chain.
     */
    private var queryJob: Job? = null

    override fun onDestroy() {
        // Cancels polling before teardown so no new round is scheduled after the screen is gone.
        queryJob?.cancel()

        super.onDestroy()
    }

    /***
     *  下载作品视频到本地
     */
    fun download(callback: (File) -> Unit) {
        launchWithLoading {
            val workId = getWorkId()
            // The cached play URL for this tab is looked up with the work's own cdnUrl and
            // originUrl as the fallback pair, and only its origin field is used.
            val playUrl = MyWorkManager.instance.getCache(viewModel.arguments.tabIndex)
                .getPlayUrlOrDefault(workId, viewModel.arguments.work.video.cdnUrl, viewModel.arguments.work.video.originUrl)

            // The same origin string is passed both as the parsed Uri and as the second argument.
            val file = WorkManager.instance.downloadOrCopy(
                Uri.parse(playUrl.origin),
                playUrl.origin
            )

            callback(file)
        }
    }

    fun downloadAndCopyToAlbum(callback: (AlbumWorkData) -> Unit) {
        launchWithLoading {

            val workId = getWorkId()
            val playUrl = MyWorkManager.instance.getCache(viewModel.arguments.tabIndex)
                .getPlayUrlOrDefault(workId, viewModel.arguments.work.video.cdnUrl, viewModel.arguments.work.video.originUrl)
            // The toast and the "save_to_album" stat are only reached if the copy returns without
            // throwing.
            val albumData =
                WorkManager.instance.downloadAndCopyToAlbum(context, viewModel.arguments.work.video.name, playUrl.origin)

            showToast("已保存到相册")
            StatUtils.trackEvent("save_to_album")

            callback(albumData)
        }
    }

    /***
     *  删除作品
     */
    fun delete() {
        launchWithLoading {
            // Unlike the hide and pin toggles, deletion posts no submitEvent, only a toast.
            WorkManager.instance.delete(viewModel.arguments.work.id)
            showToast("删除成功")
        }
    }

    /***
     *  隐藏作品  取消隐藏
     */
    fun switchHiddenState() {
        launchWithLoading {
            // The new state is the inverse of isHidden, which reads the tab cache with the work's
            // isHide as its default. For example, isHide false with no cached value writes true.
            val isHiddenState = !isHidden

            val cache = MyWorkManager.instance.getCache(viewModel.arguments.tabIndex)
            cache.switchHiddenState(getWorkId(), isHiddenState)

            showToast("修改成功")
            // Posted after the cache update so observers re-read the new state.
            viewModel.submitEvent.postValue(Unit)
        }
    }

    /***
     *  置顶作品  取消置顶
     */
    fun switchOnTopState() {
        launchWithLoading {
            // For example, if the work is currently pinned, this gives false and the toast shows
            // the un-pin message.
            val isOnTalState = !isOnTop

            val cache = MyWorkManager.instance.getCache(viewModel.arguments.tabIndex)
            cache.switchOnTopState(getWorkId(), isOnTalState)

            showToast(if (isOnTalState) "置顶成功" else "取消置顶成功")
            viewModel.submitEvent.postValue(Unit)
        }
    }

    /***
     *  作品隐藏状态
     */
    val isHidden get() = MyWorkManager.instance.getCache(viewModel.arguments.tabIndex).isHidden(viewModel.arguments.work.id, viewModel.arguments.work.isHide)


    /***
     *  作品置顶状态
     */
    val isOnTop get() = MyWorkManager.instance.getCache(viewModel.arguments.tabIndex).isOnTop(viewModel.arguments.work.id, viewModel.arguments.work.isOnTop)

    /***
     *  打开选择封面
     */
    fun openCoverSelector() {
        // Uses the local file when it exists, so frames come from disk. Otherwise it falls back to
        // the remote originUrl.
        val uri = if (viewModel.arguments.work.localPath.exists()) {
            Uri.fromFile(viewModel.arguments.work.localPath)
        } else {
            Uri.parse(viewModel.arguments.work.video.originUrl)
        }

        // The trailing lambda sets the fragment's delegate so that saveCover on this presenter
        // receives the chosen bitmap.
        PageNavigator.openFragmentIn(
            navigator,
            SelectCoverFragment::class.java,
            SelectCoverArguments(
                uri,
                viewModel.arguments.work.video.width,
                viewModel.arguments.work.video.height
            ),
            true
        ) { it.delegate = this@MySingleWorkPresenter }
    }

    /**
     * Called by SelectCoverFragment through the delegate. It writes the cover into the tab cache
     * under the work id.
     */
    override suspend fun saveCover(fragment: SelectCoverFragment, bitmap: Bitmap) {
        val cache = MyWorkManager.instance.getCache(viewModel.arguments.tabIndex)
        cache.updateCover(viewModel.arguments.work.id, bitmap)
    }

    fun getBestGift(activityId: Int, workId: Int) {

        // Runs without launchWithLoading, so no loading indicator appears. Failures are only
        // printed and giftInfo keeps its previous value.
        viewModel.viewModelScope.launch {
            try {
                // This is the video owner's user id, which is null when the video has no user.
                val refContent = viewModel.arguments.work.video.user?.id
                val request = GetEnterWorkGiftDetailRequest(activityId, workId, "", refContent)
                val result = NetworkManager.request(request, GetWorkGiftDetailResponse::class)

                viewModel.giftInfo.postValue(result.data.best_gift)
            } catch (t: Throwable) {
                t.printStackTrace()
            }

        }
    }

    fun getWorkId(): Int {
        return viewModel.arguments.work.id
    }

    fun enqueueRecovery() {
        launchWithLoading {
            // The enqueue result is discarded. If this request throws, the status query below is
            // skipped and queueStatus is not updated.
            NetworkManager.request(EnqueueRecoveryRequest(viewModel.arguments.work.id), EmptyModel::class).data
            val queueState = NetworkManager.request(RecoverQueueStatusRequest(viewModel.arguments.work.id), RecoverQueueStatusResponse::class).data
            viewModel.queueStatus.postValue(queueState)
        }
    }

    /***
     *  删除参赛作品
     */
    fun deleteActivityWork(activityId: Int) {
        launchWithLoading {
            // The server delete comes first, so a failed request leaves the local deleted mark
            // unset.
            NetworkManager.request(ActivityWorkDeleteRequest(activityId, viewModel.arguments.work.id), EmptyModel::class)
            WorkManager.instance.markWorkDeleted(viewModel.arguments.work.id)
            showToast("删除成功")
        }
    }

    fun getShareWorkDescribe() {
        launchWithLoading {
            val describe = ShareUtils.instance.getWorkDescribe(viewModel.arguments.work.id)
            // The safe cast means a missing clipboard service just skips the copy, and deleteEvent
            // is still posted afterwards.
            val clipboardManager = BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager?
            clipboardManager?.setPrimaryClip(ClipData.newPlainText("data", describe))

            viewModel.deleteEvent.postValue(Unit)
        }
    }

    fun voteWork(onSuccess: () -> Unit) {

        // Manages loading itself instead of using launchWithLoading. hideLoading in finally runs
        // on success and on failure, and onSuccess runs only after the vote request returns.
        viewModel.viewModelScope.launch {

            showLoading()

            try {
                // The activity id falls back to 0 when the video has no activity.
                NetworkManager.request(
                    VoteWorkRequest(viewModel.arguments.work.video.activity?.activity_id ?: 0, viewModel.arguments.work.id),
                    EmptyModel::class
                )

                showToast("投票成功")
                onSuccess.invoke()
            } catch (t: Throwable) {
                handleError(t)
            } finally {
                hideLoading()
            }

        }
    }

    /**
     * Delegates to the tab cache, passing the server deleted flag and the local path for the
     * visibility/local check.
     */
    fun canDelete(): Boolean {
        return MyWorkManager.instance.getCache(viewModel.arguments.tabIndex).isVisibleOrLocal(
            viewModel.arguments.work.id,
            viewModel.arguments.work.video.deleted,
            viewModel.arguments.work.localPath
        )
    }

    fun requestRecoverQueueStatus() {
        launchWithLoading {
            val queueState = NetworkManager.request(RecoverQueueStatusRequest(viewModel.arguments.work.id), RecoverQueueStatusResponse::class).data
            viewModel.queueStatus.postValue(queueState)
        }
    }

    /**
     * One polling round. Queuing schedules the next round, Rendering posts progress first and then
     * schedules, and Completed with both URLs saves them and posts Success. Every other outcome
     * posts Failed and ends polling.
     */
    private suspend fun handlerQueryProgress() {
        try {
            // Ends the chain once the current job has been cancelled.
            if (null != queryJob && queryJob!!.isCancelled) {
                return
            }

            val workId = viewModel.arguments.work.id
            val result = NetworkManager.request(VipRecoverRequest(workId), VipRecoverResponse::class).data

            // 任务正在进行中,轮询进度
            if (result.status == VipRecoverResponseStatus.Queuing.index) {
                queryVipRecoveryProgressDelay()
            } else if (result.status == VipRecoverResponseStatus.Rendering.index) {
                viewModel.progress.postValue(result.progress)
                queryVipRecoveryProgressDelay()
            } else if (result.status == VipRecoverResponseStatus.Completed.index) {
                if (null != result.url && null != result.cdn_url) {
                    val cache = MyWorkManager.instance.getCache(viewModel.arguments.tabIndex)
                    cache.savePlayUrl(getWorkId(), result.cdn_url!!, result.url!!)

                    viewModel.recoverState.postValue(VipRecoverState.Success)
                } else {
                    viewModel.recoverState.postValue(VipRecoverState.Failed)
                }
            } else {
                viewModel.recoverState.postValue(VipRecoverState.Failed)
            }
        } catch (error: NetworkBusinessException) {
            // A business error from the server is terminal, so polling stops.
            viewModel.recoverState.postValue(VipRecoverState.Failed)
        } catch (error: Throwable) {
            // Any other error retries after the delay. This includes cancellation thrown while a
            // request is running, which the isCancelled check in queryVipRecoveryProgressDelay
            // then stops.
            queryVipRecoveryProgressDelay()
        }
    }

    fun submitVipRecoveryTask() {

        // A work already marked deleted locally cannot be recovered.
        if (WorkManager.instance.isWorkDeleted(viewModel.arguments.work.id)) {
            showToast("作品已删除！")
            return
        }

        // Blocks duplicate submissions. The flag is set before launching and cleared on any
        // failure path, so the user can retry.
        if (viewModel.arguments.work.recoveringSubmitted) {
            return
        }

        viewModel.arguments.work.recoveringSubmitted = true

        launchWithLoading {
            EventBus.getDefault().post(MainActivityLoadingEvent(true, 0, false, ""))

            val workId = viewModel.arguments.work.id
            // Clears the flag before rethrowing so launchWithLoading still handles the error and a
            // later submit is allowed.
            val result = try {
                NetworkManager.request(VipRecoverRequest(workId), VipRecoverResponse::class).data
            } catch (t: Throwable) {
                viewModel.arguments.work.recoveringSubmitted = false
                throw t
            }

            // The task was accepted. Progress is reset to 0.0 and the flag stays set, but polling
            // is started only by queryVipRecoveryProgress, not here.
            if (result.status == VipRecoverResponseStatus.Queuing.index || result.status == VipRecoverResponseStatus.Rendering.index) {
                viewModel.arguments.work.isRecovering = true
                viewModel.progress.postValue(0.0)

                viewModel.recoverState.postValue(VipRecoverState.SubmitSuccess)
            } else if (result.status == VipRecoverResponseStatus.Completed.index) {
                // Both URLs are required. If either is null, the outcome is treated as failure and
                // the flag is cleared.
                if (null != result.url && null != result.cdn_url) {
                    val cache = MyWorkManager.instance.getCache(viewModel.arguments.tabIndex)
                    cache.savePlayUrl(getWorkId(), result.cdn_url!!, result.url!!)
                    viewModel.recoverState.postValue(VipRecoverState.Success)
                } else {
                    viewModel.arguments.work.recoveringSubmitted = false
                    viewModel.recoverState.postValue(VipRecoverState.Failed)
                }
            } else {
                viewModel.arguments.work.recoveringSubmitted = false
                viewModel.recoverState.postValue(VipRecoverState.Failed)
            }
        }
    }

    /***
     *  开始轮询
     */
    fun queryVipRecoveryProgress() {
        // Each call overwrites queryJob, so onDestroy cancels whichever round is newest.
        queryJob = viewModel.viewModelScope.launch {
            handlerQueryProgress()
        }
    }

    /**
     * Waits and then launches a fresh job instead of looping. The calling round's job finishes
     * after this returns.
     */
    private suspend fun queryVipRecoveryProgressDelay() {
        if (null != queryJob && queryJob!!.isCancelled) {
            return
        }

        // 延迟 1 秒钟之后继续请求
        delay(1000)

        queryVipRecoveryProgress()
    }

    fun shareToKuaiShou(file: Uri) {
        launchWithLoading {
            // Sharing only happens while the fragment is attached to an activity. The completion
            // callback is empty.
            fragment?.activity?.let {
                ShareUtils.instance.shareWorkToKwai(it, viewModel.arguments.work.id, file) {}
            }
        }
    }
}
