/*
 * Drives a flight-search home screen. It loads airports, menu, special fares and notices from one
 * API endpoint through a chain of loaders, then builds the whole screen from the results. Loading
 * starts in onActivityCreated with apiGetAirport(0). Each response handler parses through resAll
 * and, on success, starts the next request (airports, menu, specials, info); only the last one
 * calls initFragment, so the views are filled once every list is in memory. Later departure
 * choices, the swap button and a speech result reuse the same loader mechanism with other ids and
 * update the two spinners and the date held in fields. Taps on links go through webFragment, which
 * pushes a ReservationFragment on the back stack, while the date picker is a CalendarFragment that
 * returns its choice through onActivityResult.
 */
package com.talbevia.skyticket.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import timber.log.Timber

import com.talbevia.skyticket.R
import com.talbevia.skyticket.activity.MainActivity
import com.talbevia.skyticket.databinding.ActivityFlightBinding
import com.talbevia.skyticket.databinding.NtFeatureBinding
import com.talbevia.skyticket.databinding.NtImportantBinding
import com.talbevia.skyticket.databinding.NtInfoBinding
import com.talbevia.skyticket.databinding.NtInfoTitleBinding
import com.talbevia.skyticket.databinding.NtLinkBinding
import com.talbevia.skyticket.databinding.NtLinkLrBinding
import com.talbevia.skyticket.databinding.NtMenuGroupBinding
import com.talbevia.skyticket.databinding.NtMenuItemBinding
import com.talbevia.skyticket.databinding.NtMenuLangBinding
import com.talbevia.skyticket.databinding.NtPriceNotesBinding
import com.talbevia.skyticket.databinding.NtSpecialBinding
import com.talbevia.skyticket.databinding.NtSpecialLrBinding
import com.talbevia.skyticket.databinding.NtTitleBinding
import com.talbevia.skyticket.dialog.CustomDateDialog
import com.talbevia.skyticket.model.ParamNameValuePair
import com.talbevia.skyticket.network.HttpAsyncLoader
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.LoaderResponse
import com.talbevia.skyticket.util.Util

import java.io.IOException
import java.net.URL
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the loader callbacks for every API request it makes, plus the date-dialog listener.
 * The loader id (0 to 4) alone decides which request parameters are sent and which handler gets
 * the reply. The suppression covers the deprecated fragment, loader, activity-result and AsyncTask
 * APIs used below.
 */
