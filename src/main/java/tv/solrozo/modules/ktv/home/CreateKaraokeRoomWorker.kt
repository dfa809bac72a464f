/*
 * Runs the karaoke-room creation flow as a cancellable job on the main coroutine scope. It posts a
 * ShowKtvEvent and fetches the user's character icon. When the icon is empty, it pops the page,
 * posts an event carrying the song id and recording path, and reports success without creating a
 * room. Otherwise it posts the icon, creates and joins a Karaoke room, converts the join data and
 * opens the Unity karaoke scene. Any thrown error is reported as a BusinessException, and the
 * returned function cancels the scope.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ShowKtvEvent
import tv.solrozo.modules.ktv.components.UnityUtils

class CreateKaraokeRoomWorker : AsyncModelWorker<CreateKaraokeRoomParam, BooleanResult>() {
    override fun executeModel(
        param: CreateKaraokeRoomParam,
        callback: (Result<BooleanResult, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        // Each call gets a new scope, so the returned canceller stops only this run.
        val s = MainScope()
        s.launch {
            try {
                EventBus.getDefault().post(ShowKtvEvent())
                val iconData = NetworkManager.instance.request(
                    GetCharacterRequest(),
                    GetCharacterResponse::class
                ).data
                if (iconData.icon.isNotEmpty()) {
                    EventBus.getDefault().post(UpdateUserIconEvent(iconData.icon))
                } else {
                    PageNavigator.popBackStack(true)
                    EventBus.getDefault().post(CreateRoleForCreateKaraokeRoomEvent(param.song_id, param.kg_record_file_path))
                    callback(Result(BooleanResult(true)))
                    return@launch
                }
                // The scene name is fixed to "Default", and the room id returned here feeds the
                // join request.
                val r = NetworkManager.instance.request(
                    CreateRoomRequest("Default", KtvRoomType.Karaoke.index),
                    CreateRoomResponse::class
                )
                val j = NetworkManager.instance.request(
                    JoinRoomRequest(r.data.id, 0),
                    JoinRoomResponse::class
                )
                val roomInfo = j.data.toUnityRoomInfo(
                    param.song_id,
                    param.kg_record_file_path
                )
                UnityUtils.openKaraokeScene(roomInfo)
                callback(Result(BooleanResult(true)))
            } catch (e: Throwable) {
                // Uses the exception's message, or a fixed fallback text when it has none.
                callback(Result(BusinessException(message = e.message ?: "出错了，请稍后再试")))
            }
        }
        return { throwable ->
            s.cancel(CancellationException(null, throwable))
        }
    }

    override fun isCacheable(): Boolean = true
    override fun isExclusive(): Boolean = false
    override fun isForeground(): Boolean = true
    override fun isRetryable(): Boolean = true

    override fun paramClass(): KClass<CreateKaraokeRoomParam> {
        return CreateKaraokeRoomParam::class
    }
}
