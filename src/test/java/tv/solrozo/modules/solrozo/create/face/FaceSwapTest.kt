/*
 * Tests two face-swap commits with one clone, face 12. The template route goes materials list →
 * preview → submit → clone chooser. It first checks that Confirm with nothing selected sends no
 * verify request, then selects the clone, confirms, accepts the verify dialog and checks the
 * commit body. The work route opens the chooser for work 9, confirms into the work's scenes screen
 * and checks the commit carries work_id 9. The helper `clones` answers the face list before any
 * screen opens, and `tap` waits before each tap.
 */
package tv.solrozo.modules.solrozo.create.face

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.R

/**
 * Swapping my face clone into a template material (the hub's 换脸 route; the clone chooser's
 * Confirm waits for a face) and into one of my works (the clone chooser as a
 * published work's share screen opens it).
 */
@RunWith(AppTestRunner::class)
class FaceSwapTest {

    /** My clones: a woman's face (12). */
    private fun clones() = AppScreens.answer("appapi/solrozo/mv/create/face/list",
        """{"faces":[{"create_time":2,"gender":1,"icon":"f1.jpg","id":12,"state":2,"update_time":2,"user_id":321}]}""")

    /** Taps [id] under [view] once the last tap is 600 ms past (taps closer than that count once). */
    private fun tap(view: View, id: Int) {
        // 700 ms leaves a margin over the 600 ms window, so a tap made right after an earlier one
        // is not merged into it.
        TestApp.settle(700)
        // Waits until the view exists and is shown, since a new screen or dialog may not have laid
        // it out yet; the await yields the view itself.
        AppScreens.await("view $id") { view.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()
    }

    @Test
    fun aTemplateMaterialIsCommittedWithTheChosenClone() {
        AppScreens.login()
        clones()
        // One category, and one scene (31) with is_face true, so row 0 of the materials is that
        // scene.
        AppScreens.answer("appapi/solrozo/scene/category/info/list", """{"categories":[{"id":4,"name":"Dance","count":1,"seq":0,"top":false}]}""")
        AppScreens.answer("appapi/solrozo/scene/category/list", """{"list":[{"scene":{"id":31,"user_id":2,"duration":8.0,"width":720,
            "height":1280,"shape":0,"path":"s/31.mp4","md5":"","size":1,"compress_path":"","compress_md5":"","compress_size":1,"logo_path":"",
            "logo_url":"","cdn_play_url":"{{server}}/cdn/s/31.mp4","original_play_url":"","use_amount":0,"collected":false,"is_face":true,
            "face_type":1},"user":{"id":2,"sex":1,"user_image":"","user_name":"Bo"}}],"seq":1}""")
        // The verify answer carries a pay block with pay_diamond 0; the dialog it raises is
        // confirmed below.
        AppScreens.answer("appapi/solrozo/mv/create/face/scene/verify", """{"is_svip":false,"is_vip":false,"residue_amount":1,
            "pay":{"title":"换脸","desc":"本次免费","pay_diamond":0}}""")
        AppScreens.answer("appapi/solrozo/mv/render/face/scene/commit", """{"task_id":"f-1"}""")
        val screen = CreateSteps.open("/solrozo/face/material")

        // Row 0 is scene 31, which the commit body must name.
        AppScreens.row(AppScreens.await("the materials") { screen.findViewById<RecyclerView>(R.id.recyclerView) }, 0).performClick()
        val preview = AppScreens.await("the preview") { AppScreens.top(screen) as? FaceMaterialPreviewFragment }
        tap(preview.requireView(), R.id.btnSubmit)
        val chooser = AppScreens.await("the clone chooser") { AppScreens.top(screen) as? CloneSelectFragment }
        TestApp.settle(700)
        // Confirm is pressed here before any clone is selected.
        AppScreens.touch(chooser.requireView().findViewById(R.id.confirm_button))
        TestApp.settle(700)
        // No verify request after the wait shows Confirm did nothing without a face.
        assertTrue("Confirm waits for a face", TestApp.requestsTo("appapi/solrozo/mv/create/face/scene/verify").isEmpty())
        // Row 0 of the clone list is face 12, the only clone answered.
        AppScreens.row(chooser.requireView().findViewById(R.id.rv_clone), 0).findViewById<View>(R.id.select_button).performClick()
        tap(chooser.requireView(), R.id.confirm_button)
        AppScreens.await("the verify") { TestApp.requestsTo("appapi/solrozo/mv/create/face/scene/verify").firstOrNull() }
        // The verify dialog's own window holds its confirm button, so the lookup starts from its
        // decor view.
        tap(AppScreens.dialog("the dialog").window!!.decorView, R.id.btn_confirm)

        val committed = AppScreens.await("the commit") { TestApp.requestsTo("appapi/solrozo/mv/render/face/scene/commit").firstOrNull() }
        // An exact string match, so it also fixes key order. The gender-1 clone lands in
        // female_face_id, male_face_id is sent as an explicit null, and scene_id is the tapped
        // material.
        assertEquals("""{"female_face_id":12,"male_face_id":null,"scene_id":31}""", committed.body())
    }

    @Test
    fun myWorkIsCommittedWithTheChosenClone() {
        AppScreens.login()
        clones()
        // Work info with one scene (31) for the scenes screen to list.
        AppScreens.answer("appapi/solrozo/mv/create/face/work/info", """{"scenes":[{"scene_id":31,"duration":8.0,"logo_url":"","face_type":1}],
            "give_duration":60,"free_duration":0,"price":1,"is_vip":false,"is_svip":false,"scene_total":1,"scene_duration":8.0,"pop_up":null,
            "pay":{"title":"","desc":"","pay_diamond":0}}""")
        AppScreens.answer("appapi/solrozo/mv/render/face/commit", """{"draft_id":77}""")
        // workId 9 given here is what the commit must send as work_id.
        val screen = CreateSteps.open("/solrozo/face/choose_clone", CloneSelectArguments(workId = 9).toJsonString())

        AppScreens.row(screen.findViewById(R.id.rv_clone), 0).findViewById<View>(R.id.select_button).performClick()
        // The chooser is the activity's content here, so the button is found from the window's
        // decor view.
        tap(screen.window.decorView, R.id.confirm_button)
        val scenes = AppScreens.await("the work's scenes") { AppScreens.top(screen) as? FaceWorkScenesFragment }
        // Waits for the scenes to load, so the confirm below acts on the answered work info.
        AppScreens.await("the scenes") { scenes.viewModel.sceneResult.value }
        tap(scenes.requireView(), R.id.btn_confirm)

        val committed = AppScreens.await("the commit") { TestApp.requestsTo("appapi/solrozo/mv/render/face/commit").firstOrNull() }
        // The same face mapping as the template commit, with work_id in place of scene_id.
        assertEquals("""{"female_face_id":12,"male_face_id":null,"work_id":9}""", committed.body())
    }
}
