/*
 * Opens the clone chooser for work 9 with a single clone, id 11, and presses both buttons of its
 * row. Pressing select must change the button's text and send no delete request. Pressing delete
 * must send one whose body names the clone's id.
 */
package tv.solrozo.modules.solrozo.create.face

import android.view.View
import android.widget.TextView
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

/** Face clones (/solrozo/face/choose_clone): 选择 selects the clone and deletes nothing; 删除 deletes it. */
@RunWith(AppTestRunner::class)
class CloneButtonsTest {

    @Test
    fun selectSelectsAndDeleteDeletes() {
        AppScreens.answer("appapi/solrozo/mv/create/face/list",
            """{"faces":[{"create_time":1,"gender":0,"icon":"m1.jpg","id":11,"state":2,"update_time":1,"user_id":5}]}""")
        val chooser = CreateSteps.open("/solrozo/face/choose_clone", CloneSelectArguments(workId = 9).toJsonString())

        val row = AppScreens.row(chooser.findViewById<RecyclerView>(R.id.rv_clone), 0)
        val select = row.findViewById<TextView>(R.id.select_button)
        select.performClick()
        // Gives any request the select tap might send time to go out before checking that none
        // did, and spaces the two taps.
        TestApp.settle(700)
        assertTrue("选择 deletes nothing", TestApp.requestsTo("appapi/solrozo/mv/create/face/delete").isEmpty())
        assertEquals("已选", select.text.toString())

        row.findViewById<View>(R.id.tv_delete).performClick()
        // await returns the first recorded delete request as soon as there is one.
        val deleted = AppScreens.await("the delete") { TestApp.requestsTo("appapi/solrozo/mv/create/face/delete").firstOrNull() }
        assertEquals("""{"id":11}""", deleted.body())
    }
}
