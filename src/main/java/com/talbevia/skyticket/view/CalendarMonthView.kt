/*
 * Draws one month of a calendar grid, showing the day number and price of each day and
 * highlighting a selected day. Taps on a day are reported through CalendarMonthNotifiListener as a
 * YYYYMMDD string. setParam must run before the view is measured, drawn or touched: it parses the
 * price JSON, fixes the shown month as the start date's month plus the page index, and computes
 * the cell geometry from the display metrics. onDraw and onTouch both map a cell index (row*7+col,
 * with Sunday in column 0) to a DayInfo through getDayForCellIndex. Only days of the current month
 * are drawn, and days before the start date are grey, show no price and cannot be tapped.
 */
package com.talbevia.skyticket.view

import timber.log.Timber
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import com.talbevia.skyticket.util.AppGlobals
import org.json.JSONArray
import org.json.JSONException
import java.util.Calendar

/**
 * カレンダー画面のView
 */
class CalendarMonthView : View, View.OnTouchListener {
    /**
     * One JSON object per day of the shown month, read at index day-1, each carrying a "price"
     * string.
     */
    private var _dataList: JSONArray? = null
    /**
     * Month offset from the month of _strStartDate; page 0 is the start month itself.
     */
    private var _pageIndex: Int = 0
    /** 月の開始日 (形式：YYYYMMDD)  */
    private var _strStartDate: String? = null
    /** 選択日 (形式：DD)  */
    private var _strDayOfSelect: String? = null
    /** 年月情報  (形式：YYYYMM)  */
    private var _strYM: String? = null
    /** リスナー  */
    private var mListener: CalendarMonthNotifiListener? = null
    /** アプリ共通データ保存用  */
    private var globals: AppGlobals? = null
    /** 日付セル 描画用情報  */
    inner class DayInfo {
        /**
         * False for the leading cells (previous month) and trailing cells (next month), which
         * onDraw leaves blank and onTouch ignores.
         */
        var isThisMonth = false
        var day = ""
        var nDay = 0
    }

    /** セル情報  */
    private var _countDays: Int = 0
    private var _firstWeek: Int = 0
    private var _numbarOfWeeks: Int = 0
    /** View表示情報  */
    private var _vwWidth: Int = 0
    private var _vwHeight: Int = 0
    private var _cell_H: Int = 0
    private var _cell_W: Int = 0
    private var _event_H: Int = 0
    private var _line_W: Int = 0

    private var _density: Float = 0.toFloat()
    private var _paint: Paint? = null
    /** 選択セルの座標 */
    private var _selectRow = -1
    private var _selectCol = -1
    private var _myContext: Context? = null

    companion object {
        /**
         * These sizes are in dp and are multiplied by _density. A LINE_WIDTH of 0 leaves no gap
         * between cells.
         */
        private val CELL_HEIGHT = 50
        private val EVENT_HEIGHT = 10
        private val FONT_SIZE_DAY = 16
        private val FONT_SIZE_PRICE = 10
        private val FONT_SIZE_OTHER = 7
        private val FONT_SIZE_NAME = 6
        private val LINE_WIDTH = 0
    }

    /**
     * 日付セル描画
     *
     * @param canvas カレンダー
     * @param x      X座標
     * @param y      Y座標
     * @param di     日付セル情報
     * @param w      曜日
     */
    private fun drawDay(canvas: Canvas, x: Float, y: Float, di: DayInfo, w: Int, isSelect: Boolean) {
        var x = x
        var w = w
        var color: Int

        // Colours are picked in priority order: white when selected (drawn on the blue fill), grey
        // before the start date, red for column 0 (Sunday), blue for column 6 (Saturday), and
        // black otherwise.
        if (w >= 7) w -= 7
        val isLimit = isOutOfRange(di.day)
        if (isSelect) {
            color = Color.rgb(255, 255, 255)
            _paint!!.setColor(color)
        } else if (isLimit) {
            color = Color.rgb(190, 190, 190)
            _paint!!.setColor(color)
        } else if (w == 0) {
            color = Color.rgb(213, 13, 13)
            _paint!!.setColor(color)
        } else if (w == 6) {
            color = Color.rgb(36, 104, 182)
            _paint!!.setColor(color)
        } else {
            color = Color.rgb(0, 0, 0)
            _paint!!.setColor(color)
        }

        _paint!!.setTextSize(FONT_SIZE_DAY * _density)
        // FontMetrics.top is negative, so y - top puts the top of the glyphs at y. Subtracting
        // half the measured width centres the text on x.
        val textHeightAdjuster = _paint!!.getFontMetrics().top
        x -= _paint!!.measureText(di.day) / 2
        canvas.drawText(di.day, x, y - textHeightAdjuster, _paint!!)
    }

