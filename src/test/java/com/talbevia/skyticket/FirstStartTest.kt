/*
 * Robolectric tests of launching through SelectLangActivity. Each test builds an activity from an
 * intent under a chosen device locale. It then checks the "setting" preferences, AppGlobals state,
 * the tracker's boot type and which activity starts next. A Japanese locale skips the pickers and
 * goes straight to MainActivity. Other locales walk through the language, currency and country
 * screens, and each choice reaches the next screen through intent extras such as lang_index and
 * currency_code.
 */
package com.talbevia.skyticket

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import com.f_scratch.bdash.mobile.analytics.Tracker
import com.talbevia.skyticket.activity.MainActivity
import com.talbevia.skyticket.activity.SelectCountryActivity
import com.talbevia.skyticket.activity.SelectCurrncyActivity
import com.talbevia.skyticket.activity.SelectLangActivity
import com.talbevia.skyticket.util.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The launcher's routing and the language, currency and country screens. */
@RunWith(RobolectricTestRunner::class)
class FirstStartTest {
    /**
     * A getter rather than a stored value, so every read returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppGlobals
    private val prefs get() = app.getSharedPreferences("setting", Context.MODE_PRIVATE)

    /**
     * setup() drives the activity through create, start and resume, so its launch routing has
     * already run when this returns.
     */
    private fun launch(intent: Intent) = Robolectric.buildActivity(SelectLangActivity::class.java, intent).setup().get()

