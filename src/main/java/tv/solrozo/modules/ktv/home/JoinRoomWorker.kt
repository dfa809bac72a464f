/*
 * Joins a karaoke room on a MainScope coroutine. It posts ShowKtvEvent and fetches the user's
 * character. Only when the character's icon is non-empty does it post the icon, send the join
 * request and open the Unity karaoke scene with the converted room info. Otherwise it posts a
 * create-role event carrying the same room id and code. The returned lambda cancels the scope,
 * with the given throwable as the cause.
 */
package tv.solrozo.modules.ktv.home

import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ShowKtvEvent
import tv.solrozo.modules.ktv.components.UnityUtils

class JoinRoomWorker : AsyncModelWorker<JoinRoomParam, BooleanResult>() {

    private fun handleError(scope: CoroutineScope, e: Throwable) {
        scope.cancel(CancellationException(null, e))
    }

    override fun paramClass(): KClass<JoinRoomParam> {
        return JoinRoomParam::class
    }

    override fun isExclusive(): Boolean {
        return false
    }

    override fun isForeground(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return true
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun executeModel(
        param: JoinRoomParam,
        callback: (Result<BooleanResult, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        // Each call gets a new scope, so the returned canceller stops only this join.
        val scope = MainScope()
        scope.launch {
            try {
                EventBus.getDefault().post(ShowKtvEvent())
                val getCharacterResponse: GetCharacterResponse = NetworkManager.sendRequest(GetCharacterRequest(), GetCharacterResponse::class).data
                if (getCharacterResponse.icon.isNotEmpty()) {
                    EventBus.getDefault().post(UpdateUserIconEvent(getCharacterResponse.icon))
                    val joinRoomResponse: JoinRoomResponse = NetworkManager.sendRequest(JoinRoomRequest(param.room_id, param.code), JoinRoomResponse::class).data
                    UnityUtils.openKaraokeScene(joinRoomResponse.toUnityRoomInfo())
                } else {
                    EventBus.getDefault().post(CreateRoleForJoinRoomEvent(param.room_id, param.code))
                }
                // True is also reported for the create-role branch, although no room was joined
                // there.
                callback(Result(BooleanResult(true)))
            } catch (e: Throwable) {
                // Any thrown error, including a failure from either request, reports false instead
                // of propagating.
                callback(Result(BooleanResult(false)))
            }
        }
        return { e -> handleError(scope, e) }
    }
}
