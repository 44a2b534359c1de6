/*
 * Shows a flight timetable between two airports and lets the user refresh it, pick another date,
 * reverse the direction or open a row's link. A fetch runs as loader 0, which posts the airports
 * and date; the reply is parsed into a staging list, then each distinct airline image is
 * downloaded one at a time through loader 1, each result starting the next. When the last image is
 * in, a Timer moves the staged rows into the visible list one per tick through the handler. A
 * non-null timer marks that reveal as running, and the four click handlers return early while it
 * does. The inner ListAdapter shares the fragment's row list and bitmap map, so changes made by
 * the fragment appear after notifyDataSetChanged.
 */
package com.talbevia.skyticket.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader

import com.talbevia.skyticket.R
import com.talbevia.skyticket.activity.MainTabActivity
import com.talbevia.skyticket.databinding.ActivityTimetableBinding
import com.talbevia.skyticket.dialog.CustomDateDialog
import com.talbevia.skyticket.dialog.CustomDialog
import com.talbevia.skyticket.dialog.CustomSpinnerDialog
import com.talbevia.skyticket.info.AirlineInfo
import com.talbevia.skyticket.model.ParamNameValuePair
import com.talbevia.skyticket.network.HttpAsyncLoader
import com.talbevia.skyticket.util.ApIDataParse
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.DownloadImageAsyncLoarder
import com.talbevia.skyticket.util.LoaderResponse

