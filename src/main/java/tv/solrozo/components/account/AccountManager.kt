/*
 * Keeps the logged-in user's profile and phone-binding flag alongside the base account manager,
 * and persists both in the model store. loadAccount restores them at startup and migrates the
 * legacy stored format when no current record exists. login and logout lock on this object and
 * update the base account, stored profile, blacklist and phone state together. Profile refresh,
 * phone binding and profile edits all write through saveAccountData. The phone-binding flag is
 * cached locally and refreshed by server queries.
 */
package tv.solrozo.components.account

import java.io.File

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.NeedLoginException
import tv.solrozo.base.account.Account
import tv.solrozo.base.account.AccountManager as BaseAccountManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.ModelWriter
import tv.solrozo.base.io.saveToModelStore
import tv.solrozo.base.screen.EmptyActionResult
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.components.user.Sex

object AccountManager {
    val instance get() = this

    /**
     * Null until loadAccount finds stored data or login or saveAccountData sets it, and reset to
     * null on logout.
     */
    var accountData: AccountData? = null
        private set

    // Cached bind state; [phoneBound] also persists it.
    private var phoneBoundState = false
    /**
     * Every assignment, even of an unchanged value, writes a BindPhoneState to the model store;
     * loadAccount sets the backing field directly, so restoring the flag does not write it back.
     */
    var phoneBound: Boolean
        get() = phoneBoundState
        set(value) {
            phoneBoundState = value
            saveToModelStore(BindPhoneState(value))
        }

    fun getAccount() = BaseAccountManager.currentAccount
    @get:JvmName("accountOrNull")
    val account: Account? get() = getAccount()
    @get:JvmName("loggedIn")
    val isLoggedIn: Boolean get() = BaseAccountManager.isLoggedIn()
    fun isLoggedIn(): Boolean = BaseAccountManager.isLoggedIn()

    fun loadAccount() {
        BaseAccountManager.load()
        // The current persisted AccountData takes priority, and the legacy key is read only when
        // it is missing.
        var data = ModelReader.loadPersistedModel(AccountData::class)
        if (data == null) {
            // Migrate data stored in the old format and remove the old file.
            val file = File(FileManager.modelDir, "tv.solrozo.components.account.AccountData")
            // Any failure while parsing the legacy model becomes null, and the legacy file is
            // deleted either way, so migration is tried only once.
            val oldData: OldAccountData? = try {
                ModelReader.loadModelByKey("tv.solrozo.components.account.AccountData", OldAccountData::class)
            } catch (t: Throwable) {
                null
            }
            file.delete()
            if (oldData != null) {
                BaseAccountManager.updateAccountData(oldData.is_vip, oldData.isSvip)
                // A missing legacy city becomes an empty string and a missing grade becomes 0; the
                // result goes through saveAccountData so the base VIP flags match it.
                data = AccountData(
                    oldData.id,
                    oldData.user_image,
                    oldData.user_name,
                    oldData.is_vip,
                    oldData.phone,
                    Sex.fromIndex(oldData.sex),
                    oldData.city_name ?: "",
                    oldData.like_amount_sum,
                    oldData.fans_sum,
                    oldData.attention_sum,
                    oldData.visit_sum,
                    oldData.grade ?: 0,
                    oldData.isSvip,
                    oldData.vip_expire_time,
                    oldData.svip_expire_time,
                )
                saveAccountData(data)
            }
        }

        accountData = data
        phoneBoundState =
            ModelReader.loadPersistedModel(BindPhoneState::class)?.bind ?: false
    }

    fun login(userId: Int, token: String, giveFlowerStatus: Int, accountData: AccountData) =
        synchronized(this) {
            val account = BaseAccountManager.login(
                userId,
                token,
                accountData.isVip,
                accountData.isSvip,
                giveFlowerStatus > 0,
            )
            // When the base login returns no account, or one whose id differs from userId, a
            // "create/draft/clear" action is sent asynchronously and its result is ignored.
            if (account == null || account.id != userId) {
                ActionRouter.callAsync<EmptyModel, EmptyActionResult>("solrozo", "create/draft/clear", EmptyModel()) { _: EmptyActionResult? -> }
            }
            saveToModelStore(accountData)
            this.accountData = accountData
            // An empty phone marks the account as unbound, and the asynchronous query on the next
            // lines may later overwrite this with the server's answer.
            phoneBound = accountData.phone.isNotEmpty()
            BlackListManager.onLoginChanged()
            queryPhoneBinding()
            if (giveFlowerStatus > 0) {
                ActionRouter.callAsync<GiveFlowerParam, EmptyActionResult>("main", "give_flower_popup", GiveFlowerParam("注册成功", giveFlowerStatus))
                    { _: EmptyActionResult? -> }
            }
        }

    fun logout() = synchronized(this) {
        BaseAccountManager.logout()
        ModelWriter.delete(AccountData::class)
        BlackListManager.onLogout()
        phoneBound = false
        accountData = null
    }

    suspend fun refreshAccountData() {
        val user = NetworkManager.sendAndAwaitClass(
            RefreshUserDataRequest(),
            RefreshUserDataResponse::class,
        ).data
        // City is kept from the in-memory data, or empty if there is none; every other field comes
        // from the server response.
        saveAccountData(
            AccountData(
                user.id,
                user.user_image,
                user.user_name,
                user.is_vip,
                user.phone,
                Sex.fromIndex(user.sex),
                accountData?.city ?: "",
                user.like_amount_sum,
                user.fans_sum,
                user.attention_sum,
                user.visit_sum,
                user.grade,
                user.is_svip,
                user.vip_expire_time,
                user.svip_expire_time,
            )
        )
    }

    suspend fun checkPhoneBound(sceneId: Int = 2): Boolean = checkPhone(sceneId)

    suspend fun checkPhone(sceneId: Int = 2): Boolean {
        // A cached true returns at once; otherwise the server's answer is returned but is not
        // stored in phoneBound.
        if (phoneBound) return true
        val request = QueryPhoneRequest(sceneId)
        return NetworkManager.sendAndAwaitClass(request, QueryPhoneResponse::class)
            .data
            .binded
    }

    fun queryPhoneBinding() {
        NetworkManager.sendWithClass(QueryPhoneRequest(), QueryPhoneResponse::class) { result ->
            try {
                // A failed request or body only prints its stack trace and leaves the cached flag
                // unchanged.
                phoneBound = result.getOrThrow().data.binded
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun bindPhone(phone: String? = null) {
        // Marks the phone as bound even without a number; with a number, it needs login data and
        // throws NeedLoginException when there is none.
        phoneBound = true
        if (phone != null) {
            saveAccountData(requireAccountData().copy(phone = phone))
        }
    }

    fun requireAccount(): Account {
        return getAccount() ?: throw NeedLoginException()
    }

    fun requireAccountData(): AccountData {
        return accountData ?: throw NeedLoginException()
    }

    fun saveAccountData(accountData: AccountData) {
        // Base VIP flags are updated first, then the model is stored and the in-memory copy is
        // replaced.
        BaseAccountManager.updateAccountData(accountData.isVip, accountData.isSvip)
        saveToModelStore(accountData)
        this.accountData = accountData
    }

    /**
     * Null arguments keep the current value, so updateProfile(null, url, null) changes only the
     * icon.
     */
    fun updateProfile(name: String?, icon: String?, sex: Sex?) {
        val data = requireAccountData()
        saveAccountData(
            requireAccountData().copy(
                name = name ?: data.name,
                icon = icon ?: data.icon,
                sex = sex ?: data.sex,
            )
        )
    }
}
