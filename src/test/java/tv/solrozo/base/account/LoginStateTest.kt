/*
 * Exercises AccountManager's login, logout and reload against the model stores, with an EventBus
 * listener that records each LoginEvent and LogoutEvent into events. Each test starts logged out:
 * the @Before clears the account keys in both stores and the in-memory fields, then registers the
 * listener, which the @After unregisters. restart() drops the in-memory state and calls load, so
 * later assertions see only what load reads back.
 */
package tv.solrozo.base.account

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import tv.solrozo.AppTestRunner
import tv.solrozo.base.NeedLoginException
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.io.modelCacheStore
import tv.solrozo.base.io.modelStore
import tv.solrozo.base.screen.LoginManager

/** Login state as base.account.AccountManager keeps it and base.screen.LoginManager asks it. */
@RunWith(AppTestRunner::class)
class LoginStateTest {
    /**
     * The listener fills this in delivery order, and tests read its single or last element. JUnit
     * makes a new instance per test, so it starts empty each time.
     */
    private val events = mutableListOf<Any>()
    private val listener = object {
        @Subscribe fun on(e: LoginEvent) { events += e }
        @Subscribe fun on(e: LogoutEvent) { events += e }
    }

    @Before
    fun loggedOut() {
        // Clearing these keys in both stores, together with the fields below, keeps an earlier
        // test's account from being read back by load().
        for (key in listOf("Account", "AccountData", "LastLoginAccount")) {
            modelStore.remove(key)
            modelCacheStore.remove(key)
        }
        AccountManager.currentAccount = null
        AccountManager.accountData = null
        EventBus.getDefault().register(listener)
    }

    /**
     * Without this, listeners from earlier test instances would stay on the default bus and keep
     * collecting events.
     */
    @After
    fun unregister() = EventBus.getDefault().unregister(listener)

    /** What the app does at start (components.account.AccountManager.loadAccount → load). */
    private fun restart() {
        AccountManager.currentAccount = null
        AccountManager.accountData = null
        AccountManager.load()
    }

    @Test
    fun loginThenLogoutAndTheNextLoginKnowsThePreviousAccount() {
        // The event expected below has lastLoginAccountId 0 because loggedOut() removed
        // LastLoginAccount.
        AccountManager.login(1, "t1", isVip = true, isSvip = false, notify = true)
        assertTrue(AccountManager.isLoggedIn())
        assertEquals("t1", AccountManager.requireAccount().token)
        assertTrue(AccountManager.isVip())
        val first = events.single() as LoginEvent
        assertEquals(listOf(1, 0, true), listOf(first.id, first.lastLoginAccountId, first.notify))

        AccountManager.logout()
        assertFalse(AccountManager.isLoggedIn())
        assertFalse(AccountManager.isVip())
        assertTrue(events.last() is LogoutEvent)
        assertTrue(runCatching { AccountManager.requireAccount() }.exceptionOrNull() is NeedLoginException)

        // login returns the account of the previous login. After logout this is still account 1,
        // so logout clears the current account but keeps the last-login record.
        val previous = AccountManager.login(2, "t2", isVip = false, isSvip = false, notify = false)
        assertEquals("the account of the last login", 1, previous?.id)
        assertEquals(1, (events.last() as LoginEvent).lastLoginAccountId)
    }

    @Test
    fun loginSurvivesARestartAndLogoutToo() {
        AccountManager.login(3, "t3", isVip = false, isSvip = true, notify = false)
        // isSvip must still be true after the reload, so the flags are stored along with the
        // token.
        restart()
        assertTrue("the account saved by login is not read back at start", AccountManager.isLoggedIn())
        assertEquals("t3", AccountManager.currentAccount?.token)
        assertTrue(AccountManager.isSvip())

        AccountManager.logout()
        restart()
        assertFalse(AccountManager.isLoggedIn())
    }

    @Test
    fun anAccountFileOfTheOldVersionIsTakenOverAtStartAndLogoutHolds() {
        // The old file is named after the old account class in modelDir. restart must read it and
        // delete it, and logout must then keep it from coming back.
        val old = File(FileManager.modelDir, "tv.solrozo.components.account.Account")
        old.writeText(Account(5, "t5").toJsonString())
        restart()
        assertEquals("t5", AccountManager.currentAccount?.token)
        assertFalse(old.exists())

        AccountManager.logout()
        restart()
        assertFalse("logged in again after logout", AccountManager.isLoggedIn())
    }

    @Test
    fun checkLoginStateRunsTheLoginFlowOnlyWhenLoggedOut() {
        // checkLoginState is called twice. The first call finds no account and runs login once.
        // The second finds the stored account and reports true without a flow, hence results
        // [true, true] and flows 1.
        var flows = 0
        // like modules.main.login.LoginManagerImpl: the state comes from AccountManager
        val manager = object : LoginManager {
            override fun isLoggedIn() = AccountManager.isLoggedIn()
            override fun login(onFinished: (isChanged: Boolean) -> Unit) {
                flows++
                AccountManager.login(4, "t4", isVip = false, isSvip = false, notify = true)
                onFinished(true)
            }
            override fun bindPhone(canBack: Boolean, onFinished: (bound: Boolean) -> Unit) = onFinished(false)
            override fun logout() = AccountManager.logout()
        }
        val results = mutableListOf<Boolean>()

        manager.checkLoginState { results += it }
        manager.checkLoginState { results += it }

        assertEquals(listOf(true, true), results)
        assertEquals(1, flows)
        assertNotNull(AccountManager.currentAccount)
    }
}
