/*
 * Fetches group-launch data on a background coroutine, then opens a mini program through
 * WXApiManager with the returned user name and path. Success reports BooleanResult(true), while
 * any thrown error reports BooleanResult(false), so the callback never receives a failure Result.
 * The returned function cancels the coroutine scope, using the given throwable as the cancellation
 * cause.
 */
package tv.solrozo.modules.main.components

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.utils.Result
import tv.solrozo.components.social.WXApiManager
import kotlin.reflect.KClass

internal class LaunchMiniProgramWorker : AsyncModelWorker<EmptyModel, BooleanResult>() {
    override fun isRetryable(): Boolean = true

    override fun isForeground(): Boolean = true

    override fun isCacheable(): Boolean = true

    override fun isExclusive(): Boolean = false

    override fun paramClass(): KClass<EmptyModel> = EmptyModel::class

    override fun executeModel(
        param: EmptyModel,
        callback: (Result<BooleanResult, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        // A fresh scope per call lets the returned cancel function stop only this request.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            try {
                val response =
                    NetworkManager.request(
                        WechatGroupRequest(),
                        WechatGroupDataResponse::class
                    ).data
                val params =
                    mapOf(
                        Pair(
                            "type",
                            if (response.isShangHai) 1 else 2
                        ), Pair("province", response.province)
                    )
                // Runs only after the request succeeds, so a failed fetch never opens the mini
                // program.
                WXApiManager.launchMiniProgram(response.userName, response.path)
                callback(Result(BooleanResult(true)))
            } catch (e: Throwable) {
                callback(Result(BooleanResult(false)))
            }
        }
        return {
            scope.cancel(CancellationException(null, it))
        }
    }
}
