/*
 * Drives MainTabActivity, with the API started by startApi, through its timetable page. It picks a
 * departure airport, then an arrival airport, lists flights for a chosen date, reverses the route,
 * reloads, and moves a chosen flight to seat search on page 0. The helpers find pages by their
 * pager tag, read and tap rows by their visible name, and pick dates through the real
 * DatePickerDialog. Which flights appear depends on the weekday, so dates are computed from
 * today's clock.
 */
package com.talbevia.skyticket

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.talbevia.skyticket.activity.MainTabActivity
import com.talbevia.skyticket.fragment.ReservationFragment
import com.talbevia.skyticket.fragment.RootFragment
import com.talbevia.skyticket.util.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The timetable tab of MainTabActivity over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ja-rJP")
class TimetableTest {
    private val app get() = RuntimeEnvironment.getApplication() as AppGlobals

    /**
     * FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>". Page
     * 1 is the timetable and page 0 the booking page.
     */
    private fun MainTabActivity.page(index: Int) =
        supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.pager + ":" + index) as RootFragment

    private fun MainTabActivity.list(): ListView = page(1).requireView().findViewById(R.id.listview)

    /**
     * Each row is built fresh from the adapter. Rows carry the name under one of two ids, and
     * whichever is present is read.
     */
    private fun ListView.names() = (0 until adapter.count).map { i ->
        adapter.getView(i, null, this).let { (it.findViewById<TextView>(R.id.txtvName) ?: it.findViewById(R.id.textName)).text.toString() }
    }

    private fun ListView.tap(name: String) {
        val i = names().indexOf(name)
        performItemClick(adapter.getView(i, null, this), i, i.toLong())
    }

    /** The next [weekday] (Calendar.MONDAY...) after today, within the timetable's date range. */
    private fun next(weekday: Int) = Calendar.getInstance().apply {
        // The do-while skips today: run on a Saturday, next(Calendar.SATURDAY) is seven days
        // later.
        do add(Calendar.DAY_OF_MONTH, 1) while (get(Calendar.DAY_OF_WEEK) != weekday)
    }

    private fun MainTabActivity.pickDate(day: Calendar) {
        requireNotNull(page(1).requireView().findViewById(R.id.imvChgDate)).performClick()
        waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun departureArrivalFlightsAndSeatPage() {
        // Language and strings are set before the activity is built, so its labels come out in
        // Japanese.
        app.setLanguage("ja")
        app.setupLocalizeStrings()
        startApi()
        val screen = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup()
        val tabs = screen.get()
        assertEquals(3, tabs.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).adapter!!.count)
        tabs.findViewById<LinearLayout>(R.id.tabLayout).getChildAt(1).performClick()

        // The eight departure airports load first, with Haneda third. Choosing one turns the list
        // into that airport's destinations.
        waitFor { tabs.list().adapter?.count == 8 }
        assertEquals("東京(羽田)", tabs.list().names()[2])
        tabs.list().tap("東京(羽田)")
        waitFor { tabs.list().names() == listOf("札幌(新千歳)", "福岡", "沖縄(那覇)") }
        tabs.list().tap("札幌(新千歳)")

        val saturday = next(Calendar.SATURDAY)
        waitFor { tabs.list().adapter?.count == 3 }
        assertEquals("東京(羽田)", tabs.page(1).requireView().findViewById<TextView>(R.id.textFrom).text)
        tabs.pickDate(saturday)
        // Saturday and Monday share two flights but differ in the third, ADO015 against SKY703.
        waitFor { tabs.list().names() == listOf("JAL503", "ANA053", "ADO015") }
        tabs.pickDate(next(Calendar.MONDAY))
        waitFor { tabs.list().names() == listOf("JAL503", "ANA053", "SKY703") }

        // Reversing the route keeps the Monday date, as the URL checked at the end shows, and
        // lists the return flights.
        requireNotNull(tabs.page(1).requireView().findViewById(R.id.imvChgAirport)).performClick()
        waitFor { tabs.list().names() == listOf("JAL508", "SKY704") }
        requireNotNull(tabs.page(1).requireView().findViewById(R.id.imvUpdate)).performClick()
        // The reload empties the list at once, before the new answer arrives.
        assertEquals(0, tabs.list().adapter.count)
        // The answer reaches the paused screen; its progress dialog still closes.
        screen.pause()
        waitFor { tabs.list().names() == listOf("JAL508", "SKY704") }
        screen.resume()
        assertTrue(ShadowDialog.getShownDialogs().none { it is android.app.ProgressDialog && it.isShowing })

        tabs.list().tap("SKY704")
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { org.robolectric.Shadows.shadowOf(it).message }?.startsWith("空席照会画面へ進みます") == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { tabs.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).currentItem == 0 }
        // This is computed the same way as the date picked earlier, so it matches unless the test
        // runs past midnight.
        val monday = next(Calendar.MONDAY)
        val reservation = tabs.page(0).childFragmentManager.findFragmentById(R.id.fragment) as ReservationFragment
        // Calendar months count from 0, hence the +1. %02d pads, so March 5 gives m=03 and d=05.
        // startsWith lets further parameters follow _app=1.
        assertTrue(loadedUrl(reservation)!!.startsWith(
            "https://travel.example/flights-in-japan/search_result.php?departure_airport_id=1&arrival_airport_id=10" +
                "&departure_date[y]=${monday[Calendar.YEAR]}&departure_date[m]=%02d&departure_date[d]=%02d&flight_no=SKY704&_app=1"
                    .format(monday[Calendar.MONTH] + 1, monday[Calendar.DAY_OF_MONTH])))
    }

    @Test
    fun backOnTheFirstBookingPageAsksToLeave() {
        app.setLanguage("ja")
        app.setupLocalizeStrings()
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup().get()
        tabs.onBackPressed()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("アプリを終了しますか？", org.robolectric.Shadows.shadowOf(ask).message)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming finishes the activity, and waitFor lets the click's work run on the looper.
        waitFor { tabs.isFinishing }
    }

    @Test
    fun aDayWithoutFlightsSaysSo() {
        startApi()
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup().get()
        tabs.findViewById<LinearLayout>(R.id.tabLayout).getChildAt(1).performClick()
        waitFor { tabs.list().adapter?.count == 8 }
        // From 函館 the only destination is Haneda, and ADO122 is the only flight.
        tabs.list().tap("函館")
        waitFor { tabs.list().names() == listOf("東京(羽田)") }
        tabs.list().tap("東京(羽田)")
        // Shown dialogs accumulate over the test, so the count never drops, and the test compares
        // it before and after a change.
        fun noFlights() = ShadowDialog.getShownDialogs().count {
            it !is android.app.ProgressDialog && it is android.app.AlertDialog &&
                org.robolectric.Shadows.shadowOf(it).message == "時刻表の取得ができませんでした。"
        }
        // ADO122 flies Monday to Thursday only.
        if (Calendar.getInstance()[Calendar.DAY_OF_WEEK] in Calendar.MONDAY..Calendar.THURSDAY) {
            waitFor { tabs.list().names() == listOf("ADO122") }
        } else {
            waitFor { noFlights() == 1 }
        }
        // A Sunday has no ADO122 whatever today is, so picking one must add exactly one more
        // no-flights message and leave the list empty.
        val before = noFlights()
        tabs.pickDate(next(Calendar.SUNDAY))
        waitFor { noFlights() == before + 1 }
        assertEquals(0, tabs.list().adapter.count)
    }
}
