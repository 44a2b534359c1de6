package com.talbevia.skyticket.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talbevia.skyticket.databinding.ActivityMypageBinding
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
import java.util.Locale

import timber.log.Timber

import org.json.JSONObject

/** マイ取引ページまとめ */
class MypageFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: ActivityMypageBinding? = null
    /**
     * Set in initSwipeRefreshLayout; the client callbacks only clear its spinner, so it is reached
     * through safe calls.
     */
    private var _swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Taken from the binding in initFragment, then destroyed and nulled in onDestroyView; every
     * use checks for null or uses a safe call.
     */
    private var webView: WebView? = null
    /**
     * Filled in onAttach by a safe cast, so it stays null when the application is not an
     * AppGlobals, and every globals?. call is then skipped.
     */
    var globals: AppGlobals? = null

    //アップロード用ファイルコールバック
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Callback WebView gave to onShowFileChooser, kept until onActivityResult answers it; at most
     * one is pending, because a new request cancels the old one first.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Read-only view of _binding; it returns null after onDestroyView, which makes initFragment
     * return before touching the WebView.
     */
    private val binding: ActivityMypageBinding?
        get() = _binding


    /**
     * PDFを外部アプリで開き、開けるアプリが無い場合はWeb上のViewerで表示する
     */
    private fun handleSendIntent(url: String?) {
        // The first attempt asks for an activity that accepts this URI with the explicit PDF MIME
        // type.
        val i = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(url)
        // PDFを開くように指定
        i.setDataAndType(uri, "application/pdf")
        try {
            //PDFを開く
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            try {
                // setData clears the type set by setDataAndType, so the retry matches any activity
                // that can view the URI, whatever its type.
                i.data = uri
                //PDFを開く
                startActivity(i)
            } catch (nf: ActivityNotFoundException) {
                // マシンにPDFが開けるアプリが存在しない場合はWeb上にViewerを出す
                val viewerUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url)
                // Runs only when neither attempt finds an app; the PDF URL is encoded so that its
                // own query string stays inside the viewer's url parameter.
                webView?.loadUrl(viewerUrl)
            }
        }
    }

    /**
     * Runs once per view from onViewCreated. It configures the WebView, installs the bridges and
     * clients, picks the start URL and loads it, and it stops early when the binding has no
     * WebView.
     */
    private fun initFragment() {
        webView = binding?.webView
        if (webView == null) return
        val sb = webView!!.getSettings()
            .getUserAgentString()
        val fragmentActivity = requireActivity()
        // Appends an app marker to the stock agent, for example "<stock
        // UA>/app_skyticket/android/<versionName>", so that requests made by this WebView carry
        // the app name and version.
        val ua = sb + "/app_skyticket/android/" + Util.getVersionName(fragmentActivity!!)
        webView!!.getSettings().setJavaScriptEnabled(true)
        webView!!.getSettings().setDomStorageEnabled(true)
        webView!!.getSettings().setUserAgentString(ua)
        webView!!.getSettings().setGeolocationEnabled(true)
        webView!!.getSettings().setAllowFileAccess(true)
        webView!!.getSettings().setAllowContentAccess(true) // File System Accessを許可
        // Remote debugging only in a debuggable build.
        WebView.setWebContentsDebuggingEnabled((fragmentActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        val applicationContext = requireContext().getApplicationContext()
        // The application context is used here, so the bridge holds no reference to the activity
        // that may be destroyed with this view.
        webView!!.addJavascriptInterface(WebAppInterface(applicationContext), "Android") //Android 2方向通信の設定

        // 分析用の処理を追加
        val currentActivity = getActivity()
        webView!!.addJavascriptInterface(AnalyticsWebInterface(currentActivity), "AnalyticsWebInterface")
        // The Google Pay bridge is created and registered only while an activity is attached; with
        // no activity, pages see no GooglePayWebInterface object.
        getActivity()?.let { GooglePayWebInterface(it, webView!!) }
            ?.let { webView!!.addJavascriptInterface(it, "GooglePayWebInterface") }
        //ファイル表示
        webView!!.setWebChromeClient(object : WebChromeClient() {
            //アップロード可能ファイルタイプ
            var mimeTypes = arrayOf(
                "image/*",
                "application/pdf"
            )

            // Replaces any chooser still pending with the new callback and opens the system
            // picker. Returning true tells WebView the request was taken, so the callback must be
            // answered later in onActivityResult.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {

                // A callback left over from an earlier chooser is answered with null (a cancel)
                // before it is replaced, so no earlier request is left waiting.
                mFilePathCallback?.onReceiveValue(null)  // キャンセル時に null を返す
                mFilePathCallback = filePathCallback

                launchFileChooser(mimeTypes)

                return true
            }

            private fun launchFileChooser(mimeTypes: Array<String>) {
                // アップロードしようとするファイルにIntentを作成
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                //指定されたMIMEタイプが1つならそれを、複数なら全種類を指定
                val mimeType = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
                intent.setType(mimeType)
                //ファイルのmimeタイプ一覧を渡す
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

                // The result comes back through onActivityResult under FILECHOOSER_RESULTCODE.
                startActivityForResult(intent, FILECHOOSER_RESULTCODE)
            }

            @Suppress("VIRTUAL_MEMBER_HIDDEN")
            fun openFileChooser(
                uploadMessage: ValueCallback<Uri>?,
                acceptType: String? = "",
                capture: String? = ""
            ) {
                // Same cancel-then-replace step as onShowFileChooser, applied to the single-URI
                // callback form.
                mUploadMessage?.onReceiveValue(null)  // キャンセル時に null を返す
                mUploadMessage = uploadMessage
                launchFileChooser(mimeTypes)
            }
        })

        //Web表示イベント
        // The first client; ViewClient, installed below, does all that it does and more.
        val plainClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.getUrl().toString()
                Timber.d("URL loading: $url")
                try {
                    //メール・電話
                    if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true  //自身で内部遷移させない
                    } else {
                        // 対象のURLのホスト
                        val host = request.getUrl().getHost()
                        //小文字にまとめる
                        val lowercaseHost = host?.lowercase(Locale.ROOT)
                        if (lowercaseHost != null) {
                            //自社ドメインの場合はWebView内で表示する
                            if (isHostInDomain(lowercaseHost, "travel-site.example") ||
                                isHostInDomain(lowercaseHost, "travel-site-global.example")) return false
                        }
                        //外部のアプリで開くように設定
                        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        val activities = requireContext()!!.getPackageManager()
                            .resolveActivity(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                            ?: run {
                                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                //対応するアクティビティが無ければBROWSABLEカテゴリを付ける
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            }
                        startActivity(intent)
                        return true  //自身で内部遷移させない
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error handling URL: $url")
                    return false
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                _swipeRefreshLayout?.setRefreshing(false)
                // blobダウンロードを捕捉するためのフックを注入
                Util.injectBlobHook(view)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Timber.e("Web error: ${error.getDescription()}")
                _swipeRefreshLayout?.setRefreshing(false)
            }
        }
        // ViewClient is the client that receives navigation and page events for this WebView.
        webView!!.setWebViewClient(ViewClient())

        // DownloadListenerを設定
        webView!!.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            Timber.d("Download URL intercepted: $url")
            // DownloadManager accepts only http and https URIs, so blob: URLs are passed to the
            // JavaScript fetch helper.
            if (url.startsWith("blob:")) {
                Timber.d("Blob URL detected (DownloadListener). Attempting fallback fetch: $url")
                Util.fetchBlobViaJS(
                    url
                )
            } else {
                try {
                    //blob:以外のURL（http/https）
                    val request = DownloadManager.Request(Uri.parse(url)).apply {
                        setMimeType(mimeType)
                        addRequestHeader("User-Agent", userAgent)
                        setDescription("Downloading file...")
                        //それっぽい名前
                        setTitle("receipt.pdf")
                        setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        )
                        setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            "receipt.pdf"
                        )
                    }
                    //システムのダウンロードマネージャーへ追加
                    val downloadManager =
                        requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    downloadManager.enqueue(request)
                    Toast.makeText(
                        requireContext(), "Downloading...",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } catch (e: Exception) {
                    Timber.e(e, "HTTP/HTTPS download failed")
                    Toast.makeText(
                        requireContext(), "Download failed: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        // マイ取引へ遷移
        var _url = ""
        val util = Util()
        // jumpMypageUrl is a one-shot target: when it is set it wins over the default my-page URL,
        // and it is then cleared.
        if (globals?.jumpMypageUrl == null) {
            val url = globals?.localizeMap?.get("web_mypage_url")
            _url = url.toString()
        } else {
            //フラグをもとに、マイ取引へ遷移
            val url = globals?.jumpMypageUrl
            _url = url.toString()
            // Clearing it means a later recreation of this view falls back to the localized
            // default URL.
            globals?.jumpMypageUrl = null
        }
        _url = util.chkUrlAppParam(_url, globals?.strCurrency)

        val key = "search_result"
        // Any URL containing the search_result key is registered with globals for tracking under
        // that key.
        if (_url.contains(key)) {
            // 検索結果URLはトラッキング対象として登録
            globals?.setTrackUrl(_url, key)
        }

        // ロード
        webView!!.loadUrl(_url)
    }

    private fun isHostInDomain(host: String, domain: String): Boolean {
        return host == domain || host.endsWith(".$domain")
    }

    private fun initSwipeRefreshLayout() {
        //プルダウンリフレッシュの設定
        _swipeRefreshLayout = binding?.swipeRefreshLayout
        _swipeRefreshLayout?.setOnRefreshListener(this)
        // The listener is set but the pull gesture is disabled, so users cannot start a refresh;
        // onRefresh stays reachable only through a direct call.
        _swipeRefreshLayout?.setEnabled(false)
    }

    /**
     * The callback is bound to the view lifecycle, so it is removed with the view and never
     * touches a destroyed WebView.
     */
    private fun setupBackPressHandler() {
        // ここで戻るボタンのコールバックを登録
        requireActivity().getOnBackPressedDispatcher()
            .addCallback(getViewLifecycleOwner()) {
                // While the WebView has history, back navigates inside the page and consumes the
                // press.
                if (webView != null && webView!!.canGoBack()) {
                    // WebView履歴があれば1つ戻る
                    webView!!.goBack()
                } else {
                    //フラグを解除してバックの処理をFragmentまで持っていく
                    isEnabled = false
                    // The callback disables itself first, so re-dispatching skips it and reaches
                    // the next handler or the activity default instead of looping back here.
                    requireActivity().getOnBackPressedDispatcher()
                        .onBackPressed()
                }
            }
    }

    /**
     * Answers the pending file chooser. Other request codes, or this code with no pending
     * callback, go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            //ファイルアップロード
            FILECHOOSER_RESULTCODE -> {
                if (mFilePathCallback == null) {
                    super.onActivityResult(requestCode, resultCode, intent)
                    return
                }
                mFilePathCallback?.let { filePathCallback ->
                    val result: Array<Uri>? = if (resultCode == Activity.RESULT_OK) {
                        // Only the single URI in the data string is passed back. A success with no
                        // data string yields null, the same as a cancel.
                        intent?.dataString?.let { dataString ->
                            arrayOf(Uri.parse(dataString))
                        }
                    } else {
                        null
                    }
                    filePathCallback.onReceiveValue(result)
                    // The callback is cleared after being answered, so the next onShowFileChooser
                    // does not cancel it a second time.
                    mFilePathCallback = null
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    //region Android Override
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A safe cast, so the fragment still attaches when the application class is something
        // else; globals is then null.
        globals = activity.getApplication() as? AppGlobals
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ActivityMypageBinding.inflate(inflater, container, false)
        return _binding!!.getRoot()
    }

    override fun onDestroyView() {
        if (webView != null) {
            // The WebView is destroyed before the binding is dropped, while the reference to it is
            // still held.
            webView!!.destroy()
        }
        webView = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Reloads the current page; the spinner this shows is cleared by onPageFinished or
     * onReceivedError.
     */
    override fun onRefresh() {
        if (null != webView) webView!!.reload()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // CookieManager.flush writes in-memory cookies to persistent storage, so login cookies
        // survive the process being killed after the fragment stops.
        CookieManager.getInstance().flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initFragment must run first, because the refresh listener and the back handler act on
        // the webView field it sets.
        initFragment()
        initSwipeRefreshLayout()
        setupBackPressHandler()


    }

    //endregion
    fun toBack(): Boolean {
        // Returns true when the back step was consumed by WebView history, letting the caller fall
        // back to its own handling on false.
        if (webView != null && webView!!.canGoBack()) {
            // WebView履歴があれば1つ戻る
            webView!!.goBack()
            return true
        }
        return false
    }

    /**
     * Always loads the default localized my-page URL, through the same chkUrlAppParam step as
     * initFragment; it does not read or clear jumpMypageUrl.
     */
    fun toHome() {
        if (this.webView == null) return

        var _url = ""
        val util = Util()
        val url = globals?.localizeMap?.get("web_mypage_url")
        _url = url.toString()

        _url = util.chkUrlAppParam(_url, globals?.strCurrency)
        // ロード
        webView?.loadUrl(_url)
    }

    private fun showExitConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Exit App") // ダイアログのタイトル
            .setMessage("Are you sure you want to close the app?") // ダイアログのメッセージ
            .setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("Yes") { _, _ -> requireActivity().finishAffinity() }
            .show()
    }

    /**第一ダイアログ */
    fun showReviewStep1() {
        // isFlgReviewDlg acts as a show-once guard: it is set before the dialog appears, so
        // repeated triggers are ignored while the flag stays true.
        if (globals != null && globals!!.isFlgReviewDlg) {
            // すでにダイアログ出てる
            return
        }
        //まだダイアログを表示していない
        globals?.isFlgReviewDlg = true

        // A yes answer leads to the review request (step 2), and a no answer leads to the feedback
        // form (step 3).
        AlertDialog.Builder(getActivity())
            .setTitle("skyticketをご利用いただきありがとうございます")
            .setMessage("skyticketアプリに満足していますか？")
            .setPositiveButton("している") { _, _ ->
                showReviewStep2()
                // Tracking runs after the next dialog is opened and its exceptions are swallowed,
                // so a tracker failure never blocks the dialog chain.
                try {
                    val tracker = AppGlobals.application?.tracker
                    tracker?.setScreenName("レビュー依頼")
                    tracker?.send(
                        EventBuilder().setActionName("質問1")
                            .setCategoryName("レビュー")
                            .setLabel("skyticketアプリに満足していますか？")
                            .setEventValue("している").build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .setNegativeButton("してない") { _, _ ->
                showReviewStep3()
                try {
                    val tracker = AppGlobals.application?.tracker
                    tracker?.setScreenName("レビュー依頼")
                    tracker?.send(
                        EventBuilder().setActionName("質問1")
                            .setCategoryName("レビュー")
                            .setLabel("skyticketアプリに満足していますか？")
                            .setEventValue("していない").build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .show()
    }

    /**第二ダイアログ */
    fun showReviewStep2() {
        AlertDialog.Builder(getActivity())
            .setTitle("ありがとうございます(\u0e51\u2022\u0300\u3142\u2022\u0301)\u0648\u2727")
            .setMessage("よろしければ、ぜひレビューにご協力ください")
            .setPositiveButton("協力する") { _, _ ->
                globals?.gotoReview()
                try {
                    val tracker = AppGlobals.application?.tracker
                    tracker?.setScreenName("レビュー依頼")
                    tracker?.send(
                        EventBuilder().setActionName("質問2")
                            .setCategoryName("レビュー")
                            .setLabel("よろしければ、ぜひレビューにご協力ください")
                            .setEventValue("協力する").build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .setNegativeButton("嫌です") { _, _ ->
                try {
                    val tracker = AppGlobals.application?.tracker
                    tracker?.setScreenName("レビュー依頼")
                    tracker?.send(
                        EventBuilder().setActionName("質問2")
                            .setCategoryName("レビュー")
                            .setLabel("よろしければ、ぜひレビューにご協力ください")
                            .setEventValue("嫌です").build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .show()
    }

    /**第三ダイアログ */
    fun showReviewStep3() {
        AlertDialog.Builder(getActivity())
            .setTitle("")
            .setMessage("よろしければ、お客様のご意見をお聞かせください")
            .setPositiveButton("問い合わせる") { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://feedback.example/forms/review")))
                try {
                    val tracker = AppGlobals.application?.tracker
                    tracker?.setScreenName("レビュー依頼")
                    tracker?.send(
                        EventBuilder().setActionName("質問3")
                            .setCategoryName("レビュー")
                            .setLabel("よろしければ、お客様のご意見をお聞かせください")
                            .setEventValue("問い合わせる").build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .setNegativeButton("しない") { _, _ ->
                try {
                    val tracker = AppGlobals.application?.tracker
                    tracker?.setScreenName("レビュー依頼")
                    tracker?.send(
                        EventBuilder().setActionName("質問3")
                            .setCategoryName("レビュー")
                            .setLabel("よろしければ、お客様のご意見をお聞かせください")
                            .setEventValue("しない").build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .show()
    }

    /**
     * The WebViewClient installed on this WebView. It reads tracking cookies and injects app
     * styling after each load, and it decides whether a navigation stays in the WebView, goes to
     * another app, or only triggers an in-app action.
     */
    inner class ViewClient : WebViewClient() {
        //ページ読込完了時にクッキーからユーザー情報を取得し、トラッキングや設定に反映する
        override fun onPageFinished(view: WebView, url: String) {
            // Cookies are read only when the host contains "skyticket" as a substring, so any host
            // with that text qualifies.
            val host = Uri.parse(url).getHost()
            if (host != null) {
                if (host.contains("skyticket")) {
                    Timber.tag("cookie").d("cookies on host $host")
                    if (CookieManager.getInstance().getCookie(url) != null) {
                        val cookies = CookieManager.getInstance().getCookie(url)
                        // Splits the cookie header on ";". For example, "user_id=42;
                        // _app_login_id_=abc" gives "user_id=42" and " _app_login_id_=abc", and
                        // each name and value is trimmed before it is compared.
                        val cookie: Array<String?> =
                            cookies.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (c in cookie) {
                            val cookieValue: Array<String?> =
                                c!!.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                            // Only exact name=value pairs are used. "a=" splits to ["a"] after
                            // trailing blanks are dropped, and "a=b=c" gives three parts, so both
                            // are skipped.
                            if (cookieValue.size == 2) {
                                if (cookieValue[0]!!.trim { it <= ' ' } == "user_id") {
                                    val tracker = AppGlobals.application?.tracker
                                    val name = "会員ID紐付"
                                    tracker?.setScreenName(name)
                                    // Links the tracker session to the member ID from the user_id
                                    // cookie and sends a screen view under the 会員ID紐付 name.
                                    tracker?.setLoginUser(cookieValue[1]!!.trim { it <= ' ' })
                                    tracker?.send(
                                        ScreenViewBuilder().build()
                                    )
                                }
                                if (cookieValue[0]!!.trim { it <= ' ' } == "_app_login_id_") {
                                    Timber.tag("cookie").d(
                                        cookieValue[0]!!.trim { it <= ' ' } + "=" + cookieValue[1]!!.trim { it <= ' ' })
                                    globals?.setTopicName(
                                        cookieValue[1]!!.trim { it <= ' ' })
                                }

                                // Hotel ads mode is switched on only for the two listed traffic
                                // code values. Any other value, or a missing cookie, leaves it
                                // untouched and never resets it to false.
                                if (cookieValue[0]!!.trim { it <= ' ' } == "hotel_traffic_code") {
                                    if (cookieValue[1]!!.trim { it <= ' ' } == "hotelads_cpc" ||
                                        cookieValue[1]
                                            !!.trim { it <= ' ' } == "hotelads_cps"
                                    ) {
                                        if (globals != null) {
                                            globals!!.setHotelAds(true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // アプリ用のCSSを読み込ませる
            view.loadUrl(
                "javascript:(function() {" +
                        "var style = document.createElement('link');" +
                        "style.type = 'text/css';" +
                        "style.setAttribute('rel','stylesheet');" +
                        "style.setAttribute('href','https://travel-site.example/css/app/style.css');" +
                        "document.head.appendChild(style);" +
                        "})()"
            )
            // The stylesheet link above is appended on every finished page, whatever its host;
            // after that the spinner is stopped and the blob download hook is injected.
            super.onPageFinished(view, url)
            _swipeRefreshLayout?.setRefreshing(false)
            Util.injectBlobHook(view)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.getUrl().toString()
            Timber.d("shouldOverrideUrlLoading: $url")

            // PDF ファイルを外部アプリで開く
            if (url.endsWith(".pdf", ignoreCase = true)) {
                // Applies only when the whole URL string ends in .pdf, so "file.pdf?x=1" misses
                // this check and can still be caught later by the path-extension check in the
                // string overload.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(url), "application/pdf")
                // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user
                // leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

                val pm = view.getContext().getPackageManager()
                val componentName = intent.resolveActivity(pm)

                val context = view.getContext()
                if (componentName != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, "No PDF viewer found.", Toast.LENGTH_SHORT).show()
                }
                // The navigation is consumed whether or not a viewer was found, so the WebView
                // never tries to render the PDF itself.
                return true
            }

            if (url.startsWith("af-event://")) {
                var eventNameString: String? = null
                var eventName: String? = null
                val eventValueMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()

                // イベント名の取得
                val eventArray = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (eventArray.size > 1) {
                    eventName = eventArray[1]

                    // イベント値の取得
                    // イベント値はURLエンコードされた上で、文字列化された JSON から抜き出します。
                    val params =
                        eventName.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    for (param in params) {
                        val vals =
                            param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // A parameter with no "=" or with an empty value splits to a single part,
                        // and the size check below skips it.
                        val key = vals.getOrNull(0)
                        if (vals.size > 1) {
                            if ("eventName" == key) {
                                eventNameString = vals[1]
                            } else if ("eventValue" == key) {
                                try {
                                    // The value is URL-decoded and parsed as a JSON object whose
                                    // top-level keys become flat map entries; if parsing fails,
                                    // the map keeps whatever it already held.
                                    val jsonString =
                                        URLDecoder.decode(vals[1], StandardCharsets.UTF_8.name())

                                    // JSON を解析してフラットなキーと値のペアに変換
                                    val obj = JSONObject(jsonString)
                                    val keys: MutableIterator<*> = obj.keys()
                                    while (keys.hasNext()) {
                                        val jsonKey = keys.next() as String
                                        val jsonValue = obj.get(jsonKey)
                                        eventValueMap.put(jsonKey, jsonValue)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    // The event is sent even when eventName was absent, with eventNameString still
                    // null.
                    val appsFlyer = AppsFlyerLib.getInstance()
                    appsFlyer.logEvent(
                        getActivity(),
                        eventNameString,
                        eventValueMap
                    )
                    Timber.tag("AnalyticsWebInterface").d("MyPageFragmentEvent called-------------------")
                }

                return true
            }
            // Pages outside the own domains open in another app, as the first client did.
            val host = request.getUrl().getHost()?.lowercase(Locale.ROOT)
            // Network URLs whose host is neither own domain nor a subdomain of one open in another
            // app. Own-domain URLs and non-network schemes continue below.
            if (URLUtil.isNetworkUrl(url) && host != null && !isHostInDomain(host, "travel-site.example") &&
                !isHostInDomain(host, "travel-site-global.example")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
            // The string overload handles the remaining app schemes. When it declines with false,
            // handleUrl gets a final chance before WebView loads the URL.
            return shouldOverrideUrlLoading(view, url) || handleUrl(url)
        }

        /**
         * Handles the app-specific schemes in a fixed order: PDF, paypay:, skyticket:, mailto: and
         * tel:, partytrackcall, af-event, then the query-parameter and tapped-link rules. It
         * returns true when the URL is consumed, and false to let it load or pass on to handleUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            _swipeRefreshLayout?.setRefreshing(false)

            // PDF ファイルを外部アプリで開く
            if (url.endsWith(".pdf", true)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(url), "application/pdf")
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

                val pm = view.getContext().getPackageManager()
                val componentName = intent.resolveActivity(pm)

                val context = view.getContext()
                if (componentName != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, "No PDF viewer found.", Toast.LENGTH_SHORT).show()
                }
                return true
            }

            // PayPayアプリで開く。開けない場合はインストールを案内する
            if (url.startsWith("paypay:")) {
                // Util.isIntentSafe decides whether to launch the payment app; when it fails or no
                // activity is attached, the user is told to install the app, and the URL is
                // consumed either way.
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                val currentActivity = getActivity()
                if (currentActivity != null && Util.isIntentSafe(currentActivity, i)) {
                    startActivity(i)
                } else {
                    AlertDialog.Builder(getContext())
                        .setMessage("PayPayアプリをインストール後にご利用ください")
                        //OKボタン押下時の処理は特に無し
                        .setPositiveButton("yes") { _, _ -> }
                        .show()
                }

                return true
            }

            try {
                if (url.startsWith("skyticket:")) {
                    val uri = Uri.parse(url)
                    val tag = uri.getAuthority()
                    val paramString = uri.getQuery()
                    if (tag != null && paramString != null) {
                        // The whole query is split on "=", so only one key=value pair is
                        // meaningful. "?_type" alone makes param[1] throw, and the catch below
                        // lets the URL fall through to the later checks.
                        val param =
                            paramString.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        if ("review" == tag) {
                            if (param[0] == "_type") {
                                if (param[1] == "reserve") {
                                    if (globals != null) {
                                        // Each trigger type shows the review prompt once: the
                                        // reserved or paid flag is set right after the first
                                        // showing, so later links of that type do nothing.
                                        if (!globals!!.isReviewReserved) {
                                            showReviewStep1()
                                            globals!!.setReviewReserve(true)
                                        }
                                    }
                                } else if (param[1] == "pay") {
                                    if (globals != null) {
                                        if (!globals!!.isReviewPaids) {
                                            showReviewStep1()
                                            globals!!.isReviewPaids = true
                                        }
                                    }
                                }
                            } else {
                                return false
                            }
                        }
                        // Recognized skyticket links with any other tag are consumed without
                        // action, so they never load in the WebView.
                        return true
                    } else {
                        return false
                    }
                }
            } catch (e: Exception) {
                // Parsing errors are only logged; control then continues to the mailto:, tel: and
                // later checks with the same URL.
                e.printStackTrace()
            }
            Timber.tag("url").d("$url=$url")

            //メール・電話
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }

            // A partytrackcall URL matches none of the branches below and reaches the final return
            // true, so it is consumed silently.
            val uri = Uri.parse(url)
            // パーティートラックのコールバックは何もせず止める
            if (uri.getScheme() == "partytrackcall") {
                // 処理なし
            } else if(url.startsWith("af-event://")){
                // アナリティクスイベント検知
                var eventNameString : String? = null
                var eventName: String? = null
                val eventValueMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()

                // イベント名の取得
                val eventArray = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (eventArray.size > 1) {
                    eventName = eventArray[1]

                    // イベント値の取得
                    // イベント値はURLエンコードされた上で、文字列化された JSON から抜き出します。
                    val params =
                        eventName.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    for (param in params) {
                        val vals =
                            param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val key = vals.getOrNull(0)
                        if (vals.size > 1) {
                            if ("eventName" == key) {
                                eventNameString = vals[1]

                            } else if ("eventValue" == key) {
                                try {
                                    val jsonString =
                                        URLDecoder.decode(vals[1], StandardCharsets.UTF_8.name())

                                    val obj = JSONObject(jsonString)
                                    val keys: MutableIterator<*> = obj.keys()
                                    while (keys.hasNext()) {
                                        val jsonKey = keys.next() as String
                                        val jsonValue = obj.get(jsonKey)
                                        eventValueMap.put(jsonKey, jsonValue)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    val appsFlyer = AppsFlyerLib.getInstance()
                    appsFlyer.logEvent(
                        getActivity(),
                        eventNameString,
                        eventValueMap
                    )
                    Timber.tag("AnalyticsWebInterface").d("MyPageFragmentEvent called-------------------")
                }
            } else {
                // バリューコマースのリンク対応処理
                // 「?SITE_ID」のパラメータがURLに含まれるかの確認
                val paramNames = uri.getQueryParameterNames()
                // A SITE_ID equal to the configured ID, or new_window=1, opens the URL externally.
                // For example, ".../page?new_window=1" leaves the app, while new_window=0 stays.
                for (key in paramNames) {
                    if ("SITE_ID" == key) {
                        val siteId = "YOUR_VALUECOMMERCE_SITE_ID" //バリューコマースのID
                        val value = uri.getQueryParameter(key)
                        if (siteId == value) {
                            // 外部で開く
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                            return true
                        }
                    }
                    if ("new_window" == key) {
                        val siteId = "1"
                        val value = uri.getQueryParameter(key)
                        if (siteId == value) {
                            // 別ウィンドウ指定のリンクは外部で開く
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                            return true
                        }
                    }
                }

                // A hit-test type above 0 (UNKNOWN_TYPE) means the navigation came from a page
                // element the user hit, so the following rules apply only to tapped links, not to
                // redirects or script loads.
                val hitTestResult = view.getHitTestResult()

                // リンクのタップ等でヒットテスト結果がある場合
                if (hitTestResult.getType() > 0) {
                    // 指定したHOSTが判定ロジックでブラウザジャンプする場合は、ジャンプさせる。
                    val host =
                        Uri.parse(url).getHost()
                    // Util decides which hosts leave for an external browser; such URLs are
                    // consumed here.
                    if (Util().isBrowserJump(host)) {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                        return true
                    }

                    // URLのパス部分から拡張子を取り出し、小文字にまとめる
                    val path = uri.getLastPathSegment()
                    if (path != null) {
                        // The extension is taken from the last path segment only, so the query is
                        // ignored. For example, ".../receipt.PDF?id=3" gives "pdf".
                        val dotPos = path.lastIndexOf(".")
                        if (dotPos != -1) {
                            val extension =
                                path.substring(dotPos + 1).lowercase(Locale.getDefault())
                            if ("pdf" == extension) {
                                //PDF処理をアプリ内のインテントへ送る
                                handleSendIntent(url)
                                // Goes through handleSendIntent, which tries a viewer app and
                                // falls back to the web-hosted PDF viewer inside this WebView.
                                return true
                            }
                        }
                    }
                }
                // Declines the URL, so the request overload then tries handleUrl.
                return false
            }
            return true
        }

        /**
         * Last step for URLs neither overload consumed. http, https and javascript: URLs return
         * false so WebView loads them; intent: URLs go to startSchemeIntent; any other scheme is
         * offered to an external app, returning false when none accepts it.
         */
        private fun handleUrl(url: String?): Boolean {
            if (URLUtil.isNetworkUrl(url) ||
                URLUtil.isJavaScriptUrl(url)
            ) {
                return false
            }

            val uri: Uri = try {
                Uri.parse(url)
            } catch (e: Exception) {
                return false
            }

            if ("intent" == uri.getScheme()) {
                return startSchemeIntent(url)
            }

            try {
                // A failed launch, such as no app for a custom scheme, is swallowed and reported
                // as false, which leaves the URL to WebView.
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                return true
            } catch (e: Exception) {
                //no-op
            }

            return false
        }

        /**
         * Parses an intent: URI into an Intent and starts it. A malformed URI returns false, and a
         * missing target app sends the user to its store page when the URI names a package.
         */
        private fun startSchemeIntent(url: String?): Boolean {
            val schemeIntent: Intent = try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                return false
            }
            try {
                startActivity(schemeIntent)
                return true
            } catch (e: ActivityNotFoundException) {
                val recieverPackageName = schemeIntent.getPackage()
                // Without a package name there is nothing to open in the store, so the method
                // returns false.
                if (!TextUtils.isEmpty(recieverPackageName)) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$recieverPackageName")
                        )
                    )
                    return true
                }
            }
            return false
        }

        /**
         * Only the spinner is stopped; the error page is left as WebView shows it.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            _swipeRefreshLayout?.setRefreshing(false)
        }
    }

    companion object {
        /**
         * Request code for the upload picker; onActivityResult uses it to tell chooser results
         * from other results.
         */
        private const val FILECHOOSER_RESULTCODE = 1
    }
}
