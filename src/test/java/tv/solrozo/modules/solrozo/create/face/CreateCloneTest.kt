/*
 * Tests creating a face clone from the clone chooser, in three steps. The first grants the camera,
 * taps the chooser's create button and waits until the create screen's CameraX provider future is
 * done. The second answers the face list, create and state calls, goes through the album picker,
 * and checks that the create request names two keys that were really uploaded before the chooser
 * is back on top with Confirm enabled. The third checks only the scaling the screen applies to an
 * album photo.
 */
package tv.solrozo.modules.solrozo.create.face

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import java.io.File
import java.util.concurrent.Future
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.components.media.MediaFileStorage
import tv.solrozo.components.media.MediaFileType
import tv.solrozo.components.media.createMediaFile
import tv.solrozo.components.ui.ChoosePhotoAdapter
import tv.solrozo.components.ui.ChoosePhotoFragment
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.Screens

/** Creating a face clone from the clone chooser's 创建 button: the camera, or a photo of the album. */
@RunWith(AppTestRunner::class)
class CreateCloneTest {

    /**
     * Closes every screen after each test, so the next test does not find the previous one's
     * fragments on top.
     */
    @After
    fun close() = Screens.closeAll()

    @Test
    fun theCloneScreenStartsTheCamera() {
        // The permission is granted before the chooser opens, so it is already in place when the
        // create screen starts its camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val chooser = Screens.open(CloneSelectFragment::class.java, CloneSelectArguments(workId = 9))
        chooser.requireView().findViewById<View>(R.id.create_button).performClick()
        // The chooser's host activity owns the navigator, whose top fragment shows which screen
        // the tap reached.
        val navigator = (chooser.requireActivity() as DefaultScreenActivity).navigator
        TestApp.awaitMain("the clone screen") { navigator.getTopFragment() is CreateCloneFragment }
        val create = navigator.getTopFragment() as CreateCloneFragment
        // CameraX starts; this host has no camera, which the screen's own error path takes
        val camera = CreateCloneFragment::class.java.getDeclaredField("cameraProviderFuture")
            .apply { isAccessible = true }.get(create) as Future<*>
        // The future counts as done whether CameraX succeeded or failed, so this wait ends either
        // way; the assertion after it is what shows the failure was survived.
        TestApp.awaitMain("CameraX's start", 30) { camera.isDone }
        // Still resumed after the failed start, so the error path neither closed nor replaced the
        // screen.
        assertTrue(create.isResumed)
    }

    @Test
    fun anAlbumPhotoIsUploadedAndBecomesTheSelectedClone() {
        // Login comes first, since the answers below are for the signed-in user's calls.
        AppScreens.login()
        TestApp.answer("api/user/getqiniuKey", "create/qiniu-key.json")
        // Two faces, ids 11 (gender 0) and 14 (gender 1); the create call below also returns 14,
        // so the refreshed list holds the new clone.
        AppScreens.answer("appapi/solrozo/mv/create/face/list", """{"faces":[{"create_time":1,"gender":0,"icon":"m1.jpg","id":11,"state":2,
            "update_time":1,"user_id":321},{"create_time":2,"gender":1,"icon":"f2.jpg","id":14,"state":2,"update_time":2,"user_id":321}]}""")
        AppScreens.answer("appapi/solrozo/mv/create/face/create", """{"id":14}""")
        AppScreens.answer("appapi/solrozo/mv/create/face/get/state", """{"id":14,"state":2}""")
        // The chooser route takes its arguments as a JSON string, here for work 9; the activity is
        // returned and the chooser is read from its top.
        val screen = CreateSteps.open("/solrozo/face/choose_clone", CloneSelectArguments(workId = 9).toJsonString())
        val chooser = AppScreens.top(screen) as CloneSelectFragment

        screen.findViewById<View>(R.id.create_button).performClick()
        val create = AppScreens.await("the clone screen") { AppScreens.top(screen) as? CreateCloneFragment }
        TestApp.settle(700) // taps closer than 600 ms count once
        // Opens the album picker from the create screen.
        create.requireView().findViewById<View>(R.id.layout_album).performClick()
        val album = AppScreens.await("the album") { AppScreens.top(screen) as? ChoosePhotoFragment }
        // the album's row of a photo, as its tap hands it on
        val photo = File(TestApp.app.cacheDir, "me.jpg").apply {
            // A real 600×800 JPEG at quality 90, so the media file's Uri points at a file that
            // decodes.
            outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Hands the photo straight to the picker's selection handler, with the adapter of its
        // media list and a Photo entry sized 600×800.
        album.onMediaSelected(album.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(tv.solrozo.components.R.id.media_list).adapter as ChoosePhotoAdapter,
            createMediaFile(1, Uri.fromFile(photo), 1, MediaFileType.Photo, MediaFileStorage.Database, -1, 600, 800, 0, "jpg"))

        // Waits for the first create request and parses its body.
        val created = JSONObject(AppScreens.await("the clone") { TestApp.requestsTo("appapi/solrozo/mv/create/face/create").firstOrNull() }.body())
        val uploads = TestApp.server.uploads()
        // Both the image and icon values must be keys of uploaded files; the request body is the
        // failure message.
        assertTrue(created.toString(), uploads.containsKey(created.getString("image")) && uploads.containsKey(created.getString("icon")))
        // done: back on the chooser, the new clone (the only woman's face) selected
        AppScreens.await("the new clone selected") { chooser.view?.findViewById<View>(R.id.confirm_button)?.takeIf { AppScreens.top(screen) === chooser && it.isEnabled } }
    }

    @Test
    fun aWidePhotoIsScaledToCoverTheUploadSize() {
        // as the clone screen scales an album photo before its upload: the shorter side ends at 1080
        val scaled = ImageUtils.scaleToCoverRotated(Bitmap.createBitmap(2160, 1440, Bitmap.Config.ARGB_8888), 1080, 0f)
        // Worked numbers: the shorter side 1440 → 1080 gives a factor of 0.75, so the width 2160 ×
        // 0.75 = 1620; rotation 0f leaves the orientation as is.
        assertEquals(listOf(1620, 1080), listOf(scaled.width, scaled.height))
    }
}
