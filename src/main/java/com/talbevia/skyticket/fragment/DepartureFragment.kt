/*
 * Shows a list of departure airports fetched over HTTP and opens the arrival screen for the one
 * tapped. Once the activity is created, the list, its adapter and the update button are set up. A
 * loader request is then started while a progress dialog is shown. The result is parsed into
 * AirportInfo items that are appended to the list the adapter shares, and any failure shows an
 * alert instead of adding items. Tapping an item passes its number and name to ArrivalFragment,
 * which replaces this fragment on the back stack.
 */
package com.talbevia.skyticket.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.talbevia.skyticket.R
import com.talbevia.skyticket.databinding.ActivityDepartureBinding
import com.talbevia.skyticket.dialog.CustomSpinnerDialog
import com.talbevia.skyticket.info.AirportInfo
import com.talbevia.skyticket.model.ParamNameValuePair
import com.talbevia.skyticket.network.HttpAsyncLoader
import com.talbevia.skyticket.util.ApIDataParse
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.LoaderResponse
import timber.log.Timber
import java.util.ArrayList
import android.app.Activity

class DepartureFragment : Fragment(), LoaderManager.LoaderCallbacks<LoaderResponse> {
    private var globals: AppGlobals? = null
    private var view: View? = null
    private var _binding: ActivityDepartureBinding? = null
    /**
     * Nullable, so view calls made through it do nothing while no view exists.
     */
    private val binding get() = _binding
    private var spinner: CustomSpinnerDialog? = null

    /**
     * The same list instance is handed to ListAdapter, so in-place changes here show up after
     * notifyDataSetChanged; it is null until initFragment runs.
     */
    private var arrAirportInfo: ArrayList<AirportInfo>? = null
    private var adapter: ListAdapter? = null

    /**
     * Reads the list reference it got when built, so only in-place changes reach it, not a new
     * list assigned to the fragment field.
     */
    inner class ListAdapter(
        private var myContext: Context?,
        private val resourceId: Int,
        private var arrAirportInfo: ArrayList<AirportInfo>?
    ) : BaseAdapter() {
        //ListViewに表示するViewがセットされる
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            //空のViewでなければ使いまわし　空であれば新しいViewを作成
            val view: View = convertView ?: LayoutInflater.from(myContext).inflate(resourceId, parent, false)

            // positionから空港の情報を持ったオブジェクトを取得
            val item = arrAirportInfo?.getOrNull(position)

            // The cell layout must give txtvName as a TextView or this cast throws; a position
            // past the end leaves the name blank because item is null.
            val txtvName = view.findViewById<View>(R.id.txtvName) as TextView
            txtvName.text = item?.airport_name

            return view
        }

        override fun getCount(): Int {
            //ListViewに表示する数を返す
            return arrAirportInfo?.size ?: 0
        }

        /**
         * Unlike getView, an out-of-range position on a non-null list throws here.
         */
        override fun getItem(position: Int): Any {
            //空ではない場合空港の情報を返す　空の場合0を返す
            return arrAirportInfo?.get(position) ?: 0
        }

