/*
 * Shows a confirmation alert whose title and message come from the arguments bundle, and reports
 * the user's choice as an integer to a listener. A factory method sets the bundle and an optional
 * target fragment. onAttach resolves the listener from that fragment, or else from the host
 * activity.
 */
package com.talbevia.skyticket.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class CustomDialog: DialogFragment() {

    private var mListener: OnCustomDialogListener? = null

    interface OnCustomDialogListener {
        fun onCustomDialogClick(choice: Int)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val targetFragment = targetFragment
        try {
            // A null target falls through to the activity; if neither implements the interface,
            // attaching throws.
            mListener = targetFragment as OnCustomDialogListener? ?: activity as OnCustomDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Don't implement OnCustomDialogListener.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bundle = arguments!!
        // Absent title or message keys give null, leaving that part of the alert empty.
        val title = bundle.getString("title")
        val message = bundle.getString("message")

        // OK reports 1 and Cancel reports 0; each button then dismisses the dialog itself.
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK") { _, _ ->
                mListener!!.onCustomDialogClick(1)
                dismiss()
            }
            .setNegativeButton("キャンセル") { _, _ ->
                mListener!!.onCustomDialogClick(0)
                dismiss()
            }.create()
    }

    companion object {
        fun newInstance(bundle: Bundle?): CustomDialog {
            val args = bundle
            val dialog = CustomDialog()
            dialog.arguments = args
            return dialog
        }

        fun newInstance(bundle: Bundle?, targetFragment: Fragment?): CustomDialog {
            val args = bundle
            val dialog = CustomDialog()
            dialog.arguments = args
            dialog.setTargetFragment(targetFragment, 0)
            return dialog
        }
    }
}
