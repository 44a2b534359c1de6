/*
 * Connects a page in a WebView to Google Pay. The page calls isReadyToPay and loadPaymentData
 * through the JavaScript interface, and answers go back by evaluating the page's
 * setIsReadyToPayResponse and setLoadPaymentDataResponse functions in the WebView. One
 * PaymentsClient is built at construction for the production environment. The readiness check
 * finishes asynchronously in handleIsReadyToPayTask, while loadPaymentData is handed to
 * MainActivity together with this instance.
 */
package com.talbevia.skyticket.view

import timber.log.Timber

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.talbevia.skyticket.activity.MainActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

import org.json.JSONObject

class GooglePayWebInterface(
    var mActivity: Activity,
    var mWebView: WebView,
) {
    companion object {
        const val TAG = "GooglePayWebInterface"

        /**
         * These logging callbacks only record the value that the evaluated script returns, and
         * nothing else depends on it.
         */
        private fun logSetLoadPaymentDataReplay(replay: String) {
            Timber.tag(TAG).d("replay=$replay")
        }

        private fun logIsReadyToPayReplay(replay: String) {
            Timber.tag(TAG).d("replay=$replay")
        }

        private fun logIsReadyToPayReplayFromCallback(replay: String) {
            Timber.tag(TAG).d("replay=$replay")
        }

        /**
         * Every completed task leads to a call to setIsReadyToPayResponse. On success the task's
         * Boolean result is spliced into the script, for example "setIsReadyToPayResponse(true)",
         * and on failure the page gets false.
         */
        private fun handleIsReadyToPayTask(
            gpwi: GooglePayWebInterface,
            task: Task<*>,
        ) {
            if (task.isSuccessful) {
                val js =
                    "javascript:setIsReadyToPayResponse(" +
                        task.result +
                        ")"
                gpwi.mWebView.evaluateJavascript(
                    js,
                    ::logIsReadyToPayReplayFromCallback,
                )
            } else {
                Timber.w(task.exception, "isReadyToPay failed")
                val js = "javascript:setIsReadyToPayResponse(false)"
                gpwi.mWebView.evaluateJavascript(js, ::logIsReadyToPayReplay)
            }
        }
    }

    /**
     * Built once in init and reused for every request from the page.
     */
    val paymentsClient: PaymentsClient

    init {
        val walletOptions =
            Wallet.WalletOptions
                .Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()

        paymentsClient = Wallet.getPaymentsClient(mActivity, walletOptions)
    }

    fun setLoadPaymentDataResponse(json: String) {
        // Pass the JSON as a properly escaped JavaScript string literal
        mWebView.evaluateJavascript(
            "javascript:setLoadPaymentDataResponse(${JSONObject.quote(json)})",
            ::logSetLoadPaymentDataReplay,
        )
    }

    @JavascriptInterface
    fun isReadyToPay(requestJson: String?) {
        // A null request from the page makes the !! throw a NullPointerException before Google Pay
        // is contacted.
        val request = IsReadyToPayRequest.fromJson(requestJson!!)
        val readyToPay = paymentsClient.isReadyToPay(request)
        // Tying the listener to mActivity limits it to that activity's lifecycle, and it runs on
        // the main thread, where WebView calls belong.
        readyToPay.addOnCompleteListener(
            mActivity,
            { task -> handleIsReadyToPayTask(this, task) },
        )
    }

    @JavascriptInterface
    fun loadPaymentData(requestJson: String?) {
        // Only a MainActivity handles the request; with any other Activity the call does nothing
        // and the page gets no response.
        when (val activity = mActivity) {
            is MainActivity -> {
                activity.loadPaymentData(this, requestJson)
            }
        }
    }
}
