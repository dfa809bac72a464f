package tv.solrozo.modules.solrozo.create.components.draft

import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.components.database.DraftEntity
import tv.solrozo.components.database.DraftOpenType
import tv.solrozo.components.database.DraftState
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsArguments
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraftFile
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigSegmentFile
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import tv.solrozo.renderer.Renderer

/**
 * Drafts: DraftManager saves into the real Room table and the draft store; the draft
 * actions registered by SolrozoModule reopen, report and delete them. The draft config upload
 * is refused by the server stand-in (no upload token), so no upload host is ever reached.
 */
@RunWith(AppTestRunner::class)
class DraftTest {

    @Before
    fun reset() {
        Renderer.setup() // as MainActivity does at start
        TestApp.answer("api/user/getqiniuKey", "upload-token-refused.json")
        runBlocking { DraftManager.purgeDrafts() }
    }

    private fun clip(name: String, size: Int) = File(RuntimeEnvironment.getApplication().cacheDir, name)
        .apply { writeBytes(ByteArray(size)) }

    private fun userFile(file: File) = MVUserFile(
        MVUserConfigSegmentFile(file.path, "", "", "photo", duration = 3.0, width = 720, height = 1280),
        MVDraftFile(file.path, logoPath = "logo-${file.name}"), true)

    /** A draft as the editor holds it: a chosen segment of a song, a template and two clips. */
    private fun draft(title: String): MVDraft {
        val audio = MVAudio("${TestApp.server.baseUrl()}/cdn/$title.mp3", "cover.jpg", title, "Lan", 185000,
            ImportType.NotImport, lyricsType = LyricsType.Krc)
        // the lyrics were downloaded when the song was chosen
        audio.lyricsSavePath.apply { parentFile?.mkdirs() }.writeText("[10000,4000]<0,4000,0>Spring comes")
        return MVDraft(MVSongConfig(audio, startLineIndex = 2, endLineIndex = 9, isWholeSong = false, start = 12000, end = 71000)).apply {
            userConfig.title = "My $title"
            userConfig.templateConfig = MVConfigTemplate(7, "basic", 42, "h", "v", "s", emptyList())
            userConfig.segments = mutableListOf(
                MVUserSegmentConfig(files = mutableListOf(userFile(clip("big.jpg", 20 * 1024)), userFile(clip("tiny.jpg", 20 * 1024 - 1)))),
                MVUserSegmentConfig())
        }
    }

    /** Runs an action as the app's callers do and waits (pumping the main looper) for its answer. */
    private fun runAction(path: String, param: String): JSONObject {
        var answer: String? = null
        var done = false
        ActionRouter.runAsyncAction(path, param, false, false, false) { answer = it; done = true }
        TestApp.awaitMain(path) { done }
        return JSONObject(answer!!)
    }

