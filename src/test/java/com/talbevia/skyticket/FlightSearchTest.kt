/*
 * Robolectric tests of the flight search top in MainActivity's first tab, under a Japanese locale.
 * Each test opens the main screen and drives the departure and arrival spinners through choose. It
 * uses waitFor to let asynchronous loads, such as the arrival list, settle before asserting. The
 * tests cover the search URL handed to ReservationFragment, a tap in the fare calendar, and a
 * search refused for lack of an arrival.
 */
package com.talbevia.skyticket

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.talbevia.skyticket.activity.MainActivity
import com.talbevia.skyticket.fragment.CalendarFragment
import com.talbevia.skyticket.fragment.FlightFragment
import com.talbevia.skyticket.fragment.ReservationFragment
import com.talbevia.skyticket.view.CalendarMonthView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Calendar

/** The flight search top in MainActivity's reservation tab, over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ja-rJP")
class FlightSearchTest {
    private fun MainActivity.spinner(id: Int) = findViewById<Spinner>(id)

    /** Picks the item as the spinner's drop-down does; the listener hears of it at the next layout. */
    private fun Spinner.choose(name: String) {
        // Finds the position whose item equals the name; first throws if no item matches.
        val position = (0 until adapter.count).first { adapter.getItem(it) == name }
        setSelection(position, false)
        // Blocks until the spinner has laid out a selected view at that position.
        waitFor { selectedView != null && selectedItemPosition == position }
    }

    /**
     * Collects text depth first in child order. Any TextView subclass counts, buttons included,
     * and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun searchTopFillsFromTheApiAndSearches() {
        val main = openMain()
        val dep = main.spinner(R.id.spnDep)
        // The first six departure entries are a prompt, region headers wrapped in asterisks, and
        // airports.
        assertEquals(listOf("出発地", "***** 北海道 *****", "札幌(新千歳)", "函館", "***** 関東 *****", "東京(羽田)"),
            (0..5).map { dep.adapter.getItem(it) })
        assertTrue(texts(main.findViewById(R.id.partMenu)).containsAll(listOf("航空券", "国内航空券トップ", "海外航空券")))
        assertEquals(listOf("システムメンテナンスのお知らせ(2026/12/01)"), texts(main.findViewById(R.id.partImportant)))
        assertTrue(texts(main.findViewById(R.id.partSpecial)).containsAll(listOf("東京(羽田)→札幌(新千歳)", "¥9,800～")))
        assertTrue(texts(main.findViewById(R.id.partInfo)).contains("年末年始の営業について(2026/12/10)"))

        dep.choose("東京(羽田)")
        // Choosing a departure reloads the arrival list, which holds six entries for Haneda.
        waitFor { main.spinner(R.id.spnArv).adapter.count == 6 }
        val arv = main.spinner(R.id.spnArv)
        assertEquals("沖縄(那覇)", arv.adapter.getItem(5))
        arv.choose("札幌(新千歳)")

        main.findViewById<View>(R.id.imgvRotate).performClick()
        // The rotate button swaps the two airports, and the arrival side updates asynchronously.
        waitFor { main.spinner(R.id.spnArv).selectedItem == "東京(羽田)" }
        assertEquals("札幌(新千歳)", dep.selectedItem)

        main.findViewById<View>(R.id.imgvSearch).performClick()
        val page = main.top("tab1") as ReservationFragment
        val date = main.findViewById<TextView>(R.id.txtvDate).text.split("/")
        // After the swap Sapporo is the departure, giving id 1, and Haneda the arrival, giving id
        // 10. A date text such as 2027/01/10 is split into the y, m and d parameters.
        assertTrue(loadedUrl(page)!!.startsWith("https://travel.example/flights-in-japan/search_result.php?departure_airport_id=1&" +
            "arrival_airport_id=10&departure_date[y]=${date[0]}&departure_date[m]=${date[1]}&departure_date[d]=${date[2]}&&_app=1"))
    }

    @Test
    fun fareCalendarShowsTheRoutesFaresAndSetsTheDate() {
        val main = openMain()
        main.spinner(R.id.spnDep).choose("東京(羽田)")
        waitFor { main.spinner(R.id.spnArv).adapter.count == 6 }
        main.spinner(R.id.spnArv).choose("福岡")
        main.findViewById<View>(R.id.imgvDate).performClick()
        // The calendar counts as ready once partCalendar holds 13 children.
        waitFor { (main.top("tab1") as? CalendarFragment)?.view?.findViewById<LinearLayout>(R.id.partCalendar)?.childCount == 13 }

        // Haneda to Fukuoka costs 10,800 at the cheapest every day.
        val month = main.top("tab1")!!.requireView().findViewById<LinearLayout>(R.id.partCalendar).getChildAt(1)
        val view = month.findViewById<LinearLayout>(R.id.calendar).getChildAt(0) as CalendarMonthView
        // The calendar starts today, or tomorrow from 13:00; the second month shown is the next one.
        val day = Calendar.getInstance().apply {
            if (get(Calendar.HOUR_OF_DAY) >= 13) add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MONTH, 1)
        }
        while (day[Calendar.DAY_OF_WEEK] != Calendar.FRIDAY) day.add(Calendar.DAY_OF_MONTH, 1)
        // Columns run Sunday to Saturday, so firstColumn is the 1st's weekday minus one; a month
        // starting on Wednesday (4) gives 3.
        val firstColumn = Calendar.getInstance().apply { time = day.time; set(Calendar.DAY_OF_MONTH, 1) }[Calendar.DAY_OF_WEEK] - 1
        // _dataList is private and is read by reflection; entry d-1 holds day d's fare.
        val fares = CalendarMonthView::class.java.getDeclaredField("_dataList").apply { isAccessible = true }.get(view) as JSONArray
        assertEquals("10800", fares.getJSONObject(day[Calendar.DAY_OF_MONTH] - 1).getString("price"))
        val cell = firstColumn + day[Calendar.DAY_OF_MONTH] - 1
        val width = main.resources.displayMetrics.widthPixels / 7f
        val height = 50 * main.resources.displayMetrics.density
        // A cell index splits into column cell % 7 and row cell / 7, and each is tapped at its
        // centre with rows 50 dp high. Friday the 3rd after a Wednesday start is cell 5: row 0,
        // column 5.
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (cell % 7 + 0.5f) * width, (cell / 7 + 0.5f) * height, 0)
        view.dispatchTouchEvent(tap)

        waitFor { main.top("tab1") is FlightFragment }
        // Calendar.MONTH counts from 0, hence the +1 in the expected yyyy/MM/dd text.
        assertEquals("%d/%02d/%02d".format(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH]),
            main.findViewById<TextView>(R.id.txtvDate).text)
    }

    @Test
    fun searchWithoutAServedArrivalIsRefused() {
        val main = openMain()
        main.spinner(R.id.spnDep).choose("札幌(新千歳)")
        waitFor { main.spinner(R.id.spnArv).adapter.count == 5 }
        main.spinner(R.id.spnArv).choose("東京(羽田)")
        main.spinner(R.id.spnDep).choose("東京(羽田)")
        // Changing the departure to Haneda reloads the arrivals and resets the selection to the
        // prompt at position 0, which drops the earlier Haneda arrival.
        waitFor { main.spinner(R.id.spnArv).adapter.count == 6 && main.spinner(R.id.spnArv).selectedItemPosition == 0 }
        main.findViewById<View>(R.id.imgvSearch).performClick()
        // The refusal shows as an alert, and the tab stays on FlightFragment.
        assertEquals("到着地を選択してください", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(main.top("tab1") is FlightFragment)
    }
}
