package tv.solrozo.modules.solrozo.create.components.draft

import java.io.File
import java.nio.file.Paths
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import tv.solrozo.AppTestRunner
import tv.solrozo.SplashActivity
import tv.solrozo.TestApp
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager

/** The bundled creation resources: copied at start, then the check_resource action answers ready. */
@RunWith(AppTestRunner::class)
class ResourceCheckTest {

    @Test
    fun theBundledResourcesAreCopiedAtStartAndTheCheckAnswersReady() {
        TestApp.answerFrom(Paths.get("stubs/server/data"))
        // the splash starts the modules' start work once the config is in
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val copied = File(SolrozoFileManager.getLocalDir(), "README")
        TestApp.awaitMain("the copy and a ready answer", 30) {
            copied.isFile && JSONObject(ActionRouter.runAction("/create/check_resource", "{}", false, false, false)!!)
                .getJSONObject("data").getBoolean("result")
        }
    }
}
