package tv.solrozo.modules.main.buy

import android.content.Intent
import android.os.Looper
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
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.modules.main.R

/**
 * Purchases (jobs N1-N3) against the server stand-in, with WeChat absent (the real OpenSDK finds no
 * WeChat app) and the server answering every order unpaid or refused: nothing may be granted.
 */
@RunWith(AppTestRunner::class)
class PurchaseTest {

    /** What the app posts when something was bought. */
    class Grants {
        val events = mutableListOf<Any>()
        @Subscribe fun onPaid(e: PaySuccessEvent) { events += e }
        @Subscribe fun onDiamonds(e: BuyDiamondSuccessEvent) { events += e }
        @Subscribe fun onFlowers(e: BuyFlowerSuccessEvent) { events += e }
    }

    private val grants = Grants()
    private var screen: ActivityController<DefaultScreenActivity>? = null
    private val vip = MemberProduct("VIP 30 days", 30, 1990, "", "", 0, "", "", "/pages/pay", "t-vip-30")

    @Before
    fun loggedIn() {
        AccountManager.login(7, "token-7", false, false, false)
        EventBus.getDefault().register(grants)
    }

    @After
    fun close() {
        EventBus.getDefault().unregister(grants)
        shadowOf(Looper.getMainLooper()).idle()
        screen?.pause()?.stop()?.destroy()
    }

    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

    private fun openVipPayScreen(): BuyVipPayFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultScreenActivity::class.java)
            .putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, BuyVipPayFragment::class.java)
            .putExtra(DefaultScreenActivity.ARGUMENTS_JSON_KEY, BuyVipPayArguments(vip, "", "mine", "vip").toJsonString())
        val activity = Robolectric.buildActivity(DefaultScreenActivity::class.java, intent).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.navigator.getTopFragment() as BuyVipPayFragment
    }

    @Test
    fun vipWechatPayWithoutWeChatCreatesNoOrder() {
        val pay = openVipPayScreen()
        pay.requireView().findViewById<android.view.View>(R.id.wx_pay_container).performClick()
        TestApp.awaitMain("toast") { ShadowToast.getTextOfLatestToast() == "您的设备还没有安装微信" }
        assertTrue(TestApp.server.requests().none { it.path().startsWith("/appapi/main/member/") })
        assertTrue(grants.events.isEmpty())
    }

    @Test
    fun vipOrderAnsweredUnpaidEndsInFailureAndGrantsNothing() {
        TestApp.answer("appapi/main/member/create_wechat_order", "main/vip-wechat-order.json")
        TestApp.answer("appapi/main/member/query_order_payment_result", "main/order-unpaid.json")
        val pay = openVipPayScreen()
        // the in-app WeChat route (no mini program): the order is created, WeChat itself is absent
        pay.presenter.payWithWechatSdk(vip)
        TestApp.awaitMain("order") { pay.viewModel.wxPayResponse != null }
        val order = TestApp.requestsTo("appapi/main/member/create_wechat_order").single()
        assertEquals("act_fee=1990&days=30&transaction_id=t-vip-30&member_type=vip", order.query())

        // "您支付完成了么？" answered OK: the app asks the server, which says unpaid each time
        pay.presenter.startQueryPaymentResult()
        TestApp.awaitMain("failure", seconds = 20) { ShadowToast.getTextOfLatestToast() == "支付失败" }
        val queries = TestApp.requestsTo("appapi/main/member/query_order_payment_result")
        assertEquals("polling stops after 11 unpaid answers", 11, queries.size)
        assertTrue(queries.all { it.query() == "order_id=9001" })
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(11, TestApp.requestsTo("appapi/main/member/query_order_payment_result").size)
        assertTrue("nothing granted", grants.events.isEmpty())
        assertFalse(screen!!.get().navigator.getTopFragment() is BuyVipPaySuccessFragment)
    }

    private val diamonds = DiamondProduct(60, 600, "60", "6", 300, "t-d-60", "", true)
    private val flowers = FlowerProduct(30, 300, "30", "3", 150, "t-f-30", "", true)

    private fun diamondPresenter() = BuyDiamondPresenter().apply {
        viewModel = BuyDiamondViewModel().apply { arguments = BuyDiamondArguments() }
        viewModel.productInfo.value = GetDiamondProductInfoResponse(0, 1000, BuyNotice("", listOf()), listOf(diamonds), "")
        viewModel.selectedProduct = diamonds
        viewModel.payMethod.value = PayMethod.Coin
    }

    @Test
    fun coinPurchasesSendTheCoinPriceAsFeeAndTheCount() {
        TestApp.answer("appapi/main/diamond/pay_with_coin", "main/coin-refused.json")
        TestApp.answer("appapi/main/flower/pay_with_coin", "main/coin-refused.json")
        diamondPresenter().submitPayment()
        BuyFlowerPresenter().apply { viewModel = BuyFlowerViewModel().apply { arguments = BuyFlowerArguments() } }
            .payWithCoin(flowers)
        TestApp.awaitMain("both requests") {
            TestApp.requestsTo("appapi/main/diamond/pay_with_coin").size + TestApp.requestsTo("appapi/main/flower/pay_with_coin").size == 2
        }
        val diamond = json(TestApp.requestsTo("appapi/main/diamond/pay_with_coin").single().body())
        assertEquals(listOf(300, 60, "t-d-60"), listOf(diamond.getValue("act_fee").jsonPrimitive.int,
            diamond.getValue("amount").jsonPrimitive.int, diamond.getValue("transaction_id").jsonPrimitive.content))
        val flower = json(TestApp.requestsTo("appapi/main/flower/pay_with_coin").single().body())
        assertEquals("flowers: act_fee is the coin price", listOf(150, 30, "t-f-30"), listOf(flower.getValue("act_fee").jsonPrimitive.int,
            flower.getValue("amount").jsonPrimitive.int, flower.getValue("transaction_id").jsonPrimitive.content))
    }

    @Test
    fun coinPurchaseRefusedByTheServerGrantsNothing() {
        TestApp.answer("appapi/main/diamond/pay_with_coin", "main/coin-refused.json")
        val presenter = diamondPresenter()
        presenter.submitPayment()
        TestApp.awaitMain("refusal") { presenter.viewModel.toastLiveData.value?.message == "金币不足" }
        assertTrue(grants.events.isEmpty())
        // a coin purchase is never confirmed by polling
        assertFalse(kotlinx.coroutines.runBlocking { presenter.queryOrderPaymentResult() })
    }
}
