package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator

/**
 * Album → choose song: the AI tag request posts the photos' keys and the query posts its task id.
 * No photo is chosen here: a chosen photo is uploaded to Qiniu's own hosts first, which no test calls.
 */
@RunWith(AppTestRunner::class)
class TagsRecommendTest {

    @Test
    fun theTagRequestsCarryTheirBodies() {
        AppScreens.login()
        AppScreens.answer("appapi/solrozo/audio/tags/recommend/submit", """{"task_id":"t-7"}""")
        AppScreens.answer("appapi/solrozo/audio/tags/recommend/query", """{"state":2,"list":[],"seq":"s-1"}""")
        PageNavigator.navigateToPath("/solrozo/gallery/choose_material")
        AppScreens.follow()
        // the photo screen's next button opens the song screen, which asks for tags on its first load
        PageNavigator.navigateToPath("/solrozo/gallery/choose_song")

        val query = AppScreens.await("the tag query") { TestApp.requestsTo("appapi/solrozo/audio/tags/recommend/query").firstOrNull() }
        assertEquals("POST", query.method())
        assertEquals("""{"task_id":"t-7"}""", query.body())
        val submit = TestApp.requestsTo("appapi/solrozo/audio/tags/recommend/submit").single()
        assertEquals("POST", submit.method())
        assertTrue(submit.body(), Json.parseToJsonElement(submit.body()).jsonObject["images"] is JsonArray)
    }
}
