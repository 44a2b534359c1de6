/*
 * Lets page JavaScript send Firebase Analytics events and user properties through two methods
 * marked @JavascriptInterface. Event parameters arrive as a JSON string, and bundleFromJson turns
 * them into a Bundle. A "hotel_cv" event sent while the application's hotel-ads flag is set gets
 * the item id and stay dates held on AppGlobals added to it. Those values and the flag are then
 * cleared, so they are used by one conversion only.
 */
package com.talbevia.skyticket.view

import timber.log.Timber
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.talbevia.skyticket.util.AppGlobals
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

/**
 * js から firebase analytics の `logEvent` や `setUserProperty` を呼び出すための JavaScriptInterface。
 */
class AnalyticsWebInterface(context: Context?) {
    companion object {
        /** Log Tag */
        const val TAG = "AnalyticsWebInterface"
    }

    /** FireBaseAnalytics インスタンス */
    private val mAnalytics = FirebaseAnalytics.getInstance(context!!)

    /**
     * イベントログを送信する
     *
     * @param name       イベント名
     * @param jsonParams json 形式のイベントパラメータ
     */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        val application = AppGlobals.application
        LOGD("logEvent:$name")

        // AppGlobals.application must be set before any call, because the !! throws otherwise.
        // Only this one event name, logged while the hotel-ads flag is on, takes the enriched
        // branch.
        if (application!!.isHotelAds() && "hotel_cv" == name) {
            val args = bundleFromJson(jsonParams)
            // Copies "revenue" into "value". {"revenue":"1200"} gives value "1200", but
            // {"revenue":1200} is parsed as an Int, so getString returns null and value is stored
            // as null.
            args.putString("value", args.getString("revenue"))
            if (application.itemId != null) {
                args.putString("item_id", application.itemId)
            }
            if (application.checkInDate != null) {
                args.putString("start_date", application.checkInDate)
            }
            if (application.checkOutDate != null) {
                args.putString("end_date", application.checkOutDate)
            }
            mAnalytics.logEvent(name, args)
            // Resetting after logging means a later "hotel_cv" without a fresh hotel-ads setup
            // goes through the plain branch and does not reuse an old item id or old dates.
            application.setHotelAds(false)
            application.itemId = null
            application.checkInDate = null
            application.checkOutDate = null
        } else {
            mAnalytics.logEvent(name, bundleFromJson(jsonParams))
        }
    }

    /**
     * ログ出力を行う (現在は何も出力しない)
     *
     * @param message メッセージ
     */
    private fun LOGD(message: String) {
    }

    /**
     * JSON を [Bundle] に変換する
     *
     * @param json JSON
     * @return 変換したBundle (解析に失敗した場合は空のBundle)
     */
    private fun bundleFromJson(json: String): Bundle {
        if (TextUtils.isEmpty(json)) {
            return Bundle()
        }

        val args = Bundle()
        try {
            val paramsJson = JSONObject(json)
            val keys = paramsJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // org.json yields Integer for whole numbers that fit in an int and Double for
                // decimals. Larger whole numbers (Long), booleans and nested objects or arrays
                // reach the warning branch and are dropped, e.g. {"n":3,"p":1.5,"f":true} keeps n
                // and p only.
                val value = paramsJson.get(key)
                if (value is String) {
                    args.putString(key, value)
                } else if (value is Int) {
                    args.putInt(key, value)
                } else if (value is Double) {
                    args.putDouble(key, value)
                } else {
                    Timber.tag(TAG).w("Value for key $key not one of [String, Integer, Double]")
                }
            }
            return args
        } catch (e: JSONException) {
            // A parse failure returns a new empty Bundle, so keys already copied before the
            // failure are discarded too.
            Timber.tag(TAG).w(e, "Failed to parse JSON, returning empty Bundle.")
            return Bundle()
        }
    }

    /**
     * UserProperty を設定する
     *
     * @param name ユーザープロパティ名
     * @param value ユーザープロパティ値
     */
    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        LOGD("setUserProperty:$name")
        // A null value is passed straight to Firebase.
        mAnalytics.setUserProperty(name, value)
    }

}
