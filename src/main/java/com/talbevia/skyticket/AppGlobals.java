/*
 * Application subclass that holds process-wide state: a static instance set in onCreate, the
 * attribution and analytics trackers, and settings saved in the private "setting"
 * SharedPreferences file. Most getters re-read their value from preferences into the matching
 * field on each call. Setters write the field and commit at once, so each field only caches the
 * last read or write. Push state links the "push_enable" flag, Firebase topic subscriptions and
 * bdash notification registration, and updatePushEnable drives all three. loadSettings must run
 * before the cookie manager or language strings are used, since it builds them from the saved
 * settings.
 */
package com.talbevia.skyticket;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.f_scratch.bdash.mobile.analytics.EventBuilder;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import startup.Bootstrap;
import util.UrlBuilder;

public class AppGlobals extends Application {
    /**
     * Static Google Analytics tracker, created lazily by getAnalyticsTracker; it stays null while
     * analytics is disabled.
     */
    private static Tracker tracker = null;
    private static GoogleAnalytics googleAnalytics = null;
    private com.f_scratch.bdash.mobile.analytics.Tracker bdashTracker;
    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    private static AppGlobals instance = null;

    CookieManager cookieManager = null;
    boolean reviewStart;
    boolean reviewReserve;
    boolean reviewPay;
    Integer versionCode;
    Integer startCount;
    boolean reviewDlgFlag;

    String trackUrl;
    String prevTrackUrl;
    String cookieDomain;
    String sessionToken;
    String language = "";
    String currency = "";
    /**
     * Filled by loadLanguageStrings with each element name mapped to the last text seen before its
     * end tag; it is never cleared, so a later load only overwrites or adds entries.
     */
    Map<String, String> languageStrings = new HashMap<String, String>();

    /**
     * Name of the Firebase topic held as current; an empty string means none.
     */
    String topicName = "";

    String pendingUrl = null;
    String pendingCurrency = null;
    String pendingScreen = null;

    boolean trackingEnabled = false;
    boolean initialized = false;
    boolean pushEnabled;

    /**
     * get application instance
     *
     */
    public static AppGlobals getInstance() {
        return instance;
    }

    // 起動回数のセット
    public void setStartCount(Integer count) {
        // プリファレンスに保存
        this.startCount = count;
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("startCount", startCount);
        // commit() writes synchronously and blocks the calling thread until the write finishes;
        // the other setters here do the same.
        editor.commit();
    }

    // 起動回数の取得
    public Integer getStartCount() {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // Returns 0 when the key has never been written.
        startCount = setting.getInt("startCount", 0);

        if (startCount == null) {
            return 0;
        }

        return startCount;
    }

    // 起動回数によるレビュー表示のセット
    public void setReviewDlgFlag(boolean flag) {
        // プリファレンスに保存
        this.reviewDlgFlag = flag;
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isFlgReviewDlg", reviewDlgFlag);
        editor.commit();
    }

    // 起動回数によるレビュー表示の判断フラグ
    public boolean isReviewDlgFlag() {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // Stays false until setReviewDlgFlag(true) has been saved.
        reviewDlgFlag = setting.getBoolean("isFlgReviewDlg", false);

        return reviewDlgFlag;
    }

    // 検索回数レビュー表示のセット
    public void setReviewStart(boolean flag) {
        this.reviewStart = flag;
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isReview_start", reviewStart);
        editor.commit();
    }

    // 検索回数のレビュー表示フラグ
    public boolean isReviewStart() {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        reviewStart = setting.getBoolean("isReview_start", false);
        return reviewStart;
    }

    // 予約回数レビュー表示のセット
    public void setReviewReserve(boolean flag) {
        this.reviewReserve = flag;
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isReview_reserve", reviewReserve);
        editor.commit();
    }

    // 予約回数のレビュー表示のフラグ
    public boolean isReviewReserve() {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        reviewReserve = setting.getBoolean("isReview_reserve", false);
        return reviewReserve;
    }

    // 支払い回数レビュー表示のセット
    public void setReviewPay(boolean flag) {
        this.reviewPay = flag;
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isReview_pay", reviewPay);
        editor.commit();
    }

    // 支払い回数のレビュー表示のフラグ
    public boolean isReviewPay() {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        reviewPay = setting.getBoolean("isReview_pay", false);
        return reviewPay;
    }

    // バージョンを保存
    public void setVersionCode(int version) {
        this.versionCode = version;
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("versionCode", versionCode);
        editor.commit();
    }

    // バージョンの出力
    public Integer getVersionCode() {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        this.versionCode = setting.getInt("versionCode", 0);
        return versionCode;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs once the base context is attached, before onCreate.
        Bootstrap.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup so that getInstance is non-null for everything that follows,
        // including the calls through it in updatePushEnable.
        instance = this;

        // The listener only logs conversion and attribution data under the tag LOG_TAG; nothing is
        // stored.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + attributionData.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }
        };
        // init registers the listener before start begins tracking for this application.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this);
        AppsFlyerLib.getInstance().start(this);

