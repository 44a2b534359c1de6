/*
 * Runs a three-tab screen whose tabs each hold a RootFragment rooted at a flight, my-page or
 * settings fragment, and feeds it links from launch intents, deferred deep links and tab taps.
 * onCreate copies callback or notification links into AppGlobals as the jump URL, builds the tabs,
 * and resets review counters when the stored app version is missing or lower. onStart and onStop
 * add and remove a preference listener that passes deep links to handleDeepLink. onPause schedules
 * a 30-minute check that may fetch airports and post a notice built from the tracked search URL,
 * and onResume cancels it. switchTab, getActiveFragment and getSelectedTag all rely on the tags
 * "tab1", "tabA" and "tab3" matching the tab indicator tags.
 */
package com.talbevia.skyticket.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;
import androidx.fragment.app.FragmentTransaction;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.wallet.PaymentDataRequest;
import com.talbevia.skyticket.R;
import com.talbevia.skyticket.fragment.FlightFragment;
import com.talbevia.skyticket.fragment.MypageFragment;
import com.talbevia.skyticket.fragment.RootFragment;
import com.talbevia.skyticket.fragment.SettingFragment;
import com.talbevia.skyticket.util.AppGlobals;
import com.talbevia.skyticket.view.GooglePayWebInterface;

/**
 * Owns the tab host, the promotion timer and the deep-link listener; it must be a FragmentActivity
 * because the tab host and switchTab use its support fragment manager.
 */
public class MainActivity extends FragmentActivity {
    /** Lets a tab screen's web page ask its activity for the first tab. */
    public interface OnWebViewBackPressedListener {
        void onWebViewWantsToSwitchTabs();
    }

    /**
     * Set up in onCreate; its widget children carry the tag strings that getSelectedTag and
     * switchTab compare, so methods reading it need onCreate to have run.
     */
    private FragmentTabHost tabHost;
	/**
	 * Inflates the custom tab layout, fills in its label and icon, and tags the root view;
	 * onTabButton reads that view tag, so it must equal the tab spec tag given to addTab.
	 */
	private static LinearLayout createTabView(Context context, String text, int viewResId, String tag) {
        LinearLayout view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        view.setTag(tag);
        ((TextView)view.findViewById(R.id.txvTab)).setText(text);
        ((ImageView)view.findViewById(R.id.imvTab)).setImageResource(viewResId);
        return view;
    }
    /**
     * Hold the latest delayed promotion check so onResume can remove it; each
     * schedulePromotionNotice call replaces both fields.
     */
    private Handler handler;
    private Runnable runnable;
    //アプリ全体のグローバル変数
    AppGlobals globals;
    /**
     * Returns the first non-hidden fragment among the three tags, checked in the order tab1, tabA,
     * tab3, and null when none is added or all are hidden; callers here call methods on the result
     * without a null check.
     */
    private RootFragment getActiveFragment() {
        FragmentManager fm = getSupportFragmentManager();
        RootFragment fragment1 = (RootFragment)fm.findFragmentByTag("tab1");
        RootFragment fragment2 = (RootFragment)fm.findFragmentByTag("tabA");
        RootFragment fragment3 = (RootFragment)fm.findFragmentByTag("tab3");
        if (fragment1 != null && !fragment1.isHidden()) {
            return fragment1;
        } else if (fragment2 != null && !fragment2.isHidden()) {
            return fragment2;
        } else if (fragment3 != null && !fragment3.isHidden()) {
            return fragment3;
        }
        return null;
    }

    /**
     * Finds the tab whose view switchTab marked selected and returns its tag; with no tab selected
     * it returns an empty string, so onTabButton then treats any tap as a switch.
     */
    private String getSelectedTag() {
        int numberOfTabs = tabHost.getTabWidget().getChildCount();
        for (int i=0; i<numberOfTabs; i++) {
            if (tabHost.getTabWidget().getChildAt(i).isSelected()) {
                return (String)tabHost.getTabWidget().getChildAt(i).getTag();
            }
        }
        return "";
    }

