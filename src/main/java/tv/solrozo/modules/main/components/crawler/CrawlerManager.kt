/*
 * Runs a server-side check of the user's shared works, caches the result, then feeds each reported
 * crawl target through a platform parser. checkCrawlerList submits a check task and polls it until
 * it finishes, saves the result under the current account id in MMKV, and then works through the
 * Douyin and Kwai crawl lists one item at a time. authorizeDouyin and authorizeKwai run each
 * platform's login and send the returned code to the server. loadShareCheckData reads back the
 * cached result for the same account key.
 */
package tv.solrozo.modules.main.components.crawler

import android.app.Activity
import com.kwai.auth.ILoginListener
import com.kwai.auth.common.InternalResponse
import com.tencent.mmkv.MMKV
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.social.DouYinApiManager
import tv.solrozo.components.social.KwaiApiManager

object CrawlerManager {

    fun checkCrawlerList() {
        // A new IO coroutine is started on each call. Any error, including a failed task, is
        // caught below and only printed, so the caller gets nothing back.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val checkRes = NetworkManager.instance.send(ShareCheckSubmitRequest(), TaskResponse::class)
                var shareCheckData: ShareCheckData? = null

                // The first query waits two seconds after the task is submitted.
                delay(2000L)
                // Poll the task until it reports success (3) or failure (4)
                while (true) {
                    // Any state other than 3 or 4 loops again after another two seconds.
                    val res = NetworkManager.instance.send(ShareCheckQueryRequest(checkRes.data.task_id), ShareCheckData::class)
                    if (res.data.state == 3) {
                        shareCheckData = res.data
                        break
                    }
                    if (res.data.state == 4) {
                        // The server's err_msg becomes the exception message and is printed by the
                        // catch block.
                        throw BusinessException(res.data.err_msg)
                    }
                    delay(2000L)
                }

                // The null check lets the var be passed on as non-null.
                if (shareCheckData != null) {
                    // The result is saved before crawling starts, so loadShareCheckData can return
                    // it while the parsers are still running.
                    saveShareCheckData(shareCheckData)
                    fetchStatisticData(shareCheckData)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun authorizeDouyin(activity: Activity, onFinish: ((DouyinAuthResponse) -> Unit)?) {
        DouYinApiManager.instance.authorize(activity) { result ->
            onDouyinAuthResult(onFinish, result)
        }
    }

    /**
     * If getOrThrow throws, the error is printed and onFinish is not called.
     */
    private fun onDouyinAuthResult(onFinish: ((DouyinAuthResponse) -> Unit)?, result: Result<String, Throwable>) {
        try {
            val code = result.getOrThrow()
            reportDouyinCode(code, onFinish)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun reportDouyinCode(code: String, onFinish: ((DouyinAuthResponse) -> Unit)?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val res = NetworkManager.instance.send(DouyinAuthCodeReportRequest(code), DouyinAuthResponse::class)
                onFinish?.invoke(res.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun fetchStatisticData(shareCheckData: ShareCheckData) {
        CoroutineScope(Dispatchers.IO).launch {
            // Both fetch calls suspend in one coroutine, so the whole Douyin list finishes before
            // the Kwai list starts.
            shareCheckData.douyin?.also { douyin ->
                fetchDouyinData(douyin)
            }
            shareCheckData.kuaishou?.also { kuaishou ->
                fetchKwaiData(kuaishou)
            }
        }
    }

    private suspend fun fetchDouyinData(douyin: Douyin) {
        // Each item suspends until the parser invokes its callback. The lambda's last expression,
        // web_url, is its return value. A two-second pause follows before the next item.
        douyin.crawler?.list?.forEach { data ->
            suspendCancellableCoroutine { continuation ->
                DouyinParser(data.share_work_id, data.web_url) {
                    continuation.resume(Unit)
                    data.web_url
                }.parse(BaseApplication.instance)
            }
            delay(2000L)
        }
    }

    private suspend fun fetchKwaiData(kwai: Kwai) {
        // Uses the same one-at-a-time pacing as the Douyin list.
        kwai.crawler?.list?.forEach {
            suspendCancellableCoroutine { continuation ->
                KwaiParser(it.share_work_id, it.web_url) {
                    continuation.resume(Unit)
                    it.web_url
                }.parse(BaseApplication.instance)
            }
            delay(2000L)
        }
    }


    fun authorizeKwai(activity: Activity, onFinish: (() -> Unit)?) {
        val loginListener: ILoginListener = object : ILoginListener {
            override fun onSuccess(response: InternalResponse) {
                val code = response.code
                // onCancel and onFailed are empty, so onFinish runs only after a successful login
                // and report.
                reportKwaiCode(code!!, onFinish)
            }

            override fun onCancel() {
            }

            override fun onFailed(error: String?, errorCode: Int, errorDetail: String?) {
            }
        }

        KwaiApiManager.login(activity, loginListener)
    }

    private fun reportKwaiCode(code: String, onFinish: (() -> Unit)?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The response body is discarded through EmptyModel. onFinish runs only if send
                // returns without throwing.
                NetworkManager.instance.send(KwaiAuthCodeReportRequest(code), EmptyModel::class)
                onFinish?.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun saveShareCheckData(data: ShareCheckData) {
        // Without a current account id, nothing is saved.
        AccountManager.currentAccount?.id?.also {
            val key = "share_check_$it"
            MMKV.defaultMMKV().encode(key, data.toJsonString())
        }
    }

    fun loadShareCheckData(): ShareCheckData? {
        // The elvis return exits the function when there is no account. For account id 42, the key
        // is "share_check_42".
        val key = "share_check_${AccountManager.currentAccount?.id ?: return null}"
        val value = MMKV.defaultMMKV().decodeString(key) ?: return null
        return try {
            // JSON that cannot be decoded is printed and yields null.
            Json.decodeFromString<ShareCheckData>(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


}
