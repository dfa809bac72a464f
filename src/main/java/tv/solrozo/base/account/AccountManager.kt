/*
 * Holds the signed-in account and its VIP flags in memory, mirrored in the model store. load()
 * fills both fields from disk and migrates an account saved under an older key. login and logout
 * rewrite both the store and the fields under the object's lock, then post a LoginEvent or
 * LogoutEvent. A LastLoginAccount record survives logout, so the next login can report the
 * previous id.
 */
package tv.solrozo.base.account

import java.io.File
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.NeedLoginException
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.ModelWriter
import tv.solrozo.base.io.saveToModelStore

object AccountManager {
    /** The object itself, for callers that read X.instance. */
    val instance get() = this


    /**
     * Null means logged out; isLoggedIn and requireAccount read only this field.
     */
    var currentAccount: Account? = null
    var accountData: AccountData? = null

    fun isLoggedIn(): Boolean {
            return currentAccount != null
        }

    fun load() {
        currentAccount = ModelReader.loadPersistedModel(Account::class) ?: run {
            // 旧版本按旧键名保存的账号，读取后删除旧文件
            val oldModelFile = File(FileManager.modelDir, "tv.solrozo.components.account.Account")
            val oldAccount = try {
                    ModelReader.loadModelByKey("tv.solrozo.components.account.Account", Account::class)
                } catch (_: Throwable) {
                    null
                }
            // The old file is deleted whether or not reading it succeeded, so this fallback runs
            // at most once; a migrated account is not re-saved under the new key here.
            oldModelFile.delete()
            oldAccount
        }
        accountData = ModelReader.loadPersistedModel(AccountData::class)
    }

    fun isSvip(): Boolean {
        val account = accountData
        return account?.isSvip ?: false
    }

    fun isVip(): Boolean {
        val account = accountData
        return account?.isVip ?: false
    }

    fun login(id: Int, token: String, isVip: Boolean, isSvip: Boolean, notify: Boolean): LastLoginAccount? = synchronized(this) {
        val account = Account(id, token)
        saveToModelStore(account)
        currentAccount = account

        val newAccountData = AccountData(isVip, isSvip)
        saveToModelStore(newAccountData)
        accountData = newAccountData

        val lastLoginAccount = ModelReader.loadPersistedModel(LastLoginAccount::class)
        // Read before the new record overwrites it, so the event carries the previous id, or 0
        // when none was stored.
        val lastLoginAccountId = lastLoginAccount?.id ?: 0

        saveToModelStore(LastLoginAccount(id, token))

        EventBus.getDefault().post(LoginEvent(id, lastLoginAccountId, notify))
        lastLoginAccount
    }

    fun logout() = synchronized(this) {
        currentAccount?.let {
            val account = it
            // Records the outgoing account as the last login before the stored account is deleted.
            saveToModelStore(LastLoginAccount(account.id, account.token))
        }
        ModelWriter.delete(Account::class)
        currentAccount = null
        ModelWriter.delete(AccountData::class)
        accountData = null

        EventBus.getDefault().post(LogoutEvent())
    }

    fun requireAccount(): Account {
        return currentAccount ?: throw NeedLoginException()
    }

    fun updateAccountData(isVip: Boolean, isSvip: Boolean) {
        val current = accountData
        if (current == null) {
            val newAccountData = AccountData(isVip, isSvip)
            saveToModelStore(newAccountData)
            accountData = newAccountData
        } else {
            // Mutates the shared instance in place, so anyone holding accountData sees the new
            // flags.
            current.isVip = isVip
            current.isSvip = isSvip

            saveToModelStore(current)
        }
    }
}
