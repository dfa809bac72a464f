/*
 * Backs a work detail screen. It loads one work and three paged lists for an activity and work id:
 * votes, flowers and gifts. It also deletes the work, checks phone binding and shares to WeChat.
 * Each list has its own cursor, has-more flag, loading flag and LiveData. A get* method starts a
 * list from an empty cursor and replaces its LiveData, while the matching loadMore* method sends
 * the stored cursor and appends to it.
 */
package tv.solrozo.modules.main.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.social.ShareUtils
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.components.work.WorkManager
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.login.BindPhoneActivity
import tv.solrozo.modules.main.login.BindPhoneArguments
import tv.solrozo.modules.main.login.BindScreenUtils
import tv.solrozo.modules.main.login.BindType

class EnterWorkDetailViewModel : VMViewModel() {

    /**
     * Guards for the loadMore* methods: while one is true, another call for that list returns at
     * once.
     */
    var giftLoading: Boolean = false
    var voteLoading: Boolean = false
    var flowerLoading: Boolean = false
    /**
     * Cursors sent with the next page request; empty starts from the first page, and each
     * response's seq replaces them.
     */
    var giftSeq = ""
    var voteSeq = ""
    /**
     * Becomes false once a page comes back empty; after that, loadMoreWorkVoteList does nothing
     * until getWorkVoteList sets it again.
     */
    var voteHasMore = true
    val voteList = MutableLiveData<List<WorkVoteInfo>>()
    var flowerSeq = ""
    var flowerHasMore = true
    val flowerList = MutableLiveData<List<WorkFlowerInfo>>()

    var giftHasMore = true
    val giftList = MutableLiveData<List<WorkGiftInfo>>()
    val workInfo = MutableLiveData<EnterWorkInfo>()

