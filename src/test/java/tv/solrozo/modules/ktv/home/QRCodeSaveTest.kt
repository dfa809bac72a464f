package tv.solrozo.modules.ktv.home

import android.content.Intent
import android.view.View
import java.nio.file.Paths
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppTestRunner
import tv.solrozo.SplashActivity
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.modules.ktv.KtvModule
import tv.solrozo.modules.ktv.R

/** Saving the KTV administrator's QR code (job J5): downloaded from the configured address and written to the album. */
@RunWith(AppTestRunner::class)
class QRCodeSaveTest {

    @Test
    fun theQrCodeIsSavedToTheAlbum() {
        // the splash fetches the config, whose ktv part names the QR code's address
        TestApp.answerFrom(Paths.get("stubs/server/data"))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        TestApp.awaitMain("the ktv config", 30) { KtvModule.config.karaoke_auditor_qr.startsWith(TestApp.server.baseUrl()) }
        AccountManager.login(7, "token-7", false, false, false)
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultScreenActivity::class.java)
            .putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, KTVFragment::class.java)
        val screen = Robolectric.buildActivity(DefaultScreenActivity::class.java, intent).setup().get()
        TestApp.awaitMain("the ktv screen") { screen.navigator.getTopFragment() is KTVFragment }

        (screen.navigator.getTopFragment() as KTVFragment).showAuditorQrCode()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save_button).performClick()
        TestApp.awaitMain("the save", 30) { ShadowToast.showedToast("保存到相册成功") }
        assertTrue(TestApp.requestsTo("cdn/official/karaoke/create_room_qr.jpeg").isNotEmpty())
    }
}
