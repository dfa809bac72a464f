package tv.solrozo.modules.solrozo.scene

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import java.io.File
import java.nio.ByteBuffer
import java.nio.file.Paths
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.Screens

/**
 * Uploading my own material through Qiniu's SDK to the server stand-in: the cover taken
 * from the video's first frame, then, from the upload button, the video, past the SDK's 4 MB form
 * limit, as a resumable upload, the cover as a form upload, then the submit. On a phone, the
 * portrait clip's cover pushes the upload button below the screen: the form scrolls to it.
 */
@RunWith(AppTestRunner::class)
class MaterialUploadTest {

    @After
    fun close() = Screens.closeAll()

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theVideoAndCoverReachTheServerAndTheMaterialIsSubmitted() {
        TestApp.answerFrom(Paths.get("stubs/server/data"))
        TestApp.answer("api/solrozo/user/phone/query", "mv/phone-bound.json")
        // a portrait clip: its track header says 720x1280
        fun box(type: String, body: ByteArray) = ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val header = box("moov", box("trak", box("tkhd", ByteBuffer.allocate(84).putInt(76, 720 shl 16).putInt(80, 1280 shl 16).array())))
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(header + Random(7).nextBytes(5 shl 20)) }
        val upload = Screens.open(UploadMaterialFragment::class.java,
            UploadMaterialArguments(UploadSceneInfo("clip", video.path, "5f2c", 8000, 720, 1280, "mp4")))
        val states = mutableListOf<UploadState>()
        upload.viewModel.uploadState.observeForever { states += it }
        // the screen shows the cover it took, then a tag, the rules agreed and the upload button
        val root = upload.requireView()
        TestApp.awaitMain("the cover") { root.findViewById<ImageView>(R.id.cover_image_view).drawable != null }
        root.findViewById<EditText>(R.id.tag1_edit_text).setText("海边")
        root.findViewById<View>(R.id.upload_agreement_image_view).performClick()
        TestApp.awaitMain("the cover's height laid out") { !root.isLayoutRequested }
        val button = root.findViewById<View>(R.id.upload_button)
        val scroll = root.findViewById<NestedScrollView>(R.id.content_scroll_view)
        fun y(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        scroll.scrollBy(0, y(button) - y(scroll))
        AppScreens.onScreen(button)
        button.performClick()
        // a failure goes back to None
        TestApp.awaitMain("the upload", 30) { UploadState.Succeed in states || UploadState.None in states.drop(1) }

        val uploads = TestApp.server.uploads()
        val videoKey = uploads.keys.single { it.endsWith("5f2c.mp4") }
        assertArrayEquals(video.readBytes(), uploads[videoKey])
        val coverKey = uploads.keys.single { it.endsWith(".jpg") }
        val submitted = TestApp.requestsTo("appapi/solrozo/scene/upload/post").single().body()
        assertTrue(submitted, submitted.contains(videoKey) && submitted.contains(coverKey))
        assertTrue(UploadState.Succeed in states)
    }
}
