/*
 * Shows the arrival airports reachable from a departure airport passed in the fragment arguments,
 * fetched over HTTP through a loader, and opens TimetableFragment for the row the user taps.
 * onCreate takes AppGlobals, and onActivityCreated reads the arguments and calls initFragment,
 * which starts the request and binds the list. onCreateLoader builds the request, and
 * onLoadFinished hands the reply to resArrivalAirport, which fills the list and refreshes it. The
 * fragment and its adapter share one ArrayList by reference, so every clear or add on it is
 * followed by notifyDataSetChanged. The refresh button clears that list and sends the request
 * again.
 */
package com.talbevia.skyticket.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import com.talbevia.skyticket.R
import com.talbevia.skyticket.databinding.ActivityArrivalBinding
import com.talbevia.skyticket.dialog.CustomSpinnerDialog
import com.talbevia.skyticket.info.AirportInfo
import com.talbevia.skyticket.model.ParamNameValuePair
import com.talbevia.skyticket.network.HttpAsyncLoader
import com.talbevia.skyticket.util.ApIDataParse
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.LoaderResponse

import timber.log.Timber

class ArrivalFragment : Fragment(), LoaderManager.LoaderCallbacks<LoaderResponse> {
    /**
     * Set in onCreate; supplies cookie_manager for the loader and localizeMap for the connection
     * error text.
     */
    var globals: AppGlobals? = null
    private var view: View? = null
    /**
     * The same object is handed to ListAdapter, so rows appended here show up once the adapter is
     * notified. Only initFragment replaces it.
     */
    private var arrAirportInfo: ArrayList<AirportInfo>? = null
    /**
     * Sent as airport_no in the request and passed on to the timetable screen. Stays null if the
     * argument is missing.
     */
    private var depAirportNo: String? = null
    private var depAirportName: String? = null
    private var adapter: ListAdapter? = null
    /**
     * Created anew for each request; dismissed either when the reply arrives or in onDestroyView.
     */
    private var spinner: CustomSpinnerDialog? = null
    private var _binding: ActivityArrivalBinding? = null


    /**
     * Runs after onCreateView, so binding already exists when initFragment looks up the list view
     * and the refresh button.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arg = arguments
        depAirportName = arg?.getString("depAirportName")
        depAirportNo = arg?.getString("depAirportNo")
        initFragment()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    /**
     * Throws at once if the application is not AppGlobals, because onCreateLoader cannot build a
     * request without its cookie_manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // アプリケーションデータ
         globals = activity?.application as? AppGlobals ?: throw IllegalStateException("Application is not of type AppGlobals")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityArrivalBinding.inflate(inflater, container, false)
        // binding is non-null here because _binding was assigned on the line above.
        val rootView = binding!!.root
        return rootView
    }

    override fun onDestroyView() {
        // A dialog still shown would outlive the view that closes it.
        if (spinner?.isAdded == true) spinner?.dismissAllowingStateLoss()
        // Cleared so that a late reply in resArrivalAirport skips the dismiss step.
        spinner = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    inner class ListAdapter(
        private var myContext: Context?,
        private val resourceId: Int,
        private var arrAirportInfo: ArrayList<AirportInfo>?
    ) :
        BaseAdapter() {
        /**
         * ListViewの行数を指定
         */
        override fun getCount(): Int {
            // A null list throws here instead of giving a count of 0. initFragment creates the
            // list before the adapter, so it is never null in practice.
            return arrAirportInfo?.size
                ?: throw IllegalStateException("arrAirportInfo cannot be null")
        }

        /**
         * 行IDを指定
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * 行データを取得
         */
        override fun getItem(position: Int): Any {
            val list = arrAirportInfo ?: throw IllegalStateException("arrAirportInfo cannot be null")
            // Valid positions run from 0 to size - 1; for a list of 3, position 3 throws.
            if (position < 0 || position >= list.size) {
                throw IndexOutOfBoundsException("Position $position is out of bounds")
            }
            return list[position]
        }

        /**
         * 行データの設定
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // getOrNull returns null for a position outside the list, and that null is turned into
            // the exception.
            val airport = arrAirportInfo?.getOrNull(position)
                ?: throw IndexOutOfBoundsException("Position $position is out of bounds or arrAirportInfo is null")
            // 再利用できる行Viewがなければ生成
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
            val txtvName = view.findViewById<View>(R.id.txtvName) as TextView
            txtvName.text = airport.airport_name
            return view
        }
    }

    /**
     * リストビューの項目選択
     */
    fun onListItemClick(position: Int) {
        // A position with no row, for example after onUpdate cleared the list, is ignored.
        arrAirportInfo?.getOrNull(position)?.let { airport ->
            nextFragment(airport)
        }
    }

    override fun onLoaderReset(loader: Loader<LoaderResponse>) {
    }

    override fun onLoadFinished(loader: Loader<LoaderResponse>, response: LoaderResponse) {
        resArrivalAirport(response)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): HttpAsyncLoader {
        // args comes from getArrivalAirport and carries the url and method keys that
        // HttpAsyncLoader reads.
        if (globals?.cookie_manager == null || args == null) {
            throw IllegalStateException("Globals or arg1 cannot be null")
        }

        val loader = HttpAsyncLoader(activity, args, globals?.cookie_manager!!)
        val postParams = ArrayList<ParamNameValuePair>()
        postParams.add(ParamNameValuePair("airport_no", depAirportNo))
        loader.setPostParams(postParams)
        // forceLoad starts the request right away instead of waiting for the loader to be started.
        loader.forceLoad()
        return loader
    }