        /**
         * Ids are positions, so they shift whenever the list is cleared and refilled.
         */
        override fun getItemId(position: Int): Long {
            //引数のpositionを返す
            return position.toLong()
        }
    }


    /**
     * Both the first load and each update use loader id 0, so only one airport request is tracked
     * at a time; the dialog shown here is closed in resDepartureAirport.
     */
    private fun getDepartureAirport() {
        val l:LoaderManager = LoaderManager.getInstance(this)
        val args = Bundle()
        args.putString("url", "https://travel.example/api/get_airport_list.php")
        args.putString("method", "GET")
        // restartLoader sends a new request each time, so the update button fetches again.
        l.restartLoader(0, args, this)

        spinner = CustomSpinnerDialog.newInstance(null)
        val fm = fragmentManager
        // Nothing is shown when fragmentManager is null.
        spinner?.let { fm?.let { it1 -> it.show(it1, "progress") } }
    }

    /**
     * Checks run in order: a null response or a null body, then an empty body, then a result code
     * other than OK, then zero rows; the first that fails shows an alert and returns before any
     * item is added.
     */
    private fun resDepartureAirport(res: LoaderResponse?) {
        // Dismissing a DialogFragment after state is saved throws, so the dialog is only dismissed
        // while this fragment's state is not saved (a result can arrive at start, before resume).
        if (spinner != null && !isStateSaved) {
            spinner?.dismiss()
        }
        Log.d("AirportList", "resArrivalAirport: " + res.toString())
        val message: String?
        if (res==null) {
            // If localizeMap lacks this key, message is null and no alert appears at all.
            message = globals?.localizeMap?.get("errmsg_connect_1")
            message?.let { showMessage(it) }
            return
        }
        val json: String? = res.string
        if (json == null) {
            message = globals?.localizeMap?.get("errmsg_connect_1")
            message?.let { showMessage(it) }
            return
        } else if (json.isEmpty()) {
            val message2 = "空港情報の取得ができませんでした。"
            showMessage(message2)
            return
        }

        val jo = ApIDataParse(json)
        if (jo.resCode != "OK") {
            val message3 = "空港情報の取得ができませんでした。"
            showMessage(message3)
            return
        }

        val dataCount = jo.dataCount
        if (dataCount==0) {
            val message3 = "空港情報の取得ができませんでした。"
            showMessage(message3)
            return
        }
        // For example, a dataCount of 3 turns rows 0, 1 and 2 into three AirportInfo objects
        // appended after any items already present.
        for (i in 0 until dataCount) {
            val info = AirportInfo()
            info!!.airport_no = jo.getDataValue(i, "airport_no")
            info.airport_name = jo.getDataValue(i, "airport_name")
            // Items are appended, not replaced, so onUpdate clears the list first to keep a
            // refresh from duplicating rows.
            arrAirportInfo?.add(info)
        }
        adapter?.notifyDataSetChanged()
    }

    private fun showMessage(message: String) {
        val ab = AlertDialog.Builder(activity)
        ab.setTitle(getString(R.string.message_title))
        ab.setMessage(message)

        // The button only logs its index; the dialog closes on its own when the button is pressed.
        ab.setPositiveButton("OK") { di, which ->
            Timber.tag("AlertDialog").d("Positive which :$which")
        }
        ab.create()
        ab.show()
    }

    /**
     * The list is created before the request so a result always has somewhere to go; results that
     * come before the adapter exists still appear once it is attached, because the list is shared.
     */
    private fun initFragment() {
        arrAirportInfo = ArrayList()
        getDepartureAirport()

        adapter = ListAdapter(activity, R.layout.airport_list_cell, arrAirportInfo)
        binding?.listview?.adapter = adapter
        binding?.listview?.setOnItemClickListener{ parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            onListItemClick(position)
        }

        binding?.imvUpdate?.setOnClickListener { onUpdate() }
    }

    /**
     * Old rows are cleared and redrawn first so they vanish while the new request runs.
     */
    private fun onUpdate() {
        arrAirportInfo?.clear()
        adapter?.notifyDataSetChanged()
        getDepartureAirport()
    }

    fun onListItemClick(index: Int) {
        // Taps on an index with no item are ignored.
        val info = arrAirportInfo?.getOrNull(index)?:return
        nextFragment(info)
    }

    /**
     * Replaces the content of R.id.fragment in this fragment's own manager and records it under
     * "Arrival", so Back returns here; nothing happens if fragmentManager is null.
     */
    private fun nextFragment(info: AirportInfo) {
        val fm = fragmentManager
        val ft = fm?.beginTransaction()
        val tag = "Arrival"
        ft?.addToBackStack(tag)
        val f = ArrivalFragment()
        val args = Bundle()
        args.putString("depAirportNo", info.airport_no)
        args.putString("depAirportName", info.airport_name)
        f.setArguments(args)
        // The four animations are for enter, exit, pop enter and pop exit, in that order.
        ft?.setCustomAnimations(R.anim.fragment_slide_right_enter,
            R.anim.fragment_slide_left_exit,
            R.anim.fragment_slide_left_enter,
            R.anim.fragment_slide_right_exit)
        ft?.replace(R.id.fragment, f)
        ft?.commit()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the application object is not an AppGlobals.
        globals = activity?.application as AppGlobals
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityDepartureBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs here, after onCreateView, because initFragment needs the binding.
        initFragment()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // A dialog still shown would outlive the view that closes it.
        if (spinner?.isAdded == true) spinner?.dismissAllowingStateLoss()
        // Cleared so later checks see no dialog.
        spinner = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Both checks throw IllegalStateException; the loader gets the URL and method from args plus a
     * fixed airport_no of "0", and forceLoad starts the request at once.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): HttpAsyncLoader {
        if (globals?.cookie_manager == null) throw IllegalStateException("Globals or arg1 cannot be null")
        if (args == null) throw IllegalStateException("Globals or arg1 cannot be null")

        val loader = HttpAsyncLoader(activity, args, globals!!.cookie_manager!!)

        val post_params: MutableList<ParamNameValuePair> = ArrayList()
        post_params.add(ParamNameValuePair("airport_no", "0"))
        loader.setPostParams(post_params)
        loader.forceLoad()

        return loader
    }

    override fun onLoadFinished(loader: Loader<LoaderResponse>, data: LoaderResponse) {
        // Every result goes here, and this call is also what closes the progress dialog.
        resDepartureAirport(data)
    }

    override fun onLoaderReset(loader: Loader<LoaderResponse>) {
    }

    fun getGlobals(): AppGlobals? {
        return globals
    }

    /**
     * A null set here makes the next onCreateLoader throw.
     */
    fun setGlobals(_globals: AppGlobals?) {
        globals = _globals
    }
}
