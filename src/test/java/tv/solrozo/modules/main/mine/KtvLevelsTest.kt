/*
 * Robolectric tests of the KTV level and KTV gift coin screens, reached by taps from the Mine tab.
 * fromMine logs in, opens the tab, waits for a button to be shown, taps it and follows to the next
 * activity's decor view. The tests then read request bodies through KtvScreens.body and texts
 * through AppScreens. Stubs are set before fromMine, because the opened screens request their data
 * as they load.
 */
package tv.solrozo.modules.main.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.components.custom.MainTab
import tv.solrozo.modules.ktv.KtvScreens
import tv.solrozo.modules.main.R

/** My KTV levels and the coins that KTV gifts brought, from the Mine tab. */
@RunWith(AppTestRunner::class)
class KtvLevelsTest {

    @After
    fun close() = KtvScreens.closeAll()

    /** The Mine tab, logged in; [button] tapped once it shows. */
    private fun fromMine(button: Int): View {
        AppScreens.login()
        val main = KtvScreens.openTab(MainTab.Mine)
        // The button is awaited until it is shown, because the tab's content is laid out after
        // openTab returns.
        AppScreens.await("the Mine tab") { main.findViewById<View>(button)?.takeIf { it.isShown } }.performClick()
        // follow yields the activity the tap started; its decor view is searched for texts.
        return KtvScreens.follow().window.decorView
    }

    @Test
    fun mySingerLevelShowsWhatTheNextOneNeeds() {
        KtvScreens.answer("api/solrozo/karaoke/grade", "singer-grade.json")
        val screen = fromMine(R.id.singer_image_view)
        // The level screen asks for grade type 1.
        assertEquals("""{"type":1}""", KtvScreens.body("api/solrozo/karaoke/grade").toString())
        // The screen is polled until the next-level line appears, so the containsAll check that
        // follows sees loaded data.
        AppScreens.await("the level") { AppScreens.texts(screen).takeIf { "距离4级还需" in it } }
        assertTrue(AppScreens.texts(screen).containsAll(listOf("3", "200钻石", "个人已收到 300钻石", "500钻石")))
    }

    @Test
    fun theCoinsOfKtvGiftsAreListed() {
        KtvScreens.answer("api/solrozo/userMsg/home/321", "personal.json")
        KtvScreens.answer("api/solrozo/karaoke/gift/list", "ktv-gifts.json")
        val screen = fromMine(R.id.personal_center_button)
        AppScreens.await("the coins") { screen.findViewById<View>(R.id.coin_detail_button)?.takeIf { it.isShown } }.performClick()
        // Each step waits for its button to be shown before tapping, since every screen loads
        // before its buttons appear.
        AppScreens.await("the coin screen") { screen.findViewById<View>(R.id.ktv_gift_text_view)?.takeIf { it.isShown } }.performClick()
        val gifts = AppScreens.await("the gifts") { screen.findViewById<RecyclerView>(R.id.my_ktv_gift_recycler_view) }
        // The gift list asks for page 1.
        assertEquals("""{"page":1}""", KtvScreens.body("api/solrozo/karaoke/gift/list").toString())
        // The first row must show both the label and the signed coin amount 120.
        assertTrue(AppScreens.texts(AppScreens.row(gifts, 0)).containsAll(listOf("歌厅礼物收益", "+ 120")))
    }
}
