package com.talbevia.skyticket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.talbevia.skyticket.R

/**
 * A simple [Fragment] subclass.
 */
class CanclePageFragment : Fragment() {

    companion object {
        /**
         * Shared by all instances, and must be set before the view is created because loadUrl uses
         * it with !!.
         */
        var callBackUrl : String? = null
    }

    // オブジェクトの定義
    lateinit var cancelWebView : WebView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_cancle_page,container,false)

        cancelWebView = view.findViewById(R.id.cancelWebView)

        cancelWebView.settings.javaScriptEnabled = true
        cancelWebView.settings.domStorageEnabled = true
        cancelWebView.webViewClient = ViewClient()
        cancelWebView.loadUrl(callBackUrl!!)
        return view
    }

    inner class ViewClient() : WebViewClient() {
        // コールバックURL以外へ遷移した場合は決済リンクを保存して画面を閉じる
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request turns into the string "null" here.
            var url = request?.getUrl().toString()
            if(url != callBackUrl){
                ReservationFragment.paymentLinkforGCash = url
                parentFragmentManager.popBackStack()
                // The page is closing, so the WebView does not load the new URL.
                return true
            }
            // Returning false lets the WebView load the callback URL itself.
            return false
        }
    }
}
