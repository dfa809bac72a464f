/*
 * Checks how an online song list item becomes an MVAudio, the rules MVChooseSongHistory applies
 * when songs are added, and the path from the history tab to the lyric choice. The first two tests
 * call the conversion and the shared history object directly. The last test opens the real
 * choose-song page after fetching the config and answering the template requests. The history is
 * the global MVChooseSongHistory.data and is saved to storage, as the persisted copy that is
 * checked shows.
 */
package tv.solrozo.modules.solrozo.create.choosesong

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.io.ModelReader
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.choosesong.utils.MVChooseSongHistory
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongResponseItem
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType

/**
 * Choosing a song: an online list item becomes the draft's audio; chosen songs fill
 * the history, whose tab of the choose-song screen offers them again.
 */
@RunWith(AppTestRunner::class)
class ChooseSongTest {

    /**
     * Closes the activities that CreateSteps started and forgets the config and navigator.
     */
    @After
    fun close() = CreateSteps.close()

    /**
     * Builds an item whose title and URLs come from its id, with a duration of 183.25 s and no krc
     * unless one is given, and converts it at once.
     */
    private fun online(id: Int, type: Int = 1, krc: String = "") = OnlineSongResponseItem(id, "Song $id", "Band", "Lan",
        "https://cdn.example/$id.mp3", "audio/$id.mp3", duration = 183.25, lrc_url = "l/$id.lrc", krc_url = krc, type = type).toMVAudio()

    /**
     * A song from the phone, imported as NativeSong, with no online data.
     */
    private fun local(url: String) = MVAudio(url, "", "Mine", "", 1000, ImportType.NativeSong)

    @Test
    fun anOnlineSongBecomesTheDraftsAudio() {
        val audio = online(7, krc = "k/7.krc")
        // 183.25 s becomes 183250 ms; the artist is "Lan", not "Band"; a krc_url makes the lyrics
        // type Krc.
        assertEquals(listOf<Any?>("Song 7", "Lan", 183250, LyricsType.Krc, "audio/7.mp3", 7, MVOnlineSongType.Song),
            listOf(audio.title, audio.artist, audio.duration, audio.lyricsType, audio.uploadPath, audio.onlineData!!.songId, audio.onlineData!!.songType))
        // With an empty krc_url, the lrc_url decides the type instead.
        assertEquals("without krc lyrics, lrc", LyricsType.Lrc, online(8).lyricsType)
        // Type 3 becomes Poetry; the default type 1 became Song above.
        assertEquals(MVOnlineSongType.Poetry, online(9, type = 3).onlineData!!.songType)
    }

    @Test
    fun theHistoryKeepsEachSongOnceNewestFirstPerTypeAndAtMostFifty() {
        val history = MVChooseSongHistory.data
        (1..52).forEach { history.addHistory(online(it)) }
        // Adding song 3 again moves it to the front instead of adding a second copy.
        history.addHistory(online(3))
        // A type 3 song goes into poetryHistory and leaves songHistory alone.
        history.addHistory(online(100, type = 3))
        history.addHistory(local("file:///music/mine.mp3"))
        history.addHistory(local("file:///music/mine.mp3?v=2")) // the same file

        // 52 online songs plus one local file make 53 distinct songs, since song 3 and the local
        // file each count once, and the three oldest (1, 2 and 4) are dropped to leave 50.
        assertEquals(50, history.songHistory.size)
        // Newest first: the local file (no songId), then song 3 moved up, then 52 and 51.
        assertEquals(listOf(null, 3, 52, 51), history.songHistory.take(4).map { it.onlineData?.songId })
        assertEquals("the oldest ones dropped", 5, history.songHistory.last().onlineData?.songId)
        assertEquals(listOf(100), history.poetryHistory.map { it.onlineData?.songId })
        // kept for the next start
        val stored = ModelReader.loadPersistedModel(MVChooseSongHistory::class)!!
        // The stored copy must hold the same URLs in the same order.
        assertEquals(history.songHistory.map { it.url }, stored.songHistory.map { it.url })
    }

    @Test
    fun aSongOfTheHistoryTabOpensItsLyricChoice() {
        CreateSteps.config("config-cdn.json") // the templates' CDN is the server stand-in
        TestApp.answer("api/yinhua/getComboRendererTemplatesV2", "mv/templates.json")
        listOf("h", "v", "s").forEach { TestApp.answer("cdn/t/plain_$it.json", "mv/template-plain.json") }
        // a song chosen before, its lyrics downloaded then
        val song = OnlineSongResponseItem(7, "Spring", "Lan", null, "${TestApp.server.baseUrl()}/cdn/spring.mp3", "audio/spring.mp3",
            duration = 70.0, lrc_url = "${TestApp.server.baseUrl()}/cdn/spring.lrc", type = 1).toMVAudio()
        // Writes the lyrics file where the song expects it, creating its folder, so the lyric
        // choice finds lyrics without a download.
        song.lyricsSavePath.apply { parentFile?.mkdirs() }.writeText(javaClass.getResource("/server/mv/spring.lrc")!!.readText())
        MVChooseSongHistory.data.addHistory(song)
        // Opens the page with no leftover activity or navigator from an earlier test.
        val songs = CreateSteps.open("/solrozo/mv/choose_song")

        CreateSteps.text(songs, "历史").performClick()
        // Row 0 is the one song added above.
        val row = AppScreens.row(songs.findViewById<RecyclerView>(R.id.history_list_view), 0)
        row.findViewById<android.view.View>(R.id.use_button).performClick()
        val lyrics = AppScreens.await("the lyric choice") { AppScreens.top(songs) as? ChooseLyricsFragment }
        // The draft's audio must be the song from the history, matched by title and online song
        // id.
        assertEquals("Spring" to 7, lyrics.viewModel.draft.songConfig.audio.title to lyrics.viewModel.draft.songConfig.audio.onlineData?.songId)
    }
}