    /**
     * Opened in onCreate on the deferred deep link preference file; the listener is only
     * registered between onStart and onStop, so changes while stopped are not handled.
     */
    private SharedPreferences preferences;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    /**
     * Called for every key changed in that file, but only the "deeplink" key is passed on;
     * getString returns null when the key has been removed.
     */
    private void onDeepLinkChanged(SharedPreferences prefs, String key) {
        Log.d("DEEPLINK_LISTENER", "Deep link changed");
        if ("deeplink".equals(key)) {
            String deeplink = prefs.getString(key, null);
            Log.d("DEEPLINK_LISTENER", "Deep link retrieved: " + deeplink);
            handleDeepLink(deeplink);
        }
    }

    /**
     * Builds one transaction that hides the other two tagged fragments and shows the requested
     * one, creating it on first use with a "root" argument naming its start fragment class. For
     * example switchTab("tabA") with only tab1 added hides tab1 and adds a RootFragment rooted at
     * MypageFragment under "tabA". An unknown tag commits an empty transaction and the loop below
     * deselects every tab view.
     */
    private void switchTab(String selectTag) {
        FragmentManager fm = getSupportFragmentManager();
        RootFragment fragment1 = (RootFragment) fm.findFragmentByTag("tab1");
        RootFragment fragment2 = (RootFragment) fm.findFragmentByTag("tabA");
        RootFragment fragment3 = (RootFragment) fm.findFragmentByTag("tab3");

        // Hides, adds and shows go into one transaction so the whole switch applies together on
        // commit.
        FragmentTransaction ft = fm.beginTransaction();
        if (selectTag.equalsIgnoreCase("tab1")) {
            if (fragment2 != null) {
                ft.hide(fragment2);
            }
            if (fragment3 != null) {
                ft.hide(fragment3);
            }
            if (fragment1 == null) {
                Bundle b = new Bundle();
                b.putString("root", FlightFragment.class.getName());
                fragment1 = new RootFragment();
                fragment1.setArguments(b);

                ft.add(R.id.content, fragment1, "tab1");
            } else {
                ft.show(fragment1);
            }
        } else if (selectTag.equalsIgnoreCase("tabA")) {
            if (fragment1 != null) {
                ft.hide(fragment1);
            }
            if (fragment3 != null) {
                ft.hide(fragment3);
            }
            if (fragment2 == null) {
                Bundle b = new Bundle();
                b.putString("root", MypageFragment.class.getName());
                fragment2 = new RootFragment();
                fragment2.setArguments(b);

                ft.add(R.id.content, fragment2, "tabA");
            } else {
                ft.show(fragment2);
            }
        } else if (selectTag.equalsIgnoreCase("tab3")) {
            if (fragment1 != null) {
                ft.hide(fragment1);
            }
            if (fragment2 != null) {
                ft.hide(fragment2);
            }
            if (fragment3 == null) {
                Bundle b = new Bundle();
                b.putString("root", SettingFragment.class.getName());
                fragment3 = new RootFragment();
                fragment3.setArguments(b);

                ft.add(R.id.content, fragment3, "tab3");
            } else {
                ft.show(fragment3);
            }
        }
        // commit schedules the transaction; the selection loop below runs without waiting for it
        // to execute.
        ft.commit();

        //タブの選択状態をセット
        int numberOfTabs = tabHost.getTabWidget().getChildCount();
        for (int i=0; i<numberOfTabs; i++) {
            if (selectTag.equalsIgnoreCase((String)tabHost.getTabWidget().getChildAt(i).getTag())) {
                tabHost.getTabWidget().getChildAt(i).setSelected(true);
            } else {
                tabHost.getTabWidget().getChildAt(i).setSelected(false);
            }
        }
    }


    /**
     * Lets fragments move to the my-page tab by the same path a tap on that tab takes.
     */
    public void changeTabMypage() {
        switchTab("tabA");
    }

