/*
 * Checks what SolrozoModule puts in place once the app has started: route paths that resolve to
 * screen fragments, action paths that answer, and a scene request that starts a screen. Each test
 * works only through the app's global routers and managers, and reads the results from the route
 * table, from action answers or from the intents Robolectric records. Async actions pass their
 * answer to a callback, and runAsync turns that callback into a blocking call with a time limit.
 * The action test logs in before running anything, because some of the workers it calls need an
 * account.
 */
package tv.solrozo.modules.solrozo

import com.therouter.router.matchRouteMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppTestRunner
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.ui.video.player.WorkMaterialArguments
import tv.solrozo.components.ui.video.player.WorkMaterialFragment
import tv.solrozo.components.work.SceneManager
import tv.solrozo.modules.solrozo.create.choosesong.import_.ChooseSongImportHelpFragment
import tv.solrozo.modules.solrozo.create.face.ChoseFaceMaterialFragment
import tv.solrozo.modules.solrozo.create.face.ChoseFaceWorkFragment
import tv.solrozo.modules.solrozo.create.face.CloneSelectFragment
import tv.solrozo.modules.solrozo.create.gallery.ChooseGalleryMaterialFragment
import tv.solrozo.modules.solrozo.create.gallery.ChooseGallerySongFragment
import tv.solrozo.modules.solrozo.create.subtitle.ChoseWorkFragment
import tv.solrozo.modules.solrozo.scene.MyFaceMaterialFragment
import tv.solrozo.modules.solrozo.scene.MyMaterialFragment
import tv.solrozo.modules.solrozo.scene.UploadChooseMaterialFragment
import tv.solrozo.modules.solrozo.scene.UserFaceMaterialFragment
import tv.solrozo.modules.solrozo.scene.UserMaterialFragment

/** SolrozoModule started as the app starts its modules: its pages, its actions, its scene listener. */
@RunWith(AppTestRunner::class)
class SolrozoModuleTest {

    /** ChooseSongFragment is internal to the app's module */
    private val CHOOSE_SONG = "tv.solrozo.modules.solrozo.create.choosesong.ChooseSongFragment"

    @Test
    fun registersEachPageUnderItsPrefixAndTheCreateAliases() {
        // Compared with assertSame, so the module registered under "solrozo" must be the
        // SolrozoModule object itself and not an equal copy.
        assertSame(SolrozoModule, (RuntimeEnvironment.getApplication() as BaseApplication).getModule("solrozo"))
        // Each /create alias must resolve to the same class name as its /solrozo path, so one
        // entry in this map covers both registrations.
        val pages = mapOf(
            "/solrozo/user_face_material" to UserFaceMaterialFragment::class.java.name,
            "/solrozo/scene/work_material" to WorkMaterialFragment::class.java.name,
            "/solrozo/upload_material" to UploadChooseMaterialFragment::class.java.name,
            "/solrozo/my_face_material" to MyFaceMaterialFragment::class.java.name,
            "/solrozo/my_material" to MyMaterialFragment::class.java.name,
            "/solrozo/user_material" to UserMaterialFragment::class.java.name,
            "/solrozo/mv/choose_song" to CHOOSE_SONG,
            "/create/mv/choose_song" to CHOOSE_SONG,
            "/solrozo/choose_song_import_help" to ChooseSongImportHelpFragment::class.java.name,
            "/create/choose_song_import_help" to ChooseSongImportHelpFragment::class.java.name,
            "/solrozo/face/choose_work" to ChoseFaceWorkFragment::class.java.name,
            "/solrozo/face/material" to ChoseFaceMaterialFragment::class.java.name,
            "/solrozo/face/choose_clone" to CloneSelectFragment::class.java.name,
            "/solrozo/gallery/choose_material" to ChooseGalleryMaterialFragment::class.java.name,
            "/solrozo/gallery/choose_song" to ChooseGallerySongFragment::class.java.name,
            "/solrozo/subtitle/choose_work" to ChoseWorkFragment::class.java.name,
        )
        for ((path, fragment) in pages) {
            // The path is the failure message; a path with no route gives a null className and
            // fails here instead of throwing.
            assertEquals(path, fragment, matchRouteMap(path)?.className)
            // Class.forName throws ClassNotFoundException if a route names a class that cannot be
            // loaded, so that case fails before the assignability check runs.
            assertTrue(path, RootScreenFragment::class.java.isAssignableFrom(Class.forName(fragment)))
        }
    }

