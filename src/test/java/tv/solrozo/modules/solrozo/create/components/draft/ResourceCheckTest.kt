package tv.solrozo.modules.solrozo.create.components.draft

import android.view.View
import java.io.File
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tv.solrozo.HostServer
import tv.solrozo.R
import tv.solrozo.SplashActivity
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager

/** The bundled creation resources (job E15): copied at start, then the check_resource action answers ready. */
@RunWith(RobolectricTestRunner::class)
class ResourceCheckTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = HostServer.start()
        @AfterClass @JvmStatic fun stop() = HostServer.stop()
    }

    @Test
    fun theBundledResourcesAreCopiedAtStartAndTheCheckAnswersReady() {
        // the splash, its privacy dialog accepted, starts the modules' start work
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree_button).performClick()
        val copied = File(SolrozoFileManager.getLocalDir(), "README")
        HostServer.awaitMain("the copy and a ready answer") {
            copied.isFile && JSONObject(ActionRouter.runAction("/create/check_resource", "{}", false, false, false)!!)
                .getJSONObject("data").getBoolean("result")
        }
    }
}
