package tv.solrozo.modules.solrozo.scene

import android.graphics.Bitmap
import java.io.File
import java.nio.file.Paths
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.solrozo.Screens

/**
 * Uploading my own material (job I2) through Qiniu's SDK to the server stand-in: the video, past
 * the SDK's 4 MB form limit, as a resumable upload, the cover as a form upload, then the submit.
 */
@RunWith(AppTestRunner::class)
class MaterialUploadTest {

    @After
    fun close() = Screens.closeAll()

    @Test
    fun theVideoAndCoverReachTheServerAndTheMaterialIsSubmitted() {
        TestApp.answerFrom(Paths.get("stubs/server/data"))
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(Random(7).nextBytes(5 shl 20)) }
        val upload = Screens.open(UploadMaterialFragment::class.java,
            UploadMaterialArguments(UploadSceneInfo("clip", video.path, "5f2c", 8000, 720, 1280, "mp4")))
        val states = mutableListOf<UploadState>()
        upload.viewModel.uploadState.observeForever { states += it }
        // the cover the screen takes from the video's first frame, then the upload button's start
        upload.viewModel.coverBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        upload.viewModel.uploadState.value = UploadState.Start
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
