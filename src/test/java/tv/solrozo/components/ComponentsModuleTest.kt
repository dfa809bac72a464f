/*
 * Checks, once the test application has started, that the components module is found by its name
 * and builds its page paths under /components. It also checks that both its own H5 path and the
 * /main alias route to H5Fragment, and that the get_version command answers with code 0 and the
 * same version data under both prefixes.
 */
package tv.solrozo.components

import com.therouter.router.matchRouteMap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.components.ui.h5.H5Fragment

@RunWith(AppTestRunner::class)
class ComponentsModuleTest {

    @Test
    fun registersItsPageAndH5CommandsWhenTheAppIsCreated() {
        // Application.initSdks registered and created each module of ModuleConfig
        assertEquals(ComponentsModule, TestApp.app.moduleManager.findModule("components"))
        assertEquals("/components/h5", ComponentsModule.buildPagePath("/h5"))
        for (path in listOf("/components/h5", "/main/h5")) {
            // The path is passed as the assertion message, so a failure names which of the two
            // routes broke.
            assertEquals(path, H5Fragment::class.java.name, matchRouteMap(path)?.className)
        }
        // each command under the module's path and its "/main" alias answers from the app
        for (path in listOf("/components/h5/get_version", "/main/h5/get_version")) {
            val answer = JSONObject(ActionRouter.runAction(path, "{}", false, false, false)!!)
            assertEquals(path, 0, answer.getInt("code"))
            assertEquals("release", answer.getJSONObject("data").getString("version"))
            assertEquals(40098, answer.getJSONObject("data").getInt("version_code"))
        }
    }
}
