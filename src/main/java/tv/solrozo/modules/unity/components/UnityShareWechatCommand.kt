/*
 * Copies the given text to the system clipboard as plain text, then launches another app by
 * package id. runModel only schedules this on the main thread through MainScope and returns an
 * EmptyModel at once, so the returned value carries no outcome. It is flagged exclusive and not
 * retryable, cacheable or foreground.
 */
package tv.solrozo.modules.unity.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import kotlin.reflect.KClass

class UnityShareWechatCommand: ModelWorker<UnityShareWechatData, EmptyModel>() {

    override fun isRetryable(): Boolean = false

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = true

    override fun getModelClass(): KClass<UnityShareWechatData> = UnityShareWechatData::class

    override fun runModel(param: UnityShareWechatData): EmptyModel {

        // Any exception from copying or launching is swallowed by the catch below.
        MainScope().launch {
            try {
                val clipboard = BaseApplication.instance
                    .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // If the service is not a ClipboardManager, the cast yields null and copying is
                // skipped, but the launch still runs.
                clipboard?.setPrimaryClip(ClipData.newPlainText("data", param.text))

                BaseApplication.instance.launchApp("com.tencent.mm")
            } catch(ex: Exception) {
                //silent err
            }
        }

        return EmptyModel()
    }

}
