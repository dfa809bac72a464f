/*
 * Opens the "activity/select_song" route for the activity id in a SelectSongParam. If a login
 * manager exists and reports the user as logged out, the worker asks that manager to check login
 * state instead of navigating. An empty model is returned either way.
 */
package tv.solrozo.modules.main.components

import com.therouter.TheRouter
import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker

class ActivitySelectSongWorker : ModelWorker<SelectSongParam, EmptyModel>() {
    override fun getModelClass(): KClass<SelectSongParam> =
        SelectSongParam::class

    override fun isForeground(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return true
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun isExclusive(): Boolean {
        return false
    }

    fun isAsync(): Boolean {
        return false
    }

    override fun runModel(param: SelectSongParam): EmptyModel {
        val loginManager = BaseApplication.loginManager
        // isCacheable() always returns true here, so the test reduces to "manager present and
        // logged out". A null manager goes straight to navigation. In the login branch no route is
        // opened by this call.
        if (loginManager != null && isCacheable() && !loginManager.isLoggedIn()) {
            loginManager.checkLoginState { }
        } else {
            TheRouter.build("activity/select_song")
                .withInt("activityId", param.id)
                .navigation()
        }
        return EmptyModel()
    }
}
