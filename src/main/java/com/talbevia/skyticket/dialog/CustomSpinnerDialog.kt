/*
 * Shows a cancelable spinner progress dialog whose message is looked up under progress_msg in the
 * application's localized strings. The ProgressDialog lives in a companion field, so every
 * instance of this fragment shares one dialog. onCreateDialog builds it only when none exists,
 * getDialog returns that shared one, and onDestroy clears it.
 */
package com.talbevia.skyticket.dialog

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.talbevia.skyticket.util.AppGlobals

class CustomSpinnerDialog : DialogFragment() {
    override fun getDialog(): Dialog? {
        return progressDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host's application must be AppGlobals, or this cast throws.
        val app = activity!!.application as AppGlobals
        val dialog = progressDialog

        // Reuse the shared progress dialog if one already exists
        if (dialog != null) {
            return dialog
        }
        progressDialog = ProgressDialog(getActivity())
        progressDialog!!.setMessage(app.localizeMap["progress_msg"])
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        setCancelable(true)
        return progressDialog!!
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared field lets the next instance build a fresh dialog for its own
        // activity.
        progressDialog = null
    }

    companion object {
        fun newInstance(bundle: Bundle?): CustomSpinnerDialog {
            val args = bundle
            val dialog = CustomSpinnerDialog()
            dialog.arguments = args
            return dialog
        }

        fun newInstance(
            bundle: Bundle?,
            targetFragment: Fragment?
        ): CustomSpinnerDialog {
            val args = bundle
            val dialog = CustomSpinnerDialog()
            dialog.arguments = args
            dialog.setTargetFragment(targetFragment, 0)
            return dialog
        }

        private var progressDialog: ProgressDialog? = null
    }
}
