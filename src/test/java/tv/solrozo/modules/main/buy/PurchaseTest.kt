/*
 * Drives purchase flows under Robolectric with account 7 logged in, then checks the requests
 * TestApp's server recorded and the events Grants collected from EventBus. Screens are opened in
 * one of two ways: openVipPayScreen starts a DefaultScreenActivity with an intent, and the later
 * tests open routes through KtvScreens. Some tests skip the screens and drive presenters with
 * hand-built view models. Grants is registered before each test and unregistered after it, so its
 * list holds only that test's events. close drains the main looper before tearing screens down, so
 * queued work does not run into the next test.
 */
package tv.solrozo.modules.main.buy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.modules.ktv.KtvScreens
import tv.solrozo.modules.main.R

/**
 * Purchases against the server stand-in: from the screens that the routes open up to the
 * payment hosts, whose stand-ins (the real SDKs, with neither WeChat nor Alipay installed) pay nothing,
 * and with the server answering orders unpaid or refused: nothing may be granted then.
 */
@RunWith(AppTestRunner::class)
class PurchaseTest {

    /** What the app posts when something was bought. */
    class Grants {
        /**
         * The subscribers use EventBus's default threading and each one only appends, so the list
         * order is the posting order, which diamondsAreBoughtWithCoins asserts.
         */
        val events = mutableListOf<Any>()
        @Subscribe fun onPaid(e: PaySuccessEvent) { events += e }
        @Subscribe fun onDiamonds(e: BuyDiamondSuccessEvent) { events += e }
        @Subscribe fun onFlowers(e: BuyFlowerSuccessEvent) { events += e }
    }

    /**
     * JUnit builds a new PurchaseTest for every test method, so each test gets its own empty
     * Grants.
     */
    private val grants = Grants()
    /**
     * Only openVipPayScreen sets this. In the tests that open routes through KtvScreens it stays
     * null, and close skips the activity teardown for them.
     */
    private var screen: ActivityController<DefaultScreenActivity>? = null
    /**
     * The VIP product for the vip tests. Its fee 1990, its 30 days and its transaction id t-vip-30
     * reappear as act_fee, days and transaction_id in the create_wechat_order query checked below.
     */
    private val vip = MemberProduct("VIP 30 days", 30, 1990, "", "", 0, "", "", "/pages/pay", "t-vip-30")

    @Before
    fun loggedIn() {
        AccountManager.login(7, "token-7", false, false, false)
        EventBus.getDefault().register(grants)
    }

    @After
    fun close() {
        EventBus.getDefault().unregister(grants)
        // Idling first lets queued main-thread work finish before the activity is paused, stopped
        // and destroyed.
        shadowOf(Looper.getMainLooper()).idle()
        // The ?. chain runs the lifecycle only when openVipPayScreen built an activity in this
        // test.
        screen?.pause()?.stop()?.destroy()
        // Closes the screens that KtvScreens.open created in the route-driven tests.
        KtvScreens.closeAll()
    }

    /**
     * Parses a request body into a JsonObject. It throws if the text is not a JSON object.
     */
    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

