/*
 * Shows a thirteen-month flight calendar for one departure and arrival airport pair and returns
 * the tapped date to the fragment that opened it. When both airport IDs are present, the start of
 * the visible range is computed first in onActivityCreated. Months are then fetched one at a time
 * through loader 0, and each response is appended to _dataList until seven months are stored.
 * After that, initFragment builds one month view per offset, each fed its stored JSON string or an
 * empty string. A one-shot layout listener then scrolls to the month holding the previously
 * selected date, and a date tap goes back through OnSelectDate.
 */
package com.talbevia.skyticket.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.talbevia.skyticket.R
import com.talbevia.skyticket.databinding.ActivityCalendarBinding
import com.talbevia.skyticket.model.ParamNameValuePair
import com.talbevia.skyticket.network.HttpAsyncLoader
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.LoaderResponse
import com.talbevia.skyticket.view.CalendarMonthView
import timber.log.Timber
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CalendarFragment : Fragment(), LoaderManager.LoaderCallbacks<LoaderResponse>,
    CalendarMonthView.CalendarMonthNotifiListener {
    var globals: AppGlobals? = null
    private var view: View? = null

    // 保存されたパラメータ用
    private var _strDepId: String? = null
    private var _strArvId: String? = null
    private var _strSelectDate: String? = null

    // 計算後のカレンダーパラメータ用
    private var _strStartDate: String? = null

    /**
     * Count of months already requested beyond the first, and also the month offset used by the
     * next request.
     */
    private var _apiGetCount: Int = 0
    /**
     * Raw JSON array strings, one per fetched month; the index equals the month offset from the
     * start month.
     */
    private var _dataList: ArrayList<String>? = null
    private var _intStartY: Int = 0
    private var _intStartM: Int = 0
    private var _intStartD: Int = 0

    // viewBinding
    private var _binding: ActivityCalendarBinding? = null

    //activeViewBinding
    private val binding get() = _binding!!

    // レイアウトが表示されたかのフラグ
    private var _flgLayout: Boolean = false

    // ScrollView
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var topContainer: FrameLayout? = null

    // スクロール先となる選択月のカレンダー位置
    private var _selectCalendarTag = 0

    // 戻るボタン押下時の処理
    private fun onBackBtn() {
        val fm = fragmentManager
        fm?.popBackStack()
    }

    // カレンダー日付押下のリスナー
    override fun OnSelectDate(s: String) {
        // 返却先のターゲットフラグメントが存在しない場合は処理しない
        val targetFragment = targetFragment ?: return
        // The tapped date is expected as yyyyMMdd, so fixed slices give year, month and day.
        val intY = s?.substring(0, 4)?.toInt()
        val intM = s?.substring(4, 6)?.toInt()
        val intD = s?.substring(6, 8)?.toInt()

        // 呼び出し元のフラグメントにデータを返す(引っ張ってくる?)
        val intent = Intent()
        intent.putExtra("intY", intY)
        intent.putExtra("intM", intM)
        intent.putExtra("intD", intD)
        // The result is delivered by calling the target's onActivityResult directly with the
        // stored request code before this fragment is popped.
        targetFragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        // 自フラグメントを閉じる
        val fm = fragmentManager
        fm?.popBackStack()
    }

    override fun onLoadFinished(loader: Loader<LoaderResponse>, response: LoaderResponse) {
        // loader の終了
        val loaderManager = loaderManager
        // Destroying the finished loader makes the next initLoader(0) call create a new loader and
        // run a new request, rather than reusing this one and its result.
        loaderManager.destroyLoader(loader.id)

        when (loader.id) {
            0 -> {
                resGetCalendar(response)
            }
        }
    }

    override fun onLoaderReset(loader: Loader<LoaderResponse>) {
    }

    override fun onCreateLoader(id: Int, args: Bundle?): HttpAsyncLoader {
        // A loader cannot be built without the cookie manager and the URL bundle, so it throws
        // instead of returning a loader.
        if (globals?.cookie_manager == null || args == null) {
            throw IllegalStateException("Globals or arg1 cannot be null")
        }
        // HttpAsyncLoader を生成します
        val loader = HttpAsyncLoader(activity, args, globals?.cookie_manager!!)
        val params = ArrayList<ParamNameValuePair>()

        when (id) {
            0 -> {
                // 取得回数分だけ先の月を取得する
                var cal_intY = _intStartY
                // The offset wraps across at most one year boundary; for example, start month 11
                // with count 3 gives 14, which becomes month 2 of the next year.
                var cal_intM = _intStartM + _apiGetCount
                if (cal_intM > 12) {
                    cal_intM -= 12
                    cal_intY += 1
                }

                // Four-digit year followed by a zero-padded month, so month 3 is sent as 03.
                var strSerchYm: String = "%d%02d".format(cal_intY, cal_intM)

                // getcalendar
                params.add(ParamNameValuePair("account", "YOUR_ACCOUNT_ID"))
                params.add(ParamNameValuePair("method", "getcalendar"))
                params.add(ParamNameValuePair("departure_airport_id", _strDepId))
                params.add(ParamNameValuePair("arrival_airport_id", _strArvId))
                params.add(ParamNameValuePair("departure_ym", strSerchYm))
                loader.setPostParams(params)
            }
        }
        loader.forceLoad()
        return loader
    }

    /**
     * #1: カレンダー取得
     */
    private fun apiGetCalendar() {
        val args = Bundle()
        args.putString("url", "https://api.example/api/api_request.php")
        args.putString("method", "GET")
        // Loader id 0 is the only id handled in onCreateLoader and onLoadFinished.
        loaderManager.initLoader(0, args, this)
    }

    /**
     * #2: カレンダー表示
     */
    private fun initFragment() {

        binding.txtvBack.setOnClickListener { onBackBtn() }

        val mInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val partCalendar = binding.partCalendar

        partCalendar.removeAllViews()

        // Thirteen month views are built, offsets 0 to 12, although at most seven months of data
        // are fetched.
        for (i in 0..12) {

            var cal_intY = _intStartY
            var cal_intM = _intStartM + i
            if (cal_intM > 12) {
                cal_intM -= 12
                cal_intY += 1
            }
            val calendarMonthLayout = mInflater.inflate(R.layout.fragment_calendar_month, null)
            // The tag equals the child index in partCalendar, because views are appended in loop
            // order after removeAllViews.
            calendarMonthLayout.tag = i

            val txtvTitle = calendarMonthLayout.findViewById<TextView>(R.id.txtvTitle)
            txtvTitle.text = "%d年%02d月".format(cal_intY, cal_intM)

            val calendar = calendarMonthLayout.findViewById<LinearLayout>(R.id.calendar)
            calendar.removeAllViews()

            // Offsets with no fetched data get an empty string, as do all offsets when the fetch
            // was skipped.
            val file_name = _dataList?.getOrNull(i) ?: ""

            val cmview = activity?.let { CalendarMonthView(it) }
            val lparams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            cmview?.layoutParams = lparams
            cmview?.setParam(file_name, i, _strStartDate, _strSelectDate.toString())
            cmview?.setListener(this)
            calendar.addView(cmview)
            partCalendar.addView(calendarMonthLayout)

            // カレンダーの指定位置までスクロールをするために指定月を取得
            val targetDateM = _strSelectDate?.substring(0, 4)
            val targetDateY = _strSelectDate?.substring(4, 6)
            val intTargetY = targetDateM?.toInt()
            val intTargetM = targetDateY?.toInt()

            // The first four characters of the selected date are parsed as the year and the next
            // two as the month. The matching offset becomes the scroll target, so it stays 0 when
            // no built month matches.
            if (intTargetY != null && intTargetM != null) {
                if (cal_intY == intTargetY && cal_intM == intTargetM) {
                    _selectCalendarTag = i
                }
            }
        }
        // Setting this flag lets the global layout listener perform its scroll on the next layout
        // pass.
        _flgLayout = true
    }

    /**
     * Turns a loader response into the data array or null, showing a dialog for a missing
     * response, an API error or an empty body. A JSONException returns null without a dialog.
     */
    private fun resAll(response: LoaderResponse?): JSONArray? {
        var result_str = ""
        val data: JSONArray?
        // NULLチェック
        if (response == null) {
            result_str = "電波のよいところでお試しください。"
            showMessage(result_str)
            return null
        }

        val buf = "" + response.string
        if (buf.isNotEmpty()) {
            try {
                val json = JSONObject(buf)
                val header = json.getJSONObject("response")

                if (header.has("error")) {
                    val errors = header.getJSONObject("error").getJSONArray("error_info")
                    // Only the first entry of error_info decides the message.
                    val error = errors.getJSONObject(0)
                    // error_type 1はシステムエラーなので returnしてmessageを表示
                    if (error.getInt("error_type") == 1) {
                        result_str = "システムエラーです。"
                        showMessage(result_str)
                        return null
                    }
                    // error_message
                    result_str = error.getString("error_message")
                    showMessage(result_str)
                    return null
                }
                data = header.getJSONArray("data")

                return data

            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
        } else {
            result_str = "データの取得に失敗しました"
        }
        showMessage(result_str)
        return null
    }

    /**
     * #2-2: カレンダー取得後の流れ
     */
    private fun resGetCalendar(response: LoaderResponse?) {
        val resData: JSONArray?
        // 例外処理
        resData = resAll(response)
        if (resData == null) {
            return
        }
        //1ヶ月分のデータを追加
        _dataList?.add(resData.toString())

        //API再読み込み 全7ヶ月分
        if (_apiGetCount < 6) {
            _apiGetCount += 1
            apiGetCalendar()
        } else {
            initFragment()
        }
    }

    // メッセージ
    private fun showMessage(message: String?) {
        val alertDlg = AlertDialog.Builder(activity)
        alertDlg.setTitle("TravelApp")
        alertDlg.setMessage(message)
        alertDlg.setPositiveButton("OK") { _, which ->
            Timber.tag("AlertDialog").d("Positive which :$which")
        }
        alertDlg.create()
        alertDlg.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 現在時間で時刻を取得
        val cal = Calendar.getInstance()

        /**
         * 13時以降はカレンダー利用開始日を翌日とする
         */
        val hour = cal[Calendar.HOUR_OF_DAY]
        // From 13:00 onward the start date moves to the next day, and Calendar carries the change
        // over a month or year end.
        if (hour >= 13) {
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }

        _intStartY = cal[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        _intStartM = cal[Calendar.MONTH] + 1
        _intStartD = cal[Calendar.DAY_OF_MONTH]

        // Built as yyyyMMdd, the same form OnSelectDate parses.
        _strStartDate = _intStartY.toString() + "%02d".format(_intStartM) + "%02d".format(_intStartD)
        // 空港IDが空の場合はカレンダーデータを取得せずに表示する
        if (_strDepId?.length == 0 || _strArvId?.length == 0) {
            initFragment()
        }else{
            // カレンダーデータを取得する
            _apiGetCount = 0
            apiGetCalendar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cookie manager used by every loader comes from this application object.
        globals = activity?.application as AppGlobals

        // 過去画面からのデータの保持
        arguments?.let {
            // 出発空港ID
            _strDepId = it.getString("strDepId", "")
            // 到着空港ID
            _strArvId = it.getString("strArvId", "")
            // 出発日(選択された日付)
            _strSelectDate = it.getString("strSelectDate", "")
        }
        // リストの初期化
        _dataList = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ActivityCalendarBinding.inflate(inflater, container, false)

        val topContainer = binding.fragment

        // Listener生成
        globalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {

                // Layout passes before initFragment has run are ignored, and the listener stays
                // registered for a later pass.
                if (!_flgLayout) {
                    return@OnGlobalLayoutListener
                }

                Timber.d(
                    "OnGlobalLayoutListener#onGlobalLayout() " +
                            "Width = " + topContainer.width +
                            ", Height = " + topContainer.height
                )

                val partCalendar = binding.partCalendar

                val scrollView = binding.scrollView
                val viewAreaTop =
                    partCalendar.getChildAt(_selectCalendarTag).top
                // Scrolls to the top of the selected month's view; the listener then removes
                // itself, so the scroll happens only once.
                scrollView.scrollTo(0, viewAreaTop)

                Timber.d("OnGlobalLayoutListener#onGlobalLayout()#scrollView _selectCalendarTag = " + _selectCalendarTag + ", top = " + viewAreaTop)

                // Listenerの解除
                topContainer.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }

        // Listenerを登録
        topContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener)

        return binding.root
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

    fun toHome() {
        // Pops synchronously, unlike onBackBtn, whose popBackStack is carried out later.
        this@CalendarFragment.fragmentManager?.popBackStackImmediate()
    }
}
