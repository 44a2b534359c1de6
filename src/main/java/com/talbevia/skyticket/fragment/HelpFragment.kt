/*
 * Hosts a help page in a WebView and routes its navigations, analytics events, cookies and file
 * uploads between the page and the app. The application globals are read in onCreate and the view
 * binding is inflated in onCreateView. onActivityCreated then configures the WebView and loads the
 * help URL before wiring the swipe layout. ViewClient decides which links stay in the WebView and
 * which go to external apps, an analytics SDK or a PDF viewer, and reads cookies after each page
 * load. File chooser requests are sent out with startActivityForResult, and the picked file is
 * returned through the stored callback in onActivityResult.
 */
package com.talbevia.skyticket.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talbevia.skyticket.databinding.ActivityHelpBinding
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.Util
import com.talbevia.skyticket.view.AnalyticsWebInterface
import com.talbevia.skyticket.view.GooglePayWebInterface
import com.appsflyer.AppsFlyerLib
import com.f_scratch.bdash.mobile.analytics.ScreenViewBuilder
import com.f_scratch.bdash.mobile.analytics.Tracker
import timber.log.Timber
import org.json.JSONObject
import java.net.URISyntaxException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.Locale

class HelpFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    private var webView: WebView? = null
    private var _swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Pending callback from the page's file chooser, held between onShowFileChooser and
     * onActivityResult; the WebView expects it to be answered exactly once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Single-Uri callback stored by openFileChooser in the chrome client.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Set in onCreate; every later read goes through safe calls.
     */
    var globals: AppGlobals? = null

    private var _binding: ActivityHelpBinding? = null
    /**
     * Stays null until onCreateView inflates the layout.
     */
    private val binding get() = _binding
    private var view: View? = null

    /**
     * Opens a PDF URL in an external viewer, trying a typed view intent first and then an untyped
     * one. If both fail, it loads an embedded online viewer in the WebView with the PDF URL
     * percent-encoded as its query value.
     */
    private fun handleSendIntent(pdfUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val data = Uri.parse(pdfUrl)
        intent.setDataAndType(data, "application/pdf")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                // Setting data clears the MIME type, so this second attempt matches any app that
                // views the URI regardless of type.
                intent.data = data
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                webView?.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(pdfUrl))
            }
        }
    }

    private fun initFragment() {
        val activity = activity

        webView = binding?.webView

        // Appends the app suffix and version name to the default agent, e.g. "<default
        // UA>/app_skyticket/android/2.5.0", so the server can tell app traffic apart.
        val userAgent: String = webView?.settings?.userAgentString + "/app_skyticket/android/" + Util.getVersionName(
            requireActivity()
        );
        // Set before loadUrl below so that the first navigation already goes through ViewClient.
        webView?.webViewClient = ViewClient()
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.userAgentString = userAgent
        webView?.settings?.setGeolocationEnabled(true)

        webView?.addJavascriptInterface(AnalyticsWebInterface(activity), "AnalyticsWebInterface")
        // The payment bridge is created only when the fragment has an activity; webView!! relies
        // on the binding having been inflated.
        activity?.let { GooglePayWebInterface(it, webView!!) }
            ?.let { webView?.addJavascriptInterface(it, "GooglePayWebInterface") }

        webView?.webChromeClient = object : WebChromeClient() {
            var mimeTypes = arrayOf("image/*", "application/pdf")
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Completes any earlier unanswered request with null before replacing it, so the
                // WebView is not left waiting on an old callback.
                this@HelpFragment.filePathCallback?.onReceiveValue(null)
                this@HelpFragment.filePathCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
                if (mimeTypes.isNotEmpty()) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
                // Returning true tells the WebView that the app owns this request; the answer
                // arrives in onActivityResult under FILECHOOSER_RESULTCODE.
                startActivityForResult(intent, FILECHOOSER_RESULTCODE)
                return true
            }

            // This does not override any method of WebChromeClient; it only stores a single-Uri
            // callback and launches the same picker intent.
            @Suppress("VIRTUAL_MEMBER_HIDDEN")
            fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String? = "", capture: String? = "") {
                uploadMessage?.onReceiveValue(null)
                uploadMessage = uploadMsg
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
                if (mimeTypes.isNotEmpty()) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
                this@HelpFragment.startActivityForResult(intent, FILECHOOSER_RESULTCODE)
            }
        }

        val util = Util()

        // The help URL comes from the localized string map and is passed with the current currency
        // through Util.chkUrlAppParam before it is loaded.
        val helpUrl = globals?.localizeMap?.get("web_help_url").toString()
        val helpAppUrl = util.chkUrlAppParam(helpUrl, globals?.strCurrency)

        webView?.loadUrl(helpAppUrl)
    }

    private fun initSwipeRefreshLayout() {
        _swipeRefreshLayout = binding?.swipeRefreshLayout
        _swipeRefreshLayout?.setOnRefreshListener(this)

        // A refresh listener is registered, but the pull gesture is disabled; the page callbacks
        // still reset the spinner.
        _swipeRefreshLayout?.isEnabled = false
    }

    /**
     * This runs after onCreateView, so the binding exists. onPageFinished dereferences the swipe
     * layout with !!, but the page finishes asynchronously, after initSwipeRefreshLayout has
     * already run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ヘルプ画面(WebView)の処理
        initFragment()

        // プルダウンリフレッシュ画面の処理
        initSwipeRefreshLayout()
    }

    /**
     * Handles only chooser results while a callback is pending and passes everything else to the
     * superclass. A successful pick becomes a one-element array from dataString. A cancel or empty
     * data gives null, which tells the page that no file was chosen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILECHOOSER_RESULTCODE) {
            super.onActivityResult(requestCode, resultCode, intent)
            return
        }
        if (null == filePathCallback) {
            super.onActivityResult(requestCode, resultCode, intent)
            return
        }
        var result: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            val string = intent?.dataString
            if (string != null) result = arrayOf(Uri.parse(string))
        }
        filePathCallback?.onReceiveValue(result)
        // Cleared so that a later result cannot answer the same request twice.
        filePathCallback = null
    }

    /**
     * WebViewクライアント。
     *
     * 外部ブラウザやドライブ起動などの処理を実装
     *
     */
    internal inner class ViewClient : WebViewClient() {
        /**
         * For matching hosts, splits the cookie header into key/value pairs, e.g. "user_id=42;
         * hotel_traffic_code=hotelads_cps" gives two pairs. A pair whose value contains '=' or is
         * empty does not have exactly two parts and is skipped.
         */
        override fun onPageFinished(view: WebView, url: String) {
            // ホスト名にskyticketを含むURLのときのみcookieを全部取得して解析する
            val mURI = Uri.parse(url)

            if (mURI.host != null && mURI.host.contains("skyticket")) {
                if(CookieManager.getInstance().getCookie(url) != null) {
                    val str = CookieManager.getInstance().getCookie(url);

                    // 各cookie情報毎に分割
                    val cookies = str.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (cookie in cookies) {
                        // キーと値に分割
                        val element = cookie.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                        if(element.size == 2) {
                            val key = element[0].trim { it <= ' ' }
                            val value = element[1].trim { it <= ' ' }

                            // 会員IDだけログに出す
                            if (key == "user_id") {
                                // Throws if the application instance is not set; cookie parsing
                                // has no other failure path.
                                val application = AppGlobals.application
                                    ?: throw IllegalStateException("Application instance is null")
                                val tracker: Tracker = application.tracker
                                tracker.setScreenName("会員ID紐付")
                                // Links the logged-in member to the analytics tracker and sends a
                                // screen view under that screen name.
                                tracker.setLoginUser(value)

                                val builder = ScreenViewBuilder()
                                tracker.send(builder.build())
                            }
                            if (key == "_app_login_id_") {
                                Timber.tag("cookie").d("$key=$value")
                                // The login id is handed to globals as the topic name.
                                globals?.setTopicName(value)
                            }
                            if (key == "hotel_traffic_code") {
                                // Only these two codes set the hotel ads flag; nothing here sets
                                // it back to false.
                                if (value == "hotelads_cpc" || value == "hotelads_cps") {
                                    globals?.setHotelAds(true)
                                }
                            }
                        }
                    }
                }
            }
            // スタイルシートを塗り替えするJavaスクリプト
            val javascript = "javascript:(function() {var style = document.createElement('link');" +
                    "style.type = 'text/css';" +
                    "style.setAttribute('rel','stylesheet');" +
                    "style.setAttribute('href','http://travel.example/css/app/style.css');" +
                    "document.head.appendChild(style);})()"
            // The stylesheet is injected after every finished page, including pages whose host did
            // not match the cookie check above.
            view.loadUrl(javascript)
            super.onPageFinished(view, url)
            // Stops the spinner; !! requires initSwipeRefreshLayout to have run first.
            _swipeRefreshLayout!!.isRefreshing = false
        }

        /**
         * af-event URLs are consumed here and always return true, even when there is no query. Any
         * other URL goes first to the String overload and then, only if that declines, to
         * handleUrl. Returning false lets the WebView load the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val requesturl = request.url.toString()
            if (requesturl.startsWith("af-event://")) {
                // Only the text after the first '?' is used; anything after a second '?' is
                // dropped.
                val requestrawquery = requesturl.split("?").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (requestrawquery.size > 1) {
                    val eventdata = requestrawquery[1]
                    val eventprop: MutableMap<String, Any> = HashMap()
                    var eventname: String? = null
                    val eventqueryData = eventdata.split("&").dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (element in eventqueryData) {
                        // Example: "eventName=purchase&eventValue=%7B%22a%22%3A1%7D" gives
                        // eventname "purchase" and props {a=1}. A "key=" pair loses its empty tail
                        // and is skipped.
                        val query = element.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val param = query.getOrNull(0)
                        if (query.size > 1) {
                            if (param == "eventName") {
                                eventname = query[1]
                            } else if (param == "eventValue") {
                                try {
                                    val json = JSONObject(
                                        URLDecoder.decode(query[1], StandardCharsets.UTF_8.name())
                                    )
                                    val iterator = json.keys()
                                    while (iterator.hasNext()) {
                                        val key = iterator.next()
                                        val value = json[key]
                                        eventprop[key] = value
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    AppsFlyerLib.getInstance().logEvent(activity, eventname, eventprop)
                    Timber.tag("AnalyticsWebInterface").d("HelpFragmentEvent called-------------------")
                }

                return true
            }

            return shouldOverrideUrlLoading(view, requesturl) || handleUrl(requesturl)
        }

        // スキーム付きの文字列から起動するインテントを生成して遷移
        private fun startSchemeIntent(data: String): Boolean {
            val intent = try {
                Intent.parseUri(data, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                return false
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null

            return try {
                startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                // アプリが存在しなければPlay ストアからアプリをダウンロードする
                val pkg = intent.getPackage()
                if (!TextUtils.isEmpty(pkg)) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
                        true
                    } catch (ex: ActivityNotFoundException) {
                        false
                    }
                } else {
                    false
                }
            }
        }

        /**
         * Checks run in order: mail and phone links, the ignored partytrackcall scheme, analytics
         * events, query parameters that force an external browser, and then host and PDF checks
         * for link taps only. The first match returns true.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every navigation clears the spinner, whether or not the app handles it.
            _swipeRefreshLayout?.isRefreshing = false

            Timber.tag("url").d("$url=$url")

            // mailtoとtel:だけ外部アプリで開く
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }
            // partytrackcallスキームは何もしない
            val uri = Uri.parse(url)
            if (uri.scheme == "partytrackcall") {
                return true
            }

            if (url.startsWith("af-event://")) {
                val requestrawquery = url.split("?").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (requestrawquery.size > 1) {
                    val eventdata = requestrawquery[1]
                    val eventprop: MutableMap<String, Any> = HashMap()
                    var eventname: String? = null
                    val eventqueryData = eventdata.split("&").dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (element in eventqueryData) {
                        val query = element.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val param = query.getOrNull(0)
                        if (query.size > 1) {
                            if (param == "eventName") {
                                eventname = query[1]
                            } else if (param == "eventValue") {
                                try {
                                    val json = JSONObject(
                                        URLDecoder.decode(query[1], StandardCharsets.UTF_8.name())
                                    )
                                    val iterator = json.keys()
                                    while (iterator.hasNext()) {
                                        val key = iterator.next()
                                        val value = json[key]
                                        eventprop[key] = value
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    AppsFlyerLib.getInstance().logEvent(activity, eventname, eventprop)
                    Timber.tag("AnalyticsWebInterface").d("HelpFragmentEvent called-------------------")
                }

                return true
            }

            // クリックしたURLの「SITE_ID」のパラメタが「00571562」のときは、外部ブラウザで開く
            for (key in uri.queryParameterNames) {
                if (key == "SITE_ID" && uri.getQueryParameter(key) == "00571562") {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                    return true
                } else if (key == "new_window" && uri.getQueryParameter(key) == "1") {
                    // クリックしたURLの「new_window」のパラメタが「1」のときに、外部ブラウザで開く
                    val intent2 = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent2)
                    return true
                }
            }

            // クリックされたのがリンクだった場合のみ次の処理へ
            val hResult = view.hitTestResult
            // Type 0 is the unknown hit type, so navigations that did not come from a recognized
            // tapped element, such as redirects, skip the host and PDF checks and stay in the
            // WebView.
            if (hResult.type > 0) {
                // URLからホストだけを取得して、ホストが外部ブラウザを起動するかの判定
                val mURI = Uri.parse(url)

                val util = Util()
                // Util.isBrowserJump decides from the host alone whether the URL leaves the
                // WebView.
                if (util.isBrowserJump(mURI.host)) {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                    return true
                }

                // URLからpdfのファイル用URLかを判定
                val link = uri.lastPathSegment
                if (link != null) {
                    val lastDot = link.lastIndexOf(".")
                    if (lastDot != -1) {
                        // ドットの位置（0番から数える）+ 1 = ドットの次の文字を示す
                        val extension = link.substring(lastDot + 1)
                        val lowerExt = extension.lowercase(Locale.getDefault())
                        if (lowerExt == "pdf") {
                            // PDFファイルだったときに、pdfアプリ等を起動して表示
                            handleSendIntent(url)
                            return true
                        }
                    }
                }
            }
            return false
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // The spinner is cleared for any reported load error.
            _swipeRefreshLayout!!.isRefreshing = false
        }

        private fun handleUrl(url: String): Boolean {
            val uri = try {
                Uri.parse(url)
            } catch (ex: Exception) {
                return false
            }
            // WebView で処理可能か確認
            if (URLUtil.isNetworkUrl(url) || URLUtil.isJavaScriptUrl(url)) {
                return false
            }

            // インテント型の場合
            if ("intent" == uri.scheme) {
                return startSchemeIntent(url)
            }

            // URLスキーマが「http,https,javascript」以外なら外部アプリを起動する
            return try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                true
            } catch (ex: Exception) {
                false
            }
        }
    }

    override fun onRefresh() {
        // Reloads the current page; this is called by the swipe layout's refresh listener.
        webView?.reload()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the activity is missing or its application is not AppGlobals.
        this.globals = activity?.application as AppGlobals
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is not attached here; the fragment manager adds the returned root to the
        // container.
        _binding = ActivityHelpBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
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

    companion object {
        /**
         * Request code that matches chooser results in onActivityResult.
         */
        private const val FILECHOOSER_RESULTCODE = 1
    }
}
