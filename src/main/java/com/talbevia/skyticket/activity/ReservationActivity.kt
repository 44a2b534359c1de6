/*
 * Shows a single web view with JavaScript and DOM storage enabled. It loads a fixed booking
 * address after chkUrlAppParam has combined that address with the currency held in the
 * application's AppGlobals.
 */
package com.talbevia.skyticket.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.talbevia.skyticket.databinding.ActivityReservationBinding
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.Util

class ReservationActivity : FragmentActivity() {

    var globals: AppGlobals? = null
    private lateinit var binding: ActivityReservationBinding
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.enableEdgeToEdge(this@ReservationActivity, binding.root)

        // The cast throws if the application object is not an AppGlobals.
        globals = application as AppGlobals

        webView = binding.webView
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView?.setWebViewClient(WebViewClient())

        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true

        val util = Util()
        val reservationUrl = "https://booking.example/"
        val finalUrl = util.chkUrlAppParam(reservationUrl, globals?.strCurrency)

        webView?.loadUrl(finalUrl)
    }
}
