package tv.solrozo.modules.solrozo.scene

import android.graphics.Bitmap
import java.io.File
import kotlin.random.Random
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.solrozo.HostServer
import tv.solrozo.modules.solrozo.Screens

/**
 * Uploading my own material (job I2) through Qiniu's SDK to the server stand-in: the video, past
 * the SDK's 4 MB form limit, as a resumable upload, the cover as a form upload, then the submit.
 */
@RunWith(RobolectricTestRunner::class)
class MaterialUploadTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = HostServer.start()
        @AfterClass @JvmStatic fun stop() = HostServer.stop()
    }

    @After
    fun close() = Screens.closeAll()

    @Test
    fun theVideoAndCoverReachTheServerAndTheMaterialIsSubmitted() {
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(Random(7).nextBytes(5 shl 20)) }
        val upload = Screens.open(UploadMaterialFragment::class.java,
            UploadMaterialArguments(UploadSceneInfo("clip", video.path, "5f2c", 8000, 720, 1280, "mp4")))
        val states = mutableListOf<UploadState>()
        upload.viewModel.uploadState.observeForever { states += it }
        // the cover the screen takes from the video's first frame, then the upload button's start
        upload.viewModel.coverBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        upload.viewModel.uploadState.value = UploadState.Start
        HostServer.awaitMain("the upload") { UploadState.Succeed in states || UploadState.None in states.drop(1) }

        val uploads = HostServer.server.uploads()
        val videoKey = uploads.keys.single { it.endsWith("5f2c.mp4") }
        assertArrayEquals(video.readBytes(), uploads[videoKey])
        val coverKey = uploads.keys.single { it.endsWith(".jpg") }
        val submitted = HostServer.requestsTo("appapi/solrozo/scene/upload/post").single().body()
        assertTrue(submitted, submitted.contains(videoKey) && submitted.contains(coverKey))
        assertTrue(UploadState.Succeed in states)
    }
}
