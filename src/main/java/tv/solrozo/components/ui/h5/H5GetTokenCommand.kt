/*
 * Worker that takes no input and returns the signed-in account's token as H5TokenData. It uses the
 * same retryable, non-cacheable, non-foreground and non-exclusive settings as the status bar
 * command.
 */
package tv.solrozo.components.ui.h5

import kotlin.reflect.KClass

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ActionException
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.components.account.AccountManager

class H5GetTokenCommand : ModelWorker<EmptyModel, H5TokenData>() {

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

    override fun runModel(param: EmptyModel): H5TokenData {
        val token = AccountManager.account?.token
        // No account and an account without a token both end here, failing with code -3 instead of
        // returning data.
        if (token == null) {
            throw ActionException(-3, "")
        }
        return H5TokenData(token)
    }
}