        // bdash 初期化
        bdashTracker = com.f_scratch.bdash.mobile.analytics.Tracker.getInstance(this);
        // Created whatever the analytics check below decides, so getBdashTracker is non-null after
        // onCreate.
        bdashTracker.sync();

        // Google Analytics キーチェック + イニシャライズ
        googleAnalytics = null;

        UrlBuilder urlb = new UrlBuilder();
        if (!urlb.isAnalyticsEnabled(this.getApplicationContext())) {
            // This return skips only Google Analytics; AppsFlyer and bdash are already set up
            // above.
            return;
        }

        googleAnalytics = GoogleAnalytics.getInstance(this);
    }

    /**略称キーの登録を行う
     *
     * @param topic 略称
     */
    public void setTopic(String topic) {
        // updatePushEnable re-applies subscriptions for the saved push flag on every call, and the
        // method then stops if push is off. Example: topicName "abc" and topic "xyz" unsubscribe
        // "abc", subscribe "xyz" and save "xyz" under topic_name; passing "abc" again changes
        // nothing.
        updatePushEnable();
        if(isPushEnabled() == false) {
            return;
        }

        if (topicName.equals(topic) == true) {
            return;
        }


        // Only unsubscribe when a previous topic exists; it is empty when none was set in this
        // process or loaded by loadSettings.
        if (topicName.length() > 0) {
            unsubscribeTopic(topicName);
        }
        topicName = topic;

        // 現在の略称を変更
        FirebaseMessaging.getInstance().subscribeToTopic(topicName);
        Log.d("topic", "登録");
        Log.d("topic", topicName);
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // Saved so that loadSettings and getTopicName restore the topic after a restart.
        editor.putString("topic_name", topicName);
        editor.commit();
    }

    // 現在の略称を取得
    public String getTopicName() {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // Reads preferences, not topicName, so it returns the saved topic even before loadSettings
        // or after subscribeTopic changed the field without saving.
        String prevTopicName = setting.getString("topic_name", "");

        if (prevTopicName == null || prevTopicName == "") {
            return "";
        }

        return prevTopicName;
    }

    public void subscribeTopic(String topic) {
        // Changes the current topic in memory only; unlike setTopic, nothing is saved to
        // preferences.
        topicName = topic;

        // 現在の略称を変更
        FirebaseMessaging.getInstance().subscribeToTopic(topicName);
        Log.d("topic", "登録");
        Log.d("topic", topicName);
    }

    /**前の略称キーの登録解除を行う
     *
     * @param topic 略称
     */
    public void unsubscribeTopic(String topic) {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();

        // A non-empty topic is used as given; otherwise the saved topic from getTopicName is the
        // one unsubscribed.
        if(topic != null && topic != "") {

        } else {
            topic = getTopicName();
            Log.d("unsettopic", topic);
        }

        // topicName is left unchanged; callers that switch topics assign it themselves.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);

    }

    public void updatePushEnable() {
        // On: subscribe the saved topic if any plus "all_topic", register bdash notifications and
        // send an ON event. Off: unsubscribe both, cancel the registration and send an OFF event.
        if (isPushEnabled()) {
            String topic = getTopicName();
            if (topic != "") {
                subscribeTopic(topic);
            }
            subscribeTopic("all_topic");
            // subscribeTopic left "all_topic" as the current topic; the user's own topic is current.
            topicName = topic;
            Log.d("setPushEnable", "トピック登録");
            Log.d("setPushEnable", topic);

            // bdashの動作の件
            try {
                // Goes through getInstance(), which is this same object once onCreate has run.
                AppGlobals.getInstance().getBdashTracker().getNotification().registerNotification();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Kept in its own try so the event is still sent when registration threw.
            try {
                bdashTracker.setScreenName("設定");
                bdashTracker.send(new EventBuilder()
                        .setActionName("プッシュ通知")
                        .setCategoryName("プッシュ通知")
                        .setLabel("プッシュ通知設定")
                        .setEventValue("ON")
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            String topic = getTopicName();
            if (topic != "") {
                unsubscribeTopic(topic);
            }
            // "all_topic" is unsubscribed even when no topic was saved.
            unsubscribeTopic("all_topic");
            Log.d("setPushEnable", "トピック解除");
            Log.d("setPushEnable", topic);

            try {
                AppGlobals.getInstance().getBdashTracker().getNotification().cancelNotification();
            } catch(Exception e) {
                e.printStackTrace();
            }

            try {
                bdashTracker.setScreenName("設定");
                bdashTracker.send(new EventBuilder()
                        .setActionName("プッシュ通知")
                        .setCategoryName("プッシュ通知")
                        .setLabel("プッシュ通知設定")
                        .setEventValue("OFF")
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getPrevTrackUrl() {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // Returns "" when nothing has been saved.
        prevTrackUrl = setting.getString("prev_track_url", "");

        return prevTrackUrl;
    }

    public void setPrevTrackUrl(String url) {
        // A null or empty argument is saved as "", so the stored value is never null.
        if (url != null && !url.equals("")) {
            this.prevTrackUrl = url;
        } else {
            this.prevTrackUrl = "";
        }

        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("prev_track_url", prevTrackUrl);
        editor.commit();
    }

    public String getTrackUrl() {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        this.trackUrl = setting.getString("track_url", "");
        return trackUrl;
    }

    public void saveTrackUrl(String path, String medium) {
        if (path == null) {
            return;
        }

        // medium must not be null; an empty medium skips saving and keeps the track_url saved
        // earlier.
        if (medium.equals("")) {
            return;
        }

        // Each parameter is added only when its name appears nowhere in the string, and each step
        // checks for "?" again, so the first added uses "?" and later ones "&". Example: "/p" with
        // medium "push" becomes "/p?utm_source=app&utm_medium=push&utm_campaign=reengagement";
        // "/p?utm_source=web" gets only the last two, each joined with "&".
        if (path.indexOf("utm_source") == -1) {
            if (path.indexOf("?") == -1) {
                path = path + "?utm_source=app";
            } else {
                path = path + "&utm_source=app";
            }
        }

        if (path.indexOf("utm_medium") == -1) {
            if (path.indexOf("?") == -1) {
                path = path + "?utm_medium=" + medium;
            } else {
                path = path + "&utm_medium=" + medium;
            }
        }

        if (path.indexOf("utm_campaign") == -1) {
            if (path.indexOf("?") == -1) {
                path = path + "?utm_campaign=reengagement";
            } else {
                path = path + "&utm_campaign=reengagement";
            }
        }

        this.trackUrl = path;

        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("track_url", trackUrl);
        editor.commit();
    }

    public boolean isPushEnabled() {
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        // Defaults to true, so push stays on until the user turns it off.
        pushEnabled = setting.getBoolean("push_enable", true);

        return pushEnabled;
    }

    public void setPushEnabled(boolean status) {
        this.pushEnabled = status;
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("push_enable", pushEnabled);
        editor.commit();
        // Runs after the commit so that isPushEnabled inside it reads the new value.
        updatePushEnable();
    }

    public void loadLanguageStrings() {
        // Nothing loads while language is empty, that is before setLanguage or loadSettings
        // supplied one; onLanguageLoaded is skipped too.
        if (language.length() == 0) {
            return;
        }

        // Example: language "en" opens the asset "lang_en.xml".
        String fileName = "lang_" + language + ".xml";

        String val = "";

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();

            InputStream is = getResources().getAssets().open(fileName);
            parser.setInput(new InputStreamReader(is));

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                    Log.d("lang xml", "ドキュメント開始");
                } else if (eventType == XmlPullParser.START_TAG) {
                    Log.d("lang xml", "Start tag " + parser.getName());
                } else if (eventType == XmlPullParser.END_TAG) {
                    Log.d("lang xml", "End tag " + parser.getName());
                    // For <title>Hello</title> this stores "title" to "Hello". val is not reset,
                    // so an element with no text of its own takes the last text seen, which may be
                    // whitespace between tags, and the root element gets an entry as well.
                    languageStrings.put(parser.getName(), val);
                } else if (eventType == XmlPullParser.TEXT) {
                    Log.d("lang xml", "Text " + parser.getText());
                    val = parser.getText();
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        onLanguageLoaded();
    }

    /**
     * Empty hook called after each load attempt that had a language; a subclass can override it.
     */
    public void onLanguageLoaded() {
    }

    // 画面のアクセス解析
    public void sendScreenName(Tracker tracker, String s) {
        // A null tracker, as when analytics is disabled, sends no hit.
        if (tracker == null) {
            return;
        }
        Log.i("sendScreenName", "Setting screen name: " + s);
        tracker.setScreenName(s);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * synchronized so that concurrent first calls create only one tracker; returns null while
     * googleAnalytics is null and no tracker exists.
     */
    public synchronized Tracker getAnalyticsTracker() {
        if (googleAnalytics != null) {
            if (tracker == null) {
                tracker = googleAnalytics.newTracker(R.xml.global_tracker);
            }
            return tracker;
        }

        return tracker;
    }


    // 言語の設定
    public void setLanguage(String l) {
        // Only stores the language; strings are reloaded only when loadLanguageStrings is called.
        language = l;
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("language", language);
        editor.commit();
    }

    // 通貨の設定
    public void setCurrency(String c) {
        currency = c;
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("currency", currency);
        editor.commit();
    }

    public void loadSettings() {
        // Each call builds a new cookie manager that accepts every cookie and clears cookieDomain
        // and sessionToken, dropping any earlier session state.
        cookieManager = new CookieManager();

        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        cookieDomain = null;
        sessionToken = null;

        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);

        language = setting.getString("language", "");

        currency = setting.getString("currency", "");

        // 保持しているトピックを取得
        topicName = setting.getString("topic_name", "");

        // language must already be assigned above, or no strings load.
        loadLanguageStrings();

        // Set even when the language file failed to load.
        initialized = true;
    }

    public void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.talbevia.skyticket&hl=ja"));
        // NEW_TASK is required because startActivity is called from the Application context, not
        // from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public com.f_scratch.bdash.mobile.analytics.Tracker getBdashTracker() {
        return bdashTracker;
    }
}
