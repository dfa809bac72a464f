/*
 * Opens the Unity player for a scene as an asynchronous worker job. executeModel launches a
 * coroutine on the default dispatcher that puts the scene name and any scene info string into an
 * intent and starts UnityMainActivity from the app's current activity. It then reports an empty
 * success or the caught error through the callback, on that coroutine's thread. The returned
 * function cancels the scope, with the given error as its cause.
 */
package tv.solrozo.modules.unity

import android.content.Intent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.utils.Result
import tv.solrozo.modules.unity.components.SceneInfoManager
import tv.solrozo.modules.unity.components.UnityOpenParam

class UnityWorker : AsyncModelWorker<UnityOpenParam, EmptyModel>() {
    override fun paramClass() = UnityOpenParam::class

    override fun isRetryable() = true
    override fun isCacheable() = true
    override fun isForeground() = true
    override fun isExclusive() = false

    override fun executeModel(
        param: UnityOpenParam,
        callback: (result: Result<EmptyModel, Throwable>) -> Unit
    ): (Throwable) -> Unit {
        val cloudAssetWorkerScope = CoroutineScope(Dispatchers.Default)

        cloudAssetWorkerScope.launch {
            try {
                // With no current activity nothing is started, and the caller gets the error.
                val activity = BaseApplication.currentActivity ?: throw IllegalStateException("no current activity")

                val intent = Intent(activity, UnityMainActivity::class.java)
                intent.putExtra(UnityMainActivity.SCENE_NAME_KEY, param.scene)

                // Scene info is built from the whole param; when it is null the extra is left off,
                // and UnityMainActivity then reads null for it.
                val sceneInfo = SceneInfoManager.getSceneInfoJson(param)
                if (null != sceneInfo) {
                    intent.putExtra(UnityMainActivity.SCENE_INFO_KEY, sceneInfo)
                }

                activity.startActivity(intent)
                callback(Result(EmptyModel()))
            } catch (e: Throwable) {
                callback(Result(e))
            }
        }

        // The launched body never suspends, so this cancel stops it only if it has not begun
        // running.
        return { error ->
            cancelScope(cloudAssetWorkerScope, error)
        }
    }

    private fun cancelScope(scope: CoroutineScope, e: Throwable) {
        scope.cancel(CancellationException(null, e))
    }
}
