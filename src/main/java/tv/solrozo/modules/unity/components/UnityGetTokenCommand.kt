/*
 * Worker that takes an empty model and returns the current account's id, token, name and icon,
 * read from AccountManager.instance at call time; its flags mark it non-cacheable, non-retryable,
 * non-foreground and exclusive.
 */
package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.components.account.AccountManager

class UnityGetTokenCommand: ModelWorker<EmptyModel, UnityAccountData>() {
    override fun isCacheable(): Boolean = false

    override fun isRetryable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = true

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun runModel(param: EmptyModel): UnityAccountData {
        val accountManager = AccountManager.instance
        // A missing account or accountData yields 0 or empty strings instead of failing, so a
        // result is always built.
        return UnityAccountData(
            accountManager.account?.id ?: 0,
            accountManager.account?.token ?: "",
            accountManager.accountData?.name ?: "",
            accountManager.accountData?.icon ?: "",
        )
    }
}
