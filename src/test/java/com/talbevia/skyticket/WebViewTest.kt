/*
 * Robolectric tests that open the app's web-view screens under the ja-rJP configuration and check
 * three things: the URLs these screens load, how their WebViewClient sorts links, and what their
 * JavaScript bridges pass on. A link can stay in the page, go to another app or trigger a native
 * action; the bridges pass data to analytics, downloads, pickers and permissions. Each test opens
 * a screen, mostly the booking page through MainActivity, then calls the client, the chrome client
 * or a bridge directly through Robolectric shadows. It reads the outcome back from shadows, SDK
 * singletons and AppGlobals settings. Where a test calls startedIntents() and drops the result,
 * its next call is expected to list only the intents the following action started.
 */
package com.talbevia.skyticket

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.appsflyer.AppsFlyerLib
import com.f_scratch.bdash.mobile.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.talbevia.skyticket.activity.MainActivity
import com.talbevia.skyticket.activity.ReservationActivity
import com.talbevia.skyticket.fragment.CanclePageFragment
import com.talbevia.skyticket.fragment.HelpFragment
import com.talbevia.skyticket.fragment.MypageFragment
import com.talbevia.skyticket.fragment.ReservationFragment
import com.talbevia.skyticket.fragment.SettingFragment
import com.talbevia.skyticket.fragment.WebAppInterface
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.view.AnalyticsWebInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** The web views, their clients and their JS bridges. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ja-rJP")
class WebViewTest {
    /**
     * The application is read on each access rather than kept, so every use sees the current
     * test's application. The cast throws if that application is not an AppGlobals.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppGlobals

    /**
     * A main-frame GET with a user gesture and no redirect, so the client sees a plain tap on a
     * link; only getUrl depends on the argument.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The booking page as the hotel button of the flight search top opens it. */
    private fun openBooking(main: MainActivity = openMain()): ReservationFragment {
        // If the click put anything other than a ReservationFragment on top of tab1, the cast
        // below throws and the test fails there.
        main.findViewById<View>(R.id.imgvNav03).performClick()
        return main.top("tab1") as ReservationFragment
    }

    /**
     * The client is read from the shadow, so tests can call its callbacks directly without any
     * real page load.
     */
    private fun client(fragment: androidx.fragment.app.Fragment?) = shadowOf(webView(fragment)).webViewClient

