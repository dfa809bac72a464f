package tv.solrozo.components.network

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp

/**
 * The upload flow's error path: the server stand-in refuses the upload token (user/getqiniuKey
 * answers status 403), so nothing reaches the Qiniu client and each form the app uses reports it.
 */
@RunWith(AppTestRunner::class)
class UploadManagerTest {

    @Test
    fun refusedTokenFailsEachUploadForm() = runBlocking {
        TestApp.answer("api/user/getqiniuKey", "upload-token-refused.json")
        val item = FileUploadItem("avatar_9.jpg", "/nonexistent/avatar.jpg")

        // MVPreviewPresenter / PreviewUtils: the callback form
        val failure = CompletableFuture<Throwable>()
        UploadManager.uploadWithToken(item, object : UploadCallback {
            override fun onProgress(progress: Double) {}
            override fun onSuccess() { failure.completeExceptionally(AssertionError("reported success")) }
            override fun onFailure(error: Throwable) { failure.complete(error) }
        })
        assertEquals("凭证获取失败", failure.get(20, TimeUnit.SECONDS).message)

        // EditMyInfoPresenter, DraftResourceUploader...: the suspend form
        val thrown = runCatching { UploadManager.uploadQiniu(item) }.exceptionOrNull()
        assertEquals("凭证获取失败", thrown?.message)

        // SharePresenter, UploadMaterialPresenter: the progress flow
        val closed = runCatching { UploadManager.uploadFlowQiniu(item).collect() }.exceptionOrNull()
        assertEquals("凭证获取失败", closed?.message)

        val asked = TestApp.requestsTo("api/user/getqiniuKey").filter { it.query() == "type=1&key=avatar_9.jpg" }
        assertEquals(3, asked.size)
    }
}
