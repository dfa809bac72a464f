/*
 * Robolectric tests of the diamond and flower records, each opened from its detail button in the
 * personal center through openFromPersonalCenter. Each test stubs one record, reads the first
 * row's texts and checks the fields shown. The diamond test also checks the page it asked for.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.flow.FeedScreens

/** Diamond and flower balances from the personal center's 钻石明细 and 鲜花明细: the server's records. */
@RunWith(AppTestRunner::class)
class MyDiamondFlowerTest {

    @After
    fun close() = FeedScreens.close()

    @Test
    fun diamondsListTheirRecords() {
        // amount is a signed string and current_amount the balance after it, shown as 钻石余额 8.
        AppScreens.answer("api/solrozo/diamond/list", """{"value":[{"id":1,"user_id":321,"type":1,"amount":"+6","current_amount":8,
            "message":"Bought","time":"2024-05-01","icon":""}]}""")
        val diamonds = openFromPersonalCenter(R.id.diamond_detail_button).requireView()
        val texts = AppScreens.texts(AppScreens.row(diamonds.findViewById<RecyclerView>(R.id.my_diamond_recycler_view), 0))
        assertTrue(texts.toString(), texts.containsAll(listOf("Bought", "+6", "钻石余额 8")))
        // The diamond list asks for page 1 in the body.
        assertEquals("""{"page":1}""", TestApp.requestsTo("api/solrozo/diamond/list").first().body())
    }

    @Test
    fun flowersListTheirRecords() {
        AppScreens.answer("api/solrozo/getFlowerAccount", """{"value":[{"id":1,"user_id":321,"type":1,"amount":20,"current_amount":30,
            "time":"2024-05-02","desc":"Sign-in gift"}]}""")
        val flowers = openFromPersonalCenter(R.id.flower_detail_button).requireView()
        val texts = AppScreens.texts(AppScreens.row(flowers.findViewById<RecyclerView>(R.id.my_flower_recycler_view), 0))
        // The balance after the record, 30, is shown after 剩余鲜花.
        assertTrue(texts.toString(), texts.containsAll(listOf("Sign-in gift", "剩余鲜花 30")))
    }
}
