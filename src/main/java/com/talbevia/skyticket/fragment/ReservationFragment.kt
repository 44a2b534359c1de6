package com.talbevia.skyticket.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import timber.log.Timber

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talbevia.skyticket.AppDefine
import com.talbevia.skyticket.R
import com.talbevia.skyticket.activity.MainActivity
import com.talbevia.skyticket.databinding.ActivityReservationBinding
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.Util
import com.talbevia.skyticket.view.AnalyticsWebInterface
import com.talbevia.skyticket.view.GooglePayWebInterface
import com.appsflyer.AppsFlyerLib
import com.f_scratch.bdash.mobile.analytics.EventBuilder
import com.f_scratch.bdash.mobile.analytics.ScreenViewBuilder

import java.net.URISyntaxException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

class ReservationFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * On API 33 and up notifications need a runtime grant. If it is already granted, push is
     * enabled at once; otherwise the launcher asks and its callback stores the answer. Below 33 no
     * grant exists, so push is enabled directly. The method returns quietly when the application
     * context is not an AppGlobals.
     */
    private fun askNotificationPermission() {
        val app = requireActivity().applicationContext as? AppGlobals ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                app.setPushEnable(true)
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            app.setPushEnable(true)
        }
    }

    /**
     * Registered as a property initializer, so it exists before onCreate, where
     * askNotificationPermission may launch it. The answer, granted or refused, is written straight
     * to AppGlobals.setPushEnable.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            val app = requireActivity().applicationContext as? AppGlobals ?: return@registerForActivityResult
            app.setPushEnable(isGranted)
        }

    private var view: View? = null
    var globals: AppGlobals? = null
    /**
     * Request code matched in onActivityResult to pick out file-chooser results from any other
     * activity result.
     */
    private val FILECHOOSER_RESULTCODE = 1
    /**
     * Request code passed to requestPermissions for the WebView's geolocation prompt and matched
     * again in onRequestPermissionsResult.
     */
    private val LOCATION_RESULTCODE = 12000

    private var _binding: ActivityReservationBinding? = null
    /**
     * Nullable view: the binding exists only between onCreateView and onDestroyView, so every use
     * goes through binding?.
     */
    private val binding get() = _binding

    private var isGcash = false
    /**
     * Static state seen by every instance. When callBackUrl is non-empty, initFragment loads it
     * instead of the start URL. paymentLinkforGCash is what onResume loads once isGcash is set.
     */
    companion object {
        var paymentLinkforGCash: String? = null
        var callBackUrl: String?= null
    }

    /**
     * Same view as binding.webView, stored by initFragment and cleared in onDestroyView, so code
     * outside the view's lifetime finds null.
     */
    private var webView: WebView? = null
    private var _swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Pending callback from onShowFileChooser. onActivityResult answers it once, with the chosen
     * Uri or with null, and then clears it.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Callback stored by openFileChooser, which first ends any earlier one with null before
     * replacing it.
     */
    private var mUploadMessage: ValueCallback<Uri?>? = null

    /**
     * Origin and callback from the last geolocation prompt, kept until the permission result
     * arrives so the answer reaches the prompt that asked.
     */
    private var geoOrigin: String? = null
    private var geoCallback: GeolocationPermissions.Callback? = null

    /**
     * setupBackPressedHandler runs before initFragment sets webView. This works because the back
     * callback reads the field only when back is pressed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackPressedHandler()
        this.initFragment()
        this.initSwipeRefreshLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("--------------------------------------Reservation Fragment")

        val application = activity?.application
        // globals is set here, before onViewCreated reads it in initFragment. The cast requires
        // the activity's application to be a non-null AppGlobals.
        this.globals = application as AppGlobals
        askNotificationPermission()
    }

    fun urlAddSuffix(strUrl: String): Boolean {
        var strNewUrl = strUrl
        var isAddSuffix = false
        // study-abroad request and reservation pages are left unchanged
        if (strUrl.contains("/study-abroad/request/") || strUrl.contains("/study-abroad/ko/request/") || strUrl.contains("/study-abroad/en/request/") || strUrl.contains("/study-abroad/reservation/") || strUrl.contains("/study-abroad/ko/reservation/") || strUrl.contains("/study-abroad/en/reservation/")) {
            return false
        }

        // add app suffix if not contains app suffix
        if (strUrl.indexOf("_app=1") == -1) {
            // The first added parameter joins with "?" only when the URL has no query yet. Each
            // later check looks at strNewUrl, so once one parameter is added the rest join with
            // "&".
            strNewUrl += if (strUrl.indexOf("?") == -1) "?_app=1" else "&_app=1"
            isAddSuffix = true
        }
        if (strNewUrl.indexOf("_af=1") == -1) {
            strNewUrl += if (strNewUrl.indexOf("?") == -1) "?_af=1" else "&_af=1"
            isAddSuffix = true
        }
        if (strNewUrl.indexOf("_ver=") == -1) {
            strNewUrl += if (strNewUrl.indexOf("?") == -1) "?_ver=-1" else "&_ver=-1"
            isAddSuffix = true
        }

        // visitorId comes from the tracker of the static AppGlobals.application, not from globals.
        if (!strNewUrl.contains("_bdld=")) {
            val application = AppGlobals.application
            val tracker = application?.getTracker()
            strNewUrl += if (!strNewUrl.contains("?")) "?_bdld=" + tracker?.visitorId. toString() else "&_bdld=" + tracker?.visitorId. toString()
            isAddSuffix = true
        }

        // Search-result tracking receives the URL as it was before the parameters were added.
        if (isAddSuffix) {
            if (strUrl.contains("search_result")) {
                globals?.setTrackUrl(strUrl, "search_result")
            }
            // This load replaces the one the caller cancels when true is returned.
            webView?.loadUrl(strNewUrl)
        }

        return isAddSuffix
    }
    /**
     * Runs on every onResume. The prompt starts only when the default locale's language is
     * Japanese, the start count is non-null and at least AppDefine.APP_REVIEW_CHK_CNT, and
     * isReviewStart is false. Setting isReviewStart right after keeps the prompt from showing on
     * the next resume.
     */
    private fun checkReviewStart() {
        Log.d("AnalyticsWebInterface", "checkReviewStart: ")
        val language: String = Locale.getDefault().getLanguage()
        Timber.d("checkReviewStart", "getStartCount:" + globals?.getStartCount())
        Timber.d("checkReviewStart", "isReviewStart:" + globals?.isReviewStart)
        Timber.d("checkReviewStart", "lang:$language")
        if (language == "ja" && globals != null && globals!!.getStartCount() != null && globals!!.getStartCount()!! >= AppDefine.APP_REVIEW_CHK_CNT && globals != null && !globals!!.isReviewStart) {
            showReviewStep1()
            globals?.setReviewStart(true)
        }
    }

    /**
     * First step of the review flow: "yes" leads to showReviewStep2 and "no" to showReviewStep3,
     * and each answer is also sent to the tracker.
     */
    private fun showReviewStep1() {
        Log.d("AnalyticsWebInterface", "showReviewStep1: ")
        AlertDialog.Builder(activity)
            .setTitle("skyticketをご利用いただきありがとうございます")
            .setMessage("skyticketアプリに満足していますか？")
            .setPositiveButton("している") { dialog, which -> reviewStep1AcceptedBody(dialog, which) }
            .setNegativeButton("してない") { dialog, which -> reviewStep1DeclinedBody(dialog, which) }
            .show()
    }

    fun updateWebBrowser() {
    }

    /**
     * Opens a PDF link in an outside app, trying three ways. First it sends a view intent with the
     * application/pdf type. Next it sends a plain view of the URL, since Intent.setData clears the
     * type set earlier. Last it loads an online document viewer in this WebView with the URL
     * encoded as its url parameter.
     */
    private fun handleSendIntent(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri = Uri.parse(url)
        intent.setDataAndType(uri, "application/pdf")

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                intent.setData(uri)
                startActivity(intent)
            } catch (e1: ActivityNotFoundException) {
                webView?.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url))
            }
        }
    }

    /**
     * Called from onViewCreated, and returns at once if there is no binding. Configures the
     * WebView, then picks the first URL. A pending AppGlobals.jumpUrl is used once, otherwise the
     * localized default URL; a non-empty callBackUrl takes precedence over both.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initFragment() {
        // also stores the view in the webView field before the elvis check, so the other methods
        // reach it through webView.
        val webView = binding?.webView.also { this.webView = it } ?: return
        val settings = webView.getSettings()
        // Pages see the app marker and version name, appended to the stock user agent, on every
        // request from this WebView.
        val userAgent = settings.getUserAgentString() + "/app_skyticket/android/" + Util.getVersionName(requireActivity())
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setUserAgentString(userAgent)
        settings.setGeolocationEnabled(true)
        // Lets pages served over https also load subresources over http.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        Log.d("userAgent", userAgent)

        val appContext = requireContext().applicationContext
        // Each object is exposed to page JavaScript under the given name, for example
        // window.Android.
        webView.addJavascriptInterface(WebAppInterface(appContext), "Android")
        webView.addJavascriptInterface(
            AnalyticsWebInterface(activity),
            "AnalyticsWebInterface"
        )

        // GooglePayWebInterface を追加（Activityが取得できたときのみ）
        val activityRef = activity
        if (activityRef != null) {
            webView.addJavascriptInterface(
                GooglePayWebInterface(activityRef, webView),
                "GooglePayWebInterface"
            )
        }

        // Handles file inputs and geolocation prompts raised by pages.
        webView.setWebChromeClient(object : WebChromeClient() {

            private val mimeTypes = arrayOf("image/*", "application/pdf")

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // A still-pending earlier request is answered with null first, so only one
                // callback waits at a time.
                if (mFilePathCallback != null) mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = filePathCallback
                launchFileChooser()
                // Returning true tells the WebView that this fragment shows the chooser and will
                // answer filePathCallback.
                return true
            }

            // When location is not yet granted, the prompt is held and onRequestPermissionsResult
            // answers it; otherwise it is allowed at once. In both cases retain is false, so the
            // WebView does not remember the decision.
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                geoOrigin = origin
                geoCallback = callback
                // 必要に応じてパーミッションを要求
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        LOCATION_RESULTCODE
                    )
                } else {
                    callback.invoke(origin, true, false)
                }
            }

            private fun launchFileChooser() {
                // GET_CONTENT with CATEGORY_OPENABLE asks only for items that can be opened as
                // streams, and the pick returns through onActivityResult under
                // FILECHOOSER_RESULTCODE.
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.setType(if (mimeTypes.size == 1) mimeTypes[0] else "*/*")
                i.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                startActivityForResult(i, FILECHOOSER_RESULTCODE)
            }

            // single-file chooser callback, not part of the public WebChromeClient API
            @Suppress("VIRTUAL_MEMBER_HIDDEN")
            fun openFileChooser(
                uploadMsg: ValueCallback<Uri?>?,
                acceptType: String? = "",
                capture: String? = ""
            ) {
                if (mUploadMessage != null) mUploadMessage?.onReceiveValue(null)
                mUploadMessage = uploadMsg
                launchFileChooser()
            }
        })
        // The first client; ViewClient, installed below, does all that it does and more.
        val plainClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                Timber.d("URL loading: $url")
                try {
                    if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                        // Regular intents (mailto:, tel:, etc.)
                        val i = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        startActivity(i)
                        return true
                    }


                   if (url.startsWith("af-event://")) {

                        // af-event が含まれていたら一旦ログを出力
                        Log.d("AF_URL_value", url)

                        val af_url: Array<String?> =
                            url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        if (af_url.size > 1) {
                            val param = af_url[1]
                            var eventName: String? = null
                            val eventValues = HashMap<String, Any>()
                            AppsFlyerLib.getInstance().logEvent(getActivity(), null, eventValues)
                            val attrs: Array<String?> =
                                param!!.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            for (attr in attrs) {
                                val values: Array<String?> =
                                    attr!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                val key = values[0]
                                if (values.size > 1) {
                                    if ("eventName" == key) {
                                        eventName = values[1]
                                    } else if ("eventValue" == key) {
                                        try {
                                            val eventValue = JSONObject(
                                                URLDecoder.decode(
                                                    values[1],
                                                    StandardCharsets.UTF_8.name()
                                                )
                                            )
                                            val iter = eventValue.keys()
                                            while (iter.hasNext()) {
                                                val orgKey = iter.next()
                                                val orgValue = eventValue[orgKey]
                                                eventValues[orgKey] = orgValue
                                            }
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                            val af = AppsFlyerLib.getInstance()
                            af.logEvent(getActivity(), eventName, eventValues)
                            Timber.d(
                                "AnalyticsWebInterface",
                                "ReservationFragmentEvent called-------------------"
                            )
                        }
                        return true
                    }

                    // ② それ以外は外部ブラウザで開く
                    val host = Util.getBaseDomain(url)?.lowercase(Locale.ROOT)
                    if (host != null && (host == "travelsite.example" || host == "travelsite-global.example")) {
                        // 自社ドメインは内部読み込み継続
                        return false
                    }
                    
                    var openIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    if (requireContext().packageManager.resolveActivity(openIntent, PackageManager.MATCH_DEFAULT_ONLY) == null
                    ) {
                        // ブラウザアプリがない場合
                        openIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        openIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    // 常に再度ブラウザアプリで開きなおし（なくても処理は進める）
                    startActivity(openIntent)

                    return true
                } catch (e: Exception) {
                    Timber.e(e, "Error handling URL: $url")
                    return false
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                _swipeRefreshLayout?.setRefreshing(false)
                Util.injectBlobHook(view)

            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                Timber.e("Web error: " + error.description)
                _swipeRefreshLayout?.setRefreshing(false)
            }
        }
        // ViewClient is the client in effect; it decides every navigation the page starts and
        // handles page finish and errors.
        webView.setWebViewClient(ViewClient())
        // Every download the page starts is passed to downloadBody.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            downloadBody(url, userAgent, contentDisposition, mimetype, contentLength)
        }
        val util = Util()
        val app = globals
        val strUrl: String = if (app != null && app.jumpUrl != null) {
            // A jump URL with this login path and parameters is not loaded here. changeTabMypage
            // is called on MainActivity, the URL moves to jumpMypageUrl, and this WebView loads
            // the localized default URL instead.
            if (app.jumpUrl != null && app.jumpUrl!!.contains("user/login.php?_fcm=1&fcm_da=1")) {
                // 特別フローの場合もnullチェックを入れて安全に
                (activity as? MainActivity)?.changeTabMypage()
                app.jumpMypageUrl = app.jumpUrl
                // Clearing jumpUrl makes it single-use, so a recreated view does not load it
                // again.
                app.jumpUrl = null
                app.localizeMap?.get("web_default_url").toString()
            } else {
                val tmp = app.jumpUrl.toString()
                app.jumpUrl = null
                tmp
            }
        } else {
            app?.localizeMap?.get("web_default_url").toString()
        }
        // chkUrlAppParam, given the current currency, produces the URL that is actually loaded and
        // tracked.
        val should = util.chkUrlAppParam(strUrl, app?.strCurrency)
        if (should.contains("search_result")) {
            app?.setTrackUrl(should, "search_result")
        }
        Log.d("AnalyticsWebInterface", "should: $should")

        // A non-empty callBackUrl wins over the start URL computed above, though the jumpUrl
        // handling above has already run.
        if (callBackUrl != null && !callBackUrl!!.isEmpty()) {
            webView.loadUrl(callBackUrl!!)
            Timber.d("Callback URL present → loading: $callBackUrl")
        } else {
            webView.loadUrl(should)
            Timber.d("Callback URL empty → loading default: $should")
        }
    }

    private fun initSwipeRefreshLayout() {
        // The listener is attached, but the layout is then disabled, so the pull gesture does not
        // start a refresh. ViewClient's finish and error handlers still stop any spinner.
        _swipeRefreshLayout = binding?.swipeRefreshLayout.also { it?.setOnRefreshListener(this) }
        _swipeRefreshLayout?.setEnabled(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created here and cleared in onDestroyView.
        _binding = ActivityReservationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Reloads the current page when the refresh layout calls it.
     */
    override fun onRefresh() {
        webView?.reload()
    }

    private fun onUpdate() {
        webView?.reload()
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        if (isGcash) {
            webView?.apply {
                loadUrl(paymentLinkforGCash!!)
                visibility = View.VISIBLE
            }
        }
        // The review prompt is checked on every resume, and its own conditions keep it from
        // showing more than once per cycle.
        checkReviewStart()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // The web view and its bridges hold the activity; they go with the view.
        webView?.destroy()
        // Clearing the field turns later calls such as jumpUrl, toBack, toHome and onRefresh into
        // no-ops through their safe calls.
        webView = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Handles only file-chooser results while an mFilePathCallback is pending; every other result
     * goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Log.d("AnalyticsWebInterface", "onActivityResult: ")

        if (requestCode != FILECHOOSER_RESULTCODE) return super.onActivityResult(
            requestCode,
            resultCode,
            intent
        )
        if (null == mFilePathCallback) return super.onActivityResult(
            requestCode,
            resultCode,
            intent
        )

        var results: Array<Uri>? = null

        // Check that the response is a good one and get result from intent
        if (resultCode == Activity.RESULT_OK) {
            val dataString = intent?.dataString
            if (dataString != null) {
                results = arrayOf(dataString.toUri())
            }
        }
        mFilePathCallback?.onReceiveValue(results)
        // Clearing the callback lets the next onShowFileChooser start fresh.
        mFilePathCallback = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Answers the geolocation prompt held in geoCallback. An empty grant array, as on a
        // cancelled request, counts as a denial.
        if (requestCode == LOCATION_RESULTCODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                geoCallback?.invoke(geoOrigin, true, false)
            } else {
                // Permission denied
                geoCallback?.invoke(geoOrigin, false, false)
            }
        }
    }

    /**
     * Loads a URL on request from outside this fragment. It adds the same app parameters as the
     * start URL and records search-result URLs first, and does nothing once the WebView is gone.
     */
    fun jumpUrl(strUrl: String) {
        val util = Util()
        val url =
            util.chkUrlAppParam(strUrl, globals?.strCurrency)
        if (url.contains("search_result")) {
            globals?.setTrackUrl(url, "search_result")
        }
        webView?.loadUrl(url)
    }

    /**
     * Decides each navigation for the WebView and reads login and ad cookies after pages finish.
     * Returning true from shouldOverrideUrlLoading cancels the WebView's own load; false lets it
     * load the URL.
     */
    inner class ViewClient : WebViewClient() {

        /**
         * Button handler for the install dialog shown for paypay: links; the dialog closes on its
         * own when the button is pressed.
         */
        fun onDialogNoOp(dialog: DialogInterface?, which: Int) {}

        override fun onPageFinished(view: WebView, url: String) {
            val uri = url.toUri()
            // The substring test matches any host that contains "travelsite".
            if (uri.host?.contains("travelsite") == true) {
                if (CookieManager.getInstance().getCookie(url) != null) {
                    val cookies = CookieManager.getInstance().getCookie(url)
                    // A cookie string "a=1; user_id=42" splits on ";" into "a=1" and "
                    // user_id=42", and the trim below removes the leading space.
                    val cookieArray: Array<String?> =
                        cookies.split(";".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                    for (cookie in cookieArray) {
                        val data: Array<String?> =
                            cookie!!.split("=".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Only exact key=value pairs pass. "k=" leaves one part once the trailing
                        // empty part is dropped, and "k=a=b" gives three parts, so both are
                        // skipped.
                        if (data.size == 2) {
                            val key = data[0]?.trim()
                            val `val` = data[1]?.trim()
                            // A user_id cookie sets the tracker's login user to its value and
                            // sends a screen view under that screen name.
                            if (key == "user_id") {
                                val application = AppGlobals.application
                                val tracker = application?.getTracker()
                                tracker?.setScreenName("会員ID紐付")
                                tracker?.setLoginUser(`val`)
                                val hitBuilder = ScreenViewBuilder()
                                tracker?.send(hitBuilder.build())
                            }
                            if (key == "_app_login_id_") {
                                Timber.d("cookie", key + "=" + `val`)
                                val app = globals
                                `val`?.let { app?.setTopicName(it) }
                            }
                            // Either of the two traffic-code values sets the hotel-ads flag in
                            // AppGlobals; other values leave it unchanged.
                            if (key == "hotel_traffic_code") {
                                if (`val` == "hotelads_cpc" || `val` == "hotelads_cps") {
                                    val app = globals
                                    app?.setHotelAds(true)
                                }
                            }
                        }
                    }
                }
            }
            // Runs on every finished page, whatever its host, appending a stylesheet link to the
            // document head.
            view.loadUrl("javascript:(function() {var style = document.createElement('link');style.type = 'text/css';style.setAttribute('rel','stylesheet');style.setAttribute('href','http://travelsite.example/css/app/style.css');document.head.appendChild(style);})()")
            super.onPageFinished(view, url)
            if (_swipeRefreshLayout != null) {
                _swipeRefreshLayout!!.setRefreshing(false)
            }
            // After the cookie, stylesheet and spinner handling, Util.injectBlobHook is run on the
            // page.
            Util.injectBlobHook(view)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.d("AnalyticsWebInterface", "onPageStarted: $url")
              // app scheme: open the cancel page with the given callback URL
             if (url != null && url.startsWith("skyticket://")) {
                 isGcash = true
                 val uri = url.toUri()
                 val callbackUrl = uri?.getQueryParameter("callback_url")
                 CanclePageFragment.Companion.callBackUrl = callbackUrl
                 val cancelFragment = CanclePageFragment()
                 val fm = requireActivity().supportFragmentManager
                 fm.beginTransaction()
                     .replace(R.id.content, cancelFragment)
                     .addToBackStack(null)
                     .commit()
             }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            Log.d("AnalyticsWebInterface", "shouldOverrideUrlLoading-2: $url")

            if (url.startsWith("gcash://")) {
                try {
                    // URL がスキーム gcash の場合の処理
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri = url.toUri()
                    intent.setData(uri)
                    startActivity(intent)
                    return true
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        "Please install Gcash application first.",
                        Toast.LENGTH_SHORT
                    ).show()
                 
                    view.goBack() // Navigate back to the previous page
                    return false
                }
            }
            if (url.startsWith("skyticket://")) {
                Toast.makeText(
                    requireContext(),
                    "Unable to open the URL. Please check and try again.",
                    Toast.LENGTH_SHORT
                ).show()

                view.goBack() // Navigate back to the previous page
            } else {
                if (url.startsWith("af-event://")) {
                    Log.d("AF_URL_value", url)
                    val af_url: Array<String?> =
                        url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    if (af_url.size > 1) {
                        val param = af_url[1]
                        var eventName: String? = null
                        val eventValues: MutableMap<String?, Any?> =
                            HashMap()
                        val attrs: Array<String?> =
                            param!!.split("&".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()

                        for (attr in attrs) {
                            val values: Array<String?> =
                                attr!!.split("=".toRegex())
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()

                            val key = values.getOrNull(0)
                            if (values.size > 1) {
                                if ("eventName" == key) {
                                    eventName = values[1]
                                } else if ("eventValue" == key) {
                                    try {
                                        // eventValue must be URL-encoded JSON. A value that fails
                                        // to decode or parse is printed and skipped, and the event
                                        // is still logged with whatever values were collected.
                                        val eventValue = JSONObject(
                                            URLDecoder.decode(
                                                values[1],
                                                StandardCharsets.UTF_8.name()
                                            )
                                        )
                                        val iter: MutableIterator<String?> = eventValue.keys()
                                        while (iter.hasNext()) {
                                            val orgKey = iter.next()
                                            val orgValue = eventValue.get(orgKey)
                                            eventValues.put(orgKey, orgValue)
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        val af = AppsFlyerLib.getInstance()
                        af.logEvent(getActivity(), eventName, eventValues)

                        Timber.d(
                            "AnalyticsWebInterface",
                            "ReservationFragmentEvent called-------------------"
                        )
                    }
                    return true
                }
                val host = Util.getBaseDomain(url)
                if (host != null) {

                    // For own-domain http and https links, handleUrl returns false, so they load
                    // inside the WebView.
                    if (host == "travelsite.example" || host == "travelsite-global.example") {
                        return handleUrl(url)
                    }
                    Log.d("AnalyticsWebInterface", "External baseDomain detected: $host")
                    openWebPageinExternalBrowser(url)
                    return true
                }
            }
            return shouldOverrideUrlLoading(view, url) || handleUrl(url)
        }

        /**
         * Also reached from the request overload when no base domain was found. It stops the
         * refresh spinner first, because this path may end without a page load.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (_swipeRefreshLayout != null) {
                _swipeRefreshLayout!!.setRefreshing(false)
            }
            Log.d("AnalyticsWebInterface", "shouldOverrideUrlLoading-4: $url")
            var intent: Intent
            try {
                // A paypay: link opens the handling app when Util.isIntentSafe finds one.
                // Otherwise a dialog asks the user to install it, and the load is cancelled either
                // way.
                if (url.startsWith("paypay:")) {
                    intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    val activity = getActivity()
                    if (activity != null && Util.isIntentSafe(activity, intent)) {
                        startActivity(intent)
                    } else {
                        AlertDialog.Builder(getContext())
                            .setMessage("PayPayアプリをインストール後にご利用ください")
                            .setPositiveButton("yes") { dialog, which -> onDialogNoOp(dialog, which) }
                            .show()
                    }
                    return true
                } else if (url.indexOf("skyticket://review") > -1) {
                    return true
                }

                if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                    intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    startActivity(intent)
                    return true
                }

                val uri = url.toUri()
                // partytrackcall URLs are cancelled with no other action.
                if ("partytrackcall" == uri.scheme) {
                    return true
                } else if (!url.startsWith("af-event://")) {
                    // Either query parameter hands the whole URL to an outside app. The SITE_ID
                    // test compares against the fixed string shown.
                    for (key in uri.queryParameterNames) {
                        if (("SITE_ID" == key) && ("00571562" == uri.getQueryParameter(key))) {
                            intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                            return true
                        }

                        if (("new_window" == key) && ("1" == uri.getQueryParameter(key))) {
                            intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                            return true
                        }
                    }
                    // A hit-test type of 0 (UNKNOWN_TYPE) returns false and the WebView loads the
                    // URL. Only other types go on to the domain, browser-jump, PDF and suffix
                    // checks.
                    val result = view.getHitTestResult()
                    if (result.getType() > 0) {
                        val host = url.toUri().host
                        val util = Util()

                        val baseHost = Util.getBaseDomain(url)
                        if (baseHost != null) {
                            if (baseHost == "travelsite.example" || baseHost == "travelsite-global.example") {

                                // allow internal navigation
                            } else {
                                Log.d("AnalyticsWebInterface", "External baseDomain detected (legacy): $baseHost")
                                openWebPageinExternalBrowser(url)
                                return true
                            }
                        }
                        // Hosts for which Util.isBrowserJump is true open in an outside app
                        // instead of the WebView.
                        if (util.isBrowserJump(host)) {
                            intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                            return true
                        } else {
                            val lastSegment = uri.lastPathSegment
                            if (lastSegment != null) {
                                val pos = lastSegment.lastIndexOf(".")
                                if (pos != -1) {
                                    val ext = lastSegment.substring(pos + 1).lowercase(Locale.getDefault())
                                    if ("pdf" == ext) {
                                        handleSendIntent(url)
                                        return true
                                    }
                                }
                            }
                            // urlAddSuffix either loads the changed URL itself and returns true,
                            // or returns false so the WebView loads this one.
                            return urlAddSuffix(url)
                        }
                    } else {
                        return false
                    }
                } else { // url.startsWith("af-event://")
                    // Same event parsing as the request overload, written with early continues.
                    // Pairs without a value and keys other than eventName and eventValue are
                    // skipped.
                    val af_url = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (af_url.size <= 1) {
                        return true
                    }
                    val param = af_url[1]
                    var eventName: String? = null
                    val eventValues: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                    val attrs = param!!.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                    for (attr in attrs) {
                        val values = attr!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val key = values.getOrNull(0)

                        if (values.size <= 1) continue

                        if ("eventName" == key) {
                            eventName = values[1]
                            continue
                        }

                        if ("eventValue" != key) continue

                        try {
                            val eventValue = JSONObject(
                                URLDecoder.decode(
                                    values[1],
                                    StandardCharsets.UTF_8.name()
                                )
                            )
                            val iter = eventValue.keys()
                            while (iter.hasNext()) {
                                val orgKey = iter.next()
                                val orgValue = eventValue.get(orgKey)
                                eventValues.put(orgKey, orgValue)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val af = AppsFlyerLib.getInstance()
                    af.logEvent(getActivity(), eventName, eventValues)
                    Timber.d("ReservationFragmentEvent called-------------------")
                    return true
                }
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * http, https and javascript: URLs return false, so the WebView handles them, and intent:
         * URLs go to startSchemeIntent. Any other scheme is offered to outside apps, and false is
         * returned when none takes it or the URL does not parse.
         */
        private fun handleUrl(url: String): Boolean {
            Log.d("AnalyticsWebInterface", "handleUrl: ")
            if (URLUtil.isNetworkUrl(url)) {
                return false
            }
            if (URLUtil.isJavaScriptUrl(url)) {
                return false
            }

            val uri = try {
                url.toUri()
            } catch (e: Exception) {
                return false
            }

            if ("intent" == uri.getScheme()) {
                return startSchemeIntent(url)
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                    return true
                } catch (e: Exception) {
                    return false
                }
            }
        }

        private fun startSchemeIntent(url: String): Boolean {
            val schemeIntent: Intent
            try {
                schemeIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                return false
            }
            schemeIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            schemeIntent.setComponent(null)
            schemeIntent.setSelector(null)
            try {
                startActivity(schemeIntent)
                return true
            } catch (e: ActivityNotFoundException) {
                val packageName = schemeIntent.getPackage()
                if (!TextUtils.isEmpty(packageName)) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("market://details?id=$packageName").toUri()
                        )
                    )
                    return true
                }
                return false
            }
        }

        /**
         * Only stops the refresh spinner; the WebView keeps showing its own error page.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            if (_swipeRefreshLayout != null) {
                _swipeRefreshLayout!!.setRefreshing(false)
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the outside browser in its own task, through the context and
     * not the fragment.
     */
    private fun openWebPageinExternalBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireContext().startActivity(intent)
    }

    /**
     * Tied to viewLifecycleOwner, so the callback is removed with the view. Back walks the WebView
     * history first and asks to exit only when there is none.
     */
    private fun setupBackPressedHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (webView != null && webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                showExitConfirmationDialog()
            }
        }
    }

    /**
     * The title is fixed, while the message and button labels come from localizeMap. Confirming
     * calls finishAffinity, which finishes this activity and those below it in the task.
     */
    private fun showExitConfirmationDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle("Exit App")
            .setMessage(globals?.localizeMap?.get("exit_title"))
            .setNegativeButton(
                globals?.localizeMap?.get("exit_no")
            ) { dialog, which -> exitCancelledBody(dialog, which) }
            .setPositiveButton(
                globals?.localizeMap?.get("exit_yes")
            ) { dialog, which -> exitConfirmedBody(dialog, which) }
            .show()
    }

    /**
     * Returns true after going back in WebView history. It returns false when there is no history
     * or no WebView, leaving the caller to handle back.
     */
    fun toBack(): Boolean {
        Log.d("AnalyticsWebInterface", "toBack: ")

        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
            return true
        }

        return false
    }

    /**
     * Loads the localized default URL with the same app parameters as initFragment, ignoring
     * jumpUrl and callBackUrl.
     */
    fun toHome() {
        Log.d("AnalyticsWebInterface", "toHome: ")
        val util = Util()
        val strUrl = globals?.localizeMap?.get("web_default_url").toString()
        val url =
            util.chkUrlAppParam(strUrl, globals?.strCurrency)
        Log.d("Reservation_url", "toHome: $url")
        webView?.loadUrl(url)
    }

    private fun exitConfirmedBody(dialog: DialogInterface, which: Int) {
        requireActivity().finishAffinity()
    }

    private fun exitCancelledBody(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Second step, shown after "yes" at step one, where accepting calls globals.gotoReview.
     * Neither answer resets isReviewStart, so the prompt does not come back.
     */
    private fun showReviewStep2() {
        Log.d("AnalyticsWebInterface", "showReviewStep2: ")
        AlertDialog.Builder(activity)
            .setTitle("ありがとうございます(๑•̀ㅂ•́)و✧")
            .setMessage("よろしければ、ぜひレビューにご協力ください")
            .setPositiveButton("協力する") { dialog, which -> reviewStep2AcceptedBody(dialog, which) }
            .setNegativeButton("嫌です") { dialog, which -> reviewStep2DeclinedBody(dialog, which) }
            .show()
    }

    /**
     * Each answer handler acts on the answer and then sends an event carrying the screen name, the
     * question number as action, the question as label and the chosen answer. Tracker exceptions
     * are caught and printed, so they do not break the dialog flow.
     */
    private fun reviewStep1AcceptedBody(dialog: DialogInterface, which: Int) {
        showReviewStep2()
        try {
            val application = AppGlobals.application
            val tracker = application?.getTracker()
            tracker?.setScreenName("レビュー依頼")
            val hitBuilder = EventBuilder()
                .setActionName("質問1")
                .setCategoryName("レビュー")
                .setLabel("skyticketアプリに満足していますか？")
                .setEventValue("している")
            tracker?.send(hitBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun reviewStep1DeclinedBody(dialog: DialogInterface, which: Int) {
        showReviewStep3()
        try {
            val application = AppGlobals.application
            val tracker = application?.getTracker()
            tracker?.setScreenName("レビュー依頼")
            val hitBuilder = EventBuilder()
                .setActionName("質問1")
                .setCategoryName("レビュー")
                .setLabel("skyticketアプリに満足していますか？")
                .setEventValue("していない")
            tracker?.send(hitBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun reviewStep2AcceptedBody(dialog: DialogInterface, which: Int) {
        globals?.gotoReview()
        try {
            val application = AppGlobals.application
            val tracker = application?.getTracker()
            tracker?.setScreenName("レビュー依頼")
            val hitBuilder = EventBuilder()
                .setActionName("質問2")
                .setCategoryName("レビュー")
                .setLabel("よろしければ、ぜひレビューにご協力ください")
                .setEventValue("協力する")
            tracker?.send(hitBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun reviewStep2DeclinedBody(dialog: DialogInterface, which: Int) {
        try {
            val application = AppGlobals.application
            val tracker = application?.getTracker()
            tracker?.setScreenName("レビュー依頼")
            val hitBuilder = EventBuilder()
                .setActionName("質問2")
                .setCategoryName("レビュー")
                .setLabel("よろしければ、ぜひレビューにご協力ください")
                .setEventValue("嫌です")
            tracker?.send(hitBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Third step, shown after "no" at step one, which asks for feedback.
     */
    private fun showReviewStep3() {
        Log.d("AnalyticsWebInterface", "showReviewStep3: ")
        AlertDialog.Builder(activity)
            .setTitle("")
            .setMessage("よろしければ、お客様のご意見をお聞かせください")
            .setPositiveButton("問い合わせる") { dialog, which -> reviewStep3AcceptedBody(dialog, which) }
            .setNegativeButton("しない") { dialog, which -> reviewStep3DeclinedBody(dialog, which) }
            .show()
    }

    /**
     * Both step-three answers reset isReviewStart to false and the start count to 0, so
     * checkReviewStart may show the flow again once the count reaches
     * AppDefine.APP_REVIEW_CHK_CNT. Accepting also opens the feedback form in an outside app.
     */
    private fun reviewStep3AcceptedBody(dialog: DialogInterface, which: Int) {
        globals?.setReviewStart(false)
        globals?.setStartCount(0)
        startActivity(Intent(Intent.ACTION_VIEW, "https://forms.example/review-feedback".toUri()))
        try {
            val application = AppGlobals.application
            val tracker = application?.getTracker()
            tracker?.setScreenName("レビュー依頼")
            val hitBuilder = EventBuilder()
                .setActionName("質問3")
                .setCategoryName("レビュー")
                .setLabel("よろしければ、お客様のご意見をお聞かせください")
                .setEventValue("問い合わせる")
            tracker?.send(hitBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun reviewStep3DeclinedBody(dialog: DialogInterface, which: Int) {
        globals?.setReviewStart(false)
        globals?.setStartCount(0)
        try {
            val application = AppGlobals.application
            val tracker = application?.getTracker()
            tracker?.setScreenName("レビュー依頼")
            val hitBuilder = EventBuilder()
                .setActionName("質問3")
                .setCategoryName("レビュー")
                .setLabel("よろしければ、お客様のご意見をお聞かせください")
                .setEventValue("しない")
            tracker?.send(hitBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * blob: URLs point at data held inside the page, so they go to Util.fetchBlobViaJS instead of
     * DownloadManager. Other URLs are queued with the page's user agent, saved to the public
     * Downloads folder, and shown with a notification that stays after completion.
     */
    private fun downloadBody(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        Timber.d("Download URL intercepted: $url")

        if (url!!.startsWith("blob:")) {
            Timber.d("Blob URL detected. Attempting JS fetch.")
            Util.fetchBlobViaJS(url)
            return
        }

        try {
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            val request = DownloadManager.Request(Uri.parse(url))
                .setMimeType(mimetype)
                .addRequestHeader("User-Agent", userAgent)
                .setDescription("Downloading file...")
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

            val dm = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)

            Toast.makeText(requireContext(), "Downloading...", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Timber.e(e, "Download failed")
            Toast.makeText(requireContext(), "Download failed: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