    /**
     * Request and dialog go together: each call restarts loader 0 and shows a new spinner, which
     * resArrivalAirport later dismisses.
     */
    private fun getArrivalAirport() {
        val args = Bundle()
        args.putString("url", "https://tickets.example/api/get_airport_list.php")
        args.putString("method", "GET")
        // Loader id 0 is fixed; restartLoader sends a new request even when that loader exists.
        loaderManager.restartLoader(0, args, this)

        // 空港リストの取得
        spinner = CustomSpinnerDialog.newInstance(null)
        // With no fragment manager the spinner is created but never shown.
        fragmentManager?.let {
            spinner?.show(it, "progress")
        }
    }

    private val binding: ActivityArrivalBinding? get() = _binding

    /**
     * 画面固有の設定値をセットアップ
     */
    private fun initFragment() {
        // Created before getArrivalAirport and before the adapter, so the loader reply and the
        // adapter both work on this instance.
        arrAirportInfo = ArrayList()
        getArrivalAirport()
        val listView: ListView? = binding?.listview
        adapter = ListAdapter(
            activity, R.layout.airport_list_cell,
            arrAirportInfo
        )
        listView?.adapter = adapter
        listView?.setOnItemClickListener { parent, view, position, id ->
            onListItemClick(position)
        }
        val fwdBtnUpdate: View? = binding?.imvUpdate
        fwdBtnUpdate?.setOnClickListener {
            // 空港リストの更新
            onUpdate()
        }
    }

    private fun onUpdate() {
        // 空港リストの更新
        arrAirportInfo?.clear()
        // Notifying right after clear keeps getCount in step with the now-empty list until the new
        // reply arrives.
        adapter?.notifyDataSetChanged()
        getArrivalAirport()
    }

    private fun nextFragment(info: AirportInfo) {
        val ft = fragmentManager?.beginTransaction()
        // 履歴ここから
        ft?.addToBackStack("Timetable")
        val timetableFragment = TimetableFragment()
        val args = Bundle()
        args.putString("depAirportNo", depAirportNo)
        args.putString("depAirportName", depAirportName)
        args.putString("arvAirportNo", info.airport_no)
        args.putString("arvAirportName", info.airport_name)
        timetableFragment.arguments = args
        // The four animations are, in order, enter, exit, pop enter and pop exit.
        ft?.setCustomAnimations(
            com.talbevia.skyticket.R.anim.fragment_slide_right_enter, com.talbevia.skyticket.R.anim.fragment_slide_left_exit,
            com.talbevia.skyticket.R.anim.fragment_slide_left_enter, com.talbevia.skyticket.R.anim.fragment_slide_right_exit
        )
        ft?.replace(com.talbevia.skyticket.R.id.fragment, timetableFragment)
        ft?.commit()
    }

    /**
     * Checks run in order: a null response shows the localized connection error, or nothing if
     * that key is missing. An empty body, a result code other than "OK", or a count of 0 each show
     * the same fixed message and leave the list unchanged.
     */
    private fun resArrivalAirport(response: LoaderResponse?) {
        // The progress dialog is dismissed only while the fragment's state is not saved, since
        // dismissing after that throws; a result can arrive at start, before resume.
        if (spinner != null) {
            if (!isStateSaved) {
                spinner?.dismiss()
            }
        }
        Log.d("AirportList", "resArrivalAirport: $response")

        if (response == null) {
            globals?.localizeMap?.get("errmsg_connect_1")?.let {
                showMessage(it)
            }
            return
        }
        val data = response.string.toString()
        if (data.isEmpty()) {
            showMessage("空港情報の取得ができませんでした。")
            return
        }
        val apiData = ApIDataParse(data)
        if (apiData.resCode.toString() != "OK") {
            showMessage("空港情報の取得ができませんでした。")
            return
        }
        val num = apiData.dataCount
        if (num == 0) {
            // OpenAirport数0
            showMessage("空港情報の取得ができませんでした。")
            return
        }
        // Rows are appended, not replaced: with dataCount 3, indices 0, 1 and 2 each add one
        // AirportInfo holding the fetched airport_no and airport_name.
        for (i in 0 until num) {
            val info = AirportInfo()
            info.airport_no = apiData.getDataValue(i, "airport_no")
            info.airport_name = apiData.getDataValue(i, "airport_name")
            arrAirportInfo?.add(info)
        }
        // Needed because the rows were added to the shared list directly, which the ListView does
        // not notice by itself.
        adapter?.notifyDataSetChanged()
    }

    private fun showMessage(message: String) {
        // Builds a dialog with only an OK button, which just closes it; the title comes from
        // string resources.
        AlertDialog.Builder(activity).apply {
            setTitle(getString(R.string.message_title))
            setMessage(message)
            setPositiveButton("OK") { dialog, which ->
                // ボタンを押したときの処理
                Timber.tag("AlertDialog").d("Positive which :$which")
            }
            create()
            show()
        }
    }

}
