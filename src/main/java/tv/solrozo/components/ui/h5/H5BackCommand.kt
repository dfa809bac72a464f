/*
 * Worker that, given an empty model, asks whichever fragment PageNavigator reports as current to
 * handle a back press, then reports success.
 */
package tv.solrozo.components.ui.h5

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.base.screen.PageNavigator
import kotlin.reflect.KClass

class H5BackCommand : ModelWorker<EmptyModel, BooleanResult>() {
    override fun isRetryable(): Boolean = true

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = false

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): BooleanResult {
        // The back press is launched on a new main-thread scope, so runModel returns without
        // waiting, and true means only that the request was queued.
        MainScope().launch {
            PageNavigator.getCurrentFragment()?.let {
                // If there is no current fragment, or it is some other type, nothing happens.
                if (it is BaseScreenFragment<*, *, *>) {
                    it.onBackPressed()
                }
            }
        }
        return BooleanResult(true)
    }
}