    private fun runAsync(path: String, param: String): String? {
        // The callback can run on any thread; the future hands its value back to the test thread.
        val answer = CompletableFuture<String?>()
        ActionRouter.runAsyncAction(path, param, false, false, false) { answer.complete(it) }
        // If the callback never runs, get throws TimeoutException after 10 s, so the test fails
        // instead of blocking.
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun answersEachActionPathItsCallersUse() {
        // the draft and work actions need an account: their callers run them logged in
        AccountManager.login(7, "token-7", false, false, false)
        // both resource checks let creation go on while no asset copy is running
        for (path in listOf("/solrozo/check_resource", "/solrozo/create/check_resource", "/create/check_resource")) {
            // The !! turns a null answer, such as from a path that nothing handles, into a
            // NullPointerException.
            val answer = JSONObject(ActionRouter.runAction(path, "{}", false, false, false)!!)
            assertEquals(path, 0, answer.getInt("code"))
            // getBoolean throws JSONException if "result" is missing, so an answer without the
            // field fails as well.
            assertEquals(path, true, answer.getJSONObject("data").getBoolean("result"))
        }
        // a parameter that is no JSON: a registered model worker answers -2 without running
        val async = listOf(
            "/solrozo/draft/check_pending", "/solrozo/draft/open_pending", // MainUtils
            "/create/draft/open", "/create/draft/clear", "/create/draft/delete", // MyWorkFragment, MainGalleryFragment
            "/solrozo/create/draft/open", "/solrozo/create/draft/clear", "/solrozo/create/draft/delete", // AccountManager, MainUtils.onDeleteDraftClicked
            "/solrozo/create/work/copy", "/create/work/copy", // MySingleWorkFragment, operation buttons
            "/solrozo/create/work/select_cover", "/create/work/select_cover",
        )
        val sync = listOf("/solrozo/create/work/open_app", "/create/work/open_app")
        // A path is kept when its answer is null or its code is not -2. Both lists are gathered
        // before the assertion so that one failure names every unanswered path.
        val unanswered = async.filter { path -> runAsync(path, "not json")?.let { JSONObject(it).getInt("code") } != -2 } +
            sync.filter { path -> ActionRouter.runAction(path, "not json", false, false, false)?.let { JSONObject(it).getInt("code") } != -2 }
        // Comparing with an empty list makes the failure message print the unanswered paths.
        assertEquals("paths with no worker", emptyList<String>(), unanswered)
    }

    @Test
    fun sceneRequestsOpenTheWorkMaterialPage() {
        SceneManager.openScene(null, 77, "Spring song", "cover.jpg", null)
        // The shadow application records started intents instead of launching them; this takes the
        // next one and is null if nothing was started.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The fragment class goes in as a Serializable extra under the same key that Screens.open
        // uses.
        assertEquals(WorkMaterialFragment::class.java, started.getSerializableExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY))
        val arguments = BaseModel.fromJsonClass(WorkMaterialArguments::class,
            started.getStringExtra(DefaultScreenActivity.ARGUMENTS_JSON_KEY)!!)
        // The four fields are compared as one list so a mismatch shows all of them; a null user
        // passed in must come back null.
        assertEquals(listOf<Any?>(77, "Spring song", "cover.jpg", null),
            listOf(arguments.workId, arguments.title, arguments.coverUrl, arguments.user))
    }
}
