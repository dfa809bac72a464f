package tv.solrozo.modules.solrozo.create.chooselyrics

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.modules.solrozo.Screens
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import tv.solrozo.renderer.base.lyrics.Line

/**
 * Choosing the lyric segment in the ChooseLyrics screen, with the renderer's native
 * stand-in. These drafts have no lyrics file, so each test puts the song's lines where the
 * screen's lyrics parsing leaves them (all lines; the non-blank ones; their index map).
 */
@RunWith(AppTestRunner::class)
class ChooseLyricsTest {

    @Before
    fun reset() {
        // as CreateManager does before each creation: no lyrics scope left from an earlier draft
        scopedDataStoreManager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)?.let { scopedDataStoreManager.clearScope(it) }
    }

    @After
    fun close() = Screens.closeAll()

    /** (text, start ms, duration ms); the blank one is an interlude. 10 s .. 68 s, under a minute. */
    private val song = listOf("Spring comes" to (10000 to 4000), "" to (14000 to 2000), "Rivers run" to (16000 to 5000),
        "Birds sing" to (22000 to 5000), "Night falls" to (28000 to 40000))

    private fun open(draft: MVDraft): ChooseLyricsFragment {
        val fragment = Screens.open(ChooseLyricsFragment::class.java, ChooseLyricsArguments(draft, null, null))
        val model = fragment.viewModel
        model.lines = song.map { (text, time) -> Line().init().apply { setString(text); setStart(time.first); setDuration(time.second) } }
        model.lines.withIndex().filter { it.value.string.isNotBlank() }.forEachIndexed { shown, line ->
            model.lineBuffer.add(line.value)
            model.lineIndexes.put(shown, line.index)
        }
        return fragment
    }

    private fun draft(configure: MVSongConfig.() -> Unit) = MVDraft(MVSongConfig(
        MVAudio("${TestApp.server.baseUrl()}/cdn/spring.mp3", "", "Spring", "Lan", 70000, ImportType.NotImport),
        isWholeSong = true).apply(configure))

    @Test
    fun theChosenSegmentSetsTheSongsStartAndEnd() {
        // a draft that had 16 s .. 27 s chosen, with a clip for each of its two lines
        val kept = listOf(16.0, 22.0).map { MVUserSegmentConfig(start = it) }
        val screen = open(draft { start = 16000; end = 27000 }.apply { userConfig.segments = kept.toMutableList() })
        val draft = screen.viewModel.draft
        val presenter = screen.presenter
        assertTrue("no lyrics parsed: the whole song", screen.viewModel.isEnabled)

        // "选片段": the saved times map to the lines they cover
        presenter.resetSelection()
        assertFalse(screen.viewModel.isEnabled)
        assertEquals(1 to 2, screen.viewModel.currentLineIndex to screen.viewModel.endLineIndex)
        // the start indicator cannot pass the end one; the end one moves one line on
        assertTrue(presenter.selectIndicatorAt(1))
        assertFalse(presenter.moveIndicator(1, 2))
        assertTrue(presenter.selectIndicatorAt(2))
        assertTrue(presenter.moveIndicator(2, 3))
        assertEquals(68000L - 16000L, presenter.selectionDuration)

        screen.confirmOrSave()
        TestApp.awaitMain("selection applied") { draft.songConfig.end == 68000 }
        val config = draft.songConfig
        assertEquals(listOf<Any?>(16000, 68000, false, 1, 3),
            listOf(config.start, config.end, config.isWholeSong, config.startLineIndex, config.endLineIndex))
        // the lines kept keep their clips, the added line gets a new segment
        val segments = draft.userConfig.segments
        assertEquals(listOf(16.0, 22.0, null), segments.map { it.start })
    }

    @Test
    fun theWholeSongKeepsTheClipsOfTheLinesThatWereChosen() {
        // a draft that had 16 s .. 27 s chosen, with a clip for each of its two lines
        val kept = listOf(16.0, 22.0).map { MVUserSegmentConfig(start = it) }
        val screen = open(draft { isWholeSong = false; start = 16000; end = 27000 }.apply { userConfig.segments = kept.toMutableList() })
        val draft = screen.viewModel.draft
        // "选片段" shows the saved part, then "全曲" the whole song
        screen.presenter.resetSelection()
        screen.presenter.resetSelection()
        assertTrue(screen.viewModel.isEnabled)

        screen.confirmOrSave()
        TestApp.awaitMain("whole song applied") { draft.songConfig.isWholeSong }
        // a segment for each line of the song; the lines chosen before keep their clips
        assertEquals(listOf(null, null, 16.0, 22.0, null), draft.userConfig.segments.map { it.start })
    }

    @Test
    fun theDefaultSegmentOfAShortSongRunsToItsLastLine() {
        val screen = open(draft { })
        val draft = screen.viewModel.draft
        // no saved choice: about a minute from the first line, here up to the last line
        screen.presenter.resetSelection()
        screen.confirmOrSave()
        TestApp.awaitMain("selection applied") { draft.songConfig.end != null }
        assertEquals(listOf(0, 3, 10000, 68000), listOf(screen.viewModel.currentLineIndex, screen.viewModel.endLineIndex,
            draft.songConfig.start, draft.songConfig.end))
    }
}
