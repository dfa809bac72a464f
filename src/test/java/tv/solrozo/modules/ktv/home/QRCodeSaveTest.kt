package tv.solrozo.modules.ktv.home

import android.content.Intent
import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.solrozo.HostServer
import tv.solrozo.SplashActivity
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.modules.ktv.KtvModule
import tv.solrozo.modules.ktv.R

/** Saving the KTV administrator's QR code (job J5): downloaded from the configured address and written to the album. */
@RunWith(RobolectricTestRunner::class)
class QRCodeSaveTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = HostServer.start()
        @AfterClass @JvmStatic fun stop() = HostServer.stop()
    }

    @Test
    fun theQrCodeIsSavedToTheAlbum() {
        // the start fetches the config, whose ktv part names the QR code's address
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(tv.solrozo.R.id.agree_button).performClick()
        HostServer.awaitMain("the ktv config") { KtvModule.config.karaoke_auditor_qr.startsWith(HostServer.server.baseUrl()) }
        AccountManager.login(7, "token-7", false, false, false)
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultScreenActivity::class.java)
            .putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, KTVFragment::class.java)
        val screen = Robolectric.buildActivity(DefaultScreenActivity::class.java, intent).setup().get()
        HostServer.awaitMain("the ktv screen") { screen.navigator.getTopFragment() is KTVFragment }

        (screen.navigator.getTopFragment() as KTVFragment).showAuditorQrCode()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save_button).performClick()
        HostServer.awaitMain("the save") { ShadowToast.showedToast("保存到相册成功") }
        assertTrue(HostServer.requestsTo("cdn/official/karaoke/create_room_qr.jpeg").isNotEmpty())
    }
}
