/*
 * A ModelWorker that takes no input and passes WXApiManager's installed check to Unity as
 * UnityIsInstallWXData.
 */
package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.components.social.WXApiManager

/**
 * Answers Unity's is_install_wx with whether WeChat is installed.
 */
class UnityIsInstallWXCommand : ModelWorker<EmptyModel, UnityIsInstallWXData>() {
    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = true

    /**
     * EmptyModel: the command reads nothing from the request's parameters.
     */
    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): UnityIsInstallWXData {
        return UnityIsInstallWXData(WXApiManager.isWeChatInstalled())
    }
}
