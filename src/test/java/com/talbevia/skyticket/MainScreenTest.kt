/*
 * Robolectric tests of MainActivity under a Japanese locale. They cover tab switching and back
 * navigation, links from intents and deferred deep links, and the language change chain from
 * settings. They also cover the review prompt, the reminder notification after leaving, the forced
 * update prompt, and the Google Pay bridge to the WebView. Fragments are reached through top and
 * tab by tag. waitFor polls for work the activity finishes asynchronously.
 */
package com.talbevia.skyticket

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.google.android.gms.wallet.Wallet
import com.talbevia.skyticket.activity.MainActivity
import com.talbevia.skyticket.activity.SelectCountryActivity
import com.talbevia.skyticket.activity.SelectCurrncyActivity
import com.talbevia.skyticket.activity.SelectLangActivity
import com.talbevia.skyticket.fragment.FlightFragment
import com.talbevia.skyticket.fragment.HelpFragment
import com.talbevia.skyticket.fragment.MypageFragment
import com.talbevia.skyticket.fragment.ReservationFragment
import com.talbevia.skyticket.fragment.SettingFragment
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.view.GooglePayWebInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The main screen and what MainActivity does around it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ja-rJP")
class MainScreenTest {
    /**
     * Read on each use, so each test gets its own application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppGlobals

    @After
    fun unpaid() {
        // Restores the UNPAID backend that googlePayAnswersThePage replaces, so later tests start
        // without a paying wallet.
        Wallet.backend = Wallet.UNPAID
    }

    @Test
    fun tabsSwitchReturnHomeAndGoBack() {
        val main = openMain()
        val tabs = main.findViewById<android.widget.TabWidget>(android.R.id.tabs)
        assertEquals(listOf("予約", "マイページ", "設定"), (0..2).map { (tabs.getChildAt(it).findViewById<TextView>(R.id.txvTab)).text })
        assertTrue(main.top("tab1") is FlightFragment)

        // Tab index 2 carries tag tab3 and index 1 carries tabA. Switching tabs hides the previous
        // tab's fragment instead of removing it.
        main.tapTab(2)
        assertTrue(main.top("tab3") is SettingFragment)
        assertTrue(main.tab("tab1")!!.isHidden)
        main.findViewById<View>(R.id.lyoHelp).performClick()
        assertTrue(main.top("tab3") is HelpFragment)
        // Tapping the tab already showing returns it to its root and drops the help page.
        main.tapTab(2)
        assertTrue(main.top("tab3") is SettingFragment)

        main.tapTab(1)
        assertTrue(main.top("tabA") is MypageFragment)
        assertTrue(main.tab("tab3")!!.isHidden)

        main.tapTab(0)
        main.findViewById<View>(R.id.imgvNav03).performClick()
        val page = main.top("tab1") as ReservationFragment
        shadowOf(webView(page)).pushEntryToHistory(loadedUrl(page))
        // Two history entries make canGoBack true, so the first back key goes back inside the
        // WebView and the page stays.
        shadowOf(webView(page)).pushEntryToHistory("http://travel.example/hotel/list")
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals(1, shadowOf(webView(page)).goBackInvocations)
        assertTrue(main.top("tab1") is ReservationFragment)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        // With the history used up, the next back leaves the reservation page and shows
        // FlightFragment again.
        assertTrue(main.top("tab1") is FlightFragment)
    }

    @Test
    fun linkOpensInTheReservationTabAndLoginLinkInMyPage() {
        val main = openMain(Intent(Intent.ACTION_MAIN).putExtra("link", "https://travelsite.example/campaign/"))
        waitFor { main.top("tab1") is ReservationFragment }
        // Only the prefix up to _bdld= is compared; app, version and currency parameters are
        // appended to the link.
        assertTrue(loadedUrl(main.top("tab1"))!!.startsWith("https://travelsite.example/campaign/?_app=1&_af=1&_ver=a&currency=JPY&_bdld="))

        val login = openMain(Intent(Intent.ACTION_MAIN).putExtra("link", "https://travelsite.example/user/login.php?_fcm=1&fcm_da=1"))
        waitFor { login.top("tabA") is MypageFragment }
        // A login link opens in the my-page tab, and that tab is shown rather than left hidden.
        assertFalse(login.tab("tabA")!!.isHidden)
        assertTrue(loadedUrl(login.top("tabA"))!!.startsWith("https://travelsite.example/user/login.php?_fcm=1&fcm_da=1&_app=1"))
    }

    @Test
    fun languageChangeFromSettingsRebuildsTheMainScreen() {
        val main = openMain()
        main.tapTab(2)
        main.findViewById<View>(R.id.lyoSettingLang).performClick()
        val lang = follow(main, SelectLangActivity::class.java)
        assertEquals("言語設定", lang.findViewById<TextView>(R.id.lblTop).text)
        lang.findViewById<View>(R.id.btn_en).performClick()
        lang.findViewById<View>(R.id.btnContinue).performClick()
        val currency = follow(lang, SelectCurrncyActivity::class.java)
        // The currency screen starts on the stored yen.
        assertTrue(currency.findViewById<View>(R.id.btn_jpy).isSelected)
        currency.findViewById<View>(R.id.btnComplete).performClick()
        val country = follow(currency, SelectCountryActivity::class.java)
        // Completes the country screen without picking a row; the rebuilt MainActivity then shows
        // English tab labels.
        country.findViewById<View>(R.id.btnComplete).performClick()
        val rebuilt = follow(country, MainActivity::class.java)
        val tabs = rebuilt.findViewById<android.widget.TabWidget>(android.R.id.tabs)
        assertEquals("Booking", tabs.getChildAt(0).findViewById<TextView>(R.id.txvTab).text)
    }

    @Test
    fun reviewPromptAfterSixStartsLeadsToTheStore() {
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putInt("versionCode", 92).putInt("startCount", 9).commit()
        val main = openMain()
        // The stored 92 is replaced by 93 and the count of 9 restarts at 1, so opening the
        // reservation page below shows no prompt.
        assertEquals(93, app.getAppVersion())
        assertEquals(1, app.getStartCount())
        main.findViewById<View>(R.id.imgvNav03).performClick()
        assertTrue(main.top("tab1") is ReservationFragment)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        app.setStartCount(5)
        // With the count set to 5, this start makes 6, and opening the reservation page now brings
        // up the first review dialog.
        val again = openMain()
        again.findViewById<View>(R.id.imgvNav03).performClick()
        assertTrue(again.top("tab1") is ReservationFragment)
        val step1 = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("skyticketアプリに満足していますか？", shadowOf(step1).message)
        assertTrue(app.isReviewStart)
        step1.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != step1 }
        // Accepting both dialogs ends in a Google Play intent for this package, in Japanese.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertTrue(startedIntents().any { it.dataString == "https://play.google.com/store/apps/details?id=com.talbevia.skyticket&hl=ja" })
    }

    @Test
    fun reminderAfterLeavingNamesTheSearchedRoute() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.setPushEnable(true)
        val main = openMainController()
        // Records a Haneda to Sapporo search result for 2027-01-10 as the last tracked URL.
        app.setTrackUrl("https://travel.example/flights-in-japan/search_result.php?departure_airport_id=10&arrival_airport_id=1&departure_date[y]=2027&departure_date[m]=01&departure_date[d]=10&", "search_result")
        val manager = app.getSystemService(NotificationManager::class.java)
        main.pause()
        // Advances the main looper 30 minutes after pausing so the delayed reminder can fire.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val reminder = shadowOf(manager).allNotifications[0]
        // The text is built from the tracked URL: month 01 and day 10 give 01/10, and airport ids
        // 10 and 1 give the route.
        assertEquals("01/10 東京(羽田)→札幌(新千歳) こちらをまだ検討中ですか？", shadowOf(reminder).contentText)
        // The tap intent must be immutable and must carry the tracked URL back as its link extra.
        assertTrue(shadowOf(reminder.contentIntent).isImmutable)
        assertTrue(shadowOf(reminder.contentIntent).savedIntent.getStringExtra("link")!!.contains("departure_airport_id=10"))
    }

    @Test
    fun olderInstalledVersionGetsTheForcedUpdatePrompt() {
        // Reports installed version 9.2.5, which the update check treats as out of date.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "9.2.5"
        openMain()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("アップデートのお知らせ", shadowOf(prompt).title)
        // The prompt cannot be dismissed by cancelling it.
        assertFalse(shadowOf(prompt).isCancelable)
    }

    @Test
    fun deferredDeepLinkLoadsInTheActiveTab() {
        // Cycles the activity through stop and restart so it is resumed again before the link is
        // written.
        val controller = openMainController().pause().stop().restart().start().resume()
        val main = controller.get()
        main.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit()
            .putString("deeplink", "https://travel.example/deeplink?url=https://travelsite.example/summer/").commit()
        waitFor { main.top("tab1") is ReservationFragment }
        // The stored link's url parameter is what loads, with _app=1 added.
        assertTrue(loadedUrl(main.top("tab1"))!!.startsWith("https://travelsite.example/summer/?_app=1"))
    }

    @Test
    fun googlePayAnswersThePage() {
        val main = openMain()
        main.findViewById<View>(R.id.imgvNav03).performClick()
        val web = webView(main.top("tab1"))
        val pay = shadowOf(web).getJavascriptInterface("GooglePayWebInterface") as GooglePayWebInterface
        pay.isReadyToPay("{}")
        // The default backend answers false, which reaches the page through a call to
        // setIsReadyToPayResponse.
        waitFor { shadowOf(web).lastEvaluatedJavascript == "javascript:setIsReadyToPayResponse(false)" }

        Wallet.backend = object : Wallet.Backend {
            override fun isReadyToPay(requestJson: String) = true
            override fun loadPaymentData(requestJson: String) = """{"paymentMethodData":{"token":"t"}}"""
        }
        val paid = GooglePayWebInterface(main, web)
        // A new interface instance is created after the backend swap. Its JSON answer reaches the
        // page as a quoted string with the inner quotes escaped.
        paid.loadPaymentData("""{"apiVersion":2}""")
        waitFor { shadowOf(web).lastEvaluatedJavascript.startsWith("javascript:setLoadPaymentDataResponse(") }
        assertEquals("javascript:setLoadPaymentDataResponse(\"{\\\"paymentMethodData\\\":{\\\"token\\\":\\\"t\\\"}}\")",
            shadowOf(web).lastEvaluatedJavascript)
        assertNotNull(main)
    }
}
