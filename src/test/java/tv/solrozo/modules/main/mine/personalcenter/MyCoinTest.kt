/*
 * A Robolectric test of the coin wallet, opened from the personal center's coin detail button. It
 * stubs the record list, the withdrawal coupons and the withdrawal info, checks the record row,
 * waits for the coupon request, taps cash and confirms the popup. It then checks the toast and the
 * two withdrawal requests.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.flow.FeedScreens

/** The coin wallet from the personal center's 金币明细: its records, and a withdrawal confirmed in its popup. */
@RunWith(AppTestRunner::class)
class MyCoinTest {

    @After
    fun close() = FeedScreens.close()

    @Test
    fun coinsListTheirRecordsAndAreWithdrawn() {
        AppScreens.answer("api/solrozo/queryCoinRecordList", """{"value":[{"timeStamp":1700000000000,"operation":1,"bizType":1,"coinSum":200,"desc":"Spring award"}]}""")
        AppScreens.answer("api/solrozo/queryCoinWithdrawCoupon", """{"needCoupon":false,"couponList":[{"value":300,"couponNum":0,"isFirstWithdraw":true,"isMaxAble":true,"isAble":true}]}""")
        // amount 300 coins with actual_amount_text "3.00", which the popup shows with a ¥ sign.
        AppScreens.answer("appapi/main/coin/take_money_info", """{"description":"提现300金币","amount":300,"amount_text":"3元","tax_amount":0,
            "tax_amount_text":"0元","actual_amount":300,"actual_amount_text":"3.00"}""")
        // Opens the personal center with its stubbed balances, taps the coin detail button and
        // takes the screen it opens.
        val coins = openFromPersonalCenter(R.id.coin_detail_button).requireView()
        assertTrue("Spring award" in FeedScreens.rowTexts(coins.findViewById(R.id.my_coin_recycler_view)))

        // The cash button is tapped only after the coupons were requested, so the popup is built
        // with their answer.
        AppScreens.await("the coupons") { TestApp.requestsTo("api/solrozo/queryCoinWithdrawCoupon").takeIf { it.isNotEmpty() } }
        coins.findViewById<TextView>(R.id.cash_button).performClick()
        val popup = AppScreens.dialog("the withdrawal popup")
        assertEquals("¥3.00", popup.findViewById<TextView>(R.id.withdrawal_shijijine_text_view).text.toString())
        popup.findViewById<TextView>(R.id.withdrawl_continue_button).performClick()

        TestApp.awaitMain("withdrawn") { ShadowToast.getTextOfLatestToast() == "提现成功" }
        // The info is fetched with the amount in the query, 300 coins, from the single coupon
        // value.
        assertEquals("coin_amount=300", TestApp.requestsTo("appapi/main/coin/take_money_info").single().query())
        // The confirmed withdrawal then sends the same amount in a JSON body.
        assertEquals("""{"coin_amount":300}""", TestApp.requestsTo("appapi/main/coin/take_money").single().body())
    }
}
