/*
 * Builds the logged-in main screen with the create-hub config through CreateSteps and checks what
 * FrontFragment shows and starts. It covers the banner from the banner answer, the create button
 * opening the song choice, and a failed face-swap task row that asks for confirmation and then
 * sends a retry. Server answers are set before hub() builds the screen.
 */
package tv.solrozo.modules.main.front

import android.view.View
import android.widget.TextView
import com.zhpan.bannerview.BannerViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.main.R
import tv.solrozo.modules.solrozo.CreateSteps

/**
 * The create hub: the 首页 tab of the main screen whose config names main_solrozo,
 * logged in; its banners, its 做MV button and the list of face-swap tasks.
 */
@RunWith(AppTestRunner::class)
class FrontTest {

    @After
    fun close() = CreateSteps.close()

    private fun hub(): FrontFragment {
        AppScreens.login()
        CreateSteps.config("config-create-home.json")
        return CreateSteps.shown(CreateSteps.main(), FrontFragment::class.java)
    }

    @Test
    fun theHubShowsItsBannerAndItsCreateButtonOpensTheSongChoice() {
        AppScreens.answer("appapi/solrozo/activity/banner", """{"list":[{"button":"","url":"{{server}}/cdn/banner.jpg"}]}""")
        val front = hub()
        val banner = front.requireView().findViewById<BannerViewPager<BannerItem>>(R.id.activityBanner)
        // Done only when the banner holds exactly one item and is on screen.
        AppScreens.await("the banner") { banner.data.singleOrNull()?.takeIf { banner.isShown } }

        front.requireView().findViewById<View>(R.id.layout_create).performClick()
        val songs = AppScreens.follow()
        assertEquals("tv.solrozo.modules.solrozo.create.choosesong.ChooseSongFragment", AppScreens.top(songs)!!.javaClass.name)
    }

    @Test
    fun aFailedFaceSwapTaskIsRetriedFromItsRow() {
        // The task with state 3 and desc 生成失败 is the failed one; its draft_id, type and task_id
        // are what the retry must send back.
        AppScreens.answer("appapi/solrozo/mv/render/face/task/list", """{"list":[{"draft_id":41,"logo_url":"","title":"Spring face",
            "create_time":0,"state":3,"desc":"生成失败","error_pop_up_text":"no face","work_id":null,"type":1,"task_id":"t-41"}]}""")
        val front = hub()
        val row = AppScreens.row(front.requireView().findViewById(R.id.rv_work), 0)
        assertEquals(listOf("Spring face", "生成失败"), listOf(R.id.tv_title, R.id.tv_state).map { row.findViewById<TextView>(it).text.toString() })

        row.performClick()
        TestApp.settle(700) // taps closer than 600 ms count once
        // The row tap opened a confirmation dialog; its confirm button sends the retry.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        val retry = AppScreens.await("the retry") { TestApp.requestsTo("appapi/solrozo/mv/render/face/task/retry").firstOrNull() }
        // The retry body has only the three ids from the row's task, with task_id kept as a
        // string.
        assertEquals("""{"draft_id":41,"type":1,"task_id":"t-41"}""", retry.body())
    }
}