@Suppress("DEPRECATION")
class FlightFragment : Fragment(),
    LoaderManager.LoaderCallbacks<LoaderResponse>, CustomDateDialog.OnCustomDateDialogListener {
    /**
     * Content panel that menuOpen shifts right by scrollX to reveal the side menu. Its real bounds
     * are moved by layout() calls, not by the animation.
     */
    private var _mainLayout: RelativeLayout? = null
    private var _headerLayout: RelativeLayout? = null
    /**
     * Overlay made visible as the menu opens and hidden only after the close animation ends.
     */
    private var _maskLayout: LinearLayout? = null
    /**
     * True while the side menu is open; onMenu toggles on it.
     */
    private var _flagMenu = false
    /**
     * Departure rows built by resGetAirport: for each group, a header object with airport_id 0,
     * followed by its airports, each carrying a running index. Spinner position p maps to element
     * p - 1 because position 0 is the placeholder.
     */
    private var _arrAirport: JSONArray? = null
    /**
     * Arrival rows in the same layout. This list alone is rebuilt whenever a departure airport is
     * chosen, because the request then carries that airport's id.
     */
    private var _arrAirportArv: JSONArray? = null
    /**
     * Menu groups, special groups and info groups exactly as delivered in the response data. They
     * stay null until fetched, and initFragment reads all three.
     */
    private var _arrMenu: JSONArray? = null
    private var _arrSpecial: JSONArray? = null
    private var _arrInfo: JSONArray? = null
    /**
     * Fixed name/URL pairs filled in onCreate. Link rows store their list position as tag, and
     * onSelectedArea and onSelectedAirLine look the entry up by that position.
     */
    private var _arrAreaList: ArrayList<dataLink>? = null
    private var _arrAirLineList: ArrayList<dataLink>? = null
    /**
     * Arrival adapter, kept so setArvList can clear and refill it whenever the arrival list is
     * fetched again.
     */
    private var _adpArv: airportArrayAdapter? = null
    private var _spnDep: Spinner? = null
    private var _spnArv: Spinner? = null
    /**
     * Departure id sent with the next loader-0 request. apiGetAirport sets it before restarting
     * the loader, and resGetAirport reads it again to decide whether both lists or only the
     * arrival list are rebuilt.
     */
    private var _dep_id = 0
    /**
     * Arrival airport id that should stay selected across a rebuild of the arrival list; 0 means
     * none.
     */
    private var _arv_id = 0
    /**
     * Chosen departure date. The month is 1-based (1 to 12), unlike Calendar.MONTH.
     */
    private var _intYear: Int? = 0
    private var _intMonth = 0
    private var _intDay = 0
    /**
     * Application object cast in onCreate. It supplies the cookie manager, the currency and the
     * jump URLs.
     */
    var globals: AppGlobals? = null

    /**
     * Screen binding set in onCreateView; everything else reaches the views through it or through
     * view.
     */
    private var _binding: ActivityFlightBinding? = null

    private val binding: ActivityFlightBinding? get() = _binding

    private var _ntMenuGroupBinding: NtMenuGroupBinding? = null

    private val ntMenuGroupBinding: NtMenuGroupBinding? get() = _ntMenuGroupBinding

    /**
     * Request code that ties CalendarFragment's result to the first branch of onActivityResult.
     */
    private val _requsetCalendar = 1000
    /**
     * Size and top of the content panel, captured at the end of initFragment. menuOpen and
     * menuClose use them to place the panel with layout().
     */
    private var displayHeight = 0
    private var displayWidht = 0
    private var displayTop = 0
    /**
     * Slide distance of the menu: two thirds of the panel width.
     */
    private var scrollX = 0

    /**
     * Root view from onCreateView, used for the findViewById calls on the date text and the rotate
     * button.
     */
    private var view: View? = null

    /**
     * Departure array index (not spinner position) to reselect when initFragment rebuilds the
     * spinner; 0 means the placeholder.
     */
    private var _indexDep = 0
    private var _indexArv = 0
    /**
     * When set, the next departure selection skips the arrival fetch once and clears the flag.
     */
    private var _flagSpeech = false
    /**
     * Names collected from the departure list and, on each setArvList, from the arrival list.
     * Entries are only appended; the list is recreated only in initFragment.
     */
    private var _arrAirPortList: ArrayList<String>? = null
    /**
     * Selects the recognizer language in speech(); initFragment resets it to 0.
     */
    private var lang = 0
    private var speechTextView: TextView? = null
    /**
     * Last recognised phrase. It must be set before apiSpeechText runs, because onCreateLoader
     * reads it for id 4.
     */
    private var speechTexStr: String = ""

    /**
     * Name and target URL of one fixed link row.
     */
    inner class dataLink {
        var strName = ""
        var strUrl = ""
    }

    /**
     * Spinner adapter whose items are the placeholder followed by the airport names, in the same
     * order as the backing JSON array, so item p corresponds to element p - 1. Group header rows
     * are shown but cannot be selected.
     */
    inner class airportArrayAdapter(
        context: Context?,
        resource: Int,
        private val _arr_Airport: JSONArray
    ) : ArrayAdapter<String>(context!!, resource) {
        /**
         * Drop-down row layout. setDropDownViewResource is overridden to store it here, and
         * getDropDownView inflates from it.
         */
        private var _resourceId = 0

        /**
         * Tells the list that some rows may be disabled, so it consults isEnabled row by row.
         */
        override fun areAllItemsEnabled(): Boolean {
            return false
        }

        /**
         * Indents selectable airport names with one leading space, while the placeholder and group
         * header rows are drawn flush, so airports appear grouped under their header.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // the drop-down list passes no view to reuse for its first rows
            val convertView1 = convertView ?: LayoutInflater.from(context).inflate(_resourceId, parent, false)
            val txt1 = convertView1.findViewById<View>(R.id.textView1) as TextView
            val str = getItem(position)
            // Example: the placeholder at position 0 and a header at position 1 keep their text as
            // given, while an airport at position 2 is shown as its name with a leading space.
            if (isEnabled(position) == false || position == 0) {
                txt1.text = str
            } else {
                txt1.text = " $str"
            }
            return convertView1
        }

        /**
         * Position 0 (the placeholder) is always enabled. Other positions look at element position
         * - 1 and are disabled when its airport_id is 0, which resGetAirport uses for group
         * headers. A parse failure leaves the row enabled.
         */
        override fun isEnabled(position: Int): Boolean {
            if (position == 0) {
                return true
            }
            try {
                val jo = _arr_Airport.getJSONObject(position - 1)
                val ap_id = jo.getInt("airport_id")
                if (ap_id == 0) {
                    return false
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return true
        }

        override fun setDropDownViewResource(resource: Int) {
            _resourceId = resource
        }
    }

    /**
     * Opens url in a ReservationFragment added over this one. The URL first passes through
     * Util.chkUrlAppParam with the current currency and is stored in globals.jumpUrl. The fragment
     * is then added to R.id.fragment on the "Flight" back stack, so Back pops it and returns here.
     * Because it is added rather than replaced, this fragment's views are kept.
     */
    fun webFragment(url: String) {
        val util = Util()
        val jumpUrl = util.chkUrlAppParam(url, globals?.strCurrency)
        globals?.jumpUrl = jumpUrl

        val transaction = fragmentManager?.beginTransaction()
        transaction?.addToBackStack("Flight")
        val reservationFragment = ReservationFragment()
        // Enter, exit, pop-enter and pop-exit animations: the page slides in from the right and
        // back out again on Back.
        transaction?.setCustomAnimations(
            R.anim.fragment_slide_right_enter,
            R.anim.fragment_slide_left_exit,
            R.anim.fragment_slide_left_enter,
            R.anim.fragment_slide_right_exit
        )
        transaction?.add(R.id.fragment, reservationFragment)
        transaction?.commit()
    }

    /**
     * Opens CalendarFragment with the current date as a year followed by a zero-padded month and
     * day; for example, month 3 and day 7 append 0307 to the year. When both airports are chosen
     * their ids are passed too; otherwise the ids go as empty strings.
     */
    private fun onCalendar() {
        var strDep = ""
        var strArv = ""
        var strDate = _intYear.toString()
        strDate += String.format("%02d", _intMonth)
        strDate += String.format("%02d", _intDay)
        val depIdx = _spnDep?.selectedItemPosition
        val arvIdx = _spnArv?.selectedItemPosition
        // Ids are sent only when neither spinner sits on the placeholder and the two positions
        // differ. A parse error aborts without opening the calendar.
        if (depIdx != 0 && arvIdx != 0 && depIdx != arvIdx) {
            try {
                var jo = _arrAirport?.getJSONObject(
                    if (_spnDep != null) _spnDep!!.selectedItemPosition - 1 else 0
                )
                strDep = jo?.getString("airport_id").toString()
                jo = _arrAirportArv?.getJSONObject(
                    if (_spnArv != null) _spnArv!!.selectedItemPosition - 1 else 0
                )
                strArv = jo?.getString("airport_id").toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                return
            }
        }
        val transaction = fragmentManager?.beginTransaction()
        transaction?.addToBackStack("Flight")
        val calendarFragment: Fragment = CalendarFragment()
        // The target fragment plus _requsetCalendar let the calendar deliver its result to
        // onActivityResult here.
        calendarFragment.setTargetFragment(this, _requsetCalendar)
        val bundle = Bundle()
        bundle.putString("strDepId", strDep)
        bundle.putString("strArvId", strArv)
        bundle.putString("strSelectDate", strDate)
        calendarFragment.arguments = bundle
        transaction?.setCustomAnimations(
            R.anim.fragment_slide_right_enter,
            R.anim.fragment_slide_left_exit,
            R.anim.fragment_slide_left_enter,
            R.anim.fragment_slide_right_exit
        )
        transaction?.add(R.id.fragment, calendarFragment)
        transaction?.commit()
    }

    /**
     * 航空券検索
     */
    private fun onSearch() {
        // 未入力チェック
        if (validateSearch() == false) return
        // Runs only after validateSearch has passed, so both positions are at least 1 and position
        // - 1 is a real element. Builds the search-result URL from the two airport ids and the
        // date split into year, zero-padded month and day parameters, then opens it through
        // webFragment.
        var jo: JSONObject?
        val strDep: String?
        val strArv: String?
        try {
            jo = _arrAirport?.getJSONObject(
                if (_spnDep != null) _spnDep!!.selectedItemPosition - 1 else 0
            )
            strDep = jo?.getString("airport_id")
            jo = _arrAirportArv?.getJSONObject(_spnArv!!.selectedItemPosition - 1)
            strArv = jo?.getString("airport_id")
            val strY = _intYear.toString()
            // Month and day are zero-padded to two digits, so 3 becomes 03.
            val strM = String.format("%02d", _intMonth)
            val strD = String.format("%02d", _intDay)
            var url =
                "https://travel.example/flights-in-japan/search_result.php?departure_airport_id=$strDep&"
            url += "arrival_airport_id=$strArv&"
            url += "departure_date[y]=$strY&"
            url += "departure_date[m]=$strM&"
            url += "departure_date[d]=$strD&"
            webFragment(url)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * バナー クリック
     */
    private fun onBanner() {
        val url = "https://travel.example/info/non_profit"
        webFragment(url)
    }

    /**
     * Toggles the side menu according to _flagMenu.
     */
    private fun onMenu() {
        if (_flagMenu) {
            menuClose()
        } else {
            menuOpen()
        }
    }

    /**
     * Shows the mask, then animates the content panel from 0 to scrollX. A TranslateAnimation
     * moves only the drawing, so the end listener moves the real bounds with layout() and drops
     * the animation; without that step the panel would snap back. With a width of 1080 the panel
     * ends at left 720.
     */
    private fun menuOpen() {
        _maskLayout?.visibility = View.VISIBLE
        val animation: Animation = TranslateAnimation(0f, scrollX.toFloat(), 0f, 0f)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                _mainLayout?.layout(
                    scrollX,
                    displayTop,
                    displayWidht,
                    displayTop + displayHeight
                )
                _mainLayout?.animation = null
            }
        })
        animation.duration = 300
        _mainLayout?.startAnimation(animation)
        // The flag flips at once, before the animation ends, so a second tap closes the menu even
        // mid-slide.
        _flagMenu = true
    }

    /**
     * Reverse of menuOpen. The panel is moved back to left 0 first and then animated from scrollX
     * to 0, so drawing starts at the open position and ends where the bounds already are. The mask
     * stays visible until the animation ends.
     */
    private fun menuClose() {
        _mainLayout?.layout(0, displayTop, displayWidht, displayTop + displayHeight)
        val animation: Animation = TranslateAnimation(scrollX.toFloat(), 0f, 0f, 0f)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                _mainLayout?.animation = null
                _maskLayout?.visibility = View.INVISIBLE
            }
        })
        animation.duration = 300
        _mainLayout?.startAnimation(animation)
        _flagMenu = false
    }

    /**
     * Menu rows carry their link URL as tag. The two site-root addresses, compared ignoring case,
     * reload the home data through toHome instead of opening a page.
     */
    private fun onMenuItem(v: View) {
        menuClose()
        val url = v.tag as String
        if (url.equals("https://travel.example/", ignoreCase = true) ||
            url.equals("https://travel.example/?_app=1", ignoreCase = true)
        ) toHome()
        else webFragment(url)
    }

    /**
     * Closes the menu and asks MainActivity to show its language chooser. Nothing more happens
     * when no activity is attached.
     */
    private fun onMenuLang() {
        menuClose()
        val mainAct = activity as MainActivity?
        mainAct?.modalSelectLanguage()
    }

    /**
     * Navigation buttons carry their target URL as tag, set in initFragment.
     */
    private fun onNaviBtn(v: View) {
        val url = v.tag as String
        webFragment(url)
    }

    /**
     * The group header tag is the info_group_type from the info data. Types 1, 2 and 3 each open
     * their own news page; any other value opens the same page as type 1.
     */
    private fun onInfoAll(v: View) {
        val groupType = v.tag as Int
        val url: String
        url =
            when (groupType) {
                1 -> "https://travel.example/news/maintenance/"
                2 -> "https://travel.example/news/information/"
                3 -> "https://travel.example/news/cancel/"
                else -> "https://travel.example/news/maintenance/"
            }
        webFragment(url)
    }

    /**
     * The tag is the list position set in initFragment, and it indexes _arrAirLineList.
     */
    private fun onSelectedAirLine(v: View) {
        val idx = v.tag as Int
        val airline = _arrAirLineList?.get(idx)
        val url = airline?.strUrl
        webFragment(url.toString())
    }

    /**
     * The tag is the list position set in initFragment, and it indexes _arrAreaList.
     */
    private fun onSelectedArea(v: View) {
        val idx = v.tag as Int
        val area = _arrAreaList!![idx]
        val url = area.strUrl
        webFragment(url)
    }

    /**
     * The row tag is the info JSONObject itself, and its link_url is opened. A missing key only
     * prints the stack trace.
     */
    private fun onSelectedInfo(v: View) {
        val jo = v.tag as JSONObject
        try {
            val url = jo.getString("link_url")
            webFragment(url)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Works like onSelectedInfo, for special fare rows whose tag is the flight JSONObject.
     */
    private fun onSelectedSpecial(v: View) {
        val jo = v.tag as JSONObject
        try {
            val url = jo.getString("link_url")
            webFragment(url)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Swaps departure and arrival, returning early when either spinner is on the placeholder or
     * both ids are equal. _arv_id is set to the old departure id, so that setArvList selects it
     * once the arrival list for the new departure arrives. The old arrival is then looked up in
     * the departure array and selected, and apiGetAirport fetches the arrival list for it.
     */
    private fun onRotate() {
        val depIdx = _spnDep?.selectedItemPosition
        val arvIdx = _spnArv?.selectedItemPosition
        if (depIdx == 0 || arvIdx == 0) return
        try {
            // 同じ空港だったら何もしない
            val jo = _arrAirport?.getJSONObject(if (depIdx != null) depIdx - 1 else 0)
            val apidDep = jo?.getInt("airport_id")
            val jo1 = _arrAirportArv?.getJSONObject(if (arvIdx != null) arvIdx - 1 else 0)
            val apidArv = jo1?.getInt("airport_id")
            if (apidDep == apidArv) return
            _arv_id = apidDep ?: 0

            // 到着地の空港を出発地にセット
            val ri = if (apidArv != null) getIndexFromApId(_arrAirport, apidArv) else null
            // getIndexFromApId gives -1 when the id is absent, and index 0 is a group header, so
            // only positive indexes are selected. Example: index 7 selects position 8 and stores 7
            // in _indexDep.
            if (ri != null) {
                if (ri <= 0) return
                _spnDep!!.setSelection(ri + 1)
                _indexDep = ri
            }
            if (apidArv != null) apiGetAirport(apidArv)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the platform speech recognizer, whose result returns to onActivityResult under
     * REQUEST_CODE. lang 0 asks for Japanese, 1 for English, 2 only prefers offline recognition,
     * and anything else sets the free-form model. Up to 100 candidates are requested. If no
     * recognizer is available, the error string is shown in speechTextView.
     */
    private fun speech() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        when (lang) {
            0 -> intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.JAPAN.toString())
            1 -> intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH.toString())
            2 -> intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true)
            else -> intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form")
        }
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 100)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "音声を入力")
        try {
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            speechTextView?.setText(R.string.error)
        }
    }

    /**
     * Starts the load chain once the host activity exists. The first request carries departure id
     * 0, which rebuilds both airport lists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        apiGetAirport(0)
    }

    /**
     * Handles two sources: the calendar (request 1000) and speech (REQUEST_CODE). Calendar results
     * return early without calling super, and a cancelled result changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == _requsetCalendar) {
            if (resultCode != Activity.RESULT_OK) return
            _intYear = _intYear?.let { data?.getIntExtra("intY", it) }
            // A missing extra keeps the current month or day.
            if (data != null) _intMonth = data.getIntExtra("intM", _intMonth)
            if (data != null) _intDay = data.getIntExtra("intD", _intDay)
            // The date is shown as year/month/day, so month 3 and day 7 render as 03/07 after the
            // year.
            val dateStr = String.format("%d/%02d/%02d", _intYear, _intMonth, _intDay)
            val txtv = view!!.findViewById<View>(R.id.txtvDate) as TextView
            txtv.text = dateStr
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first recogniser candidate is used: it is shown, stored in speechTexStr and
        // sent to the API as voice_text.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 音声認識結果取得
            val candidates = data?.getStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS
            )
            if (candidates != null && candidates.size > 0) {
                speechTextView?.text = candidates[0]
                val str: String? = candidates[0]
                speechTexStr = str ?: ""
                Timber.d("activity_result", "speechTexStr:$speechTexStr")
                apiSpeechText()
            }
        }
    }

    /**
     * Checks, in order, that a departure is chosen, an arrival is chosen, the ids differ and the
     * date is not before today. The first failure shows its message and returns false. A parse
     * error returns false with no message.
     */
    private fun validateSearch(): Boolean {
        val msg: String
        val depIdx = _spnDep?.selectedItemPosition
        if (depIdx == 0) {
            msg = "出発地を選択してください"
        } else {
            val arvIdx = _spnArv?.selectedItemPosition
            if (arvIdx == 0) {
                msg = "到着地を選択してください"
            } else {
                try {
                    val depObject = _arrAirport?.getJSONObject(if (depIdx != null) depIdx - 1 else 0)
                    val strDep = depObject?.getString("airport_id")
                    val arvObject = _arrAirportArv?.getJSONObject(if (arvIdx != null) arvIdx - 1 else 0)
                    val strArv = arvObject?.getString("airport_id")
                    // The ids are compared as strings, ignoring case.
                    if (strDep.equals(strArv, ignoreCase = true)) {
                        showMessage("出発地と到着地が同じです")
                        return false
                    }
                    // Today at midnight, so any time today still counts as today.
                    val date = Calendar.getInstance()
                    date[Calendar.HOUR_OF_DAY] = 0
                    date[Calendar.MINUTE] = 0
                    date[Calendar.SECOND] = 0
                    date[Calendar.MILLISECOND] = 0

                    // 出発日
                    val ret = Calendar.getInstance()
                    ret[Calendar.YEAR] = _intYear ?: 0
                    // Calendar months are 0-based, so _intMonth 3 becomes 2. Both calendars are
                    // zeroed to midnight, which makes compareTo a pure day comparison.
                    ret[Calendar.MONTH] = _intMonth - 1
                    ret[Calendar.DATE] = _intDay
                    ret[Calendar.HOUR_OF_DAY] = 0
                    ret[Calendar.MINUTE] = 0
                    ret[Calendar.SECOND] = 0
                    ret[Calendar.MILLISECOND] = 0

                    if (ret.compareTo(date) < 0) {
                        showMessage("出発日は本日以降を指定してください")
                        return false
                    }
                    return true
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return false
                }
            }
        }
        showMessage(msg)
        return false
    }

    /**
     * Builds every part of the screen from the loaded data. It is reached only from resGetInfo,
     * once menu, specials and info are all loaded. Each container is cleared first, so a later
     * reload through toHome rebuilds the screen instead of stacking duplicate rows. It also
     * installs all click handlers, resets the date to the default, measures the content panel for
     * the menu slide and finally handles a pending jump URL.
     */
    private fun initFragment() {
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // header menu
        _flagMenu = false
        binding?.rlMenu?.setOnClickListener { onMenu() }
        _headerLayout = binding?.rllHeader
        _mainLayout = binding?.rlContents
        _maskLayout = binding?.layoutMask
        _maskLayout?.visibility = View.INVISIBLE

        // menu
        val partMenu = binding?.partMenu
        partMenu?.removeAllViews()
        val length = _arrMenu?.length() ?: 0
        // Each menu group adds its title row and then its items. An item with a non-empty
        // menu_icon gets its icon downloaded by ImageGetTask; otherwise the icon is removed from
        // the layout. A parse error drops only the rest of that group.
        for (i in 0 until length) {
            try {
                val jo1 = _arrMenu?.getJSONObject(i)
                val binding =
                    NtMenuGroupBinding.inflate(inflater, null, false)
                val txtvMenuGroup = binding.txtvMenuGroup
                txtvMenuGroup.text = jo1?.getString("menu_group_title")
                partMenu?.addView(binding.getRoot())
                val arrMenu = jo1?.getJSONArray("menu")
                val length1 = arrMenu?.length() ?: 0
                for (k in 0 until length1) {
                    val jo = arrMenu?.getJSONObject(k)
                    val itemB = NtMenuItemBinding.inflate(inflater, null, false)
                    val imgv = itemB.imgvIcon
                    val url = jo?.getString("menu_icon")
                    if (url != null && url.isNotEmpty()) {
                        imgv.visibility = View.VISIBLE
                        val task = ImageGetTask(imgv)
                        task.execute(url)
                    } else {
                        imgv.visibility = View.GONE
                    }
                    val txtv = itemB.txtvMenuItem
                    val str = jo?.getString("menu_title")
                    txtv.text = str
                    // The link URL is kept in the tag for onMenuItem.
                    txtv.tag = jo?.getString("link_url")
                    txtv.setOnClickListener { onMenuItem(it) }
                    partMenu?.addView(itemB.getRoot())
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // setting item
        val ntMenuLangBinding = NtMenuLangBinding.inflate(inflater, null, false)
        ntMenuLangBinding.getRoot().setOnClickListener { onMenuLang() }
        partMenu?.addView(ntMenuLangBinding.getRoot())

        // navi bar
        val txtvNav2 = binding?.imgvNav02
        // Each navigation button stores its fixed target in its tag and shares onNaviBtn.
        txtvNav2?.tag = "https://travel.example/international-flights/"
        txtvNav2?.setOnClickListener { onNaviBtn(it) }

        val txtvNav3 = binding?.imgvNav03
        txtvNav3?.tag = "https://travel.example/hotel/"
        txtvNav3?.setOnClickListener { onNaviBtn(it) }

        val txtvNav4 = binding?.imgvNav04
        txtvNav4?.tag = "https://travel.example/rentacar/"
        txtvNav4?.setOnClickListener { onNaviBtn(it) }

        val txtvNav5 = binding?.imgvNav05
        txtvNav5?.tag = "https://travel.example/ferry/"
        txtvNav5?.setOnClickListener { onNaviBtn(it) }

        val txtvNav7 = binding?.imgvNav07
        txtvNav7?.tag = "https://travel.example/wifi/"
        txtvNav7?.setOnClickListener { onNaviBtn(it) }

        val txtvNav8 = binding?.imgvNav08
        txtvNav8?.tag = "https://travel.example/furusato-tax/"
        txtvNav8?.setOnClickListener { onNaviBtn(it) }

        val txtvNav10 = binding?.imgvNav10
        txtvNav10?.tag = "https://travel.example/premium/"
        txtvNav10?.setOnClickListener { onNaviBtn(it) }

        val txtvNav11 = binding?.imgvNav11
        txtvNav11?.tag = "https://travel.example/guide/"
        txtvNav11?.setOnClickListener { onNaviBtn(it) }
        // search
        _spnDep = binding?.spnDep
        _spnArv = binding?.spnArv
        // The adapter exists only when the departure list was loaded; without a list the spinner
        // gets a null adapter.
        val spDep =
            if (_arrAirport != null) airportArrayAdapter(
                context,
                R.layout.nt_spinner_airport,
                _arrAirport!!
            ) else null
        spDep?.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        // The placeholder takes position 0, so airport element i sits at position i + 1.
        spDep?.add("出発地")
        _arrAirPortList = ArrayList()
        val length1 = if (_arrAirport != null) _arrAirport!!.length() else 0
        for (i in 0 until length1) {
            try {
                val jo = _arrAirport?.getJSONObject(i)
                spDep?.add(jo?.getString("airport_name"))
                if (jo != null) {
                    val airport_name: String? = jo.getString("airport_name")
                    if (airport_name != null) {
                        _arrAirPortList?.add(airport_name)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        _spnDep?.adapter = spDep
        // index
        if (_indexDep == 0) _spnDep?.setSelection(0) else _spnDep?.setSelection(_indexDep + 1)
        // select dep
        _spnDep?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Position 0 (the placeholder) makes getJSONObject(-1) throw; the exception is
                // caught, so no fetch happens. Choosing an airport fetches the arrival list for it
                // through apiGetAirport, unless _flagSpeech asks to skip once.
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    viw: View?,
                    position: Int,
                    id: Long
                ) {
                    val spnDep = parent as Spinner
                    try {
                        val jo = _arrAirport?.getJSONObject(spnDep.selectedItemPosition - 1)
                        val dep_id = jo?.getInt("airport_id")
                        if (_flagSpeech == false) {
                            apiGetAirport(dep_id ?: 0)
                        } else {
                            _flagSpeech = false
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // arrival
        _adpArv =
            if (_arrAirportArv != null) airportArrayAdapter(
                context,
                R.layout.nt_spinner_airport,
                _arrAirportArv!!
            ) else null
        // setArvList fills the adapter, attaches it and restores the selection from _arv_id.
        _adpArv?.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        setArvList()
        _spnArv?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Records the chosen arrival id so a later rebuild of the list can keep it. The
                // placeholder throws on index -1 and leaves _arv_id unchanged.
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    viw: View?,
                    position: Int,
                    id: Long
                ) {
                    val spnArv = parent as Spinner
                    try {
                        val jo = _arrAirportArv?.getJSONObject(spnArv.selectedItemPosition - 1)
                        if (jo != null) {
                            _arv_id = jo.getInt("airport_id")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // date: from 13:00 the next day is preset
        val cal = Calendar.getInstance()
        // Calendar.add rolls over month and year ends, so the preset is always a valid date.
        if (cal[Calendar.HOUR_OF_DAY] >= 13) cal.add(Calendar.DAY_OF_MONTH, 1)
        _intYear = cal[Calendar.YEAR]
        _intMonth = cal[Calendar.MONTH] + 1
        _intDay = cal[Calendar.DAY_OF_MONTH]
        val dateStr = String.format("%d/%02d/%02d", _intYear, _intMonth, _intDay)
        val txtvDate = binding?.txtvDate
        txtvDate?.text = dateStr
        binding?.imgvDate?.setOnClickListener { onCalendar() }
        binding?.imgvSearch?.setOnClickListener { onSearch() }

        // important information
        lang = 0
        // Important notices are the info groups with info_group_type 4. Each entry shows its title
        // plus the date from info_date, an eight-character yyyymmdd string split by position into
        // (yyyy/mm/dd). Rows keep their JSONObject as tag for onSelectedInfo.
        val partImportant = binding?.partImportant
        partImportant?.removeAllViews()
        val lengthImportant = _arrInfo?.length() ?: 0
        for (i in 0 until lengthImportant) {
            try {
                val jo = _arrInfo?.getJSONObject(i)
                val groupType = jo?.getInt("info_group_type")
                if (jo == null || groupType == null || groupType != 4) continue
                val infos = jo.getJSONArray("info")
                if (infos.length() == 0) continue
                val length2 = infos.length()
                for (k in 0 until length2) {
                    val jo1 = infos.getJSONObject(k)
                    val title = jo1.getString("info_title")
                    val dt_ymd = jo1.getString("info_date")
                    val y = dt_ymd.substring(0, 4)
                    val m = dt_ymd.substring(4, 6)
                    val d = dt_ymd.substring(6, 8)
                    val str = "($y/$m/$d)"
                    val importantBinding =
                        NtImportantBinding.inflate(inflater, null, false)
                    val txtv = importantBinding.txtvTitle
                    txtv.text = title + str
                    val llInfo = importantBinding.llInfo
                    llInfo.tag = jo1
                    llInfo.setOnClickListener { onSelectedInfo(it) }
                    partImportant?.addView(importantBinding.getRoot())
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // special_flights
        val partSpecial = binding?.partSpecial
        partSpecial?.removeAllViews()
        val lengthSpecial = _arrSpecial?.length() ?: 0
        for (i in 0 until lengthSpecial) {
            try {
                val jo = _arrSpecial?.getJSONObject(i)
                val flights = jo?.getJSONArray("special_flights")
                if (flights != null && flights.length() == 0) continue
                var title = jo?.getString("special_title")
                val ntTitleBinding = NtTitleBinding.inflate(inflater, null, false)
                var txtv = ntTitleBinding.txtvTitle
                txtv.text = title
                partSpecial?.addView(ntTitleBinding.getRoot())
                val ntSpecialLrBinding =
                    NtSpecialLrBinding.inflate(inflater, null, false)
                partSpecial?.addView(ntSpecialLrBinding.getRoot())
                val partSpecialL = ntSpecialLrBinding.partSpecialL
                val partSpecialR = ntSpecialLrBinding.partSpecialR
                if (flights != null) {
                    val length2 = flights.length()
                    for (k in 0 until length2) {
                        val jo1 = flights.getJSONObject(k)
                        title = jo1?.getString("flight_title")
                        val price = jo1?.getInt("price")
                        // The price is formatted with the default locale's grouping, so 12345
                        // gives ¥12,345 followed by ～.
                        val addStr = "¥" + String.format("%,d", price) + "～"
                        val ntSpecialBinding =
                            NtSpecialBinding.inflate(inflater, null, false)
                        txtv = ntSpecialBinding.txtvTitle
                        txtv.text = title
                        txtv = ntSpecialBinding.txtvPrice
                        txtv.text = addStr
                        ntSpecialBinding.getRoot().setTag(jo1)
                        ntSpecialBinding.getRoot().setOnClickListener { onSelectedSpecial(it) }
                        // Even k goes left and odd k goes right: items 0, 2 and 4 fill the left
                        // column, 1 and 3 the right.
                        if (k % 2 == 0) partSpecialL.addView(ntSpecialBinding.getRoot()) else partSpecialR.addView(
                            ntSpecialBinding.getRoot()
                        )
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // annotation
        if (_arrSpecial != null && _arrSpecial!!.length() > 0) {
            val priceNotesBinding =
                NtPriceNotesBinding.inflate(inflater, null, false)
            partSpecial?.addView(priceNotesBinding.getRoot())
        }

        // information
        val partInfo = binding?.partInfo
        partInfo?.removeAllViews()
        val infoLength = _arrInfo?.length() ?: 0
        for (i in 0 until infoLength) {
            try {
                val jo = _arrInfo?.getJSONObject(i)
                val infos = jo?.getJSONArray("info")
                if (infos != null && infos.length() == 0) continue
                val interval = jo?.getString("info_group_title")
                val groupType = jo?.getInt("info_group_type")
                val infoTitleBinding =
                    NtInfoTitleBinding.inflate(inflater, null, false)
                var txtv = infoTitleBinding.txtvTitle
                txtv.text = interval
                val rlInfo = infoTitleBinding.rlInfo
                rlInfo.tag = groupType
                rlInfo.setOnClickListener { onInfoAll(it) }
                partInfo?.addView(infoTitleBinding.getRoot())
                val length2 = infos?.length() ?: 0
                for (k in 0 until length2) {
                    val jo1 = infos?.getJSONObject(k)
                    val title = jo1?.getString("info_title")
                    val dt_ymd = jo1?.getString("info_date")
                    val y = dt_ymd?.substring(0, 4)
                    val m = dt_ymd?.substring(4, 6)
                    val d = dt_ymd?.substring(6, 8)
                    val str = "($y/$m/$d)"
                    val infoBinding = NtInfoBinding.inflate(inflater, null, false)
                    txtv = infoBinding.txtvTitle
                    txtv.text = title + str
                    val llInfo = infoBinding.llInfo
                    llInfo.tag = jo1
                    llInfo.setOnClickListener { onSelectedInfo(it) }
                    partInfo?.addView(infoBinding.getRoot())
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // by area
        val partArea = binding?.partArea
        partArea?.removeAllViews()
        val titleBinding = NtTitleBinding.inflate(inflater, null, false)
        var txtv = titleBinding.txtvTitle
        txtv.text = "目的地から選択"
        partArea?.addView(titleBinding.getRoot())
        val linkLrBinding = NtLinkLrBinding.inflate(inflater, null, false)
        partArea?.addView(linkLrBinding.getRoot())
        val partLinkL = linkLrBinding.partLinkL
        val partLinkR = linkLrBinding.partLinkR
        for (areaIdx in _arrAreaList?.indices ?: emptyList()) {
            val area = _arrAreaList?.get(areaIdx)
            val linkBinding = NtLinkBinding.inflate(inflater, null, false)
            linkBinding.txtvTitle.text = area?.strName
            linkBinding.llLink.tag = areaIdx
            linkBinding.llLink.setOnClickListener { onSelectedArea(it) }
            if (areaIdx % 2 == 0) partLinkL.addView(linkBinding.root) else partLinkR.addView(linkBinding.root)
        }
        // by air line
        val partAirLine = binding?.partAirLine
        partAirLine?.removeAllViews()
        val airLineTitle = NtTitleBinding.inflate(inflater, null, false)
        txtv = airLineTitle.txtvTitle
        txtv.text = "航空会社別 格安航空券特集"
        partAirLine?.addView(airLineTitle.getRoot())
        for (idx in _arrAirLineList?.indices ?: emptyList()) {
            val airLine = _arrAirLineList?.get(idx)
            val infoBinding = NtLinkBinding.inflate(inflater, null, false)
            infoBinding.txtvTitle.text = airLine?.strName
            infoBinding.llLink.tag = idx
            infoBinding.llLink.setOnClickListener { onSelectedAirLine(it) }
            partAirLine?.addView(infoBinding.root)
        }
        // good point
        val partSkyticket = binding?.partSkyticket
        partSkyticket?.removeAllViews()
        val skyTitleBinding = NtTitleBinding.inflate(inflater, null, false)
        txtv = skyTitleBinding.txtvTitle
        txtv.text = "TravelAppを使う理由"
        partSkyticket?.addView(skyTitleBinding.getRoot())
        val featureBinding = NtFeatureBinding.inflate(inflater, null, false)
        partSkyticket?.addView(featureBinding.getRoot())

        // Captured here for the menu slide. A view that has not been laid out yet reports 0, and
        // the slide distance is then 0. Example: a width of 1080 gives scrollX 720.
        displayWidht = _mainLayout?.width ?: 0
        displayHeight = _mainLayout?.height ?: 0
        displayTop = _mainLayout?.top ?: 0
        scrollX = displayWidht * 2 / 3

        // swap departure and arrival
        val imageView: ImageView = view?.findViewById<View>(R.id.imgvRotate) as ImageView
        imageView.setOnClickListener { onRotate() }

        // jump
        if (globals?.jumpUrl != null) {
            val util = Util()
            val str: String = util.chkUrlAppParam(
                "user/login.php?_fcm=1&fcm_da=1",
                globals?.strCurrency
            )
            val idx = globals?.jumpUrl?.indexOf(str)
            if (idx != -1) {
                // mypageフラグメント開始
                val mainAct = activity as MainActivity?
                mainAct?.changeTabMypage()
                globals?.let { it.jumpMypageUrl = it.jumpUrl }
                globals?.jumpUrl = null
            } else {
                var url1: String? = globals?.jumpUrl
                if (url1 == null) url1 = ""
                webFragment(url1)
            }
        }
    }

    /**
     * Refills the arrival adapter from _arrAirportArv, with the placeholder first, and reattaches
     * it. It then restores _arv_id: when found at array index ai > 0 it selects position ai + 1;
     * when not found, or found at index 0 (a header), it resets to the placeholder and clears
     * _arv_id. Example: an _arv_id at index 5 selects position 6.
     */
    private fun setArvList() {
        _adpArv?.clear()
        _adpArv?.add("到着地")
        val length1 = if (_arrAirportArv != null) _arrAirportArv!!.length() else 0
        for (i in 0 until length1) {
            try {
                val jo = _arrAirportArv?.getJSONObject(i)
                _adpArv?.add(jo?.getString("airport_name"))
                if (jo != null) {
                    val airport_name: String? = jo.getString("airport_name")
                    if (airport_name != null) {
                        _arrAirPortList?.add(airport_name)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        _spnArv?.adapter = _adpArv
        if (_arv_id == 0) {
            _indexArv = 0
            _spnArv?.setSelection(0)
        } else {
            val ai = getIndexFromApId(_arrAirportArv, _arv_id)
            if (ai > 0) {
                _spnArv?.setSelection(ai + 1)
                _indexArv = ai
            } else {
                _spnArv?.setSelection(0)
                _indexArv = 0
                _arv_id = 0
            }
        }
    }

    /**
     * Linear search for the first element with that airport_id. Returns its array index, or -1
     * when absent or on a parse error. Headers have id 0, so searching for 0 finds the first
     * header.
     */
    private fun getIndexFromApId(arr_Airport: JSONArray?, ap_id: Int): Int {
        try {
            val length1 = arr_Airport?.length() ?: 0
            for (i in 0 until length1) {
                val jo = arr_Airport?.getJSONObject(i)
                if (jo != null) {
                    if (ap_id == jo.getInt("airport_id")) {
                        return i
                    }
                }
            }
            return -1
        } catch (e: JSONException) {
            e.printStackTrace()
            return -1
        }
    }

    private fun getApIndexFromApId(ap_id: Int): Int {
        val length1 = _arrAirport!!.length()
        for (i in 0 until length1) {
            try {
                val jo = _arrAirport?.getJSONObject(i)
                val jap_id = jo?.getInt("airport_id")
                if (jo != null && jap_id == ap_id) {
                    return jo.getInt("index")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return -1
    }

    /**
     * Returns the index of the first element whose airport_name contains ap_name as a substring,
     * so a short code can match a longer name; returns -1 when none matches. A parse error ends
     * the search with -1.
     */
    private fun getIndexFromApName(arr_Airport: JSONArray?, ap_name: String): Int {
        try {
            val length1 = arr_Airport?.length() ?: 0
            for (i in 0 until length1) {
                val jo = arr_Airport?.getJSONObject(i)
                val str = jo?.getString("airport_name")
                Timber.d("dicApName VS apCd", "dicApName:$str VS apCd:$ap_name")
                if (str != null) {
                    if (str.indexOf(ap_name) >= 0) {
                        return i
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Modal alert with the app title and a single OK button, which only logs.
     */
    private fun showMessage(msg: String) {
        val alert = AlertDialog.Builder(activity)
        alert.setTitle("TravelApp")
        alert.setMessage(msg)
        alert.setPositiveButton("OK") { _, which ->
            Timber.d("AlertDialog", "Positive which :$which")
        }
        alert.create()
        alert.show()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    /**
     * Inflates the screen but fills nothing; the content arrives in initFragment after the loads
     * finish.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityFlightBinding.inflate(inflater, container, false)
        view = binding?.root
        return binding?.root
    }

    /**
     * Stores dep_id first, because onCreateLoader reads _dep_id for loader 0. restartLoader
     * discards a running loader 0, so only the latest departure choice is answered. An id of 0
     * requests all airports and, through resGetAirport, restarts the whole load chain.
     */
    private fun apiGetAirport(dep_id: Int) {
        _dep_id = dep_id
        val args = Bundle()
        args.putString("url", "https://travel.example/api/api_request.php")
        args.putString("method", "GET")
        loaderManager.restartLoader(0, args, this)
    }

    /**
     * メニュー情報取得
     */
    private fun apiGetMenu() {
        // Every request uses the same URL and GET; the loader id selects the method parameter in
        // onCreateLoader.
        val args = Bundle()
        args.putString("url", "https://travel.example/api/api_request.php")
        args.putString("method", "GET")
        loaderManager.restartLoader(1, args, this)
    }

    /**
     * 特別なフライト
     */
    private fun apiGetSpecial() {
        val args = Bundle()
        args.putString("url", "https://travel.example/api/api_request.php")
        args.putString("method", "GET")
        loaderManager.restartLoader(2, args, this)
    }

    /**
     * インフォメーション
     */
    private fun apiGetInfo() {
        val args = Bundle()
        args.putString("url", "https://travel.example/api/api_request.php")
        args.putString("method", "GET")
        loaderManager.restartLoader(3, args, this)
    }

    /**
     * Caches the application object as AppGlobals and builds the fixed area and airline link
     * lists. Their order is both the display order and the index used as tag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        globals = activity?.application as AppGlobals

        // data_BY_AREA_LIST
        _arrAreaList = ArrayList<dataLink>()
        setDataList(_arrAreaList!!, "北海道", "https://travel.example/area_hokkaido")
        setDataList(_arrAreaList!!, "東北", "https://travel.example/area_tohoku")
        setDataList(_arrAreaList!!, "北陸", "https://travel.example/area_hokuriku")
        setDataList(_arrAreaList!!, "関東", "https://travel.example/area_kanto")
        setDataList(_arrAreaList!!, "甲信越", "https://travel.example/area_koshinetsu")
        setDataList(_arrAreaList!!, "東海", "https://travel.example/area_tokai")
        setDataList(_arrAreaList!!, "関西", "https://travel.example/area_kansai")
        setDataList(_arrAreaList!!, "中国", "https://travel.example/area_chugoku")
        setDataList(_arrAreaList!!, "四国", "https://travel.example/area_shikoku")
        setDataList(_arrAreaList!!, "九州", "https://travel.example/area_kyushu")
        setDataList(_arrAreaList!!, "沖縄", "https://travel.example/area_okinawa")
        // data_AIR_LINE_LIST
        _arrAirLineList = ArrayList<dataLink>()
        setDataList(_arrAirLineList!!, "ANA", "https://travel.example/ana")
        setDataList(_arrAirLineList!!, "JAL", "https://travel.example/jal")
        setDataList(_arrAirLineList!!, "スカイマーク", "https://travel.example/skymark")
        setDataList(_arrAirLineList!!, "エアドゥ", "https://travel.example/airdo")
        setDataList(_arrAirLineList!!, "ソラシドエア", "https://travel.example/sna")
        setDataList(_arrAirLineList!!, "スターフライヤー", "https://travel.example/sfj")
        setDataList(
            _arrAirLineList!!,
            "peach（ピーチアビエーション）",
            "https://travel.example/peach"
        )
        setDataList(
            _arrAirLineList!!,
            "Vanilla Air（バニラエア）",
            "https://travel.example/vanilla"
        )
        setDataList(
            _arrAirLineList!!,
            "Jetstar（ジェットスター）",
            "https://travel.example/jetstar"
        )
        setDataList(_arrAirLineList!!, "春秋航空日本", "https://travel.example/springjp")
        setDataList(
            _arrAirLineList!!,
            "フジドリームエアラインズ",
            "https://travel.example/fda"
        )
        setDataList(
            _arrAirLineList!!,
            "オリエンタルエアブリッジ",
            "https://travel.example/orc"
        )
        setDataList(_arrAirLineList!!, "IBEXエアラインズ", "https://travel.example/ibx")
        setDataList(_arrAirLineList!!, "天草エアライン", "https://travel.example/amakusa_air")
    }

    /**
     * Downloads one image on a background thread and sets it on the given view. Any IOException
     * yields null, which setImageBitmap shows as no image. use closes the stream.
     */
    inner class ImageGetTask(private val image: ImageView) :
        AsyncTask<String, Void, Bitmap?>() {
        override fun doInBackground(vararg params: String): Bitmap? {
            return try {
                URL(params[0]).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            image.setImageBitmap(bitmap)
        }
    }

    /**
     * No loader data is kept beyond onLoadFinished, so there is nothing to release.
     */
    override fun onLoaderReset(arg0: Loader<LoaderResponse>) {
    }

    /**
     * Must run after speechTexStr is set, because loader 4 sends it as voice_text.
     */
    private fun apiSpeechText() {
        val args = Bundle()
        args.putString("url", "https://travel.example/api/api_request.php")
        args.putString("method", "GET")
        loaderManager.restartLoader(4, args, this)
    }

    /**
     * Creates an HttpAsyncLoader for the shared URL and method in args, with parameters chosen by
     * the id. Throws IllegalStateException when there is no cookie manager or no args. forceLoad
     * starts the request at once instead of waiting for a content change.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): HttpAsyncLoader {
        if (globals?.cookie_manager == null || args == null) {
            throw IllegalStateException("Globals or arg1 cannot be null")
        }
        val loader =
            HttpAsyncLoader(activity, args, globals?.cookie_manager!!)
        val list: ArrayList<ParamNameValuePair?> =
            ArrayList<ParamNameValuePair?>()
        when (id) {
            // get_airport
            0 -> {
                list.add(ParamNameValuePair("account", "YOUR_API_ACCOUNT"))
                list.add(ParamNameValuePair("method", "getairport"))
                // Without a departure id the server gets no airport_id. With one, the answer is
                // used as the arrival list for that departure.
                if (_dep_id != 0) {
                    val nums = "" + _dep_id
                    list.add(ParamNameValuePair("airport_id", nums))
                }
                loader.setPostParams(list)
            }
            // get_menu
            1 -> {
                list.add(ParamNameValuePair("account", "YOUR_API_ACCOUNT"))
                list.add(ParamNameValuePair("method", "getmenu"))
                loader.setPostParams(list)
            }
            // get_special
            2 -> {
                list.add(ParamNameValuePair("account", "YOUR_API_ACCOUNT"))
                list.add(ParamNameValuePair("method", "getspecial"))
                loader.setPostParams(list)
            }
            // get_info
            3 -> {
                list.add(ParamNameValuePair("account", "YOUR_API_ACCOUNT"))
                list.add(ParamNameValuePair("method", "getinfo"))
                list.add(ParamNameValuePair("type", "1"))
                list.add(ParamNameValuePair("limit", "5"))
                loader.setPostParams(list)
            }
            // get_speech_text
            4 -> {
                list.add(ParamNameValuePair("account", "YOUR_API_ACCOUNT"))
                list.add(ParamNameValuePair("method", "getvoiceseachcond"))
                Timber.d("speechTexStr", speechTexStr)
                list.add(ParamNameValuePair("voice_text", speechTexStr))
                loader.setPostParams(list)
            }
        }
        loader.forceLoad()
        return loader
    }

    /**
     * Destroys the finished loader before dispatching, so a later restartLoader with the same id
     * starts fresh and this result is not delivered again. Ids 0 to 3 form the startup chain, and
     * 4 is the speech lookup.
     */
    override fun onLoadFinished(arg0: Loader<LoaderResponse>, arg1: LoaderResponse) {
        val loader_id = arg0.id
        loaderManager.destroyLoader(loader_id)
        when (loader_id) {
            0 -> resGetAirport(arg1)
            1 -> resGetMenu(arg1)
            2 -> resGetSpecial(arg1)
            3 -> resGetInfo(arg1)
            4 -> resSpeechText(arg1)
        }
    }

    /**
     * Applies a speech search condition. data[0] carries dep_airports and arr_airports, each with
     * label and cd, plus a date. Each cd is matched against the airport names with
     * getIndexFromApName: a match above index 0 selects position index + 1, anything else the
     * placeholder. The search starts by itself only when both airports matched and the date block
     * runs.
     */
    private fun resSpeechText(arg1: LoaderResponse?) {
        Timber.d("ApiTest", "ここまではOKです。")
        val data = resAll(arg1)
        if (data == null) {
            Timber.d("ApiTest2", "JSONデータの取得に失敗しました。")
            return
        }
        // Stays 0 unless the arrival matched and the departure had matched too.
        var flag_set_search = 0
        try {
            val jo = data.getJSONObject(0)
            Timber.d("dicApGr", jo.toString())
            val dep_airports = jo.getJSONObject("dep_airports").getString("label")
            val dep_airports2 = jo.getJSONObject("dep_airports").getString("cd")
            val arr_airports = jo.getJSONObject("arr_airports").getString("label")
            val arr_airports2 = jo.getJSONObject("arr_airports").getString("cd")
            val date = jo.getJSONObject("date")
            Timber.d("dep_airports", dep_airports)
            Timber.d("arr_airports", arr_airports)
            Timber.d("_spnDep", "" + _spnDep)
            Timber.d("_spnArv", "" + _spnArv)
            Timber.d("_arrAirPortList", "" + _arrAirPortList)
            val dep_index = getIndexFromApName(_arrAirport, dep_airports2)
            Timber.d("dep_index", "dep_index$dep_index")
            val dep_flag: Int
            if (dep_index > 0) {
                _spnDep?.setSelection(dep_index + 1)
                dep_flag = 1
            } else {
                _spnDep?.setSelection(0)
                dep_flag = 0
            }
            val arr_index = getIndexFromApName(_arrAirportArv, arr_airports2)
            Timber.d("arr_index", "arr_index$arr_index")
            if (arr_index > 0) {
                _spnArv?.setSelection(arr_index + 1)
                flag_set_search = dep_flag
            } else {
                _spnArv?.setSelection(0)
            }

            // When this check passes, the date object's year, month and day are stored as-is into
            // the date fields, whose month is 1-based, and the label is refreshed.
            if (date.isNull("")) {
                _intYear = date.getInt("year")
                _intMonth = date.getInt("month")
                _intDay = date.getInt("day")
                Timber.d("_intYear", "_intYear" + _intYear)
                Timber.d("_intMonth", "_intMonth" + _intMonth)
                Timber.d("_intDay", "_intDay" + _intDay)
                val strYMD = String.format("%d/%02d/%02d", _intYear, _intMonth, _intDay)
                val txtvDate = view!!.findViewById<View>(R.id.txtvDate) as TextView
                txtvDate.text = strYMD
                // search only when both airports were found
                if (flag_set_search != 0) onSearch()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Request code for the speech recognizer result.
         */
        private const val REQUEST_CODE = 1234
    }

    /**
     * Third link of the chain: keeps the specials and requests info. A failed parse stops the
     * chain here, so the screen is not built.
     */
    private fun resGetSpecial(arg1: LoaderResponse?) {
        _arrSpecial = resAll(arg1)
        if (_arrSpecial == null) return
        apiGetInfo()
    }

    /**
     * Last link: with info loaded, builds the screen.
     */
    private fun resGetInfo(arg1: LoaderResponse?) {
        _arrInfo = resAll(arg1)
        if (_arrInfo == null) return
        initFragment()
    }

    /**
     * Flattens the grouped airport response into rows: for each group a header (airport_id 0, name
     * wrapped in asterisks), then its airports, each with a running index. Example: groups of 2
     * and 1 airports give header 0, airports 1 and 2, header 3 and airport 4. With _dep_id 0 both
     * arrays are rebuilt from the same objects and the chain continues with the menu. Otherwise
     * only the arrival array is rebuilt, and setArvList refreshes the spinner.
     */
    private fun resGetAirport(arg1: LoaderResponse?) {
        val data: JSONArray = resAll(arg1) ?: return
        // 到着空港リスト作成 index付き
        if (_dep_id == 0) {
            _arrAirport = JSONArray()
            _arrAirportArv = JSONArray()
        } else {
            _arrAirportArv = JSONArray()
        }
        var index = 0
        val length1 = data.length()
        for (i in 0 until length1) {
            try {
                val jo = data.getJSONObject(i)
                val apo = JSONObject()
                apo.put("index", index)
                apo.put("airport_id", 0)
                apo.put("airport_name", "***** " + jo.getString("airports_group_name") + " *****")
                if (_dep_id == 0) {
                    _arrAirport?.put(apo)
                    _arrAirportArv?.put(apo)
                } else {
                    _arrAirportArv?.put(apo)
                }
                index += 1
                val airports = jo.getJSONArray("airports")
                val length2 = airports.length()
                for (k in 0 until length2) {
                    val jo1 = airports.getJSONObject(k)
                    val apo1 = JSONObject()
                    apo1.put("index", index)
                    apo1.put("airport_id", jo1.getInt("airport_id"))
                    apo1.put("airport_name", jo1.getString("airport_name"))
                    if (_dep_id == 0) {
                        _arrAirport?.put(apo1)
                        _arrAirportArv?.put(apo1)
                    } else {
                        _arrAirportArv?.put(apo1)
                    }
                    index += 1
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (_dep_id == 0) {
            apiGetMenu()
        } else {
            setArvList()
        }
    }

    /**
     * Appends one name/URL pair to the given list.
     */
    private fun setDataList(dat: ArrayList<dataLink>, strName: String, strUrl: String) {
        val d = dataLink()
        d.strName = strName
        d.strUrl = strUrl
        dat.add(d)
    }

    /**
     * Second link of the chain: keeps the menu and requests the specials.
     */
    private fun resGetMenu(arg1: LoaderResponse?) {
        _arrMenu = resAll(arg1)
        if (_arrMenu == null) return
        apiGetSpecial()
    }

    /**
     * Unwraps a response of the form response.data and returns that array. A response.error shows
     * a message instead: error_type 1 gives a generic system message, other types the server's
     * error_message. A null response and an empty body each show their own message, while a body
     * that fails to parse returns null without a message. Callers stop on null.
     */
    private fun resAll(arg1: LoaderResponse?): JSONArray? {
        val msg: String
        if (arg1 != null) {
            val str = arg1.string.toString()
            if (str.length != 0) {
                try {
                    var jo1: JSONObject = JSONObject(str)
                    jo1 = jo1.getJSONObject("response")
                    if (jo1.has("error")) {
                        val joErr = jo1.getJSONObject("error")
                        val joEInfo = joErr.getJSONArray("error_info").getJSONObject(0)
                        val errType = joEInfo.getInt("error_type")
                        val errMsg: String
                        if (errType == 1) {
                            errMsg = "システムエラーです。"
                        } else {
                            errMsg = joEInfo.getString("error_message")
                        }
                        showMessage(errMsg)
                        return null
                    }
                    return jo1.getJSONArray("data")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return null
                }
            }
            msg = "データの取得に失敗しました"
        } else msg = "電波のよいところでお試しください。"
        showMessage(msg)
        return null
    }

    /**
     * Reloads everything from scratch: loader 0 with id 0 rebuilds both lists and reruns the chain
     * up to initFragment.
     */
    fun toHome() {
        apiGetAirport(0)
    }

    /**
     * Dialog months are 0-based, so m 2 stores 3; the date is then shown as year/month/day.
     */
    override fun OnCustomDateDialogDone(y: Int, m: Int, d: Int) {
        _intYear = y
        _intMonth = m + 1
        _intDay = d
        val strYMD = String.format("%d/%02d/%02d", _intYear, _intMonth, _intDay)
        val txtv = view?.findViewById<View>(R.id.txtvDate) as TextView
        txtv.text = strYMD
    }

    override fun onStart() {
        super.onStart()
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onStop() {
        super.onStop()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onDetach() {
        super.onDetach()
    }
}
