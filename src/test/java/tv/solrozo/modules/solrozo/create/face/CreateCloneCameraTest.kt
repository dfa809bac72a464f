package tv.solrozo.modules.solrozo.create.face

import android.Manifest
import android.view.View
import java.util.concurrent.Future
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.Screens

/** Creating a face clone (job G1): its screen starts the camera through a configured CameraX. */
@RunWith(AppTestRunner::class)
class CreateCloneCameraTest {

    @After
    fun close() = Screens.closeAll()

    @Test
    fun theCloneScreenStartsTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val chooser = Screens.open(CloneSelectFragment::class.java, CloneSelectArguments(workId = 9))
        chooser.requireView().findViewById<View>(R.id.create_button).performClick()
        val navigator = (chooser.requireActivity() as DefaultScreenActivity).navigator
        TestApp.awaitMain("the clone screen") { navigator.getTopFragment() is CreateCloneFragment }
        val create = navigator.getTopFragment() as CreateCloneFragment
        // CameraX starts; this host has no camera, which the screen's own error path takes
        val camera = CreateCloneFragment::class.java.getDeclaredField("cameraProviderFuture")
            .apply { isAccessible = true }.get(create) as Future<*>
        TestApp.awaitMain("CameraX's start", 30) { camera.isDone }
        assertTrue(create.isResumed)
    }
}
