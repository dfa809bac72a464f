/*
 * Covers the family screens reached from the KTV tab. openFamily logs in and scripts the room list
 * with a family banner and the family list. It then opens the KTV tab, taps the banner's first
 * page and then the family row at the given position, and returns the detail activity. The tests
 * check joining with a message, a reload of the detail for a leader after a second login, and the
 * leader approving an applicant, all through request bodies and shown texts.
 */
package tv.solrozo.modules.ktv.family

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.components.custom.MainTab
import tv.solrozo.libraries.ui.view.LoopViewPager
import tv.solrozo.modules.ktv.KtvScreens
import tv.solrozo.modules.ktv.R

/** Families: the list that the KTV banner opens, a family's page, joining and managing it. */
@RunWith(AppTestRunner::class)
class FamilyTest {

    /**
     * Destroys every activity opened through KtvScreens, so that the next test does not start with
     * this test's screens or their event bus subscribers.
     */
    @After
    fun close() = KtvScreens.closeAll()

    /** The family list opened by the KTV tab's banner (its command), then the family of row [position] tapped. */
    private fun openFamily(position: Int): FamilyDetailActivity {
        AppScreens.login()
        KtvScreens.answer("ktv/karaoke/room/list/v2", "rooms-family-banner.json")
        KtvScreens.answer("ktv/karaoke/family/list", "families.json")
        val main = KtvScreens.openTab(MainTab.KTV)
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so row 0 of
        // getChildAt(0) below is the first banner page.
        val banner = AppScreens.await("the banner") { main.findViewById<LoopViewPager>(R.id.loop_view_pager) }.viewPager2
        AppScreens.row(banner.getChildAt(0) as RecyclerView, 0).performClick()
        val screen = KtvScreens.follow()
        val list = AppScreens.top(screen)!!.requireView().findViewById<RecyclerView>(R.id.family_list_recycler_view)
        val row = AppScreens.row(list, position)
        // Checks the row before tapping it, so a wrong position fails here with the row's texts as
        // the message.
        assertTrue(AppScreens.texts(row).toString(), "Song birds" in AppScreens.texts(row))
        row.performClick()
        return KtvScreens.follow(FamilyDetailActivity::class.java) as FamilyDetailActivity
    }

    @Test
    fun aFamilyFromTheListIsAskedToTakeMeIn() {
        KtvScreens.answer("ktv/karaoke/family/detail", "family-8.json")
        KtvScreens.answer("ktv/karaoke/family/apply/join", "family-join.json")
        val family = openFamily(0)
        // The detail request carries only the family id, 8, taken from the tapped row.
        assertEquals("""{"family_id":8}""", KtvScreens.body("ktv/karaoke/family/detail").toString())
        val join = family.findViewById<TextView>(R.id.join_button)
        // The join button's text is awaited because the detail arrives asynchronously, and until
        // then the button may show other text.
        AppScreens.await("the family") { join.takeIf { it.text == "申请加入家族" } }
        assertEquals("Song birds", family.findViewById<TextView>(R.id.name_text_view).text.toString())

        join.performClick()
        val popup = KtvScreens.dialogWith(R.id.join_edittext)
        popup.findViewById<EditText>(R.id.join_edittext).setText("wx: mei")
        popup.findViewById<View>(R.id.join_submit_button).performClick()
        assertEquals("""{"family_id":8,"message":"wx: mei"}""", KtvScreens.body("ktv/karaoke/family/apply/join").toString())
        TestApp.awaitMain("the server's answer") { ShadowToast.showedToast("申请已提交") }
    }

    @Test
    fun aLoginOnAFamilysPageReloadsItForTheNewAccount() {
        KtvScreens.answer("ktv/karaoke/family/detail", "family-8.json")
        val family = openFamily(0)
        AppScreens.await("the family") { family.findViewById<TextView>(R.id.join_button).takeIf { it.text == "申请加入家族" } }
        // The detail is rescripted before the login, so the reload that the login causes gets the
        // leader's record and shows the settings entry.
        KtvScreens.answer("ktv/karaoke/family/detail", "family-8-leader.json")
        AppScreens.login()
        AppScreens.await("the leader's settings") { family.findViewById<View>(R.id.setting_text_view).takeIf { it.isShown } }
    }

    @Test
    fun itsLeaderLetsAnApplicantIn() {
        KtvScreens.answer("ktv/karaoke/family/detail", "family-8-leader.json")
        KtvScreens.answer("ktv/karaoke/family/apply/list", "family-applies.json")
        KtvScreens.answer("ktv/karaoke/family/apply/approve", "family-approved.json")
        val family = openFamily(0)
        val settings = family.findViewById<View>(R.id.setting_text_view)
        AppScreens.await("the leader's settings") { settings.takeIf { it.isShown } }.performClick()
        KtvScreens.tapInDialog("入群申请")

        val applies = AppScreens.top(KtvScreens.follow())!!.requireView().findViewById<RecyclerView>(R.id.user_recycler_view)
        // The application list is requested for family 8, starting at page 1.
        assertEquals("""{"family_id":8,"page":1}""", KtvScreens.body("ktv/karaoke/family/apply/list").toString())
        val row = AppScreens.row(applies, 0)
        assertTrue(AppScreens.texts(row).toString(), AppScreens.texts(row).containsAll(listOf("Lan", "留言: hi")))
        row.findViewById<View>(R.id.apply_agree_button).performClick()
        assertEquals("""{"apply_id":5,"is_agree":true}""", KtvScreens.body("ktv/karaoke/family/apply/approve").toString())
        // After approval the row's result view must become visible with 已入群; the test waits for it
        // because the approval answer arrives asynchronously.
        AppScreens.await("joined") { AppScreens.row(applies, 0).findViewById<TextView>(R.id.apply_result_button).takeIf { it.isShown && it.text == "已入群" } }
        applies.adapter!!.notifyItemChanged(0) // the row bound again, as after scrolling away and back
        TestApp.settle(300)
        // After the rebind the row must still show the result, so the approved state has to live
        // in the row's data and not only in its views.
        assertEquals("已入群", AppScreens.row(applies, 0).findViewById<TextView>(R.id.apply_result_button).takeIf { it.isShown }?.text)
    }
}