    /**
     * Builds the activity with BuyVipPayFragment as its root fragment and the vip product
     * serialized as its arguments, then runs it to resumed with setup. The looper is idled so the
     * fragment is attached before it is read from the top of the navigator.
     */
    private fun openVipPayScreen(): BuyVipPayFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultScreenActivity::class.java)
            .putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, BuyVipPayFragment::class.java)
            .putExtra(DefaultScreenActivity.ARGUMENTS_JSON_KEY, BuyVipPayArguments(vip, "", "mine", "vip").toJsonString())
        // The controller is stored in screen before setup runs, so close can still tear it down
        // when a later step fails.
        val activity = Robolectric.buildActivity(DefaultScreenActivity::class.java, intent).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if any other fragment ended up on top.
        return activity.navigator.getTopFragment() as BuyVipPayFragment
    }

    @Test
    fun vipWechatPayWithoutWeChatCreatesNoOrder() {
        val pay = openVipPayScreen()
        pay.requireView().findViewById<android.view.View>(R.id.wx_pay_container).performClick()
        TestApp.awaitMain("toast") { ShadowToast.getTextOfLatestToast() == "您的设备还没有安装微信" }
        // Every recorded request is checked, so no call to any /appapi/main/member/ path may have
        // been made when WeChat is missing.
        assertTrue(TestApp.server.requests().none { it.path().startsWith("/appapi/main/member/") })
        assertTrue(grants.events.isEmpty())
    }

    @Test
    fun vipOrderAnsweredUnpaidEndsInFailureAndGrantsNothing() {
        // Both answers are registered before the screen opens, so the order creation and every
        // later poll get these fixed responses.
        TestApp.answer("appapi/main/member/create_wechat_order", "main/vip-wechat-order.json")
        TestApp.answer("appapi/main/member/query_order_payment_result", "main/order-unpaid.json")
        val pay = openVipPayScreen()
        // the in-app WeChat route (no mini program): the order is created, WeChat itself is absent
        pay.presenter.payWithWechatSdk(vip)
        // wxPayResponse turns non-null once the create_wechat_order answer has reached the view
        // model.
        TestApp.awaitMain("order") { pay.viewModel.wxPayResponse != null }
        val order = TestApp.requestsTo("appapi/main/member/create_wechat_order").single()
        // Worked example: the fee 1990, 30 days and t-vip-30 from vip, plus member_type vip, give
        // exactly this query in this parameter order.
        assertEquals("act_fee=1990&days=30&transaction_id=t-vip-30&member_type=vip", order.query())

        // "您支付完成了么？" answered OK: the app asks the server, which says unpaid each time
        pay.presenter.startQueryPaymentResult()
        // Twenty seconds are allowed because several polls run before the failure toast appears.
        TestApp.awaitMain("failure", seconds = 20) { ShadowToast.getTextOfLatestToast() == "支付失败" }
        val queries = TestApp.requestsTo("appapi/main/member/query_order_payment_result")
        // The count is exact: one poll more or fewer before the failure toast fails the test.
        assertEquals("polling stops after 11 unpaid answers", 11, queries.size)
        // Every poll must carry the same order_id.
        assertTrue(queries.all { it.query() == "order_id=9001" })
        // Waiting past the failure and then draining the looper lets any poll scheduled late be
        // recorded, where it would show as a twelfth request.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(11, TestApp.requestsTo("appapi/main/member/query_order_payment_result").size)
        assertTrue("nothing granted", grants.events.isEmpty())
        // The success fragment must never have been pushed onto the navigator.
        assertFalse(screen!!.get().navigator.getTopFragment() is BuyVipPaySuccessFragment)
    }

    /**
     * The products are built directly for the presenter tests, so no product_info request is
     * involved.
     */
    private val diamonds = DiamondProduct(60, 600, "60", "6", 300, "t-d-60", "", true)
    /**
     * Per flowersBoughtWithCoinsSendTheCoinPriceAsFee, its fifth value 150 is sent as act_fee, its
     * first value 30 as amount and t-f-30 as transaction_id.
     */
    private val flowers = FlowerProduct(30, 300, "30", "3", 150, "t-f-30", "", true)

    /**
     * Builds a BuyDiamondPresenter with no screen. The view model holds the product list, diamonds
     * as the selected product and Coin as the pay method, so submitPayment has a selection and a
     * method to work with.
     */
    private fun diamondPresenter() = BuyDiamondPresenter().apply {
        viewModel = BuyDiamondViewModel().apply { arguments = BuyDiamondArguments() }
        viewModel.productInfo.value = GetDiamondProductInfoResponse(0, 1000, BuyNotice("", listOf()), listOf(diamonds), "")
        viewModel.selectedProduct = diamonds
        viewModel.payMethod.value = PayMethod.Coin
    }

    @Test
    fun flowersBoughtWithCoinsSendTheCoinPriceAsFee() {
        TestApp.answer("appapi/main/flower/pay_with_coin", "main/coin-refused.json")
        // The presenter is built without a screen. Only the body it sends is checked, not how it
        // handles the refusal.
        BuyFlowerPresenter().apply { viewModel = BuyFlowerViewModel().apply { arguments = BuyFlowerArguments() } }
            .payWithCoin(flowers)
        // Waits until a pay_with_coin request has been recorded, then parses the first one's body.
        val flower = json(AppScreens.await("the request") { TestApp.requestsTo("appapi/main/flower/pay_with_coin").firstOrNull() }.body())
        // Worked example: flowers is FlowerProduct(30, 300, "30", "3", 150, "t-f-30", …) and the
        // body carries 150 as act_fee and 30 as amount. The fee is therefore the coin price, not
        // the 300.
        assertEquals("flowers: act_fee is the coin price", listOf(150, 30, "t-f-30"), listOf(flower.getValue("act_fee").jsonPrimitive.int,
            flower.getValue("amount").jsonPrimitive.int, flower.getValue("transaction_id").jsonPrimitive.content))
    }

    @Test
    fun coinPurchaseRefusedByTheServerGrantsNothing() {
        TestApp.answer("appapi/main/diamond/pay_with_coin", "main/coin-refused.json")
        val presenter = diamondPresenter()
        presenter.submitPayment()
        // The refusal message must come through the view model's toast LiveData.
        TestApp.awaitMain("refusal") { presenter.viewModel.toastLiveData.value?.message == "金币不足" }
        assertTrue(grants.events.isEmpty())
        // a coin purchase is never confirmed by polling
        assertFalse(kotlinx.coroutines.runBlocking { presenter.queryOrderPaymentResult() })
    }

    @Test
    fun aChosenVipIsOrderedFromAlipay() {
        // These routes are answered through KtvScreens. The ￥168 price, the product name and the
        // order body checked below all come from these two files.
        KtvScreens.answer("appapi/main/member/product_info", "vip-products.json")
        KtvScreens.answer("appapi/main/member/create_alipay_order", "vip-alipay-order.json")
        val screen = KtvScreens.open("/main/mine/bought_vip", """{"source":"banner"}""")
        val price = screen.findViewById<TextView>(R.id.right_vip_price_text_view)
        // The products have loaded once the right-hand price reads ￥168.
        AppScreens.await("the products") { price.takeIf { it.text.toString() == "￥168" } }
        screen.findViewById<View>(R.id.right_vip_container).performClick()
        // Gives queued work time to finish after the selection, before the buy button is pressed.
        TestApp.settle(100)
        screen.findViewById<View>(R.id.bought_vip_button).performClick()

        // Waits until BuyVipPayFragment is the top fragment of the opened screen.
        val pay = AppScreens.await("the pay screen") { AppScreens.top(screen) as? BuyVipPayFragment }
        assertEquals("VIP 365 days", pay.requireView().findViewById<TextView>(R.id.tv_product_name).text.toString())
        pay.requireView().findViewById<View>(R.id.alipay_container).performClick()
        // Worked example: the ￥168 shown above is sent as act_fee 16800, in hundredths, together
        // with 365 days and t-vip-365.
        assertEquals("""{"act_fee":16800,"days":365,"transaction_id":"t-vip-365","member_type":"vip"}""",
            KtvScreens.body("appapi/main/member/create_alipay_order").toString())
        // Only the prefix of Alipay's refusal toast is checked, since a code follows it.
        TestApp.awaitMain("Alipay's refusal") { ShadowToast.getTextOfLatestToast()?.startsWith("支付失败 code = ") == true }
        assertTrue("nothing granted", grants.events.isEmpty())
    }

    @Test
    fun diamondsAreBoughtWithCoins() {
        KtvScreens.answer("appapi/main/diamond/product_info", "diamond-products.json")
        KtvScreens.answer("appapi/main/diamond/pay_with_coin", "ok.json")
        val screen = KtvScreens.open("/main/mine/buy_diamond")
        val products = screen.findViewById<RecyclerView>(R.id.diamond_price_recycler_view)
        // Row 1 is the second product. The coin tip and diamond count read next belong to it.
        AppScreens.row(products, 1).performClick()
        assertEquals("需扣除1500金币", screen.findViewById<TextView>(R.id.coin_tip_text_view).text.toString())
        assertEquals("12", screen.findViewById<TextView>(R.id.diamond_count_text_view).text.toString())
        screen.findViewById<View>(R.id.coin_container).performClick()
        TestApp.settle(100)
        screen.findViewById<View>(R.id.ok_button).performClick()

        // Worked example: the 1500 coins in the tip become act_fee, sent with amount 300 and
        // t-d-300 from the chosen product.
        assertEquals("""{"act_fee":1500,"amount":300,"transaction_id":"t-d-300"}""", KtvScreens.body("appapi/main/diamond/pay_with_coin").toString())
        // Success needs both the toast and the screen finishing, and the wait fails if either
        // never happens.
        TestApp.awaitMain("bought") { ShadowToast.showedToast("购买成功!") && screen.isFinishing }
        // Exactly two events, in this order: PaySuccessEvent, then BuyDiamondSuccessEvent.
        assertEquals(listOf(PaySuccessEvent::class, BuyDiamondSuccessEvent::class), grants.events.map { it::class })
    }

    @Test
    fun flowersAreOrderedFromAlipay() {
        KtvScreens.answer("appapi/main/flower/product_info", "flower-products.json")
        KtvScreens.answer("appapi/main/flower/create_alipay_order", "flower-alipay-order.json")
        val screen = KtvScreens.open("/main/user/bought_flower")
        AppScreens.row(screen.findViewById(R.id.select_product_recycler_view), 0).performClick()
        assertEquals("金币余额不足", screen.findViewById<TextView>(R.id.coin_tip_text_view).text.toString())
        screen.findViewById<View>(R.id.alipay_container).performClick()
        TestApp.settle(100)
        screen.findViewById<View>(R.id.ok_button).performClick()

        // On the coin path, flowers sent its coin price 150 as act_fee for amount 30. Here
        // Alipay's act_fee is 300 for the same amount and transaction id.
        assertEquals("""{"act_fee":300,"amount":30,"transaction_id":"t-f-30"}""", KtvScreens.body("appapi/main/flower/create_alipay_order").toString())
        TestApp.awaitMain("Alipay's refusal") { ShadowToast.getTextOfLatestToast()?.startsWith("支付失败 code = ") == true }
        // After Alipay's refusal the screen stays open, unlike after the successful diamond
        // purchase.
        assertFalse(screen.isFinishing)
    }
}
