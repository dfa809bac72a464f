/*
 * Builds a fixed list of named header items from application and device lookups and returns it as
 * UnityCommonHeaders. It takes no real input, so runModel reads every value from the
 * BaseApplication singleton and Device each time it runs. The overrides report the worker to its
 * ModelWorker base as exclusive and as not retryable, cacheable or foreground.
 */
package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.libraries.utils.Device

class UnityGetCommonHeadersCommand : ModelWorker<EmptyModel,UnityCommonHeaders>() {
    override fun isRetryable(): Boolean {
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

    /**
     * Reports EmptyModel as the parameter class, matching the argument type of runModel.
     */
    override fun getModelClass(): KClass<EmptyModel> {
        return EmptyModel::class
    }

    /**
     * The list is rebuilt on each call, in this order. No lookup is wrapped in error handling, so
     * a throwing lookup fails the whole call.
     */
    override fun runModel(param: EmptyModel): UnityCommonHeaders {
        return UnityCommonHeaders(listOf(
            UnityCommonHeaderItem("App-Version",
                BaseApplication.getInstance().getFlavor()),
            UnityCommonHeaderItem("App-Channel",
                BaseApplication.getInstance().getChannelName()),
            UnityCommonHeaderItem("Device-Model", Device.model),
            UnityCommonHeaderItem("App-Id", BaseApplication.getInstance().getAppName()),
            UnityCommonHeaderItem("App-Package-Name", BaseApplication.getInstance().getAppName()),
            UnityCommonHeaderItem("Device-Id", Device.getUdid(BaseApplication.getInstance())),
            UnityCommonHeaderItem("OS", "Android"),
            UnityCommonHeaderItem("OS-Version", Device.osVersion),
            UnityCommonHeaderItem("IMEI", Device.getImei(BaseApplication.getInstance())),
            UnityCommonHeaderItem("MEID", Device.getMeid(BaseApplication.getInstance())),
            UnityCommonHeaderItem("OAID", Device.getOaid(BaseApplication.getInstance())),
        ))
    }
}
