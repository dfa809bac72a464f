/*
 * Keeps the logged-in account and its profile data in memory. init loads both from storage. Each
 * change is saved before the field is set. login and logout run under a lock on this object. After
 * the fields change, they post an event on the default EventBus, so listeners read the new values.
 * The require methods throw NeedLoginException when nothing is held.
 */
package tv.solrozo.main.base

import com.bytedance.applog.AppLog
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.NeedLoginException
import tv.solrozo.main.io.ModelReader
import tv.solrozo.main.io.ModelWriter
import tv.solrozo.main.io.save

object AccountManager {

    var account: Account? = null

    var accountData: AccountData? = null

    val loggedIn: Boolean
        get() = account != null

    val bindedPhone: Boolean
        get() {
            val accountData = this.accountData
            return accountData != null && accountData.phone.isNotEmpty()
        }

    fun init() {
        this.account = ModelReader.loadOrNull(Account::class)
        this.accountData = ModelReader.loadOrNull(AccountData::class)
    }

    /**
     * Both models are saved before the fields are assigned, so if a save throws, the fields keep
     * their old values and no event is posted.
     */
    fun login(id: Int, token: String, accountData: AccountData) {
        synchronized(this) {
            AppLog.setUserUniqueID(id.toString())
            val account = Account(id, token)
            account.save()
            accountData.save()
            this.account = account
            this.accountData = accountData
            EventBus.getDefault().post(LoginEvent())
        }
    }

    /**
     * Only the stored Account is deleted; accountData stays in memory and storage, so bindedPhone
     * and requireAccountData still answer from it.
     */
    fun logout() {
        synchronized(this) {
            ModelWriter.delete(Account::class)
            this.account = null
            EventBus.getDefault().post(LogoutEvent())
        }
    }

    fun requireAccount(): Account {
        return this.account ?: throw NeedLoginException()
    }

    fun requireAccountData(): AccountData {
        return this.accountData ?: throw NeedLoginException()
    }

    fun saveAccountData(accountData: AccountData) {
        accountData.save()
        this.accountData = accountData
    }

    fun bindPhone(phone: String) {
        val accountData = this.requireAccountData()
        this.saveAccountData(accountData.copy(phone = phone))
    }

    /**
     * Each null argument keeps the current value; for example, updateAccountData(null, url, null)
     * changes only user_image.
     */
    fun updateAccountData(userName: String?, userImage: String?, sex: Int?) {
        val accountData = this.requireAccountData()
        val _userName = userName ?: accountData.user_name
        val _userImage = userImage ?: accountData.user_image
        val _sex = sex ?: accountData.sex
        this.saveAccountData(this.requireAccountData().copy(user_image = _userImage, user_name = _userName, sex = _sex))
    }

}