    @Test
    fun aSavedDraftReopensInTheLyricsScreenWithWhatWasSaved() {
        val draft = draft("Spring")
        val error = runCatching { runBlocking { DraftManager.saveDraft(draft, 31, 4, 60.0) } }.exceptionOrNull()
        // the config upload is refused: the caller hears it, the local draft stays
        assertEquals("凭证获取失败", error?.message)
        assertTrue(TestApp.requestsTo("api/solrozo/pushDraft").isEmpty())
        val entity = runBlocking { DraftManager.findDraftById(draft.draftId) }!!
        assertEquals(listOf<Any?>(DraftState.Editing, DraftOpenType.MV, 31, 4, null),
            listOf(entity.state, entity.type, entity.sameId, entity.subjectId, entity.serverId))

        // as MyWorkFragment / MainGalleryFragment open a draft
        assertEquals(0, runAction("/create/draft/open", OpenDraftData(draft.draftId).toJsonString()).getInt("code"))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChooseLyricsFragment::class.java, started.getSerializableExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY))
        val arguments = BaseModel.fromJsonClass(ChooseLyricsArguments::class,
            started.getStringExtra(DefaultScreenActivity.ARGUMENTS_JSON_KEY)!!)
        assertTrue("opened for editing", arguments.isEdit)
        val reopened = arguments.draft
        assertEquals(draft.draftId, reopened.id)
        val song = reopened.songConfig
        assertEquals(listOf<Any?>(false, 2, 9, 12000, 71000, "Spring", LyricsType.Krc),
            listOf(song.isWholeSong, song.startLineIndex, song.endLineIndex, song.start, song.end, song.audio.title, song.audio.lyricsType))
        assertEquals("My Spring", reopened.userConfig.title)
        assertEquals(7, reopened.userConfig.templateConfig?.id)
        // clips under 20 KiB are dropped when a draft is opened; the empty segment stays
        assertEquals(listOf(listOf("big.jpg"), emptyList()),
            reopened.userConfig.segments.map { segment -> segment.files.map { File(it.file.path).name } })
    }

    @Test
    fun thePendingDraftIsTheOneInEditingUntilEditingEndsOrItIsDeleted() {
        val draft = draft("River")
        runCatching { runBlocking { DraftManager.saveDraft(draft, null, null, 0.0) } }

        // MainUtils.checkPendingDraft on entering the main screen
        val pending = runAction("/solrozo/draft/check_pending", "{}")
        assertEquals(0, pending.getInt("code"))
        assertEquals(draft.draftId, pending.getJSONObject("data").getString("workId"))

        // leaving the editor puts every draft back into the draft box: nothing is pending
        runBlocking { DraftManager.resetEditingDrafts() }
        assertEquals(-1, runAction("/solrozo/draft/check_pending", "{}").getInt("code"))
        assertEquals(-1, runAction("/solrozo/draft/open_pending", "{}").getInt("code"))

        // a draft in editing that was opened to edit a work is not offered
        runBlocking { DraftEntity(localId = "edit-1", serverId = null, sameId = null, subjectId = null,
            state = DraftState.Editing, logo = "", title = "", duration = 0.0, updateTime = null, type = DraftOpenType.Edit, imUserId = null).insert() }
        assertEquals("No Draft", runAction("/solrozo/draft/check_pending", "{}").getString("message"))

        // deleting: an unknown id is no error, the known one is gone
        assertEquals(0, runAction("/create/draft/delete", OpenDraftData("none").toJsonString()).getInt("code"))
        assertEquals(0, runAction("/create/draft/delete", OpenDraftData(draft.draftId).toJsonString()).getInt("code"))
        assertNull(runBlocking { DraftManager.findDraftById(draft.draftId) })
        assertEquals(-1, runAction("/create/draft/open", OpenDraftData(draft.draftId).toJsonString()).getInt("code"))
    }

    @Test
    fun savesRunInOrderAndAPublishedDraftIsOnlyKeptLocally() {
        val published = draft("Summer")
        runCatching { runBlocking { DraftManager.saveDraft(published, null, null, 30.0) } }
        runBlocking { DraftManager.publishDraft(published) }
        TestApp.reset()
        TestApp.answer("api/user/getqiniuKey", "upload-token-refused.json")

        // a failing save does not stop the one queued behind it
        val results = mutableListOf<String>()
        val fresh = draft("Autumn")
        published.userConfig.title = "Summer, final"
        DraftManager.enqueueSave(fresh, null, null, 0.0) { results += "Autumn: ${it?.message}" }
        DraftManager.enqueueSave(published, null, null, 0.0) { results += "Summer: ${it?.message}" }
        TestApp.awaitMain("both saves") { results.size == 2 }
        assertEquals(listOf("Autumn: 凭证获取失败", "Summer: null"), results)

        // the published one asked for no upload, yet its config was written
        assertEquals(1, TestApp.requestsTo("api/user/getqiniuKey").size)
        assertEquals("Summer, final", DraftManager.readMvDraft(published.draftId)!!.userConfig.title)
        assertEquals(DraftState.Published, runBlocking { DraftManager.findDraftById(published.draftId) }!!.state)
    }
}