    /**
     * 料金描画
     *
     * @param canvas カレンダー
     * @param x      X座標
     * @param y      Y座標
     * @param di     日付セル情報
     * @param w      曜日
     */
    private fun drawPrice(canvas: Canvas, x: Float, y: Float, di: DayInfo, w: Int, isSelect: Boolean) {
        var price: String
        var text: String
        var x = x
        var color: Int

        if (_dataList == null) return
        // nDay is 1-based. A 30-entry array with nDay 31 draws no price for that day.
        if (_dataList!!.length() < di.nDay) return
        try {
            val jsonObj = _dataList!!.getJSONObject(di.nDay - 1)
            price = jsonObj.getString("price")
            // An empty string or "0" means no price. Otherwise the value must be plain integer
            // digits for parseInt.
            if (price.length == 0 || price.equals("0", ignoreCase = true)) return
            val nPrice = Integer.parseInt(price)
            // "%,d" groups thousands in the default locale, e.g. "12000" becomes "¥12,000".
            price = String.format("%,d", nPrice)
            text = "¥" + price
            if (isSelect)
                color = Color.rgb(255, 255, 255)
            else
                color = Color.rgb(190, 190, 190)
            _paint!!.setColor(color)

            _paint!!.setTextSize(FONT_SIZE_PRICE * _density)
            val textHeightAdjuster = _paint!!.getFontMetrics().top
            x -= _paint!!.measureText(text) / 2
            canvas.drawText(text, x, y - textHeightAdjuster, _paint!!)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * グリッドインデックス番号から日情報を取得する
     *
     * @param index グリッドインデックス番号
     * @return 日情報
     */
    private fun getDayForCellIndex(index: Int): DayInfo {
        var index = index
        val di = DayInfo()
        // Shifts the index so that 0 is day 1. With _firstWeek 4 (Wednesday), cells 0 to 2 become
        // -3 to -1 and cell 3 becomes day 1.
        index -= _firstWeek - 1
        if (index < 0) {
            val year = Integer.parseInt(_strStartDate!!.substring(0, 4))
            val month = Integer.parseInt(_strStartDate!!.substring(4, 6))
            val calendar = Calendar.getInstance()
            calendar.set(year, month - 1, 1)
            // Moves to the month before the shown one to get its length. A 31-day previous month
            // turns index -3 into day 29.
            calendar.add(Calendar.MONTH, _pageIndex - 1)
            val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            di.isThisMonth = false
            di.day = (days + index + 1).toString()
            di.nDay = days + index + 1
        } else if (index >= _countDays) {
            di.isThisMonth = false
            // Trailing cells count 1, 2, … into the next month.
            di.day = (index - _countDays + 1).toString()
            di.nDay = index - _countDays + 1
        } else {
            di.isThisMonth = true
            di.day = (index + 1).toString()
            di.nDay = index + 1
        }

        return di
    }

    /**
     * 指定文字列が現在の年月から範囲外かを比較する
     *
     * @param dataString 日付文字列(DD)
     * @return true:範囲外　false:範囲内
     */
    private fun isOutOfRange(dataString: String): Boolean {
        // Pads the day to two digits, appends it to _strYM and compares the result as an integer
        // with _strStartDate. Day "5" becomes "05", and the day is out of range only when it falls
        // before the start date.
        val ymd = String.format("%02d", Integer.parseInt(dataString))
        if (Integer.parseInt(_strYM + ymd) < Integer.parseInt(_strStartDate!!)) {
            return true
        }
        return false
    }

    /**
     * startDate must be YYYYMMDD and not null, and selectDate must be at least 8 characters in the
     * form YYYYMMDD. An empty or invalid arrCalendarList keeps the previous _dataList. The context
     * must be an Activity.
     */
    fun setParam(arrCalendarList: String, pageIndex: Int, startDate: String?, selectDate: String) {
        _pageIndex = pageIndex
        _strStartDate = startDate

        if (arrCalendarList.length > 0) {
            try {
                _dataList = JSONArray(arrCalendarList)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        // 選択日がこの月の選択日かどうか
        var year = Integer.parseInt(_strStartDate!!.substring(0, 4))
        var month = Integer.parseInt(_strStartDate!!.substring(4, 6))

        val cal = Calendar.getInstance()
        cal.set(year, month - 1, 1)
        // cal now holds day 1 of the shown month, which is the start month plus _pageIndex.
        cal.add(Calendar.MONTH, _pageIndex)

        year = Integer.parseInt(selectDate.substring(0, 4))
        // Calendar months are zero-based, so the selected month is lowered by 1 before comparing.
        month = Integer.parseInt(selectDate.substring(4, 6)) - 1
        val selDay = Integer.parseInt(selectDate.substring(6, 8))

        if (year == cal.get(Calendar.YEAR) && month == cal.get(Calendar.MONTH)) {
            // The day is stored without a leading zero to match DayInfo.day, so "07" becomes "7".
            // A selected date in another month stores "", which no cell matches.
            _strDayOfSelect = String.format("%d", selDay)
        } else {
            _strDayOfSelect = ""
        }


        _strYM = String.format("%d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1)
        // その月の日数を取得
        _countDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        Timber.tag("calendar").d("page:" + _pageIndex + " countDays:" + _countDays)
        // その月の1日を取得し曜日を取得（日曜：1 ～ 土曜：7）
        _firstWeek = cal.get(Calendar.DAY_OF_WEEK)
        // 行数を算出
        _numbarOfWeeks = (_firstWeek - 1 + _countDays + 6) / 7

        val activity = _myContext as Activity?

        // Viewの横幅・高さを取得
        val metrics = DisplayMetrics()
        activity!!.getWindowManager().getDefaultDisplay().getMetrics(metrics)
        val device_w = metrics.widthPixels
        _density = metrics.density

        // 部品のサイズを設定
        _cell_H = (CELL_HEIGHT * _density).toInt()
        _event_H = (EVENT_HEIGHT * _density).toInt()
        _line_W = (LINE_WIDTH * _density).toInt()

        // 横幅を求める
        _vwWidth = device_w
        // 日付セル部の幅を求める
        val totalLine = 6
        // Integer division leaves a remainder at the right edge, e.g. 1080 px / 7 = 154 with 2 px
        // left over. onTouch clamps the column for this reason.
        _cell_W = (_vwWidth - _line_W * totalLine) / 7
        // カレンダーの高さを求める
        _vwHeight = _cell_H * _numbarOfWeeks + _line_W * _numbarOfWeeks + _line_W
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var color = Color.rgb(247, 247, 247)
        _paint!!.setColor(color)
        _paint!!.setStyle(Paint.Style.FILL)
        // Fills the whole computed area before drawing any cells.
        canvas.drawRect(0f, 0f, _vwWidth.toFloat(), _vwHeight.toFloat(), _paint!!)

        var y = 0f
        for (row in 0 until _numbarOfWeeks) {
            var x = 0f
            for (col in 0..6) {
                // セルに対しての日付情報を取得
                val di = getDayForCellIndex(row * 7 + col)

                // 選択日付セルの表示設定
                var selected = false
                if (di.isThisMonth) {
                    // Only a current-month cell whose text equals _strDayOfSelect gets the blue
                    // fill and white text.
                    if (di.day == _strDayOfSelect) {
                        // 選択状態であれば背景色を変える
                        val top = (_cell_H + _line_W) * row.toFloat()
                        val left = (_cell_W + _line_W) * col.toFloat()

                        // 選択セルの背景色を変える
                        color = Color.rgb(0, 116, 255)
                        _paint!!.setColor(color)
                        _paint!!.setStyle(Paint.Style.FILL)
                        canvas.drawRect(left, top, left + _cell_W + _line_W, top + _cell_H + _line_W, _paint!!)

                        _selectCol = col
                        _selectRow = row
                        selected = true
                    }
                }

                // 日の描画
                if (di.isThisMonth) {
                    val x2 = x + (_cell_W + _line_W) / 2f
                    // Day numbers sit 2dp below the cell top and prices 26dp below it.
                    val y2 = y + 2f * _density
                    drawDay(canvas, x2, y2, di, col, selected)
                }

                // 料金の表示

                if (di.isThisMonth) {
                    // Days before the start date get no price, matching the grey colour and the
                    // tap rejection.
                    if (!isOutOfRange(di.day)) {
                        drawPrice(canvas, x + (_cell_W + _line_W) / 2f, y + 26f * _density, di, col, selected)
                    }
                }

                x += (_cell_W + _line_W).toFloat()
            }
            y += (_cell_H + _line_W).toFloat()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize applies the parent's constraints. Before setParam runs, both sizes are 0.
        setMeasuredDimension(
                View.resolveSize(_vwWidth, widthMeasureSpec),
                View.resolveSize(_vwHeight, heightMeasureSpec))
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // タッチによる入力
        val action = event.action and MotionEvent.ACTION_MASK
        when (action) {
            MotionEvent.ACTION_CANCEL -> return true
            MotionEvent.ACTION_UP -> {
                val pos_x = event.x
                val pos_y = event.y
                // Taps below the last row give a cell index past the month's end, which maps to a
                // next-month DayInfo and is rejected below.
                val row = (pos_y / (_cell_H + _line_W)).toInt()
                // The pixels left over by rounding the cell width down belong to the last column.
                val col = minOf((pos_x / (_cell_W + _line_W)).toInt(), 6)
                val di = getDayForCellIndex(row * 7 + col)
                // Returning false for blank or out-of-range cells leaves the selection unchanged.
                if (!di.isThisMonth) return false

                // 範囲外以外を押下しているか判断
                if (isOutOfRange(di.day)) return false
                _selectRow = row
                _selectCol = col
                // The selection changes here without a call to invalidate, so the highlight moves
                // on the next redraw.
                _strDayOfSelect = di.day
                // 日付が選択されたことを通知
                mListener!!.OnSelectDate(_strYM + String.format("%02d", di.nDay))
            }
            // DOWN and MOVE are consumed so that the later UP reaches this listener.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> return true
        }
        return true
    }

    /**
     * リスナーを設定します。
     *
     * @param mListener リスナー
     */
    fun setListener(mListener: CalendarMonthNotifiListener?) {
        this.mListener = mListener
    }

    fun setSelectDate(selectDate: String) {
        val month_y = selectDate.substring(0, 6)
        // Without a leading zero, like DayInfo.day and setParam's stored day.
        var day_y = String.format("%d", Integer.parseInt(selectDate.substring(6, 8)))
        // A date in another month stores "", which clears the highlight.
        if (_strYM != month_y) {
            day_y = ""
        }
        // An unchanged selection skips the redraw.
        if (day_y == _strDayOfSelect) return
        _strDayOfSelect = day_y

        invalidate()
    }

    interface CalendarMonthNotifiListener {
        /**
         * 日付の選択されたら呼ばれます。
         */
        fun OnSelectDate(ymd: String)

    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    /**
     * The context must be an Activity: this method casts it to read the Application, and setParam
     * casts it to read the window metrics.
     */
    private fun init(context: Context) {
        _myContext = context

        // OnTouchイベントを取得する設定をする
        this.setOnTouchListener(this)

        // 線設定部を設定
        _paint = Paint(Paint.ANTI_ALIAS_FLAG)

        //アプリケーション共有データ取得
        val p = context as Activity
        globals = p.getApplication() as AppGlobals
    }
}
