/*
 * Router action that takes no argument (EmptyModel) and replies with an H5VersionData holding
 * BaseApplication's version name and version code. It reports itself as retryable, not cacheable,
 * not foreground and not exclusive.
 */
package tv.solrozo.components.ui.h5

import kotlin.reflect.KClass

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

/**
 * Answers the page's get_version with the app's version name and code.
 */
class H5GetVersionCommand : ModelWorker<EmptyModel, H5VersionData>() {

    override fun isRetryable(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return false
    }

    override fun isForeground(): Boolean {
        return false
    }

    override fun isExclusive(): Boolean {
        return false
    }

    override fun getModelClass(): KClass<EmptyModel> {
        return EmptyModel::class
    }

    /**
     * The values are read from the running application on each call.
     */
    override fun runModel(param: EmptyModel): H5VersionData {
        return H5VersionData(BaseApplication.instance.getVersionName(), BaseApplication.instance.getVersionCode())
    }
}
