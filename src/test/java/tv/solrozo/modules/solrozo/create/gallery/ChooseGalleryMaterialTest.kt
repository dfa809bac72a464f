package tv.solrozo.modules.solrozo.create.gallery

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.PhoneMedia
import tv.solrozo.modules.solrozo.R

/** Picking photos for an album MV from the phone's library: six chosen, 下一步 prepares them and opens the song screen. */
@RunWith(AppTestRunner::class)
class ChooseGalleryMaterialTest {

    @After
    fun close() {
        PhoneMedia.clear()
        // the chosen photos live on with the app's scoped data, for the next test of this JVM
        getScopedDataStoreManager().let { it.scopeIdManager.removeScopeId(ChooseGalleryMaterialFragment::class.java)?.let(it::clearScope) }
    }

    /** Opens the photo choice with [onPhone] photos on the phone and taps the first six. */
    private fun chooseSixPhotos(onPhone: Int): Activity {
        AppScreens.login()
        PhoneMedia.photos(onPhone)
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val screen = CreateSteps.open("/solrozo/gallery/choose_material")

        val photos = AppScreens.await("the photos") { screen.findViewById<RecyclerView>(R.id.media_list)?.takeIf { (it.adapter?.itemCount ?: 0) == onPhone } }
        (0 until 6).forEach {
            photos.scrollToPosition(it)
            TestApp.settle(700) // taps closer than 600 ms count once
            AppScreens.row(photos, it).performClick()
        }
        return screen
    }

    @Test
    fun sixChosenPhotosArePreparedAndTheSongScreenOpens() {
        val screen = chooseSixPhotos(onPhone = 7)
        val chosen = getScopedDataStoreManager().let { it.getOrCreate(it.scopeIdManager.getScopeId(ChooseGalleryMaterialFragment::class.java)!!,
            ChooseGalleryMaterialData::class.java) }.materials
        assertEquals(6, chosen.size)
        TestApp.settle(700) // taps closer than 600 ms count once
        screen.findViewById<View>(R.id.btnNext).performClick()

        AppScreens.await("the song screen") { AppScreens.top(screen) as? ChooseGallerySongFragment }
        assertTrue(chosen.all { it.compressPath?.let(::File)?.isFile == true })
    }

    @Test
    fun backFromTheSongsAfterThePreviewsNextStaysOnThePhotos() {
        val screen = chooseSixPhotos(onPhone = 6)
        TestApp.settle(700)
        screen.findViewById<View>(R.id.btnPreview).performClick()
        val preview = AppScreens.await("the preview") { AppScreens.top(screen) as? GalleryPreviewFragment }
        TestApp.settle(700)
        preview.requireView().findViewById<View>(R.id.btnNext).performClick()
        AppScreens.await("the song screen") { AppScreens.top(screen) as? ChooseGallerySongFragment }

        @Suppress("DEPRECATION") screen.onBackPressed()
        AppScreens.await("back on the photos") { AppScreens.top(screen) as? ChooseGalleryMaterialFragment }
        TestApp.settle(3000) // the preview's 下一步 is not taken again
        assertTrue(AppScreens.top(screen) is ChooseGalleryMaterialFragment)
    }
}
