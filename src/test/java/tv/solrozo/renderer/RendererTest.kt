package tv.solrozo.renderer

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigAudioEffectChain
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigRect
import tv.solrozo.renderer.renderer.mv.UserConfig

/**
 * The renderer with the native stand-in (java.library.path). A native library can be loaded by one
 * class loader per JVM only, so every test that loads it stays in this class.
 */
@RunWith(AppTestRunner::class)
class RendererTest {

    @Before
    fun start() {
        // as the create screens do before they use the renderer
        Renderer.setup()
    }

    @Test
    fun setupLoadsTheLibrariesAndRegistersEachModuleOnce() {
        Renderer.setup() // a second start returns at once
        val config = UserConfig().init()
        assertTrue("made through the loaded library", config.isValid)
        config.__retain__()
        config.__release__()
        assertTrue("still held once", config.isValid)
        config.__release__()
        assertFalse("the last release frees it", config.isValid)
    }

    @Test
    fun draftModelsHandTheirValuesToTheRenderer() {
        // as a saved draft is read back
        val chain = BaseModel.fromJsonClass(MVUserConfigAudioEffectChain::class,
            """{"id":3,"effects":[{"name":"reverb","params":["0.5","hall"]},{"name":"eq","params":[]}]}""")
        val native = chain.nativeObject
        assertSame(native, chain.nativeObject)
        assertEquals(listOf("reverb", "eq"), native.effects.map { it.name })
        assertArrayEquals(arrayOf("0.5", "hall"), native.effects[0].params)

        val rect = MVUserConfigRect(0.1, 0.2, 0.5, 0.25, video_width = 1280)
        val crop = rect.getNativeObject()
        assertEquals(listOf(0.1, 0.2, 0.5, 0.25, 1280.0, -1.0),
            listOf(crop.x, crop.y, crop.w, crop.h, crop.videoWidth, crop.videoHeight))

        // destroy frees the native objects; the next read builds new ones with the same values
        chain.destroy()
        assertFalse(native.isValid)
        val rebuilt = chain.nativeObject
        assertNotSame(native, rebuilt)
        assertEquals("reverb", rebuilt.effects[0].name)
    }
}
