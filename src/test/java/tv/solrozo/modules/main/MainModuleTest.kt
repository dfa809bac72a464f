/*
 * Checks what MainModule has registered once the test application has started: the route table,
 * the action registry, the login manager and the feed tabs. pages and actions hold the expected
 * paths. The page test resolves each path with matchRouteMap and also loads the named class. The
 * action test asks the registry, by reflection, whether any worker answers each path. The last
 * test runs two activity actions and reads the intents they start, including the ids copied from
 * their JSON parameters.
 */
package tv.solrozo.modules.main

import android.content.Intent
import com.therouter.router.matchRouteMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.modules.main.flow.FlowWorkViewPagerArguments
import tv.solrozo.modules.main.login.LoginManagerImpl

/** MainModule started as the app starts it: its pages, actions, login manager and feed tabs. */
@RunWith(AppTestRunner::class)
class MainModuleTest {

    companion object {
        /**
         * The package prefix shared by the screens in pages and by the expected class names below.
         * Only the part after it is written in the table.
         */
        private const val M = "tv.solrozo.modules.main."

        /** Every page path MainModuleMeta registers, with the screen it names. */
        val pages = mapOf(
            "/main/mine/my_message_list" to "chat.message.MyMessageFragment",
            "/main/flow_activity" to "activity.FlowActivityFragment",
            "/main/user/user_activity" to "user.UserActivityFragment",
            "/main/user/user_work" to "user.UserWorkFragment",
            "/main/user/user_chorus" to "user.UserKaraokeFragment",
            "/main/user/user_karaoke" to "user.UserKaraokeFragment",
            "/main/user/info" to "user.UserInfoFragment",
            "/main/my_work" to "mine.MyWorkFragment",
            "/main/main/select_work" to "mine.selectwork.SelectWorkFragment",
            "/main/select_work" to "mine.selectwork.SelectWorkFragment",
            "/main/mine/my_follow" to "mine.MyFollowFragment",
            "/main/my_chorus" to "mine.MyKaraokeFragment",
            "/main/my_karaoke" to "mine.MyKaraokeFragment",
            "/main/user/activity_work_record" to "mine.personalcenter.UserActivityWorkFragment",
            "/main/mine/personal_center" to "mine.personalcenter.PersonalCenterFragment",
            "/main/user/honor_detail" to "mine.personalcenter.UserHonorDetailFragment",
            "/main/my_activity" to "mine.MyActivityFragment",
            "/main/mine/edit_my_info" to "setting.EditMyInfoFragment",
            "/main/search" to "main.search.SearchMainFragment",
            "/main/main_photo" to "main.MainGalleryFragment",
            "/main/main_solrozo" to "main.MainSolrozoFragment",
            "/main/main" to "main.MainFragment",
            "/main/mine/buy_diamond" to "buy.BuyDiamondFragment",
            "/main/user/bought_flower" to "buy.BuyFlowerFragment",
            "/main/mine/bought_vip" to "buy.BuyVipFragment",
            "/main/user/bought_vip" to "buy.BuyVipFragment",
            "/main/flow_video_player" to "flow.FlowWorkViewPagerFragment",
            "activity/rule" to "activity.ActivityRuleActivity",
            "activity/work_detail" to "activity.MyEnterWorkDetailActivity",
        )

        /**
         * Every action path that must have a worker, of either kind, once MainModule has started.
         */
        val actions = listOf(
            "/main/sign_in", "/main/give_flower_popup", "/main/work/on_experience_change", "/main/work/play",
            "/main/video/play", "/main/show_buy_vip_popup", "/main/regulation_popup", "/main/karaoke/join_room",
            "/main/show_upgrade_popup", "/main/launch_mini_program", "/main/video/collect", "/main/incentive_ad",
            "/main/show_flow_activity", "/main/activity_select_song", "/main/activity_rule", "/main/work_detail",
        )
    }