    fun getWorkFlowerList(activityId: Int, workId: Int) {
        viewModelScope.launch {
            try {
                // Clearing the cursor makes this a first-page load, so the posted list replaces
                // whatever flowerList held rather than extending it.
                flowerSeq = ""
                val result = NetworkManager.executeRequest(GetEnterWorkFlowerDetailRequest(activityId, workId, flowerSeq), GetWorkFlowerDetailResponse::class)
                flowerSeq = result.data.seq
                // An empty page is the only end-of-list signal; a non-empty last page still leaves
                // paging on, so one more empty request is needed to stop.
                flowerHasMore = result.data.list.isNotEmpty()
                flowerList.postValue(result.data.list)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    fun getWorkGiftList(activityId: Int, workId: Int) {
        viewModelScope.launch {
            try {
                giftSeq = ""
                val result = NetworkManager.executeRequest(GetEnterWorkGiftDetailRequest(activityId, workId, giftSeq), GetWorkGiftDetailResponse::class)
                giftSeq = result.data.seq
                giftHasMore = result.data.list.isNotEmpty()
                giftList.postValue(result.data.list)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    fun getWorkVoteList(activityId: Int, workId: Int) {
        viewModelScope.launch {
            try {
                voteSeq = ""
                val result = NetworkManager.executeRequest(GetEnterWorkVoteDetailRequest(activityId, workId, voteSeq), GetWorkVoteDetailResponse::class)
                // Same steps as the flower list; both values come from the same response, so their
                // order does not matter.
                voteHasMore = result.data.list.isNotEmpty()
                voteSeq = result.data.seq
                voteList.postValue(result.data.list)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
    
    fun getWorkDetail(activityId: Int, workId: Int) {
        viewModelScope.launch {
            // The finally block lowers the inherited loading flag whether the request succeeds or
            // fails.
            loading.postValue(true)
            try {
                val result = NetworkManager.executeRequest(GetEnterWorkDetailRequest(activityId, workId), EnterWorkInfo::class)
                workInfo.postValue(result.data)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            } finally {
                loading.postValue(false)
            }
        }
    }

    fun deleteActivityWork(activityId: Int, workId: Int) {
        viewModelScope.launch {
            try {
                WorkManager.delete(workId)
                ToastUtils.showToast(BaseApplication.instance, "删除成功")
            } catch (ex: Throwable) {
                ex.printStackTrace()
                // On failure the error is shown as a toast; no state in this view model changes
                // either way.
                ToastUtils.showError(BaseApplication.instance, ex)
            }
        }
    }

    /**
     * Reports through callback: null when the phone is bound or binding succeeds, a Throwable
     * otherwise.
     */
    fun checkBindPhone(activity: Activity, callback: (error: Throwable?) -> Unit) {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                // Already bound: the callback fires at once with null, and no screen opens.
                val bound = AccountManager.checkPhoneBound()
                if (bound) {
                    loading.postValue(false)
                    callback(null)
                    return@launch
                }

                loading.postValue(false)
                // The handler is stored before the bind screen starts. When called with true it
                // passes null, and with false it passes a BusinessException. So callback can run
                // after this coroutine has ended.
                BindScreenUtils.onFinished = {
                    if (it) {
                        callback(null)
                    } else {
                        callback(BusinessException("没有绑定手机号"))
                    }
                }
                activity.run {
                    val intent = Intent(activity, BindPhoneActivity::class.java)
                    // The bind screen gets its arguments as a JSON string under this key, built
                    // from BindType.Login and true.
                    intent.putExtra("FRAGMENT_JSON_PARAM_KEY", BindPhoneArguments(BindType.Login, true).toJsonString())
                    startActivity(intent)
                    overridePendingTransition(R.anim.main_login_navigation_enter, 0)
                }
            } catch (ex: Throwable) {
                loading.postValue(false)
                callback(ex)
            }
        }
    }
    
    fun shareToWeixin(userId: Int, workId: Int, shareScene: WXShareScene) {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                ShareUtils.shareWorkToWeixin(userId, workId, shareScene) {

                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                ToastUtils.showError(BaseApplication.instance, ex)
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * Appends the next vote page, sending the cursor left by the previous load.
     */
    fun loadMoreWorkVoteList(activityId: Int, workId: Int) {
        if (voteLoading || ! voteHasMore) {
            return
        }
        viewModelScope.launch {
            try {
                voteLoading = true
                val result = NetworkManager.executeRequest(GetEnterWorkVoteDetailRequest(activityId, workId, voteSeq), GetWorkVoteDetailResponse::class)
                voteHasMore = result.data.list.isNotEmpty()
                voteSeq = result.data.seq
                // Example: 20 votes held and 20 returned posts 40; if value is still null, only
                // the new page is posted.
                val list = voteList.value ?: listOf()
                voteList.postValue(list + result.data.list)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            } finally {
                // Cleared in finally so a failed request does not block later calls. The cursor is
                // unchanged, so the next call asks for the same page again.
                voteLoading = false
            }
        }
    }

    fun loadMoreWorkFlowerList(activityId: Int, workId: Int) {
        if (flowerLoading || ! flowerHasMore) {
            return
        }
        viewModelScope.launch {
            try {
                flowerLoading = true

                // The flower list pages exactly like the vote list, with its own cursor and flags.
                val result = NetworkManager.executeRequest(GetEnterWorkFlowerDetailRequest(activityId, workId, flowerSeq), GetWorkFlowerDetailResponse::class)
                flowerHasMore = result.data.list.isNotEmpty()
                flowerSeq = result.data.seq
                
                val list = flowerList.value ?: listOf()
                flowerList.postValue(list + result.data.list)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            } finally {
                // Reset even on failure, so the next scroll can retry.
                flowerLoading = false
            }
        }
    }

    fun loadMoreWorkGiftList(activityId: Int, workId: Int) {
        if (giftLoading || ! giftHasMore) {
            return
        }
        viewModelScope.launch {
            try {
                giftLoading = true

                // The gift list pages the same way, using giftSeq from the last successful call.
                val result = NetworkManager.executeRequest(GetEnterWorkGiftDetailRequest(activityId, workId, giftSeq), GetWorkGiftDetailResponse::class)
                giftHasMore = result.data.list.isNotEmpty()
                giftSeq = result.data.seq

                val list = giftList.value ?: listOf()
                // The new page is appended to the current value, keeping earlier gifts in order
                // ahead of it.
                giftList.postValue(list + result.data.list)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            } finally {
                giftLoading = false
            }
        }
    }
}
