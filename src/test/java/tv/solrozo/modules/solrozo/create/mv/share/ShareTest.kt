/*
 * Checks ShareFragment's two render failures: the server refusing the render at commit, and the
 * progress poll reporting a failed scene. Before each test, reset registers this instance on
 * EventBus so posted RendererErrorEvents land in errors, sets up the Renderer and puts a fresh
 * draft into the scope keyed by ChooseLyricsFragment. Each test then gives one endpoint a canned
 * reply, opens the share screen for draft 88 and waits on the main thread until encodingState is
 * Failed. Only then does it check the recorded requests and the collected errors.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.modules.solrozo.Screens
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.mv.preview.RendererErrorEvent
import tv.solrozo.modules.solrozo.create.mv.preview.RendererErrorType
import tv.solrozo.renderer.Renderer

/**
 * Rendering and publishing, its error paths: the share screen of a draft, as the MV
 * editor opens it, when the server refuses the render or reports it failed.
 */
@RunWith(AppTestRunner::class)
class ShareTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty list.
     */
    private val errors = mutableListOf<RendererErrorEvent>()

    /**
     * EventBus finds this method through its annotation once reset registers the instance.
     */
    @Subscribe
    fun onRendererError(event: RendererErrorEvent) {
        errors += event
    }

    @Before
    fun reset() {
        // Registering comes before the screen opens, so an error posted during the render is not
        // missed.
        EventBus.getDefault().register(this)
        Renderer.setup() // as MainActivity does at start
        // the draft being edited, where the editor keeps it (the lyrics screen's scope)
        val scopes = scopedDataStoreManager
        // The old scope is cleared first so a draft left by an earlier test cannot stay;
        // getOrCreateScopeId below then makes a new scope.
        scopes.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)?.let { scopes.clearScope(it) }
        val audio = MVAudio("${TestApp.server.baseUrl()}/cdn/spring.mp3", "", "Spring", "Lan", 70000, ImportType.NotImport)
        scopes.getOrCreate(scopes.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java), MVDraftScopedData::class.java)
            .init(MVDraft(MVSongConfig(audio)), null, null)
    }

    @After
    fun close() {
        // This pairs with reset's register; without it EventBus would keep this finished instance
        // and keep adding events to it.
        EventBus.getDefault().unregister(this)
        Screens.closeAll()
    }

    /**
     * The commit body shows 88 sent as draft_id and definition sent as definition_type.
     */
    private fun openShare(definition: Int) = Screens.open(ShareFragment::class.java, ShareArguments(88, 45000, definition))

    @Test
    fun aRefusedRenderFailsWithoutPolling() {
        TestApp.answer("appapi/solrozo/mv/render/commit", "solrozo/busy.json")
        val share = openShare(definition = 1)
        TestApp.awaitMain("failed") { share.viewModel.encodingState.value == EncodingState.Failed }

        // single() also fails if the commit was sent more than once.
        val commit = JSONObject(TestApp.requestsTo("appapi/solrozo/mv/render/commit").single().body())
        assertEquals(88 to 1, commit.getInt("draft_id") to commit.getInt("definition_type"))
        // A refused commit must stop before any progress poll and must post no RendererErrorEvent.
        assertTrue(TestApp.requestsTo("appapi/solrozo/mv/render/progress").isEmpty())
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aRenderThatFailsOnTheServerNamesTheFailedScene() {
        // Only the progress endpoint gets a reply here, so the failure reaches the screen through
        // the poll.
        TestApp.answer("appapi/solrozo/mv/render/progress", "solrozo/render-failed.json")
        val share = openShare(definition = 1)
        TestApp.awaitMain("failed") { share.viewModel.encodingState.value == EncodingState.Failed }

        // single() shows that the failed reply ended polling after one request, with the draft id
        // carried as the query string.
        assertEquals("draft_id=88", TestApp.requestsTo("appapi/solrozo/mv/render/progress").single().query())
        val error = errors.single().rendererError
        assertEquals(RendererErrorType.Scene, error.type)
        // The `!!` fails the test if the event carries no scene.
        assertEquals("scene/17.mp4" to "face not clear", error.scene!!.path to error.scene!!.describe)
    }
}
