/*
 * Starts an Alipay payment from the Unity activity and does not wait for it to finish. runModel
 * takes the current activity from UnityMainActivity.instance and launches PayTask.payV2 on an IO
 * coroutine, using the UnityAlipayData string. It then returns an EmptyModel at once, so the
 * caller never sees the payment outcome.
 */
package tv.solrozo.modules.unity.components

import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.modules.unity.UnityMainActivity
import kotlin.reflect.KClass

class UnityAndroidAlipayCommand : ModelWorker<UnityAlipayData, EmptyModel>() {
    override fun isRetryable(): Boolean{
        return false
    }
    override fun isCacheable(): Boolean {
        return false
    }
    override fun isForeground(): Boolean {
        return false
    }
    override fun isExclusive(): Boolean {
        return true
    }

    override fun getModelClass(): KClass<UnityAlipayData> {
        return UnityAlipayData::class
    }
    override fun runModel(param: UnityAlipayData): EmptyModel {
        val currentActivity = UnityMainActivity.instance.get()
        // With no activity to host the pay screen, no payment is started.
        if (currentActivity == null){
            return EmptyModel()
        }

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            PayTask(currentActivity).payV2(param.param, true)
        }
        return EmptyModel()
    }
}
