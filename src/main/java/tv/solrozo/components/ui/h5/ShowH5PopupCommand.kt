package tv.solrozo.components.ui.h5

import kotlin.reflect.KClass
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.base.screen.PageNavigator

/**
 * Shows an H5 page in a centred popup over the current root screen. The result says whether a
 * screen was there to host it when the command ran.
 */
class ShowH5PopupCommand : ModelWorker<ShowH5PopupData, BooleanResult>() {

    override fun isRetryable(): Boolean {
        return false
    }

    override fun isCacheable(): Boolean {
        return false
    }

    override fun isForeground(): Boolean {
        return true
    }

    override fun isExclusive(): Boolean {
        return false
    }

    override fun getModelClass(): KClass<ShowH5PopupData> {
        return ShowH5PopupData::class
    }

    override fun runModel(param: ShowH5PopupData): BooleanResult {
        val fragment = PageNavigator.getRootFragment() ?: return BooleanResult(false)
        MainScope().launch {
            H5PopupView(fragment, param.url, param.blur_background).show()
        }
        return BooleanResult(true)
    }
}
