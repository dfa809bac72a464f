/*
 * Drives the promotion screens under Robolectric and checks what each screen shows and which
 * requests it sends; every server answer is set before the screen or call that reads it. Before
 * each test, account 7 is logged in, the bound-account list and its expiry check are answered, and
 * a collector starts gathering the view model's messages for the publishing test. After each test,
 * the collector is cancelled, the host activity is torn down and the opened screens are closed.
 * dashboard() waits until the fans total shows, so lobby() and the later steps start from a loaded
 * dashboard. loadAccounts() drives the view model with no screen at all.
 */
package tv.solrozo.modules.main.promotion

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.http.ResponseMeta
import tv.solrozo.modules.ktv.KtvScreens
import tv.solrozo.modules.main.R

/**
 * Promotion: its screen, which no tab or route of the program opens (MainTabManager.tabs
 * leaves the Promotion tab out, as written), hosted as the tab would host it; the screens it opens;
 * bound accounts with their authorisation, publishing a bounty task, and a complaint about one who joined it.
 */
@RunWith(AppTestRunner::class)
class PromotionTest {

    /**
     * One view model is shared by the setup's collector, loadAccounts and the publishing test;
     * JUnit builds a new test instance per test, so it never carries over between tests.
     */
    private val viewModel = MissionPublishViewModel()
    /**
     * The main-thread scope that owns the message collector; stop() cancels it so the collector
     * ends with the test.
     */
    private val scope = MainScope()
    /**
     * Every message the view model emits, in order, so a test can wait on the count and read a
     * status by index.
     */
    private val messages = mutableListOf<ResponseMeta>()

    @Before
    fun loggedIn() {
        AccountManager.login(7, "token-7", false, false, false)
        // loadAccounts needs both answers: it waits until the check has been requested and an
        // account comes back authorised.
        TestApp.answer("appapi/main/user/bind/list", "main/bound-accounts.json")
        TestApp.answer("appapi/main/user/bind/expire/check", "main/bound-accounts-check.json")
        // The collector is started before any test step, so no message from publish is missed; it
        // runs until scope.cancel().
        scope.launch { viewModel.messageFlow.collect { messages += it } }
    }

    @After
    fun stop() {
        scope.cancel()
        // host stays null when a test never called dashboard(), and the safe calls then skip the
        // activity teardown.
        host?.pause()?.stop()?.destroy()
        KtvScreens.closeAll()
    }

    /**
     * Set by dashboard() so that stop() can pause, stop and destroy the activity it built.
     */
    private var host: ActivityController<FragmentActivity>? = null

    /** The promotion screen with the server's dashboard, hosted as the Promotion tab would host it. */
    private fun dashboard(): FragmentActivity {
        // Answered before the fragment is added, so its first dashboard request gets this JSON.
        KtvScreens.answer("appapi/main/user/bind/dashboard", "promotion-dashboard.json")
        // also stores the controller before setup() runs the create, start and resume steps, so
        // stop() can reach it even if a later step fails.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, PromotionFragment()).commitNow()
        val fans = screen.findViewById<TextView>(R.id.tvTotalFans)
        // The fans total in its grouped form "1,234,567" marks the answer as shown; once it is
        // there, the other totals are read without a further wait.
        AppScreens.await("the dashboard") { fans.takeIf { it.text == "1,234,567" } }
        return screen
    }

    @Test
    fun theDashboardShowsMyTotalsAndOpensMyAccounts() {
        val screen = dashboard()
        // The benefit total and the count of normal accounts, read from the same loaded dashboard.
        assertEquals(listOf("56", "2个账号正常"), listOf(R.id.tvTotalBenefit, R.id.tvAccountNormal).map { screen.findViewById<TextView>(it).text.toString() })
        KtvScreens.tapLater(screen.findViewById(R.id.btnManager))
        val accounts = KtvScreens.follow(AccountManagerActivity::class.java).findViewById<RecyclerView>(R.id.rvAccount)
        val row = AppScreens.texts(AppScreens.row(accounts, 0))
        // Row 0 must show the first bound account's nickname and the figure 900; the row's texts
        // serve as the failure message.
        assertTrue(row.toString(), row.containsAll(listOf("Douyin me", "900")))
    }