import timber.log.Timber
import androidx.loader.app.LoaderManager.LoaderCallbacks

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class TimetableFragment : Fragment(), LoaderCallbacks<LoaderResponse>, CustomDialog.OnCustomDialogListener,
    CustomDateDialog.OnCustomDateDialogListener {
    /**
     * Renders rows from the list it is given, drawing each row's image from the bitmap map by the
     * row's airlines_image text; initFragment passes the fragment's own list and map, so the
     * fragment fills those in place rather than handing new data over.
     */
    inner class ListAdapter(
        private var myContext: Context?, // コンテキスト
        private val resourceId: Int, // リソースID
        private var arrAirlineInfo: ArrayList<AirlineInfo>?, // 各項目に表示させるデータ
        bitmap: HashMap<String, Bitmap?>?
    ) : BaseAdapter() {

        /**
         * A null list counts as empty, so the ListView then shows no rows.
         */
        override fun getCount(): Int {
            return arrAirlineInfo?.size ?: 0
        }

        /**
         * Falls back to 0 when the list is null.
         */
        override fun getItem(position: Int): Any {
            return arrAirlineInfo?.get(position) ?: 0
        }

        /**
         * The row's position doubles as its id, so ids are not stable across list changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // 再利用できるビューがなければ行レイアウトから生成する
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
            // The list is read with !!, relying on getCount having returned a non-zero size, which
            // needs a non-null list.
            val item = arrAirlineInfo!![position]
            val img = view.findViewById(R.id.imgvAirline) as ImageView
            // The key is airlines_image passed through toString, the same text resImageFile stores
            // under, so a null image name matches the key "null"; a failed download stored null,
            // which leaves the image empty.
            img.setImageBitmap(arrBitmap?.get(item.airlines_image.toString()))
            val txt1 = view.findViewById(R.id.textName) as TextView
            txt1.text = item.flight_no
            val txt2 = view.findViewById(R.id.textDepTime) as TextView
            txt2.text = item.departure_time
            val txt3 = view.findViewById(R.id.textArvTime) as TextView
            txt3.text = item.arrival_time
            return view
        }

        /**
         * Set from the constructor argument; getView only runs after construction, so its place at
         * the end of the class does not matter.
         */
        private val arrBitmap: HashMap<String, Bitmap?>? = bitmap
    }

    /**
     * When the view is rebuilt after the direction was reversed, the stored airports are swapped
     * and the flag cleared, because initFragment writes depAirportName into textFrom at its
     * original place; this keeps the restored labels and the from/to sent by onCreateLoader in
     * agreement.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (fChangeAirport) {
            val swap_no = arvAirportNo
            val swap_name = arvAirportName
            arvAirportNo = depAirportNo
            arvAirportName = depAirportName
            depAirportNo = swap_no
            depAirportName = swap_name
        }
        fChangeAirport = false
        initFragment()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    /**
     * Airport numbers and names stay null if absent from the arguments; the application must be an
     * AppGlobals, otherwise the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        globals = activity?.application as AppGlobals
        depAirportNo = arguments?.getString("depAirportNo")
        depAirportName = arguments?.getString("depAirportName")
        arvAirportNo = arguments?.getString("arvAirportNo")
        arvAirportName = arguments?.getString("arvAirportName")
    }

    /**
     * Loader 0 fetches the timetable and loader 1 one image; forceLoad starts the loader at once,
     * so its result reaches onLoadFinished without waiting for a content change.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<LoaderResponse> {
        val loader: AsyncTaskLoader<LoaderResponse>
        when (id) {
            0 -> {
                // Both the args bundle and the cookie manager from AppGlobals are required here; a
                // null for either throws.
                loader = HttpAsyncLoader(activity, args!!, globals?.cookie_manager!!)

                // POST 送信データ
                val params: MutableList<ParamNameValuePair?> = ArrayList<ParamNameValuePair?>()
                // With fChangeAirport set the pair is sent reversed, so the stored dep/arv fields
                // keep their values while the user toggles direction on screen.
                if (fChangeAirport) {
                    params.add(ParamNameValuePair("from_airport_no", arvAirportNo))
                    params.add(ParamNameValuePair("to_airport_no", depAirportNo))
                } else {
                    params.add(ParamNameValuePair("from_airport_no", depAirportNo))
                    params.add(ParamNameValuePair("to_airport_no", arvAirportNo))
                }
                // A null timetableDate means no date has been picked, so today's date is sent in
                // the same yyyy-MM-dd shape that OnCustomDateDialogDone produces.
                if (timetableDate != null) {
                    params.add(ParamNameValuePair("date", timetableDate))
                } else {
                    val date = Date()
                    // The quoted hyphens are literals; the formatter uses the device's default
                    // time zone.
                    val sdf = SimpleDateFormat("yyyy'-'MM'-'dd")
                    params.add(ParamNameValuePair("date", sdf.format(date)))
                }

                (loader as HttpAsyncLoader).setPostParams(params)
            }

            // Loader 1 receives the bundle built by getImageFile, which carries the image url.
            1 -> loader = DownloadImageAsyncLoarder(getActivity(), args!!)
            else -> return null as Loader<LoaderResponse>
        }
        loader.forceLoad()
        return loader
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = ActivityTimetableBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Id 1 copies linkUrl, set by onListItemClick, into AppGlobals and asks MainTabActivity to
     * switch to its web tab; id 0 and any other id do nothing.
     */
    override fun onCustomDialogClick(id: Int) {
        // return from DIALOG
        when (id) {
            0 -> {
                // Do nothing.
            }

            1 -> {
                // 空席照会画面（ＷｅｂＶｉｅｗ）へ遷移
                globals?.jumpUrl = linkUrl
                (activity as MainTabActivity?)?.changeTabWeb()
            }
        }
    }

    /**
     * monthOfYear is zero-based as in Calendar, so the stored string adds 1: month 2 and day 5
     * give the suffix -03-05. The set_* fields keep the raw values so onDateChange can reopen the
     * picker on this day, and the visible list is cleared before the new fetch.
     */
    override fun OnCustomDateDialogDone(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DATE
        set_year = year
        set_monthOfYear = monthOfYear
        set_dayOfMonth = dayOfMonth

        val sFormat = "%1\$d-%2\$02d-%3\$02d"
        timetableDate = String.format(sFormat, year, monthOfYear + 1, dayOfMonth)

        initAdapter()
        getTimeTable()
    }

    override fun onDestroyView() {
        // A dialog still shown is closed and cleared before the view is torn down. Cancelling the
        // timer stops further ticks from touching the adapter.
        if (spinner?.isAdded == true) spinner?.dismissAllowingStateLoss()
        spinner = null
        super.onDestroyView()
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Results are routed by loader id; a null result is passed on, and each handler deals with
     * null itself.
     */
    override fun onLoadFinished(loader: Loader<LoaderResponse>, data: LoaderResponse?) {
        if (loader.getId() == 0) {
            // 時刻表
            // 結果表示
            resTimeTable(data)
        } else if (loader.getId() == 1) {
            // 画像データ
            // 結果表示
            resImageFile(data)
        }
    }

    override fun onLoaderReset(loader: Loader<LoaderResponse>) {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Fragment に対応している Activity が停止状態に遷移するときに実行されます。
        super.onStop()
    }

    /**
     * With three distinct URLs this runs four times: three times restarting loader 1 for indices
     * 0, 1 and 2, and once with indexImg at 3, which ends the chain by dismissing the spinner,
     * clearing the visible list and starting the reveal.
     */
    private fun getImageFile() {
        // ロール画像データを取得
        if (indexImg >= (arrImageUrl?.size ?: 0)) {
            // Dismissing a DialogFragment after state has been saved throws, so it is only
            // dismissed while state is not saved (a result can arrive at start, before resume).
            if (spinner != null && !this.isStateSaved) {
                spinner?.dismiss()
            }

            // アダプター先に初期化
            initAdapter()

            //----- animation start ------
            insertItem()
            //----- animation end   ------
        } else {
            // restartLoader replaces any earlier loader 1, so one image download runs at a time
            // and its result is matched to arrImageUrl at indexImg in resImageFile.
            val url: String? = arrImageUrl?.get(indexImg)
            val args = Bundle()
            args.putString("url", url)
            //Create loader
            loaderManager.restartLoader(1, args, this)
        }
    }

    /**
     * Restarting loader 0 drops any timetable request still running, so only the latest airports
     * and date are answered. A new spinner is made on each call and is shown only when a fragment
     * manager is available; the result handlers dismiss it.
     */
    private fun getTimeTable() {
        // 通信でデータを取得
        val args = Bundle()
        // The endpoint is fixed; the airports and date are added by onCreateLoader from the fields
        // as they are when it runs.
        args.putString("url", "https://flights.example/api/get_timetable_data.php")
        args.putString("method", "GET")

        //Create loader
        loaderManager.restartLoader(0, args, this)

        // Dialog表示
        spinner = CustomSpinnerDialog.newInstance(null)
        val manager: FragmentManager? = fragmentManager
        if (manager != null) {
            spinner?.show(manager, "progress")
        }
    }

    /**
     * Empties the visible list in place, which the adapter shares, and resets the reveal index;
     * the staged rows in arrBeforeAirlineInfo are kept.
     */
    private fun initAdapter() {
        // アダプター
        arrAirlineInfo?.clear()
        adapter?.notifyDataSetChanged()
        indexArr = 0
    }

    /**
     * Runs on each view creation: labels get the possibly swapped names, fresh empty collections
     * replace earlier ones, and a new adapter is bound to them before the first fetch.
     */
    private fun initFragment() {
        textFrom = binding?.textFrom
        textFrom?.setText(depAirportName)
        textTo = binding?.textTo
        textTo?.setText(arvAirportName)

        arrAirlineInfo = ArrayList<AirlineInfo>()
        arrBeforeAirlineInfo = ArrayList<AirlineInfo>()
        arrImageUrl = ArrayList<String>()
        arrBitmap = HashMap()
        indexArr = 0
        indexImg = 0

        // リストビュー
        listview = binding?.listview
        // The adapter gets the very list and map just created, so later clear, add and put on
        // these fields show through it; assigning a new collection to either field would detach it
        // from the adapter.
        adapter = ListAdapter(activity, R.layout.timetable_list_cell, arrAirlineInfo, arrBitmap)
        listview?.adapter = adapter
        listview?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id -> onListItemClick(position) }

        binding?.imvUpdate?.setOnClickListener { v: View? -> onUpdate() }
        binding?.imvChgDate?.setOnClickListener { v: View? -> onDateChange() }
        binding?.imvChgAirport?.setOnClickListener { v: View? -> onAirportChange() }

        getTimeTable()
    }

    /**
     * After 500 ms and then every 150 ms the Timer thread posts setAdapter to mHandler, so the
     * list is changed on the handler's thread and not the timer's. With 4 rows they appear at
     * about 500, 650, 800 and 950 ms, and setAdapter cancels the timer after the fourth.
     */
    private fun insertItem() {
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // スレッドではGUIを操作できないので、ハンドラ経由で操作する
                val handler = mHandler
                handler.post { setAdapter() }
            }
        }
        // The timer field is set before scheduling, so the click handlers treat the screen as busy
        // from this point.
        timer!!.schedule(task, 500, 150)
    }

    /**
     * Ignored during a reveal; otherwise the list is cleared, the two labels slide past each other
     * over 500 ms, fChangeAirport flips and a new fetch goes out with the reversed pair.
     */
    private fun onAirportChange() {
        if (timer != null) {
            return
        }
        initAdapter()

        var newX: Int
        var newToY: Int
        var newFromY: Int

        // アニメーション
        if (animDY == 0) {
            // Measured once, on the first toggle: with textFrom at top 40 and textTo at top 120,
            // animDY becomes 80.
            newToY = textTo!!.top
            newFromY = textFrom!!.top
            animDY = newToY - newFromY
        }
        val dy: Int
        val dyF: Int
        // Turning the flag on moves textFrom down by animDY and textTo up by it; turning it off
        // reverses both, so the labels alternate between the two rows.
        if (fChangeAirport) {
            fChangeAirport = false
            dy = animDY
            dyF = -animDY
        } else {
            fChangeAirport = true
            dyF = animDY
            dy = -animDY
        }

        // Targets are read before animating: textFrom ends at textTo's current top and textTo at
        // textFrom's, both at textFrom's left.
        newX = textFrom!!.left
        newFromY = textTo!!.top
        newToY = textFrom!!.top
        var transAnimation: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.ABSOLUTE, dyF.toFloat()
        )
        transAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            // After the slide the label is laid out at its new place and the animation removed, so
            // the fill-after offset is no longer applied on top of the moved position.
            override fun onAnimationEnd(animation: Animation) {
                if (textFrom != null) {
                    textFrom!!.layout(
                        newX, newFromY,
                        newX + textFrom!!.width, newFromY + textFrom!!.height
                    )
                }
                textFrom?.setAnimation(null)
            }
        })
        transAnimation.duration = 500
        // fillAfter holds the label at its end offset until onAnimationEnd places it.
        transAnimation.setFillAfter(true)
        transAnimation.setFillEnabled(true)
        textFrom!!.startAnimation(transAnimation)

        transAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.ABSOLUTE, dy.toFloat()
        )
        transAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                textTo!!.layout(
                    newX, newToY,
                    newX + textTo!!.width, newToY + textTo!!.height
                )
                textTo?.setAnimation(null)
            }
        })
        transAnimation.duration = 500
        transAnimation.setFillAfter(true)
        transAnimation.setFillEnabled(true)
        textTo?.startAnimation(transAnimation)

        // アダプター先に初期化
        initAdapter()

        getTimeTable()
    }

    /**
     * Ignored during a reveal; otherwise opens the date picker on the last picked day, or on today
     * when none is set or the pick now lies in the past, bounded from today to the last day of the
     * sixth month ahead.
     */
    private fun onDateChange() {
        if (timer != null) {
            return
        }
        // 今日の日付を取得
        val c = Calendar.getInstance()
        var year = c[Calendar.YEAR]
        var monthOfYear = c[Calendar.MONTH]
        var dayOfMonth = c[Calendar.DATE]
        val min_year = year
        val min_monthOfYear = monthOfYear
        val min_dayOfMonth = dayOfMonth
        if (timetableDate != null) {
            // Compares year, then month, then day; a stored day earlier than today resets the
            // stored values to 0 and the picker opens on today.
            if (set_year < year || (set_year == year && set_monthOfYear < monthOfYear) || (set_year == year && set_monthOfYear == monthOfYear && set_dayOfMonth < dayOfMonth)) {
                set_year = 0
                set_monthOfYear = 0
                set_dayOfMonth = 0
                year = c[Calendar.YEAR]
                monthOfYear = c[Calendar.MONTH]
                dayOfMonth = c[Calendar.DATE]
            } else {
                year = set_year
                monthOfYear = set_monthOfYear
                dayOfMonth = set_dayOfMonth
            }
        }

        // 予約可能月を算出（プラス6ヶ月配信）
        c.add(Calendar.MONTH, 7)
        // Adding 7 months, going to day 1 and stepping back one day gives the last day of the
        // sixth month ahead: from any day in April this yields the last day of October.
        c[Calendar.DAY_OF_MONTH] = 1
        c.add(Calendar.DATE, -1) // その月の最終日
        val max_year = c[Calendar.YEAR]
        val max_monthOfYear = c[Calendar.MONTH]
        val max_dayOfMonth = c[Calendar.DATE]

        // Months go to the dialog zero-based, as read from Calendar.
        val args = Bundle()
        args.putInt("year", year)
        args.putInt("month", monthOfYear)
        args.putInt("day", dayOfMonth)
        args.putInt("min_year", min_year)
        args.putInt("min_month", min_monthOfYear)
        args.putInt("min_day", min_dayOfMonth)
        args.putInt("max_year", max_year)
        args.putInt("max_month", max_monthOfYear)
        args.putInt("max_day", max_dayOfMonth)
        val dateDialog = CustomDateDialog.newInstance(args, this)
        val fManager = fragmentManager
        dateDialog.show(fManager!!, "dialog")
    }

    /**
     * Ignored during a reveal; otherwise the row's url is kept in linkUrl and a confirm dialog is
     * shown whose answer returns through onCustomDialogClick.
     */
    private fun onListItemClick(position: Int) {
        if (timer != null) {
            return
        }
        // ListViewの項目をクリックしたときの処理
        val item = arrAirlineInfo!![position]
        linkUrl = item.url

        val args: Bundle = Bundle()
        args.putString("title", getString(R.string.message_title))
        args.putString("message", "空席照会画面へ進みます。\nよろしいですか？")
        val dialog = CustomDialog.newInstance(args, this)
        val manager: FragmentManager? = fragmentManager
        dialog.show(manager!!, "dialog")
    }

    /**
     * Ignored during a reveal; refetches the same airports and date, clearing the visible list
     * first so no old rows remain while loading.
     */
    private fun onUpdate() {
        if (timer != null) {
            return
        }
        // 時刻表更新
        initAdapter()
        getTimeTable()
    }

    /**
     * A result arriving once every URL is done is dropped. Otherwise the bitmap, or null when the
     * loader returned nothing, is stored under the current URL and the chain moves on, so one
     * failed image does not stop the rest.
     */
    private fun resImageFile(data: LoaderResponse?) {
        if (indexImg >= (arrImageUrl?.size ?: 0)) {
            return
        }
        val url: String? = arrImageUrl?.get(indexImg)
        var bitmap: Bitmap? = null
        if (data != null) {
            // データ取得完了
            bitmap = data.bitmap
        }
        arrBitmap?.put(url.toString(), bitmap)

        indexImg += 1
        getImageFile()
    }

    /**
     * Each failure path dismisses the spinner, shows a message and returns without touching the
     * staged rows or the visible list. A null response shows the localized errmsg_connect_1 text
     * only if AppGlobals has one; empty text, a resCode other than OK or a data count of 0 show a
     * fixed message.
     */
    private fun resTimeTable(data: LoaderResponse?) {
        if (data == null) {
            if (spinner != null && !this.isStateSaved) {
                spinner?.dismiss()
            }

            // error
            if (globals != null) {
                // loading for localization.
                val translation = globals?.localizeMap
                if (translation != null) {
                    val locMessage = translation.get("errmsg_connect_1")
                    if (locMessage != null) {
                        showMessage(locMessage)
                    }
                }
            }
        } else {
            // データ取得完了
            val resultString = data.string.toString()

            if (resultString.isEmpty()) {
                if (spinner != null && !this.isStateSaved) {
                    spinner?.dismiss()
                }

                // error
                showMessage("時刻表の取得ができませんでした。")
                return
            }

            // データ解析
            val parseApi = ApIDataParse(resultString)

            if (parseApi.resCode != "OK") {
                // データ取得エラー
                if (spinner != null && !this.isStateSaved) {
                    spinner?.dismiss()
                }

                // error
                showMessage("時刻表の取得ができませんでした。")
                return
            }

            val count = parseApi.dataCount
            if (count == 0) {
                if (spinner != null && !this.isStateSaved) {
                    spinner?.dismiss()
                }

                // error
                showMessage("時刻表の取得ができませんでした。")
                return
            }

            // Staging list, image URLs and bitmaps are cleared only once the reply is known to be
            // good, so a failed refresh leaves them as they were.
            arrBeforeAirlineInfo?.clear()
            arrImageUrl?.clear()
            arrBitmap?.clear()
            indexImg = 0

            // Keys collect each distinct airlines_image text, so rows sharing an airline download
            // its image once; a null image name becomes the key "null".
            val checkImageMap: MutableMap<String, String> = HashMap()
            var i = 0
            while (i < count) {
                val item = AirlineInfo()
                item.airlines_no = parseApi.getDataValue(i, "airlines_no")
                item.airlines_name = parseApi.getDataValue(i, "airlines_name")
                item.airlines_image = parseApi.getDataValue(i, "airlines_image")
                item.departure_time = parseApi.getDataValue(i, "departure_time")
                item.arrival_time = parseApi.getDataValue(i, "arrival_time")
                item.flight_no = parseApi.getDataValue(i, "flight_no")
                item.url = parseApi.getDataValue(i, "url")
                arrBeforeAirlineInfo?.add(item)

                checkImageMap.put(item.airlines_image.toString(), "0")
                i++
            }

            // イメージの同一URLチェック
            for (key in checkImageMap.keys) {
                // HashMap key order is unspecified, so images may download in any order; rows look
                // their image up by key, so the order does not change what is shown.
                arrImageUrl?.add(key)
            }

            getImageFile()
        }
    }

    // 取得済みの項目をタイマーから1件ずつリストへ追加する
    private fun setAdapter() {
        // After the last staged row has moved, the timer is cancelled and cleared, which
        // re-enables the click handlers; a tick already posted after that finds indexArr at the
        // end and returns.
        if ((arrBeforeAirlineInfo?.size ?: 0) <= indexArr) {
            return
        }
        val item = arrBeforeAirlineInfo?.get(indexArr)
        if (item != null) {
            arrAirlineInfo?.add(item)
        }
        adapter?.notifyDataSetChanged()
        indexArr++
        if ((arrBeforeAirlineInfo?.size ?: 0) <= indexArr) {
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        }
    }

    /**
     * Builds an AlertDialog with the app's title and an OK button that only logs which button was
     * pressed.
     */
    private fun showMessage(message: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.message_title))
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, which ->
            Timber.tag("AlertDialog").d("Positive which :$which")
        }
        builder.create()
        builder.show()
    }

    /**
     * Rows parsed from the last good reply, waiting to be revealed; indexArr points at the next
     * one to move into arrAirlineInfo.
     */
    private var arrBeforeAirlineInfo: ArrayList<AirlineInfo>? = null
    /**
     * List shown by the ListView; the adapter holds this same instance.
     */
    private var arrAirlineInfo: ArrayList<AirlineInfo>? = null
    private var adapter: ListAdapter? = null
    private var indexArr = 0
    /**
     * Non-null only while a reveal runs; the click handlers use it as a busy flag.
     */
    private var timer: Timer? = null

    // アニメーション
    private val mHandler = Handler()

    private var listview: ListView? = null
    private var textFrom: TextView? = null
    private var textTo: TextView? = null
    /**
     * Stays 0 until onAirportChange first measures the vertical gap between the labels.
     */
    private var animDY = 0

    // 画像データ
    private var arrImageUrl: ArrayList<String>? = null
    /**
     * Bitmaps keyed by airlines_image text and shared with the adapter; a null value marks an
     * image whose loader returned nothing.
     */
    private var arrBitmap: HashMap<String, Bitmap?>? = null
    /**
     * Index into arrImageUrl of the image now being downloaded.
     */
    private var indexImg = 0

    private var timetableDate: String? = null // 取得する時刻表の年月日
    /**
     * Last date picked, month zero-based; set back to 0 when onDateChange finds the pick in the
     * past.
     */
    private var set_year = 0
    private var set_monthOfYear = 0
    private var set_dayOfMonth = 0
    /**
     * True while the direction is reversed on screen; onCreateLoader swaps dep and arv when
     * sending, and onActivityCreated folds the swap into the fields.
     */
    private var fChangeAirport = false
    private var depAirportNo: String? = null
    private var depAirportName: String? = null
    private var arvAirportNo: String? = null
    private var arvAirportName: String? = null

    private var spinner: CustomSpinnerDialog? = null // 処理中ダイアログ

    var globals: AppGlobals? = null // アプリ内制御

    /**
     * Set by onListItemClick and read when the confirm dialog returns.
     */
    private var linkUrl: String? = null // URL

    private var view: View? = null
    private val binding get() = _binding
    private var _binding: ActivityTimetableBinding? = null
}