    /**
     * Opens the language picker with flgSetting set; overridePendingTransition must come right
     * after startActivity to apply the slide-up animation to that transition.
     */
    public void modalSelectLanguage() {
        Intent intent = new Intent(MainActivity.this, SelectLangActivity.class);
        intent.putExtra("flgSetting", true);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_bottom_enter, R.anim.slide_non);
    }
    /**
     * Written by AirportFetchTask.onPostExecute and read by sendPromotionNotice, so each notice
     * shows the most recently built message; stays empty until a fetch builds one.
     */
    private String pendingMessage = "";
    //通知を表示
    public void sendPromotionNotice() {
        // Tapping the notice starts this activity with the tracked URL in the "link" extra, which
        // onCreate turns into the jump URL when the activity is created from it; FLAG_ONE_SHOT
        // lets the PendingIntent fire once and FLAG_IMMUTABLE stops others from filling in the
        // intent.
        try {
            String track_url = globals.getTrackUrl();
            Log.d("sendNoticeToExitUser",  "track_url:" + track_url);
            Intent notificationIntent = new Intent(MainActivity.this, MainActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("link", track_url);

            PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            // Channel ID
            String CHANNEL_ID = "my_channel_01";

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder notificationBuilder;
            // From Android 8.0 a notification must name a channel, so the high-importance channel
            // is created first and the same ID is used each time.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Create the NotificationChannel
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "SkyticketSalesPromotion1", importance);
                mNotificationManager.createNotificationChannel(mChannel);

                // Build the notification
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.logo_center)//通知のアイコン
                        .setContentTitle("航空券をご購入予定のお客様へ")//通知のタイトル
                        .setContentText(pendingMessage)//通知の内容
                        .setAutoCancel(true)//タップすれば通知を消す
                        .setChannelId(CHANNEL_ID);
            } else {
                // Older systems take no channel and show the launcher icon instead.
                notificationBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher)//通知のアイコン
                        .setContentTitle("航空券をご購入予定のお客様へ")//通知のタイトル
                        .setContentText(pendingMessage)//通知の内容
                        .setAutoCancel(true);//タップすれば通知を消す
            }
            Notification notification = notificationBuilder
                    .setContentIntent(intent)
                    .build();
            // The fixed ID 1 means a new notice replaces any earlier one still shown.
            mNotificationManager.notify(1, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the link as a URI and, when its decoded query begins with "url=", loads the rest of
     * the query in the visible tab. Everything after the prefix is kept, so a query "url=X&y=1"
     * loads "X&y=1". A string that new URL rejects is printed and ignored; a link with no query
     * does nothing.
     */
    public void handleDeepLink(String _url) {
        Log.d("DEEPLINK", _url);
        //URIオブジェクトを作ってからゲットパラメタを取ってくる
        URI uri = URI.create(_url);
        String query = uri.getQuery();
        if (query == null) return;
        if (query.startsWith("url=")) {
            String url = query.substring(4);
            try {
                URL url2 = new URL(url);
                String finalUrl = url2.toString();
                getActiveFragment().changeWeb(finalUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the check 30 minutes ahead on a Handler bound to the calling thread's looper. The run
     * stops if push is off, no URL is tracked, or the URL equals the last one handled; otherwise
     * the URL is recorded as previous before the fetch, so one search triggers at most one fetch
     * even if that fetch fails.
     */
    public void schedulePromotionNotice() {
        //30分 1800000msec
        handler = new Handler();
        handler.postDelayed(runnable=new Runnable() {
            @Override
            public void run() {
                try {
                    if (!globals.getPushEnable()) {
                        return;
                    }

                    String track_url = globals.getTrackUrl();
                    if (track_url.equals("")) {
                        return;
                    }
                    if (track_url.equals(globals.getPrevTrackUrl())) {
                        return;
                    }
                    globals.setPrevTrackUrl(track_url);

                    new AirportFetchTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1800000);
    }

    /**
     * Downloads the airport list on a background thread; onPostExecute then runs on the main
     * thread, maps the tracked URL's airport IDs to names and builds pendingMessage.
     */
    class AirportFetchTask extends AsyncTask<String, Void, String> {
        /**
         * Expects an object with a "response" member and returns its "data" array; null, empty or
         * unparsable input, or any "error" member in the response, gives null.
         */
        private JSONArray parseAirports(String strJSON) {
            if (strJSON == null) {
                return null;
            }
            if (strJSON.length() == 0) {
                return null;
            }
            try {
                JSONObject parent = new JSONObject(strJSON);
                JSONObject response = parent.getJSONObject("response");

                boolean hasError = response.has("error");
                if (hasError) {
                    JSONObject error = response.getJSONObject("error");
                    JSONArray errorArray = error.getJSONArray("error_info");
                    JSONObject error_info = errorArray.getJSONObject(0);
                    int error_type = error_info.getInt("error_type");
                    if (error_type == 1) {
                        return null;
                    }
                    String error_message = error_info.getString("error_message");
                    return null;
                }
                JSONArray dataArray = response.getJSONArray("data");
                return dataArray;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected String doInBackground(String... strings) {
            String body = "";
            try {
                URL url = new URL("https://travel.example/api/api_request.php");
                HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(20000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setUseCaches(false);
                connection.connect();
                // POSTデータ送信処理
                OutputStream os = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                String body_params = "account=YOUR_ACCOUNT_ID&method=getairport";
                writer.write(body_params);
                // Flushing and closing send the whole body before getInputStream waits for the
                // reply.
                writer.flush();
                writer.close();
                os.close();
                // 受信
                InputStream iis = connection.getInputStream();

                // No charset is named, so the platform default is used, which on Android is UTF-8.
                InputStreamReader isr = new InputStreamReader(iis);
                BufferedReader br = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                body = sb.toString();
                iis.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e) {
            }
            return body;
        }

        @Override
        protected void onPostExecute(String body) {
            if (body == null) {
                return;
            }
            try {
                if (body.equals("")) {
                    return;
                }
                // Splits the tracked URL's query into name/value pairs; a repeated name keeps its
                // last value, and bracketed names such as "departure_date[m]" are stored
                // literally.
                Map<String, String> track_url_map = new HashMap<String, String>();
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(globals.getTrackUrl());
                for (UrlQuerySanitizer.ParameterValuePair oneParam: sanitizer.getParameterList()) {
                    track_url_map.put(oneParam.mParameter, oneParam.mValue);
                }
                // A missing departure ID leaves null here, which throws at the comparison below
                // and ends in the catch without a notice.
                String dep_airport_id = track_url_map.get("departure_airport_id");//出発地点ID
                Log.d("dep_airport_id", dep_airport_id);
                JSONArray airports = parseAirports(body);
                if (airports == null) {
                    return;
                }
                String dep_airport_name = "";
                // Each element of data is an object with an "airports" array; break leaves only
                // the inner loop, so later elements are still scanned and a later match replaces
                // the name.
                for (int i=0; i<airports.length(); i++) {
                    JSONObject oneCountry = airports.getJSONObject(i);
                    JSONArray airportArr = oneCountry.getJSONArray("airports");
                    for (int j=0; j<airportArr.length(); j++) {
                        JSONObject oneAirport = airportArr.getJSONObject(j);
                        String airport_id = oneAirport.getString("airport_id");
                        if (dep_airport_id.equals(airport_id)) {
                            dep_airport_name = oneAirport.getString("airport_name");
                            break;
                        }
                    }
                }

                // Same lookup as above for the arrival ID, with the same null and repeat
                // behaviour.
                String arr_airport_id = track_url_map.get("arrival_airport_id");//到着地点ID
                String arr_airport_name = "";
                for (int i=0; i<airports.length(); i++) {
                    JSONObject oneCountry = airports.getJSONObject(i);
                    JSONArray airportArr = oneCountry.getJSONArray("airports");
                    for (int j=0; j<airportArr.length(); j++) {
                        JSONObject oneAirport = airportArr.getJSONObject(j);
                        String airport_id = oneAirport.getString("airport_id");
                        if (arr_airport_id.equals(airport_id)) {
                            arr_airport_name = oneAirport.getString("airport_name");
                            break;
                        }
                    }
                }

                // Month and day come from the bracketed date parameters and may be null when the
                // search URL lacks them.
                String dep_y_ = track_url_map.get("departure_date[y]");//出発日時(年)
                String dep_m_ = track_url_map.get("departure_date[m]");//出発日時(月)
                String dep_d_ = track_url_map.get("departure_date[d]");//出発日時(日)

                String dep_month = dep_m_;
                String dep_day = dep_d_;
                // An empty name means the ID was not found in the list, so no notice is sent.
                if (dep_airport_name == "") {
                    return;
                }
                if (arr_airport_name == "") {
                    return;
                }

                // With month "3", day "15" and names A and B the message is "3/15 A→B" plus the
                // question; without a date only "A→B" and the question remain.
                if (dep_month != null && dep_day != null) {
                    pendingMessage = dep_month + "/" + dep_day + " " + dep_airport_name + "→" + arr_airport_name + " こちらをまだ検討中ですか？";
                } else {
                    pendingMessage = dep_airport_name + "→" + arr_airport_name + " こちらをまだ検討中ですか？";
                }
                Log.d("message_body:", pendingMessage);
                if (!pendingMessage.equals("")) {
                    sendPromotionNotice();//通知を表示
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs once per process thanks to the isInit guard, so later activity creations reuse
        // the loaded globals.
        globals = (AppGlobals)this.getApplication();
		if (!globals.isInit()) {
			globals.init();
        }
        //PayPayのコールバックから開かれたか判定
        Uri ur = getIntent().getData();
        // Only a data URI with the callback scheme and host checked below is used; its "redirect"
        // parameter becomes the jump URL, and a missing parameter stores null.
        if (ur != null) {
            if ("skyticket".equals(ur.getScheme())) {
                if ("paypay_callback".equals(ur.getHost())) {
                    String redirect = ur.getQueryParameter("redirect");
                    globals.setJumpUrl(redirect);
                }
            }
        }
        //プッシュ通知から開かれたか判定
        Bundle extras = getIntent().getExtras();
        // "contents" wins over "link"; "link" is the extra that sendPromotionNotice puts on its
        // intent.
        if (extras != null) {
            if (getIntent().getStringExtra("contents") != null) {
                globals.setJumpUrl(getIntent().getStringExtra("contents"));
            } else if (getIntent().getStringExtra("link") != null) {
                globals.setJumpUrl(getIntent().getStringExtra("link"));
            }
        }
        // Clears every notice this app is showing, including a promotion notice, whenever the
        // activity is created.
        NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager != null) {
            notificationManager.cancelAll();  //すべての通知を削除
        }

		setContentView(R.layout.activity_main);
        // The listener is built here but only registered in onStart, once this field is set.
        preferences = this.getSharedPreferences( "google.analytics.deferred.deeplink.prefs", MODE_PRIVATE );
        //アクションリスナー
        preferenceListener = (sharedPrefs, key) -> onDeepLinkChanged(sharedPrefs, key);
        tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
        // setup must come before addTab; R.id.content is also the container switchTab adds
        // fragments to.
        tabHost.setup(this, getSupportFragmentManager(), R.id.content);

        //タブを作成
        TabHost.TabSpec tabSpec = null;

        //予約
        tabSpec = tabHost.newTabSpec("tab1");

		// The label comes from the localize map, and the tag passed to createTabView must equal
		// the spec tag for onTabButton and switchTab to work.
		View tabIndicator = createTabView(this, globals.getLocalizeMap().get("tab_reservation"), R.drawable.ic_reservation_selector, "tab1");
		tabSpec.setIndicator(tabIndicator);
		Bundle b = new Bundle();
		b.putString("root", FlightFragment.class.getName());
		tabHost.addTab(tabSpec, RootFragment.class, b);

        //MyPage
		tabSpec = tabHost.newTabSpec("tabA");

		tabIndicator = createTabView(this, globals.getLocalizeMap().get("tab_mypage"), R.drawable.ic_mypage_selector, "tabA");
		tabSpec.setIndicator(tabIndicator);
		b = new Bundle();
		b.putString("root", MypageFragment.class.getName());
		tabHost.addTab(tabSpec, RootFragment.class, b);

		//Settings
		tabSpec = tabHost.newTabSpec("tab3");

		tabIndicator = createTabView(this, globals.getLocalizeMap().get("tab_settings"), R.drawable.ic_setting_selector, "tab3");
		tabSpec.setIndicator(tabIndicator);
		b = new Bundle();
		b.putString("root", SettingFragment.class.getName());
		tabHost.addTab(tabSpec, RootFragment.class, b);

        int numberOfTabs = tabHost.getTabWidget().getChildCount();
        Log.d("numberOfTabs=", "" + numberOfTabs);
        // Returning true on ACTION_UP keeps the tab view from completing its own click, so tab
        // changes go through onTabButton instead of the tab host; other actions fall through to
        // the view.
        for (int i=0; i<numberOfTabs; i++) {
            tabHost.getTabWidget().getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        MainActivity.this.onTabButton(v);
                        return true;
                    }
                    return false;
                }
            });
            tabHost.getTabWidget().getChildAt(i).setFocusable(false);
        }

        // A stored version of 0 counts as first launch and resets the review flag and start count.
        // Otherwise a lower stored version, such as 90 against 93, also resets them, a higher one
        // keeps them, and both overwrite the stored value with 93.
        if (globals.getAppVersion() != 0) {
            Integer compareVersion = globals.getAppVersion();
            Integer currentVersion = 93;
            Log.d("compareVersion", String.valueOf(compareVersion));
            Log.d("currentVersion", String.valueOf(currentVersion));
            if (compareVersion == currentVersion) {
                Log.d("compVersion", "現在のバージョンと同じです");
            } else {
                if (compareVersion >= currentVersion) {
                    Log.d("compVersion", "現在のバージョンより上です");
                } else {
                    Log.d("compVersion", "現在のバージョンより下です");
                    globals.setReviewStart(false);
                    globals.setStartCount(0);
                }
                globals.setAppVersion(93);
            }
        } else {
            globals.setReviewStart(false);//初回起動時にFalseにリセットする
            globals.setStartCount(0);//初回起動時に0にリセットする
            globals.setAppVersion(93);
        }

        //Android Inapp Update
        update.UpdateChecker appUpdateManager = update.UpdateChecker.getInstance(this.getApplicationContext());
        appUpdateManager.setMajorUpdateMode(update.UpdateMode.FORCE);
        appUpdateManager.setMinorUpdateMode(update.UpdateMode.FORCE);
        appUpdateManager.setPatchUpdateMode(update.UpdateMode.FORCE);
        appUpdateManager.setRevisionUpdateMode(update.UpdateMode.NONE);
        appUpdateManager.setLanguage(update.UpdateLanguage.JA);
        appUpdateManager.checkForUpdate(this, update.UpdateTiming.IMMEDIATELY, "https://travel.example/api/api_request.php?account=YOUR_ACCOUNT_ID&method=getandroidappversion");
    }

    /**
     * Back is offered first to the visible tab's toBack, then to its popBackStack; if both return
     * false the default handling runs, which closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getActiveFragment().toBack()) {
                return true;
            } else if (getActiveFragment().popBackStack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent i) {
        super.onNewIntent(i);

        setIntent(i);
    }

    @Override
    protected void onPause() {
        super.onPause();

        schedulePromotionNotice();
    }

    @Override
    public void onResume() {
        super.onResume();
        Integer startCount = globals.getStartCount() + 1;
        globals.setStartCount(startCount);

        //定期実行を解除する。
		if (handler != null && runnable != null) {
	        handler.removeCallbacks(runnable);
		}
    }

    @Override
    protected void onStart() {
        super.onStart();
        preferences.registerOnSharedPreferenceChangeListener( preferenceListener );
    }

    @Override
    protected void onStop() {
        super.onStop();
        preferences.unregisterOnSharedPreferenceChangeListener( preferenceListener );
    }

    /**
     * A tap on the already selected tab returns that tab to its home page; a tap on another tab
     * switches to it.
     */
    public void onTabButton(View v) {
        String currentSelectedTag = getSelectedTag();
        Log.d("currentSelectedTag=", currentSelectedTag);
        String selectTag = (String)v.getTag();
        Log.d("selectTag=", ""+selectTag);
        if (currentSelectedTag.equalsIgnoreCase(selectTag)) {
            //タブがすでに選択されている前提でのタッチイベントにつきpop to root
            getActiveFragment().toHome();
        } else {
            switchTab(selectTag);
        }
    }

    /** Asks the wallet for the page's payment and hands its answer back to the page. */
    public void loadPaymentData(GooglePayWebInterface gpwi, String requestJson) {
        // The request is posted to the UI thread so this can be called from any thread, and built
        // from the page's JSON; the listener is tied to this activity, and only a successful
        // result is passed back as JSON, so failure or cancel sends nothing to the page.
        runOnUiThread(() -> gpwi.getPaymentsClient().loadPaymentData(PaymentDataRequest.fromJson(requestJson))
            .addOnCompleteListener(this, task -> {
                if (task.isSuccessful()) {
                    gpwi.setLoadPaymentDataResponse(task.getResult().toJson());
                }
            }));
    }
}