    @Test
    @Config(qualifiers = "ja-rJP")
    fun japaneseDeviceStoresJapaneseAndGoesToTheMainScreen() {
        // Under a Japanese locale no picker is shown: language and currency are stored, the
        // localized strings are loaded, and MainActivity starts at once.
        val lang = launch(Intent(Intent.ACTION_MAIN))
        assertEquals("ja", prefs.getString("language", null))
        assertEquals("JPY", prefs.getString("currency", null))
        assertEquals("予約", app.localizeMap["tab_reservation"])
        assertEquals(MainActivity::class.java.name, shadowOf(lang).nextStartedActivity.component?.className)
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    fun linksReachTheMainScreen() {
        val hotel = "https://travel.example/hotel/detail/property_123?check_in_date=20270110&check_out_date=20270112"
        val deepLink = launch(Intent(Intent.ACTION_VIEW, Uri.parse(hotel)))
        // The deep-link URL is forwarded whole as the link extra. The item id and the two yyyyMMdd
        // dates are also kept in AppGlobals, with 20270110 becoming 2027-01-10.
        assertEquals(hotel, shadowOf(deepLink).nextStartedActivity.getStringExtra("link"))
        assertEquals("property_123", app.itemId)
        assertEquals("2027-01-10", app.checkInDate)
        assertEquals("2027-01-12", app.checkOutDate)
        assertEquals("schema", Tracker.getInstance(app).bootType)

        // A contents extra on a plain MAIN intent counts as a push open and is passed on as the
        // link.
        val push = launch(Intent(Intent.ACTION_MAIN).putExtra("contents", "https://travelsite.example/sale/"))
        assertEquals("https://travelsite.example/sale/", shadowOf(push).nextStartedActivity.getStringExtra("link"))
        assertEquals("push", Tracker.getInstance(app).bootType)

        val payPay = launch(Intent(Intent.ACTION_VIEW, Uri.parse("skyticket://paypay_callback?redirect=https://travelsite.example/pay/done")))
        assertEquals("https://travelsite.example/pay/done", app.jumpUrl)
        // The callback's redirect goes to jumpUrl instead. An activity must still start, or
        // getStringExtra would be called on null.
        assertNull(shadowOf(payPay).nextStartedActivity.getStringExtra("link"))
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun otherLanguageChoosesLanguageCurrencyAndCountry() {
        val lang = launch(Intent(Intent.ACTION_MAIN))
        // Outside Japanese the language picker stays open, and on first start it offers no way
        // back.
        assertNull(shadowOf(lang).nextStartedActivity)
        assertEquals(View.GONE, lang.findViewById<View>(R.id.btnBack).visibility)
        lang.findViewById<View>(R.id.btn_fr).performClick()
        lang.findViewById<View>(R.id.btnContinue).performClick()

        val currency = follow(lang, SelectCurrncyActivity::class.java)
        // The French button's position in the language list travels as lang_index 5.
        assertEquals(5, currency.intent.getIntExtra("lang_index", -1))
        assertEquals(true, currency.findViewById<View>(R.id.btn_usd).isSelected)
        currency.findViewById<View>(R.id.btn_idr).performClick()
        currency.findViewById<View>(R.id.btnComplete).performClick()
        // Completing with IDR passes IDR on. The test then picks INR and completes again, and the
        // country screen it follows carries INR, the later choice.
        assertEquals("IDR", shadowOf(currency).nextStartedActivity.getStringExtra("currency_code"))
        currency.findViewById<View>(R.id.btn_inr).performClick()
        currency.findViewById<View>(R.id.btnComplete).performClick()

        val country = follow(currency, SelectCountryActivity::class.java)
        assertEquals("INR", country.intent.getStringExtra("currency_code"))
        val rows = country.findViewById<android.widget.LinearLayout>(R.id.llButtons)
        // Country rows are TextViews labelled name(code), and this row is found by its full label.
        val france = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "France(FRA)" }
        france.performClick()
        country.findViewById<View>(R.id.btnComplete).performClick()

        assertEquals("fr", prefs.getString("language", null))
        assertEquals("INR", prefs.getString("currency", null))
        assertEquals("Réserver", app.localizeMap["tab_reservation"])
        // The chosen country is saved as a WebView cookie on the French path of the global site.
        assertEquals("user_country=FRA", CookieManager.getInstance().getCookie("https://travelsite-global.example/fr/"))
        assertEquals(MainActivity::class.java.name, shadowOf(country).nextStartedActivity.component?.className)
    }

    @Test
    @Config(qualifiers = "ja")
    fun japaneseDeviceWithoutARegionStoresYen() {
        val lang = launch(Intent(Intent.ACTION_MAIN))
        // A bare ja locale with no region still gets yen.
        assertEquals("JPY", prefs.getString("currency", null))
        assertEquals(MainActivity::class.java.name, shadowOf(lang).nextStartedActivity.component?.className)
    }

    @Test
    fun labelsNameEachCurrencyAndCountry() {
        // lang_index 4 gives the yen button its Korean label.
        val korean = Intent(app, SelectCurrncyActivity::class.java).putExtra("lang_index", 4)
        val currency = Robolectric.buildActivity(SelectCurrncyActivity::class.java, korean).setup().get()
        assertEquals("일본 엔", currency.findViewById<TextView>(R.id.btn_jpy).text)
        // Indices 0 to 17 cover 18 languages. For each one, country names with the (code) suffix
        // removed must be unique; for example, France(FRA) counts as France.
        for (index in 0..17) {
            val intent = Intent(app, SelectCountryActivity::class.java).putExtra("lang_index", index).putExtra("currency_code", "USD")
            val rows = Robolectric.buildActivity(SelectCountryActivity::class.java, intent).setup().get()
                .findViewById<android.widget.LinearLayout>(R.id.llButtons)
            val names = (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString().substringBeforeLast("(") }
            assertEquals("language $index", names.size, names.toSet().size)
        }
    }

    @Test
    fun theSeparatorRowIsNoCountry() {
        val intent = Intent(app, SelectCountryActivity::class.java).putExtra("lang_index", 1).putExtra("currency_code", "USD")
        val country = Robolectric.buildActivity(SelectCountryActivity::class.java, intent).setup().get()
        val rows = country.findViewById<android.widget.LinearLayout>(R.id.llButtons)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text.startsWith("-----") }.performClick()
        country.findViewById<View>(R.id.btnComplete).performClick()
        assertNull(CookieManager.getInstance().getCookie("https://travelsite-global.example/en/"))
        assertNull(shadowOf(country).nextStartedActivity)
    }
}
