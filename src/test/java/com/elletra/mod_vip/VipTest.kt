/*
 * Covers the VIP purchase flow, the payment web page and the plain H5 page under Robolectric,
 * against a Backend on the loopback port. The purchase test goes through several steps in order:
 * it picks a price, then a pay-way dialog, then an activity start for the pay page, and then
 * answers to AlipayEvent before and after the order is marked paid. The web tests drive the shadow
 * WebView's client and download listener directly, with stub WebViews that report a fixed title.
 * Counter is registered on EventBus to count AlipayEvent posts.
 */
package com.elletra.mod_vip

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elletra.mod_main.Backend
import com.elletra.mod_main.signIn
import com.elletra.mod_main.waitUntil
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.elletra.mod_vip.ui.VipCenterActivity
import com.elletra.mod_vip.ui.WebPayActivity
import com.elletra.mod_vip.ui.dialog.PayWayDialog
import com.lanrotro.basicmodule.web.H5Activity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A payment page address on the local backend, with a fixed order id; the web tests only check
     * that it is loaded, not what it serves.
     */
    private val url = "http://127.0.0.1:${Backend.PORT}/pay?order_id=1"

    /**
     * Counts each AlipayEvent delivered while registered.
     */
    class Counter { var n = 0; @Subscribe fun on(e: AlipayEvent) { n++ } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Lets onPageFinished see a chosen title without loading any page.
     */
    private fun titled(t: String) = object : WebView(app) { override fun getTitle() = t }
    /**
     * Each pair becomes a string extra on the launching intent, and the activity is run through
     * setup.
     */
    private fun <T : Activity> open(c: Class<T>, vararg extras: Pair<String, String>) =
        Robolectric.buildActivity(c, Intent(app, c).apply { extras.forEach { putExtra(it.first, it.second) } }).setup()

    @Test
    fun vipPurchaseGoesThroughPayPageAndUpdatesVipState() {
        signIn()
        val ctl = Robolectric.buildActivity(VipCenterActivity::class.java).setup()
        try {
            val a = ctl.get()
            val prices = a.findViewById<ViewGroup>(R.id.ll_price)
            val state = a.findViewById<TextView>(R.id.tv_vip_state)
            // Prices and the VIP state are loaded asynchronously, so the test waits for both:
            // three price rows and a non-empty state label.
            waitUntil { prices.childCount == 3 && state.text.isNotEmpty() }
            assertEquals("普通用户", state.text.toString())
            prices.getChildAt(0).performClick()
            idle()
            // Exactly one pay-way dialog is expected after the first price is tapped.
            val dialog = a.supportFragmentManager.fragments.filterIsInstance<PayWayDialog>().single()
            val ways = dialog.requireView().findViewById<RecyclerView>(R.id.rv_pay_way)
            waitUntil { ways.childCount > 0 }
            val names = (0 until ways.childCount).map { ways.getChildAt(it).findViewById<TextView>(R.id.tv_pay_way_name).text }
            // Both pay ways are listed, in this order.
            assertEquals(listOf("支付宝", "微信支付"), names.map { it.toString() })
            dialog.requireView().findViewById<TextView>(R.id.tv_pay).performClick()
            waitUntil { shadowOf(a).peekNextStartedActivity() != null }
            val pay = shadowOf(a).nextStartedActivity
            assertEquals(WebPayActivity::class.java.name, pay.component?.className)
            assertEquals("收银台", pay.getStringExtra("title"))
            // Takes the order id from the started page's url so that the same order can be marked
            // paid at 183.
            val orderId = Regex(".*/pay\\?order_id=(\\w+)").matchEntire(pay.getStringExtra("url")!!)!!.groupValues[1]

            // The order is not paid yet, so this event must produce the unpaid toast.
            EventBus.getDefault().post(AlipayEvent())
            waitUntil { toast() == "未支付" }
            // Only after this call does the next AlipayEvent report success and refresh the state
            // label to the VIP text.
            Backend.markPaid(orderId, "1")
            EventBus.getDefault().post(AlipayEvent())
            waitUntil { toast() == "支付成功" }
            waitUntil { state.text.startsWith("VIP会员 到期：") }

            // The pay-way dialog is restored when the screen is re-created.
            prices.getChildAt(0).performClick()
            idle()
            // The pay-way dialog was opened again at 189, so the recreated activity must restore
            // exactly one.
            ctl.recreate()
            idle()
            assertEquals(1, ctl.get().supportFragmentManager.fragments.filterIsInstance<PayWayDialog>().size)
        } finally {
            ctl.destroy() // unregisters it from EventBus
        }
    }

    @Test
    fun payPageSendsAppLinksToSystemAndReportsPaidPageOnce() {
        val counter = Counter()
        // Unregistered in finally so a failing assertion cannot leave the counter subscribed for
        // later tests.
        EventBus.getDefault().register(counter)
        try {
            val ctl = open(WebPayActivity::class.java, "url" to url)
            val a = ctl.get()
            val web = a.findViewById<WebView>(R.id.web_view)
            val client = shadowOf(web).webViewClient
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            // App-scheme links are consumed and handed out as ACTION_VIEW intents carrying the
            // unchanged link.
            for (link in listOf("weixin://wap/pay?x=1", "alipays://platformapi/startapp?x=1")) {
                assertTrue(client.shouldOverrideUrlLoading(web, link))
                val view = shadowOf(a).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, view.action)
                assertEquals(link, view.dataString)
            }
            // other links stay inside the page
            assertTrue(client.shouldOverrideUrlLoading(web, "$url&n=2"))
            assertEquals("$url&n=2", shadowOf(web).lastLoadedUrl)
            // No activity must be started for the in-page link.
            assertEquals(null, shadowOf(a).nextStartedActivity)

            // a download that no app can open shows an error
            shadowOf(app).checkActivities(true)
            shadowOf(web).downloadListener.onDownloadStart("$url&f=a.apk", "", "", "application/octet-stream", 1)
            assertEquals(app.getString(R.string.error_unknow), toast())

            client.onPageFinished(titled("收银台"), url)
            // A page with a title other than the success one neither posts nor closes the screen.
            assertEquals(0, counter.n)
            assertFalse(a.isFinishing)
            client.onPageFinished(titled("支付成功"), url)
            assertEquals(1, counter.n)
            assertTrue(a.isFinishing)
            ctl.destroy()
            // Destroying the finished screen must not post a second event.
            assertEquals(1, counter.n)

            // Without a url extra the screen shows the error toast and finishes at once.
            val noUrl = Robolectric.buildActivity(WebPayActivity::class.java).setup().get()
            assertEquals(app.getString(R.string.error_unknow), toast())
            assertTrue(noUrl.isFinishing)
        } finally {
            EventBus.getDefault().unregister(counter)
        }
    }

    @Test
    fun h5PageLoadsUrlTakesPageTitleAndRefusesEmptyUrl() {
        val a = open(H5Activity::class.java, "mUrl" to url).get()
        val web = a.findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The activity title is taken from the finished page's title.
        shadowOf(web).webViewClient.onPageFinished(titled("帮助"), url)
        assertEquals("帮助", a.title)
        shadowOf(app).checkActivities(true)
        shadowOf(web).downloadListener.onDownloadStart("$url&f=a.apk", "", "", "application/octet-stream", 1)
        assertEquals(app.getString(R.string.error_unknow), toast())

        // An empty url is refused in the same way as a missing one on the pay page.
        val empty = open(H5Activity::class.java, "mUrl" to "").get()
        assertEquals(app.getString(R.string.error_unknow), toast())
        assertTrue(empty.isFinishing)
    }
}
