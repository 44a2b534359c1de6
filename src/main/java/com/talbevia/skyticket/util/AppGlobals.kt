/*
 * Sets up analytics SDKs and Firebase when the process starts, then serves as a process-wide store
 * of settings kept in the "setting" SharedPreferences. onCreate stores the instance in the
 * companion field myapplication, initializes Firebase, Timber, AppsFlyer, the mobile-analytics
 * tracker and, only when online, GoogleAnalytics, and then calls init. init reloads language,
 * currency, topic and the push choice from preferences and fills localizeMap from a language XML
 * asset. Most getters re-read preferences on each call and refresh a cached field, while setters
 * write the field and then persist it. Push changes go through setPushEnable, which toggles
 * Firebase features and syncs FCM topic subscriptions.
 */
package com.talbevia.skyticket.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex

import com.talbevia.skyticket.R
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.messaging.FirebaseMessaging

import java.io.IOException
import java.io.InputStreamReader
import java.net.CookieManager
import java.net.CookiePolicy

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import timber.log.Timber

class AppGlobals : Application()   {

    var pushEnabled: Boolean = false
    /**
     * The user's stored push choice, loaded from "push_enable" in init and written by
     * setPushEnable; getPushEnable also checks the OS notification permission before reporting it.
     */
    private var pushEnabledInternal: Boolean = false
    /**
     * Becomes true only at the end of init, after preferences and localizeMap are loaded.
     */
    var isInit: Boolean = false
    var cookie_manager: CookieManager? = null
    var jumpUrl: String? = null
    var jumpMypageUrl: String? = null
    /**
     * setupLocalizeStrings dereferences this with !!, so it must be non-null whenever that method
     * runs; an empty value means no language file is loaded.
     */
    var strLanguage: String? = ""
    var strCurrency: String? = ""
    /**
     * Cached copy of the subscribed topic, compared against new names in setTopic so that an
     * unchanged topic causes no FCM calls.
     */
    var fcmTopicName: String? = ""

    //トピックのデフォルトユーザーTopicが変更になる場合はここを変更してください「user_topic」の部分
    //変更なきゃいじらない方がいいです
    private val defaultTopic: String = "user_topic"

    var appVersionCode: Int? = null
    var startCounter: Int? = null

    var checkInDate : String? = null
    var checkOutDate: String? = null
    var itemId : String? = null

    /**
     * Filled by setupLocalizeStrings, keyed by XML end-tag name; entries are never cleared, so
     * loading a second language overwrites keys that match and keeps the rest.
     */
    var localizeMap: MutableMap<String, String> = HashMap()

    /**
     * Assigned in onCreate; getTracker uses !! on it, so reading tracker before onCreate runs
     * throws.
     */
    var trackers: com.f_scratch.bdash.mobile.analytics.Tracker? = null

    var mytrack_url: String? = null
    var myprev_track_url: String? = null

    override fun onCreate(){
        super.onCreate()

        // Assigned first so that code reaching AppGlobals.application during the rest of startup
        // already sees this instance.
        myapplication = this
        FirebaseApp.initializeApp(myapplication!!)

        // ReleaseTree をログ出力先として登録する
        Timber.plant(ReleaseTree())

        // The callbacks only log attribution data; nothing is stored or passed on.
        val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            // コンバージョンデータの取得
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                for (attrName in conversionData.keys) {
                    Timber.d("LOG_TAG", "attribute: $attrName = ${conversionData[attrName]}")
                }
            }

            override fun onConversionDataFail(errorMessage: String) {
                Timber.d("LOG_TAG", "error getting conversion data: $errorMessage")
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>) {
                for (attrName in attributionData.keys) {
                    Timber.d("LOG_TAG", "attribute: $attrName = ${attributionData[attrName]}")
                }
            }

