package tv.solrozo.modules.main.main.popup

import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.components.custom.MainTab
import tv.solrozo.modules.ktv.KtvScreens
import tv.solrozo.modules.unity.UnityMainActivity

/** Visiting my garden (job J8) from the home popup that the server asks for: the Unity garden scene of my account. */
@RunWith(AppTestRunner::class)
class GardenVisitTest {

    @After
    fun close() = KtvScreens.closeAll()

    @Test
    fun theGardenPopupOpensMyGardenInUnity() {
        AppScreens.login()
        KtvScreens.answer("api/solrozo/signIn/popup", "popup-garden.json")
        KtvScreens.openTab(MainTab.Flow)
        AppScreens.await("the garden popup") { KtvScreens.dialogTexts().takeIf { "花园成熟了" in it } }
        assertTrue("快去收花" in KtvScreens.dialogTexts())
        KtvScreens.tapInDialog("去花园")

        val scene = KtvScreens.follow(UnityMainActivity::class.java)
        assertEquals("Garden", scene.intent.getStringExtra(UnityMainActivity.SCENE_NAME_KEY))
        val garden = KtvScreens.json(UnityMainActivity.bridge.command("""{"path":"/unity/get_garden_info","arguments":{}}"""))
            .getValue("data").jsonObject
        assertEquals(listOf(321, 321), listOf("user_id", "owner_user_id").map { garden.getValue(it).jsonPrimitive.int })
    }
}
