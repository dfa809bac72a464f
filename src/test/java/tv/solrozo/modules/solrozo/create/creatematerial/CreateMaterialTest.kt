/*
 * Walks the AI material flow through three screens, factory, style and video generation, as the MV
 * editor starts it for a clip. Every submit and query endpoint is stubbed as already finished with
 * state 2, so each step moves on at once. The test registers itself on the default EventBus, so
 * onGenerated collects each CreateMaterialGeneratedEvent, and it unregisters in close. It checks
 * that the video request carries the prompt and the second image, and that exactly one event
 * carries the draft path, clip index and video.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.R

/**
 * AI material as the MV editor's refill opens the material factory for a clip: the
 * prompt, a style image chosen among those generated, the video generated from it, and the done
 * button handing it to the editor's clip.
 */
@RunWith(AppTestRunner::class)
class CreateMaterialTest {
    /**
     * Filled from EventBus posts; single() later demands exactly one.
     */
    private val generated = mutableListOf<CreateMaterialGeneratedEvent>()

    @Subscribe
    fun onGenerated(event: CreateMaterialGeneratedEvent) {
        generated += event
    }

    @After
    fun close() {
        // Keeps this finished test instance from receiving events that later tests post.
        EventBus.getDefault().unregister(this)
        CreateSteps.close()
    }

    @Test
    fun aStyleImageBecomesAVideoForTheEditorsClip() {
        EventBus.getDefault().register(this)
        AppScreens.login()
        CreateSteps.config("config-cdn.json")
        AppScreens.answer("appapi/solrozo/mv/create/image/generate/submit", """{"task_id":"i-1"}""")
        AppScreens.answer("appapi/solrozo/mv/create/image/generate/query", """{"state":2,"success_info":{"results":[
            {"image_path":"gen/a.jpg","image_url":"{{server}}/cdn/gen/a.jpg"},{"image_path":"gen/b.jpg","image_url":"{{server}}/cdn/gen/b.jpg"}]}}""")
        AppScreens.answer("appapi/solrozo/mv/create/video/generate/submit", """{"task_id":"v-1"}""")
        AppScreens.answer("appapi/solrozo/mv/create/video/generate/query", """{"state":2,"success_info":{"video_path":"gen/kite.mp4",
            "video_url":"{{server}}/cdn/gen/kite.mp4","duration":5.0,"width":720,"height":1280}}""")
        TestApp.answer("cdn/gen/kite.mp4", "create/draft-pushed.json") // any bytes
        // the editor starts it from its screen for clip 2 of its draft
        val editor = Robolectric.buildActivity(Activity::class.java).setup().get()
        CreateMaterialFactoryActivity.start(editor, "a red kite", "/drafts/d-1", 2, true)

        // follow waits for the named activity to start and returns it.
        AppScreens.follow(CreateMaterialFactoryActivity::class.java).findViewById<View>(R.id.nextStepButton).performClick()
        val styles = AppScreens.follow(CreateMaterialStyleActivity::class.java)
        // Row 1 is the second generated image, gen/b.jpg, which the submit assert expects.
        val style = AppScreens.row(styles.findViewById<RecyclerView>(R.id.materialStyleList), 1)
        TestApp.settle(700) // taps closer than 600 ms count once
        style.performClick()
        // Spaces the style tap from the next tap, so both count.
        TestApp.settle(700)
        styles.findViewById<View>(R.id.quickCreateButton).performClick()
        val video = AppScreens.follow(CreateMaterialVideoGenerateActivity::class.java)
        val done = video.findViewById<View>(R.id.doneButton)
        // done is enabled only once the generated video is ready.
        AppScreens.await("the video") { done.takeIf { it.isEnabled } }
        TestApp.settle(700)
        done.performClick()

        val submitted = JSONObject(TestApp.requestsTo("appapi/solrozo/mv/create/video/generate/submit").single().body())
        assertEquals("a red kite" to "gen/b.jpg", submitted.getString("prompt") to submitted.getString("image_path"))
        val event = generated.single()
        // Path and index come from the start call, while the file name and 5.0 come from the video
        // query's answer.
        assertEquals(listOf<Any>("/drafts/d-1", 2, "kite.mp4", 5.0), listOf(event.sourceDraftOutputPath, event.segmentIndex,
            File(event.material.uri.path!!).name, event.material.duration))
    }
}