    @Test
    fun bookingPageLinksStayOrLeave() {
        val page = openBooking()
        // The visitor id becomes the _bdld parameter, so the expected URL is built from it rather
        // than written out.
        val visitor = Tracker.getInstance(app).visitorId
        assertEquals("https://travel.example/hotel/?_app=1&_af=1&_ver=a&currency=JPY&_bdld=$visitor", loadedUrl(page))
        val web = webView(page)
        val client = client(page)
        startedIntents()

        // false means the web view keeps the link. Links to other hosts, to faketravelsite.example
        // (which only ends in the site's name) and mailto links give true and leave the app.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://travelsite.example/flights/")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://other.example/page")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://faketravelsite.example/page")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("mailto:support@travelsite.example")))
        // Compared as a set, so the start order of the three intents does not matter, but each
        // must carry its URL unchanged as data.
        assertEquals(setOf("https://other.example/page", "https://faketravelsite.example/page", "mailto:support@travelsite.example"),
            startedIntents().map { it.dataString }.toSet())

        // The event value is URL-encoded JSON; the client is expected to decode and parse it, so
        // af_revenue reaches AppsFlyer as the number 12000, not as text.
        val event = "af-event://track?eventName=af_purchase&eventValue=" + Uri.encode("""{"af_revenue":12000}""")
        assertTrue(client.shouldOverrideUrlLoading(web, request(event)))
        val logged = AppsFlyerLib.getInstance().events.last()
        assertEquals("af_purchase", logged.key)
        assertEquals(12000, logged.value["af_revenue"])

        // The paypay link is consumed (true), and instead of leaving the page a dialog asks the
        // user to install the PayPay app first.
        assertTrue(client.shouldOverrideUrlLoading(web, request("paypay:payment?code=1")))
        assertEquals("PayPayアプリをインストール後にご利用ください", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun loginCookiesLinkTheUser() {
        // Granted before the page opens, so the subscription to the login topic is not held back
        // by a missing permission or by push being off.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.setPushEnable(true)
        val page = openBooking()
        val cookies = CookieManager.getInstance()
        // onPageFinished is expected to read these cookies back. user_id becomes the Tracker login
        // user, _app_login_id_ becomes a messaging topic, and the hotelads_cpc traffic code sets
        // the hotel-ads flag.
        for (cookie in listOf("user_id=U100", "_app_login_id_=login_42", "hotel_traffic_code=hotelads_cpc")) {
            cookies.setCookie("https://travelsite.example/", cookie)
        }
        client(page).onPageFinished(webView(page), "https://travelsite.example/")
        assertEquals("U100", Tracker.getInstance(app).loginUser)
        assertTrue(FirebaseMessaging.getInstance().topics.contains("login_42"))
        assertTrue(app.isHotelAds())
    }

    @Test
    fun analyticsFromThePageReachFirebase() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The deep link's property id and yyyyMMdd stay dates should come back on the first
        // conversion as item_id, start_date and end_date, with 20270301 rewritten as 2027-03-01.
        val hotel = "https://travel.example/hotel/detail/property_77?check_in_date=20270301&check_out_date=20270303"
        val page = openBooking(openMain(Intent(Intent.ACTION_VIEW, Uri.parse(hotel))))
        // The object the page registered under this name, called here the way page JavaScript
        // would call it.
        val bridge = shadowOf(webView(page)).getJavascriptInterface("AnalyticsWebInterface") as AnalyticsWebInterface
        bridge.setUserProperty("member_rank", "gold")
        bridge.logEvent("search", """{"route":"HND-CTS","adults":2}""")
        // The flag is set only before the conversions. The first hotel_cv is expected to gain
        // value, item and dates and to clear the flag, so the second one has no item_id.
        app.setHotelAds(true)
        bridge.logEvent("hotel_cv", """{"revenue":"12000"}""")
        bridge.logEvent("hotel_cv", """{"revenue":"8000"}""")

        val analytics = FirebaseAnalytics.getInstance(app)
        assertEquals("gold", analytics.userProperties["member_rank"])
        // Destructured in logging order: search, then the two hotel_cv events. It throws if fewer
        // than three were logged.
        val (search, first, second) = analytics.events.map { it.value }
        // A JSON number in the page's parameters arrives as an int, not as text.
        assertEquals(2, search.getInt("adults"))
        assertEquals(listOf("12000", "property_77", "2027-03-01", "2027-03-03"),
            listOf("value", "item_id", "start_date", "end_date").map { first.getString(it) })
        assertEquals(null, second.getString("item_id"))
        assertFalse(app.isHotelAds())
    }

    @Test
    fun gcashCallbackPageBecomesThePaymentLink() {
        val main = openMain()
        val page = openBooking(main)
        client(page).onPageStarted(webView(page), "skyticket://gcash?callback_url=https://pay.example/callback", null)
        ShadowLooper.idleMainLooper()
        val cancel = main.supportFragmentManager.findFragmentById(R.id.content) as CanclePageFragment
        assertEquals("https://pay.example/callback", shadowOf(cancel.cancelWebView).lastLoadedUrl)

        // A link tapped inside the callback page is expected to switch back to the booking tab and
        // load there.
        shadowOf(cancel.cancelWebView).webViewClient.shouldOverrideUrlLoading(cancel.cancelWebView, request("https://pay.example/link/123"))
        // The URL is read only once the booking fragment on tab1 is resumed, so it is not read
        // from one still being set up.
        waitFor { main.top("tab1") is ReservationFragment && main.top("tab1")!!.isResumed }
        assertEquals("https://pay.example/link/123", loadedUrl(main.top("tab1")))
    }

    @Test
    fun myPageAndHelpPages() {
        val main = openMain()
        main.tapTab(1)
        val myPage = main.top("tabA") as MypageFragment
        val visitor = Tracker.getInstance(app).visitorId
        val home = "https://skyticket.travel-site.example/mypage/?_app=1&_af=1&_ver=a&currency=JPY&_bdld=$visitor"
        assertEquals(home, loadedUrl(myPage))
        // After the web view moves to another page, tapping the selected tab again is expected to
        // reload the mypage start URL.
        webView(myPage).loadUrl("https://skyticket.travel-site.example/mypage/bookings")
        main.tapTab(1)
        assertEquals(home, loadedUrl(myPage))
        startedIntents()
        // As on the booking page, a link to another host leaves the app as exactly one intent
        // carrying the URL.
        assertTrue(client(myPage).shouldOverrideUrlLoading(webView(myPage), request("https://other.example/")))
        assertEquals("https://other.example/", startedIntents().single().dataString)

        main.tapTab(2)
        main.findViewById<View>(R.id.lyoHelp).performClick()
        val help = main.top("tab3") as HelpFragment
        assertEquals("https://skyticket.travelsite.example/help/?_app=1&_af=1&_ver=a&currency=JPY&_bdld=$visitor", loadedUrl(help))
        // Nothing is asserted, so this only needs onPageFinished to return on a URL holding a raw
        // space.
        client(help).onPageFinished(webView(help), "https://skyticket.travelsite.example/help/a b")
        // Although this link is on the help site's own host, new_window=1 should make it open
        // outside the app.
        val newWindow = "https://skyticket.travelsite.example/help/guide?new_window=1"
        assertTrue(client(help).shouldOverrideUrlLoading(webView(help), request(newWindow)))
        assertEquals(newWindow, startedIntents().single().dataString)
        // Back from the help page is expected to return tab3 to the SettingFragment that opened
        // it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.top("tab3") is SettingFragment)
    }

    @Test
    fun myPageReviewLinkAsksOnceAfterPaying() {
        val main = openMain()
        main.tapTab(1)
        val myPage = main.top("tabA") as MypageFragment
        // The first review request after paying shows the first step, asking whether the user is
        // satisfied, and sets isReviewPaids. Repeating the request adds no dialog, so the latest
        // one is still step1.
        assertTrue(client(myPage).shouldOverrideUrlLoading(webView(myPage), request("skyticket://review?_type=pay")))
        val step1 = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("skyticketアプリに満足していますか？", shadowOf(step1).message)
        assertTrue(app.isReviewPaids)
        assertTrue(client(myPage).shouldOverrideUrlLoading(webView(myPage), request("skyticket://review?_type=pay")))
        assertEquals(step1, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun receiptPdfIsSavedAndOpened() {
        val page = openBooking()
        startedIntents()
        val bridge = shadowOf(webView(page)).getJavascriptInterface("Android") as WebAppInterface
        // A data URL carrying the bytes %PDF-1.4 in base64; flag 0 is Base64.DEFAULT.
        bridge.onDownloadBase64Pdf("data:application/pdf;base64," + android.util.Base64.encodeToString("%PDF-1.4".toByteArray(), 0))
        // The saved PDF is expected to be offered through a chooser that wraps an application/pdf
        // intent on a content URI in the external downloads collection.
        val chooser = startedIntents().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Infix and binds tighter than !=, so this is (flags and NEW_TASK) != 0, true when the
        // flag is set.
        assertTrue(chooser.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // getParcelableExtra without a class argument is deprecated from API 33, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        assertTrue(view.data.toString().startsWith("content://media/external/downloads/"))
    }

    @Test
    fun downloadsUploadsAndLocation() {
        val main = openMain()
        val page = openBooking(main)
        val web = webView(page)
        client(page).onPageFinished(web, "https://travelsite.example/receipt")
        // An https download is queued as one DownloadManager request.
        shadowOf(web).downloadListener.onDownloadStart("https://travelsite.example/receipt.pdf", "UA", "", "application/pdf", 10)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // A blob: URL exists only inside the page, so the page is asked instead to fetch it in
        // JavaScript.
        shadowOf(web).downloadListener.onDownloadStart("blob:https://travelsite.example/1234", "UA", "", "application/pdf", 10)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("fetch(\"blob:https://travelsite.example/1234\")"))

        var chosen: Array<Uri>? = null
        val chrome = shadowOf(web).webChromeClient
        // The params ask for images in MODE_OPEN. The chrome client is expected to start the
        // intent from createIntent for a result on MainActivity.
        chrome.onShowFileChooser(web, ValueCallback { chosen = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // RESULT_OK with one content URI should reach the ValueCallback as a one-element array.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picture/5")))
        assertEquals("content://media/picture/5", chosen!!.single().toString())

        var allowed: Boolean? = null
        // The prompt is answered only after the permission result arrives. 12000 is passed as the
        // request code, and grant result 0 is PERMISSION_GRANTED.
        chrome.onGeolocationPermissionsShowPrompt("https://travelsite.example", GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        page.onRequestPermissionsResult(12000, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(0))
        assertEquals(true, allowed)
    }

    @Test
    fun standaloneBookingPage() {
        // Set before the activity is built, so its first load carries currency=USD.
        app.setCurrency("USD")
        val activity = Robolectric.buildActivity(ReservationActivity::class.java, Intent()).setup().get()
        val web = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://booking.example/?_app=1&_af=1&_ver=a&currency=USD&_bdld=" + Tracker.getInstance(app).visitorId,
            shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
