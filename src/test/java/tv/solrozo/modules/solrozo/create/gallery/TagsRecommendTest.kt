package tv.solrozo.modules.solrozo.create.gallery

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType

/**
 * Album → choose song: the chosen photo is uploaded to the server stand-in's Qiniu and
 * the AI tag request posts its key; the query posts the task id.
 */
@RunWith(AppTestRunner::class)
class TagsRecommendTest {

    @Test
    fun theChosenPhotosUploadIsWhatTheTagRequestCarries() {
        AppScreens.login()
        TestApp.answer("api/user/getqiniuKey", "create/qiniu-key.json")
        AppScreens.answer("appapi/solrozo/audio/tags/recommend/submit", """{"task_id":"t-7"}""")
        AppScreens.answer("appapi/solrozo/audio/tags/recommend/query", """{"state":2,"list":[],"seq":"s-1"}""")
        CreateSteps.open("/solrozo/gallery/choose_material")
        // a photo chosen as its row adds it to the photo screen's selection
        val photo = File(TestApp.app.cacheDir, "kite.jpg").apply {
            outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val scopes = getScopedDataStoreManager()
        scopes.getOrCreate(scopes.scopeIdManager.getScopeId(ChooseGalleryMaterialFragment::class.java)!!, ChooseGalleryMaterialData::class.java)
            .addMaterial(Material(MaterialType.Photo, Uri.fromFile(photo), "jpg", photo.path, width = 600, height = 800, sandBox = false))
        // the photo screen's next button opens the song screen, which asks for tags on its first load
        PageNavigator.navigateToPath("/solrozo/gallery/choose_song")

        val query = AppScreens.await("the tag query") { TestApp.requestsTo("appapi/solrozo/audio/tags/recommend/query").firstOrNull() }
        assertEquals("POST" to """{"task_id":"t-7"}""", query.method() to query.body())
        val submit = TestApp.requestsTo("appapi/solrozo/audio/tags/recommend/submit").single()
        val key = Json.parseToJsonElement(submit.body()).jsonObject.getValue("images").jsonArray.single().jsonPrimitive.content
        assertTrue(key, TestApp.server.uploads()[key]!!.isNotEmpty())
    }
}
