/*
 * Asks whichever H5 page is on screen to give a flower. runModel queues the hand-off on the main
 * thread and returns true at once, so the result never says whether any page received the request.
 */
package tv.solrozo.components.ui.h5

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.base.screen.PageNavigator
import kotlin.reflect.KClass

class H5GiveFlowerCommand : ModelWorker<H5GiveFlowerData, BooleanResult>() {

    override fun isRetryable(): Boolean = true

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = false

    override fun getModelClass(): KClass<H5GiveFlowerData> = H5GiveFlowerData::class
    override fun runModel(param: H5GiveFlowerData): BooleanResult {
        MainScope().launch {
            val fragment = PageNavigator.getCurrentFragment()
            // If the current page is not an H5Fragment, or there is none, the request is dropped
            // without notice.
            if (fragment is H5Fragment) {
                fragment.giveFlower(param)
            }
        }
        return BooleanResult(true)
    }

}