            override fun onAttributionFailure(errorMessage: String) {
                Timber.d("LOG_TAG", "error onAttributionFailure : $errorMessage")
            }
        }

        // init registers the key and listener, and start must follow it to begin sending and
        // receiving attribution.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, this)
        AppsFlyerLib.getInstance().start(this)

        this.trackers = com.f_scratch.bdash.mobile.analytics.Tracker.getInstance(this);

        trackers?.sync()

        // Reset so that GoogleAnalytics stays null when there is no connection at launch.
        sAnalytics = null

        Util()
        // Only onCreate assigns sAnalytics, so if the device is offline here, getDefaultTracker
        // returns null for the rest of the process.
        if (Util.isConnected(applicationContext)) {
            sAnalytics = GoogleAnalytics.getInstance(this)
        }

        // Settings are loaded for every entry point, not only the launcher's.
        init()


    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     *
     * @return tracker
     */
    @Synchronized
    fun getDefaultTracker(): Tracker? {
        // Builds the tracker lazily from the global_tracker XML config the first time it is asked
        // for, then returns the same instance; @Synchronized keeps two threads from building two
        // trackers.
        if (sAnalytics != null && sTracker == null) {
            sTracker = sAnalytics!!.newTracker(R.xml.global_tracker)
        }
        return sTracker
    }

    /**
     * Static holders shared across the process; sAnalytics and sTracker live here so
     * getDefaultTracker can reach them from any instance.
     */
    companion object {

        private const val AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

        // インスタンス初回生成
        var myapplication: AppGlobals? = null
            get() {
                return field
            }

        /**
         * Read-only alias for myapplication, null until onCreate has run.
         */
        val application: AppGlobals?
            get() = AppGlobals.myapplication

        private var sAnalytics: GoogleAnalytics? = null
        private var sTracker: Tracker? = null

    }

    /************************************************
     * スクリーン計測
     */
    fun sendScreenName(mTracker: Tracker?, name: String) {

        // A null tracker, for example from getDefaultTracker while offline, sends nothing, so
        // callers can pass that result straight in.
        if (mTracker != null) {
            Timber.i(
                "sendScreenName",
                "Setting screen name: $name"
            )
            // 動的にトラッカーのスクリーン名を設定します
            mTracker.setScreenName(name)
            // 前で作成したスクリーン名を計測命令に追加します
            mTracker.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    /*********************************************
     * 初期化処理
     */
    fun init() {
        // init can run again: each call replaces the cookie manager with one that accepts every
        // cookie and clears both jump URLs.
        cookie_manager = CookieManager()
        cookie_manager!!.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        jumpUrl = null
        jumpMypageUrl = null
        val prefs = getSharedPreferences("setting", Context.MODE_PRIVATE)
        strLanguage = prefs.getString("language", "")
        strCurrency = prefs.getString("currency", "")
        // The same key is written by setTopic, so this restores the last topic that was
        // subscribed.
        fcmTopicName = prefs.getString("topic_name", "");
        pushEnabledInternal = prefs.getBoolean("push_enable", false)

        // Must follow the language read above, because the file name is built from strLanguage.
        setupLocalizeStrings();

        // The token is only fetched and logged; its value is not stored here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.e(task.exception, "Fetching FCM registration token failed")
                return@addOnCompleteListener
            }
            val token = task.result

            Timber.d("🔥 Current FCM Token: ==" + token)
        }

        isInit = true
    }

    /**
     * Reads the same "isReview_pay" key that isReviewPaids uses, and refreshes the cached
     * isReview_paid on each read.
     */
    val isReviewPay: Boolean
        get() {
            val prefs = getSharedPreferences( "setting", MODE_PRIVATE )
            isReview_paid = prefs.getBoolean("isReview_pay",false)
            
            return isReview_paid;
        }

    /**
     * commit writes synchronously, so a read straight after this returns the new value.
     */
    fun setReviewPay( flg:Boolean) {
        this.isReview_paid = flg
        val prefs: SharedPreferences = getSharedPreferences( "setting", MODE_PRIVATE )
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean("isReview_pay", this.isReview_paid);
        editor.commit();
    }

    /*************************************************
     * SharedPreferencesから起動回数を取得
     */
    fun getStartCount(): Int? {
        val prefs = getSharedPreferences( "setting", MODE_PRIVATE )
        startCounter = prefs.getInt("startCount", 0)
        return startCounter
    }

    /*************************************************
     * 起動回数をSharedPreferencesに保存
     */
    fun setStartCount(cnt: Int?) {
        startCounter = cnt
        val prefs = getSharedPreferences("setting", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // A null cnt throws here before anything is written, though startCounter has already been
        // set to null.
        editor.putInt("startCount", startCounter!!)
        editor.commit()
    }

    /**
     * Held only in memory, so it resets to false whenever the process restarts.
     */
    fun isHotelAds(): Boolean {
        return isHotelAds
    }

    fun setHotelAds(flg: Boolean) {
        isHotelAds = flg
    }

    /**
     * Property form of isReviewPay and setReviewPay over the same key and cache.
     */
    var isReviewPaids: Boolean
        get() {
            val prefs = getSharedPreferences(
                "setting",
                Context.MODE_PRIVATE
            )
            isReview_paid = prefs.getBoolean("isReview_pay", false)
            return isReview_paid
        }
        set(flg) {
            isReview_paid = flg
            val prefs = getSharedPreferences("setting", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putBoolean("isReview_pay", isReview_paid)
            editor.commit()
        }

    /**
     * Backed by the "isReview_start" key; false until setReviewStart(true) has been called.
     */
    val isReviewStart: Boolean
        get() {
            val prefs = getSharedPreferences(
                "setting",
                Context.MODE_PRIVATE
            )
            isReview_start = prefs.getBoolean("isReview_start", false)
            return isReview_start
        }

    fun setReviewStart( flg:Boolean) {
        isReview_start = flg
        val prefs: SharedPreferences = getSharedPreferences( "setting", MODE_PRIVATE )
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean("isReview_start", isReview_start);
        editor.commit();
    }

    /**
     * setReviewReserved and setReviewReserve both write this "isReview_reserve" key, so they are
     * interchangeable.
     */
    val isReviewReserved: Boolean
        get() {
            val prefs = getSharedPreferences(
                "setting",
                Context.MODE_PRIVATE
            )
            isReview_reserveOrNot = prefs.getBoolean("isReview_reserve", false)

            return isReview_reserveOrNot
        }

    fun setReviewReserved( isReserved: Boolean) {
        isReview_reserveOrNot = isReserved

        val prefs: SharedPreferences = getSharedPreferences( "setting", MODE_PRIVATE )
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean("isReview_reserve", isReview_reserveOrNot );
        editor.commit();
    }

    fun setReviewReserve( isReserved: Boolean) {
        isReview_reserveOrNot = isReserved

        val prefs: SharedPreferences = getSharedPreferences( "setting", MODE_PRIVATE )
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean("isReview_reserve", isReview_reserveOrNot );
        editor.commit();
    }

    fun getTracker(): com.f_scratch.bdash.mobile.analytics.Tracker {
        return trackers!!
    }

    val tracker: com.f_scratch.bdash.mobile.analytics.Tracker
        @JvmName("tracker") get() = getTracker()

    /**
     * Returns "" when no URL has been saved.
     */
    fun getTrackUrl( ): String? {
        val prefs = getSharedPreferences( "setting", MODE_PRIVATE )
        mytrack_url = prefs.getString("track_url","")
        return mytrack_url
    }

    /**
     * Adds any missing utm parameters and stores the result; a null URL or an empty strExitPoint
     * leaves both cache and preferences unchanged. Example: "/hotel?id=5" with strExitPoint
     * "banner" becomes "/hotel?id=5&utm_source=app&utm_medium=banner&utm_campaign=reengagement".
     */
    fun setTrackUrl( track_url : String?,strExitPoint: String) {

        var newUrl = track_url

        if( newUrl != null && strExitPoint != "") {

            // Google Analytics対応
            // 以下のソースから、引き継ぎのURLに対し、utm_source,utm_medium,utm_campaignを追加する処理を実装（キャンペーンURLから飛んでる場合は、入ってるので追加しない）
            // utm_sourceにアプリからの流入だということでappの文字を入れる、utm_campaignにreengagementの文字を入れる
            // utm_mediumにはstrExitPointが入る
            if (newUrl.indexOf("utm_source")==-1) {
                // The separator is chosen again for each parameter, so after "?utm_source=app" has
                // been added, the later parameters see the "?" and join with "&".
                if (newUrl.indexOf("?")==-1) {
                    newUrl += "?utm_source=app"
                } else {
                    newUrl += "&utm_source=app"
                }
            }

            // indexOf matches anywhere in the string, so any earlier occurrence of "utm_medium"
            // skips this step.
            if (newUrl.indexOf("utm_medium")==-1) {
                if (newUrl.indexOf("?")==-1) {
                    newUrl += "?utm_medium=$strExitPoint"
                } else {
                    newUrl += "&utm_medium=$strExitPoint"
                }
            }

            if (newUrl.indexOf("utm_campaign")==-1) {
                if (newUrl.indexOf("?")==-1) {
                    newUrl += "?utm_campaign=reengagement"
                } else {
                    newUrl += "&utm_campaign=reengagement"
                }
            }

            mytrack_url = newUrl
            val prefs: SharedPreferences = getSharedPreferences( "setting",  MODE_PRIVATE )
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putString("track_url", mytrack_url);
            editor.commit();
        }
    }

    fun getPrevTrackUrl( ): String? {
        val prefs = getSharedPreferences( "setting", MODE_PRIVATE )

        myprev_track_url = prefs.getString("prev_track_url","")
        return myprev_track_url
    }

    /**
     * A null or empty argument is stored as "", so getPrevTrackUrl never returns null from this
     * path.
     */
    fun setPrevTrackUrl( prev_track_url: String?) {
        if( prev_track_url != null &&  prev_track_url != "" ) {
            myprev_track_url = prev_track_url

        } else {
            myprev_track_url = ""
        }

        val prefs: SharedPreferences = getSharedPreferences( "setting", MODE_PRIVATE )
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putString("prev_track_url", myprev_track_url);
        editor.commit();
    }

    /**
     * MultiDex must be installed here, before onCreate, so classes in secondary dex files can load
     * during startup.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /*******************************************
     * 言語設定ファイル（XML）からデータを取り出す
     */
    fun setupLocalizeStrings() {
        // An empty language leaves localizeMap unchanged.
        if (strLanguage!!.isEmpty()) return

        // For a language value of "ja", this opens assets/lang_ja.xml.
        val filename: String = "lang_" + strLanguage + ".xml"

        try {
            // XMLファイルを解析するためのXmlPullParserを生成するために、XmlPullParserFactoryを生成
            val pullParserFactory = XmlPullParserFactory.newInstance()
            // 名前空間を有効にする
            pullParserFactory.isNamespaceAware = true
            // XmlPullParserインスタンス生成
            val xmlPullParser = pullParserFactory.newPullParser()
            // XmlPullParserにファイルを設定
            val inputstream = resources.assets.open(filename)
            // The reader uses the platform default charset, so the asset must be encoded to match
            // it.
            xmlPullParser.setInput(InputStreamReader(inputstream))
            // イベントタイプを保持するための変数
            var eventType = xmlPullParser.eventType
            // テキストタイプを保持するための変数
            var texttype = ""// eventTypeがEND_DOCUMENT(終ドキュメント)の時ループを抜け
            // イベントタイプが終ドキュメントになるまでループ
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_DOCUMENT -> {
                        // ドキュメント開始処理を書く

                        Timber
                            .d("lang xml", "ドキュメント開始")
                    }
                    XmlPullParser.START_TAG -> {
                        // 開始タグ処理
                        Timber.d(
                            "lang xml",
                            "Start tag " + xmlPullParser.name
                        )
                    }
                    XmlPullParser.TEXT -> {
                        // テキスト部分の処理
                        Timber.d(
                            "lang xml",
                            "Text " + xmlPullParser.text
                        )
                        // texttype holds the most recent text event, including whitespace between
                        // tags, so a parent's closing tag takes whatever text came last before it.
                        texttype = xmlPullParser.text
                    }
                    XmlPullParser.END_TAG -> {
                        // 終了タグ処理
                        Timber.d(
                            "lang xml",
                            "End tag " + xmlPullParser.name
                        )
                        // Each closing tag stores the last text under its name:
                        // "<title>Hello</title>" gives localizeMap["title"] = "Hello".
                        localizeMap[xmlPullParser.name] = texttype
                    }
                }
                // イベントタイプを次のイベントへ
                eventType = xmlPullParser.next()
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    public fun saveLocalizeStrings() {

    }

    /*************************************************
     * SharedPreferencesからData取得
     */
    fun getAppVersion():Int? {
        val prefs = getSharedPreferences( "setting", MODE_PRIVATE )
        appVersionCode = prefs.getInt("versionCode", 0)
        return appVersionCode
    }
    /*********************************************
     * SharedPreferencesに保存
     */
    fun setAppVersion(ver: Int) {
        appVersionCode = ver
        val prefs = getSharedPreferences("setting", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt("versionCode", appVersionCode!!)
        editor.commit()
    }

    /**
     * Only persists the value; localizeMap is rebuilt only when setupLocalizeStrings or init runs
     * again.
     */
    fun setLanguage(lang: String?) {
        strLanguage = lang
        val prefs = getSharedPreferences("setting", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("language", strLanguage)
        editor.commit()
    }

    fun setCurrency(currency: String?) {
        strCurrency = currency
        val prefs = getSharedPreferences("setting", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("currency", strCurrency)
        editor.commit()
    }

    /********************************************
     * Fcmトピック変更
     */

    private fun syncFcmTopics(pushEnabled: Boolean) {
        try {
            if (pushEnabled){
                if(defaultTopic.isNotEmpty()){
                    subscribeTopic(defaultTopic)
                }
                subscribeTopic("all_topic")
            }else{
                if(defaultTopic.isNotEmpty()){
                    unsubscribeTopic(defaultTopic)
                }
                unsubscribeTopic("all_topic")

                //この時点でTokenは無効化されます
                FirebaseMessaging.getInstance().deleteToken()
            }
        }catch (e:Exception){
            Timber.e(e,"Error syncing FCM topics")
        }
    }

    /**
     * Same sync as syncFcmTopics, but it uses getPushEnable, which includes the OS permission, and
     * the stored topic instead of defaultTopic.
     */
    fun checkPushEnableForFcmTopic() {
        try {
            if (this.getPushEnable()) {
                // トピック無いときは0文字の可能性あり👇
                if (this.getTopic().isNotEmpty()) {
                    subscribeTopic(this.getTopic())
                }
                subscribeTopic("all_topic")
            } else { // Pushを受け取らないIDパターン
                // トピック無いときは0文字の可能性あり👇
                if (this.getTopic().isNotEmpty()) {
                    unsubscribeTopic(this.getTopic())
                }
                unsubscribeTopic("all_topic")
                //この時点でTokenは無効化されます
                FirebaseMessaging.getInstance().deleteToken()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while syncing FCM topics")
        }
    }

    /**
     * Reads preferences rather than fcmTopicName, so it reflects the last persisted topic.
     */
    fun getTopic(): String {
        val prefs = getSharedPreferences("setting", Context.MODE_PRIVATE)

        return prefs.getString("topic_name", "") ?: ""
    }

    // 旧Topic解除して、新Topic更新登録(Topic変更されるから)

    fun setTopic(topicName: String) {

        checkPushEnableForFcmTopic()

        if (!this.getPushEnable()){
            return
        }

        // 同一なら操作不要
        if (this.fcmTopicName == topicName) {
            return
        }

        // 旧Topic解除して、新Topic更新(Topic変更されるから)
        this.fcmTopicName?.takeIf { it.isNotEmpty() }?.let {
            unsubscribeTopic(it)
        }
        this.fcmTopicName = topicName

        subscribeTopic(topicName)

        val prefs = getSharedPreferences("setting", Context.MODE_PRIVATE)
        prefs.edit().putString("topic_name", this.fcmTopicName).apply()
    }

    fun setTopicName(topicName: String) {
        setTopic(topicName)
    }

    private fun subscribeTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    /**
     * A null argument unsubscribes the stored topic, but the stored name is left in preferences.
     */
    fun unsetTopic(topic: String?) {
        topic?.let{
            unsubscribeTopic(it)
        }?: run{
            unsubscribeTopic(getTopic())
        }
    }

    private fun unsubscribeTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
    }

    /**
     * Skips the push check, leaves the previous topic subscribed, and updates only the cache, so
     * preferences keep the old name.
     */
    fun setTopicWithoutCheck(topicName: String?) {
        topicName?.takeIf { it.isNotEmpty() }?.let { fresh ->
            this.fcmTopicName = fresh
            subscribeTopic(fresh)
        }
    }

    fun gotoReview(){
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.talbevia.skyticket&hl=ja")
        )
        // Starting an activity from the Application context rather than from an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    var isFlgReviewDlged : Boolean = false      // レビューダイアログ表示済みフラグ

    /**
     * Backed by the "isFlgReviewDlg" key; each read refreshes isFlgReviewDlged from preferences.
     */
    var isFlgReviewDlg : Boolean
        get(){
            val prefs = getSharedPreferences( "setting", MODE_PRIVATE )
            isFlgReviewDlged = prefs.getBoolean("isFlgReviewDlg",false)

            return isFlgReviewDlged
        }

        set(flg) {
            isFlgReviewDlged = flg
            val prefs: SharedPreferences = getSharedPreferences( "setting", MODE_PRIVATE )
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putBoolean("isFlgReviewDlg",isFlgReviewDlged)
            editor.commit();
        }

    var isReview_paid:Boolean = false                 // 予約済みフラグ
    var isReview_start:Boolean = false                // 2回目起動フラグ
    var isReview_reserveOrNot:Boolean = false           // 予約初回済みフラグ

    private var  isHotelAds:Boolean = false

    /**
     * The flag is saved with apply, then Firebase features and topic subscriptions are switched to
     * match it.
     */
    fun setPushEnable( flg:Boolean ) {
        pushEnabledInternal = flg
        getSharedPreferences("setting", MODE_PRIVATE)
            .edit()
            .putBoolean("push_enable", pushEnabledInternal)
            .apply()
        syncFirebaseState(pushEnabledInternal)
        syncFcmTopics(pushEnabledInternal)
    }

    /**
     * On API 33 and above, the runtime POST_NOTIFICATIONS permission is also required: a stored
     * true with the permission denied returns false.
     */
    fun getPushEnable(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasNotificationPermission = ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            return pushEnabledInternal && hasNotificationPermission
        }
        return pushEnabledInternal
    }


    /**
     * Returns the stored choice without the permission check, so it can be true while
     * getPushEnable is false.
     */
    fun getUserPushPreference(): Boolean {
        return pushEnabledInternal
    }

    /**
     * Switches FCM auto-init, in-app message display and Analytics collection together; enabling
     * fetches a fresh token, disabling deletes it, and failures are logged.
     */
    private fun syncFirebaseState(enabled: Boolean) {
        try {
            FirebaseMessaging.getInstance().isAutoInitEnabled = enabled
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(!enabled)
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(enabled)

            if (enabled) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Timber.e(
                            task.exception,
                            "⚠️ Failed to refresh FCM token on enable"
                        )
                        return@addOnCompleteListener
                    }

                    val token = task.result
                    Timber.d("✅ Push enabled — new FCM token: $token")
                }
            } else {
                FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener {
                    Timber.d("❌ Push disabled — FCM token deleted")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "🔥 Failed to sync Firebase state")
        }
    }

}