    /** The task lobby that the dashboard's "get coins" opens. */
    private fun lobby(): android.app.Activity {
        // Answered before the tap, so the lobby's first load receives the task list.
        KtvScreens.answer("appapi/solrozo/share/task/list", "missions.json")
        KtvScreens.tapLater(dashboard().findViewById(R.id.layoutGetCoin))
        return KtvScreens.follow(MissionLobbyActivity::class.java)
    }

    @Test
    fun theTaskLobbyListsTasksAndOpensOne() {
        val lobby = lobby()
        val tasks = AppScreens.await("the tasks") { lobby.findViewById<RecyclerView>(R.id.recyclerView) }
        // The first page of tasks is asked for with type 1, starting at 1, 20 per page.
        assertEquals("type=1&start=1&limit=20", TestApp.requestsTo("appapi/solrozo/share/task/list").first().query())
        val row = AppScreens.await("row 0") { tasks.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(AppScreens.texts(row).toString(), AppScreens.texts(row).containsAll(listOf("Douyin star", "+20金币")))
        row.performClick()
        KtvScreens.follow(NormalMissionDetailActivity::class.java)
        // Opening row 0 asks for task 501's detail by task_id; the await covers a request that
        // leaves after the screen opens.
        assertEquals("task_id=501", AppScreens.await("the task") { TestApp.requestsTo("appapi/solrozo/share/task/detail").firstOrNull() }.query())
    }

    @Test
    fun aRefusedJoinTakesTheLoadingAway() {
        // Task 501's detail with a comment, answered inline before the lobby is built, so the
        // detail screen's load gets it.
        AppScreens.answer("appapi/solrozo/share/task/detail", """{"info":{"task_id":501,"type":1,"bind_type":1,"avatar_url":"","nickname":"Douyin star","platform_id":"dy-501",
            "task_amount":10,"task_finish_amount":3,"coin_amount":20,"state":1,"create_time":1714000000},"comment":"Great song"}""")
        // Every join request now meets the refusal body.
        TestApp.answer("appapi/solrozo/share/task/join", "main/refused.json")
        val lobby = lobby()
        val tasks = AppScreens.await("the tasks") { lobby.findViewById<RecyclerView>(R.id.recyclerView) }
        AppScreens.await("row 0") { tasks.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val detail = KtvScreens.follow(NormalMissionDetailActivity::class.java) as NormalMissionDetailActivity
        // Waiting for the comment ensures the detail has loaded before its buttons are tapped.
        AppScreens.await("the comment") { detail.findViewById<TextView>(R.id.tvComment).takeIf { it.text == "Great song" } }
        KtvScreens.tapLater(detail.findViewById(R.id.btnCopyComment))
        KtvScreens.tapLater(detail.findViewById(R.id.btnOpen))
        TestApp.awaitMain("the refusal") { ShadowToast.showedToast("操作失败") }
        // Lets queued main-thread work after the toast run before loadingDialog is checked.
        TestApp.settle(100)
        assertNull("the loading is taken away after the refusal", detail.loadingDialog)
    }

    /**
     * Loads the accounts through the view model. It returns only once the expiry check has been
     * requested and at least one account reports is_app_auth, so the list already carries the
     * check's result.
     */
    private fun loadAccounts(): List<ThirdAccount> {
        viewModel.getBindAccountList()
        TestApp.awaitMain("checked accounts") { TestApp.requestsTo("appapi/main/user/bind/expire/check").isNotEmpty() &&
            viewModel.accountListFlow.value.any { it.is_app_auth } }
        return viewModel.accountListFlow.value
    }

    @Test
    fun theTaskLobbyOpensMyTaskRecords() {
        KtvScreens.answer("appapi/solrozo/share/task/mine/list", "missions.json")
        lobby().findViewById<View>(R.id.btnRecord).performClick()
        val records = KtvScreens.follow(MissionRecordActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("type=1&start=1&limit=20", AppScreens.await("my records") { TestApp.requestsTo("appapi/solrozo/share/task/mine/list").firstOrNull() }.query())
        assertTrue(AppScreens.texts(AppScreens.row(records, 0)).containsAll(listOf("Douyin star", "20")))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun myBountyTasksOpenFromTheDashboardWithThePublishing() {
        KtvScreens.answer("appapi/solrozo/share/reward/task/mine/list", "missions.json")
        // 我的发布, scrolled into a phone's screen, opens at a finger's tap
        val fans = dashboard().findViewById<View>(R.id.layoutGetFans)
        // Walks up the parent chain to the nearest NestedScrollView; first() throws if there is
        // none.
        val scroll = generateSequence(fans.parent) { it.parent }.filterIsInstance<NestedScrollView>().first()
        // Scrolling by the content's full height reaches the bottom, which brings layoutGetFans
        // into the 640dp-high screen that @Config sets.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        // 650 ms lets the scroll settle before the tap lands.
        TestApp.settle(650)
        AppScreens.tap(fans)
        val posts = KtvScreens.follow(MyPostActivity::class.java)
        // Unlike the task list, this request has no type: start 1, limit 20.
        assertEquals("start=1&limit=20", AppScreens.await("my tasks") { TestApp.requestsTo("appapi/solrozo/share/reward/task/mine/list").firstOrNull() }.query())
        val row = AppScreens.texts(AppScreens.row(posts.findViewById(R.id.rvPost), 0))
        assertTrue(row.toString(), row.containsAll(listOf("Douyin star", "3/10", "进行中")))
        KtvScreens.tapLater(posts.findViewById(R.id.btnPost))
        KtvScreens.follow(MissionPublishActivity::class.java)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aJoinerOfMyBountyTaskIsComplainedAboutWithAPhoto() {
        KtvScreens.answer("appapi/solrozo/share/reward/task/mine/list", "missions.json")
        // One joiner, id 61 "Fan one", answered before the taps that lead to the post detail.
        AppScreens.answer("appapi/solrozo/share/reward/task/join/list", """{"list":[{"id":61,"avatar_url":"","nickname":"Fan one","state":1,"screenshot_url":"","create_time":1714000000}]}""")
        KtvScreens.tapLater(dashboard().findViewById(R.id.layoutGetFans))
        AppScreens.row(KtvScreens.follow(MyPostActivity::class.java).findViewById(R.id.rvPost), 0).performClick()
        val joiners = KtvScreens.follow(PostDetailActivity::class.java).findViewById<RecyclerView>(R.id.rvPost)
        val complaint = AppScreens.await("the joiner") { joiners.findViewHolderForAdapterPosition(0)?.itemView }.findViewById<View>(R.id.tvComplaint)
        // performClick works even on a view with no size, so this check is what proves the button
        // is laid out visibly.
        assertTrue("投诉 has a size on screen", complaint.width > 0 && complaint.height > 0)
        complaint.performClick()

        val screen = KtvScreens.follow(MissionComplaintActivity::class.java)
        assertEquals("Fan one", screen.findViewById<TextView>(R.id.tvUserName).text.toString())
        val photos = screen.findViewById<RecyclerView>(R.id.rvPhoto)
        // Position 0 of the photo list is the upload cell.
        val upload = AppScreens.await("the upload cell") { photos.findViewHolderForAdapterPosition(0)?.itemView }.findViewById<View>(R.id.uploadLayout)
        assertTrue("the upload cell has a size on screen", upload.width > 0 && upload.height > 0)
    }

    @Test
    fun boundAccountsCarryTheirAuthorisationFromTheCheck() {
        val accounts = loadAccounts()
        assertEquals(listOf("Douyin me", "Kwai me"), accounts.map { it.nickname })
        assertEquals(listOf(true, false), accounts.map { it.is_app_auth })
        // The authorisation web URL is resolved against the test server's base URL, with the bind
        // id 41.
        assertEquals(TestApp.server.baseUrl() + "/auth/41", accounts[0].mini_auth_web_url)
    }

    @Test
    fun publishingSendsTheChosenAccountAndFansAndReportsTheAnswer() {
        // The first account, bind id 41, becomes the one that publish sends.
        viewModel.selectedAccount = loadAccounts()[0]
        viewModel.publish(100)
        TestApp.awaitMain("published") { messages.size == 1 }
        // The body carries the chosen account's bind_id 41 and the fans amount passed to publish.
        assertEquals("{\"bind_id\":41,\"fans_amount\":100}", TestApp.requestsTo("appapi/solrozo/share/reward/task/submit").single().body())
        assertEquals(200, messages[0].status)

        // Re-answering the same route swaps the response for later requests.
        TestApp.answer("appapi/solrozo/share/reward/task/submit", "main/refused.json")
        viewModel.publish(100)
        TestApp.awaitMain("refused") { messages.size == 2 }
        // The refusal arrives through the same message flow, with status 500 as the second
        // message.
        assertEquals("a refusal keeps the screen open with a message", 500, messages[1].status)
    }
}
