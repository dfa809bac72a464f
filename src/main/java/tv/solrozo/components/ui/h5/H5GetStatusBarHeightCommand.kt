/*
 * Worker that takes no input and returns the app's current status bar height wrapped in
 * H5StatusBarHeightData. It is retryable but not cacheable, foreground or exclusive, so each run
 * reads the height afresh.
 */
package tv.solrozo.components.ui.h5

import kotlin.reflect.KClass

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

class H5GetStatusBarHeightCommand :
    ModelWorker<EmptyModel, H5StatusBarHeightData>() {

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
     * Reads the height from the application each time runModel is called.
     */
    override fun runModel(param: EmptyModel): H5StatusBarHeightData {
        return H5StatusBarHeightData(BaseApplication.instance.getStatusBarHeight())
    }

}