    @Test
    fun everyRegisteredPageNamesAScreenOfTheBuild() {
        // A page fails when its route resolves to another class or to none, or when the resolved
        // class cannot be loaded. The failures are compared with an empty map, so the message
        // lists every bad path at once.
        val missing = pages.filter { (path, screen) ->
            val item = matchRouteMap(path)
            item?.className != M + screen || runCatching { Class.forName(item.className) }.isFailure
        }
        assertEquals("pages without their screen", emptyMap<String, String>(), missing)
        // This path resolves to a screen outside the main-module package, so it is checked by its
        // full name.
        assertEquals("tv.solrozo.modules.solrozo.create.choosesong.activity.SelectSongActivity",
            matchRouteMap("activity/select_song")?.className)
    }

    @Test
    fun actionsLoginManagerAndFeedTabsAreSetUp() {
        // ActionRegistry is internal to the app's code: asked as the Java module tables ask it
        val registry = Class.forName("tv.solrozo.base.screen.ActionRegistry")
        // Reading the static INSTANCE field gives the registry object. findWorker and
        // findAsyncWorker are then called on it.
        val instance = registry.getField("INSTANCE").get(null)
        // A path is unanswered only when both lookups return null, so either kind of worker
        // satisfies it.
        val unanswered = actions.filter { path ->
            listOf("findWorker", "findAsyncWorker").all { registry.getMethod(it, String::class.java).invoke(instance, path) == null }
        }
        assertEquals("actions without a worker", emptyList<String>(), unanswered)
        // assertSame checks object identity, so a different instance with the same behaviour would
        // fail.
        assertSame(LoginManagerImpl, BaseApplication.loginManager)

        // the tabs in MainModule's order; the recommended feed is the default one
        val tabs = FlowTabDataManager.getTabs()
        // The tab ids come in the order 103, 101, 102. The third tab carries the follow feed's
        // arguments as JSON in its extra.
        assertEquals(listOf(103, 101, 102), tabs.map { it.tabId.toInt() })
        assertEquals("recommend", FlowTabDataManager.getDefaultTab().name)
        // The extra is decoded back into FlowWorkViewPagerArguments, and the !! fails if that tab
        // has none. The follow feed reads solrozo/hold/v3 and needs login.
        val follow = tv.solrozo.base.BaseModel.fromJsonClass(FlowWorkViewPagerArguments::class, tabs[2].extra!!)
        assertEquals(listOf("solrozo/hold/v3", "true"), listOf(follow.urlPath, follow.needLogin.toString()))
    }

    @Test
    fun activityActionsOpenTheirScreensWithTheIds() {
        val app = RuntimeEnvironment.getApplication()
        // The screen starts after runAction returns. Each start is therefore polled for up to
        // three seconds from the application's queue of started intents.
        ActionRouter.runAction("/main/activity_rule", "{\"id\":12}", false, false, false)
        var rule: Intent? = null
        TestApp.awaitMain("rule screen", seconds = 3) { shadowOf(app).nextStartedActivity?.also { rule = it } != null }
        assertEquals(M + "activity.ActivityRuleActivity", rule!!.component!!.className)
        // The id 12 from the JSON parameter arrives as the activityId extra. The default of 0
        // would show that it was absent.
        assertEquals(12, rule!!.getIntExtra("activityId", 0))

        ActionRouter.runAction("/main/work_detail", "{\"activity_id\":5,\"work_id\":9}", false, false, false)
        var detail: Intent? = null
        TestApp.awaitMain("work screen", seconds = 3) { shadowOf(app).nextStartedActivity?.also { detail = it } != null }
        assertEquals(M + "activity.MyEnterWorkDetailActivity", detail!!.component!!.className)
        // activity_id 5 and work_id 9 come out as the activityId and workId extras.
        assertEquals(listOf(5, 9), listOf(detail!!.getIntExtra("activityId", 0), detail!!.getIntExtra("workId", 0)))
    }
}
