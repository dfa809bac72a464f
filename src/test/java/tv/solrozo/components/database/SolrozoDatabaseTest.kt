/*
 * Runs the app's Room database through the entities' own helpers and their DAOs. The draft test
 * inserts three drafts with growing local update times, reads one back field by field, and checks
 * which draft is latest overall and which is latest per state. It then moves every editing draft
 * to draft state and deletes them all. The chat test shows that the DAO's plain insert fails on an
 * existing id while replaceItem overwrites that row. It also shows that a lookup by user ids skips
 * unknown ids and returns an empty list for an empty array.
 */
package tv.solrozo.components.database

import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner

/**
 * The real Room database (SolrozoDatabase_Impl and the DAOs) through the entities' own calls, as
 * MainModule.onAppCreated opens it for each test's application.
 */
@RunWith(AppTestRunner::class)
class SolrozoDatabaseTest {

    /**
     * Only the local id, state, update time and type vary, and every other column is fixed, so the
     * queries below depend on those four alone.
     */
    private fun draft(localId: String, state: DraftState, time: Long, type: DraftOpenType = DraftOpenType.MV) =
        DraftEntity(localId = localId, serverId = null, sameId = null, subjectId = 4, state = state, logo = "l.png",
            title = "t-$localId", duration = 12.5, updateTime = null, localUpdateTime = Date(time), type = type,
            imUserId = null)

    @Test
    fun draftsAreStoredQueriedAndMovedBetweenStates() = runBlocking {
        val dao = DraftEntity.dao
        dao.insert(draft("a", DraftState.Draft, 1000))
        dao.insert(draft("b", DraftState.Editing, 2000, DraftOpenType.Edit))
        dao.insert(draft("c", DraftState.Editing, 3000))

        val b = dao.getByWorkId("b")!!
        assertEquals(DraftState.Editing, b.state)
        assertEquals(DraftOpenType.Edit, b.type)
        assertEquals(Date(2000), b.localUpdateTime)
        assertEquals(4, b.subjectId)
        assertNull(dao.getByWorkId("none"))
        // c is the last row inserted and has the largest local update time, 3000, so it is the
        // latest overall and also the latest of the two Editing drafts, since b is at 2000.
        assertEquals("c", dao.getLatest()!!.localId)
        assertEquals("c", dao.getLatestByState("Editing")!!.localId)

        // DraftManager at start: drafts left in editing go back to the draft box
        DraftEntity.updateStateAll(DraftState.Editing, DraftState.Draft)
        assertEquals(listOf(DraftState.Draft), dao.listExcludingState("Published")!!.map { it.state }.distinct())
        assertNull(dao.getLatestByState("Editing"))

        DraftEntity.deleteAll()
        assertNull(dao.getLatest())
    }

    @Test
    fun insertAbortsOnAKnownIdWhileReplaceOverwrites() = runBlocking {
        val dao = SolrozoDatabase.instance.chatMessageDao
        val id = ChatMessageEntity(imUserId = "u1", latestMsg = "hi", latestMsgSendTime = 5).insert().toInt()
        ChatMessageEntity(imUserId = "u2", latestMsg = "yo", latestMsgSendTime = 6).insert()

        val again = runCatching { dao.insert(ChatMessageEntity(id, "u1", "again", 7)) }
        assertTrue("a plain insert of a known id fails", again.isFailure)
        dao.replaceItem(ChatMessageEntity(id, "u1", "replaced", 8))

        val rows = ChatMessageEntity.getByUserIds(arrayOf("u1", "u2", "u3")).sortedBy { it.imUserId }
        assertEquals(listOf("replaced", "yo"), rows.map { it.latestMsg })
        assertEquals(emptyList<ChatMessageEntity>(), ChatMessageEntity.getByUserIds(emptyArray()))
    }
}
