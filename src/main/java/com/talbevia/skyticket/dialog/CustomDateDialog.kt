/*
 * Shows a date picker limited by minimum and maximum dates from the arguments bundle, and reports
 * the chosen date to a listener. A factory method stores the bundle as arguments and can set a
 * target fragment. onAttach then uses that fragment as the listener, or else the host activity.
 * onCreateDialog reads the start, minimum and maximum dates, builds the picker and limits its
 * range. onDateSet passes the picked year, month and day on unchanged.
 */
package com.talbevia.skyticket.dialog

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.util.Calendar

class CustomDateDialog : DialogFragment(), DatePickerDialog.OnDateSetListener {
    private var mListener: OnCustomDateDialogListener? = null

    interface OnCustomDateDialogListener {
        fun OnCustomDateDialogDone(year: Int, month: Int, day: Int)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val targetFragment = targetFragment

        try {
            // The target fragment wins when set; a null target falls through to the activity cast,
            // and a host implementing neither fails here at attach time.
            mListener = targetFragment as OnCustomDateDialogListener? ?: activity as OnCustomDateDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Don't implement OnCustomDateDialogListener.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Arguments must be set through newInstance with a non-null bundle; any missing key reads
        // as 0.
        val bundle = arguments!!
        val begin_year = bundle.getInt("year")
        val month = bundle.getInt("month")
        val begin_day = bundle.getInt("day")
        val min_year = bundle.getInt("min_year")
        val min_month = bundle.getInt("min_month")
        val min_day = bundle.getInt("min_day")
        val max_year = bundle.getInt("max_year")
        val max_month = bundle.getInt("max_month")
        val max_day = bundle.getInt("max_day")

        // Months follow Calendar numbering, so 0 is January in both the arguments and the
        // callback.
        val datePickerDialog = DatePickerDialog(activity!!, this, begin_year, month, begin_day)
        val calendar = Calendar.getInstance()
        // Ending the max day at 23:59:59 keeps that whole day selectable, while the minimum starts
        // at midnight.
        calendar.set(max_year, max_month, max_day, 23, 59, 59)
        val calendar_min = Calendar.getInstance()
        calendar_min.set(min_year, min_month, min_day, 0, 0, 0)
        val datePicker = datePickerDialog.datePicker
        datePicker.maxDate = calendar.timeInMillis
        datePicker.minDate = calendar_min.timeInMillis

        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker, y: Int, m: Int, d: Int) {
        mListener!!.OnCustomDateDialogDone(y, m, d)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(bundle: Bundle?): CustomDateDialog {
            val args = bundle
            val dialog = CustomDateDialog()
            dialog.arguments = args
            return dialog
        }

        fun newInstance(bundle: Bundle?, targetFragment: Fragment?): CustomDateDialog {
            val args = bundle
            val dialog = CustomDateDialog()
            dialog.arguments = args
            dialog.setTargetFragment(targetFragment, 0)
            return dialog
        }
    }
}
