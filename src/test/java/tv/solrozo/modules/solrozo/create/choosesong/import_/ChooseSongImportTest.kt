package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.components.ui.WebViewActivity
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.PhoneMedia
import tv.solrozo.modules.solrozo.R

/**
 * The 导入 tab of the choose-song screen: a music app's share link (a copied link is parsed
 * on the music sites' own hosts, which no test calls, so these take the page without a link, and
 * its ad banner, whose page fills its screen), and a song of the phone up to its crop.
 */
@RunWith(AppTestRunner::class)
class ChooseSongImportTest {

    @After
    fun close() {
        PhoneMedia.clear()
        CreateSteps.close()
    }

    private fun importPage(): Activity {
        AppScreens.login()
        return CreateSteps.open("/solrozo/mv/choose_song").also { CreateSteps.text(it, "导入").performClick() }
    }

    @Test
    fun importingWithoutACopiedLinkOffersTheHelpPage() {
        val songs = importPage()
        AppScreens.await("the import button") { songs.findViewById<View>(R.id.import_button)?.takeIf { it.isShown } }.performClick()
        val dialog = AppScreens.dialog("the no-link dialog")
        CreateSteps.views(dialog.window!!.decorView).first { (it as? TextView)?.text == "查看帮助" }.performClick()
        AppScreens.await("the help page") { AppScreens.top(songs) as? ChooseSongImportHelpFragment }
    }

    @Test
    fun theAdBannerOpensItsPageAndReportsTheClick() {
        AppScreens.answer("appapi/advertiser/internal/get", """{"list":[{"id":5,"type":1,"web_url":"{{server}}/ad.html","image_url":"{{server}}/cdn/ad.jpg"}]}""")
        val songs = importPage()
        AppScreens.await("the banner") { CreateSteps.views(songs.window.decorView).firstOrNull { it.id == R.id.background_image_view && it.isShown } }.performClick()

        val page = AppScreens.await("the ad page") { shadowOf(TestApp.app).nextStartedActivity?.takeIf { it.component?.className == WebViewActivity::class.java.name } }
        val click = AppScreens.await("the click report") { TestApp.requestsTo("appapi/advertiser/internal/event/click").firstOrNull() }
        assertEquals("""{"id":5,"position":2}""", click.body())
        assertEquals(true, page.extras.toString().contains("/ad.html"))
        // the page fills its screen
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup()
        val content = web.get().findViewById<View>(android.R.id.content)
        val container = web.get().findViewById<View>(tv.solrozo.components.R.id.fragmentContainer)
        AppScreens.await("the page filling its screen") { container.takeIf { it.height > 0 && it.height == content.height } }
        web.pause().stop().destroy()
    }

    @Test
    fun aSongOfThePhoneOpensItsCropWithTheWholeSong() {
        PhoneMedia.song("River", 70)
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        val songs = importPage()

        AppScreens.await("the 本地音乐 tab") { songs.findViewById<View>(R.id.song_container)?.takeIf { it.isShown } }.performClick()
        val list = AppScreens.await("the phone's songs") { songs.findViewById<RecyclerView>(R.id.song_recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        TestApp.settle(700) // taps closer than 600 ms count once
        AppScreens.row(list, 0).findViewById<View>(R.id.use_button).performClick()
        // (its 确定 cuts the span through the renderer's muxer, whose stand-in writes no file)
        val crop = AppScreens.await("the crop") { AppScreens.top(songs) as? ChooseSongImportSongCropFragment }
        assertEquals(listOf<Any>("River", 0.0, 70.0), listOf(crop.viewModel.arguments.mediaFile.title, crop.viewModel.startTime, crop.viewModel.endTime))
    }
}
