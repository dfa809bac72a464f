package tv.solrozo.modules.solrozo.scene

import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.solrozo.Screens

/**
 * Uploading my own material, its error path: the server stand-in refuses the upload
 * token, so the video never leaves the phone and the material is not submitted.
 */
@RunWith(AppTestRunner::class)
class UploadMaterialTest {

    @After
    fun close() = Screens.closeAll()

    @Test
    fun aRefusedUploadFailsAndSubmitsNothing() {
        TestApp.answer("api/user/getqiniuKey", "upload-token-refused.json")
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096)) }
        val arguments = UploadMaterialArguments(UploadSceneInfo("clip", video.path, "5f2c", 8000, 720, 1280, "mp4"))
        val upload = Screens.open(UploadMaterialFragment::class.java, arguments)

        val states = mutableListOf<UploadState>()
        upload.viewModel.uploadState.observeForever { states += it }
        // as the upload button does once the phone check passed
        upload.viewModel.uploadState.value = UploadState.Start
        // the reason, then the screen's failure message (toasts follow each other every 2 s)
        TestApp.awaitMain("upload failed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ShadowToast.showedToast("上传提交失败，请稍后重试")
        }
        assertTrue(ShadowToast.showedToast("凭证获取失败"))

        assertTrue(TestApp.requestsTo("api/user/getqiniuKey").single().query().contains("5f2c.mp4"))
        assertTrue(TestApp.requestsTo("appapi/solrozo/scene/upload/post").isEmpty())
        // nothing was submitted and the screen is ready for another try
        assertFalse(UploadState.Submit in states)
        assertEquals(UploadState.None, upload.viewModel.uploadState.value)
    }
}
