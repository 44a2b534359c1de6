/*
 * Firebase messaging service that turns incoming data messages into a single system notification
 * and reports refreshed tokens. onMessageReceived hands the payload to displayNotifyMessage, which
 * applies the stored server-enable flag and starts a thread that runs notifyMessage. notifyMessage
 * takes the icon, channel, accent color and launch activity from the analytics SDK's Device
 * settings, and the sound and vibration flags from a private preferences file. It can add a
 * downloaded picture, then posts under a fixed id. onNewToken depends on onCreate having set the
 * notification helper, then passes the token to the attribution SDK, the notification helper and
 * the app tracker.
 */
package com.talbevia.skyticket.util

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import com.f_scratch.bdash.mobile.analytics.MobileSDKManager
import com.f_scratch.bdash.mobile.analytics.ScreenViewBuilder
import com.f_scratch.bdash.mobile.analytics.connect.DownloadClient
import com.f_scratch.bdash.mobile.analytics.model.Device
import com.f_scratch.bdash.mobile.analytics.notification.BDashNotification
import com.f_scratch.bdash.mobile.analytics.util.DeviceUtil
import com.f_scratch.bdash.mobile.analytics.util.LogUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Assigned in onCreate, which the service lifecycle runs before any callback; onNewToken
     * dereferences it with !!.
     */
    private var notification: BDashNotification? = null

    /**
     * A resourceId of 0 means the drawable was not found; image is filled only when it is
     * requested.
     */
    class ImagePack {
        var resourceId = 0
        var image: Bitmap? = null
    }

    private fun displayNotifyMessage(data: Map<String, String>) {

        LogUtil.s("[b-dash] >>onMessageReceived")

        // The server flag gates display only below API 26; it defaults to false, so on those
        // versions nothing shows until the preference is stored as true.
        if (Build.VERSION.SDK_INT < 26 && !isServerEnableNotification) {
            LogUtil.s("通知を受信しましたが server では無効化しているため表示しません")
            return
        }

        // message
        if (data["message"] != null) {
            val r = Thread({
                notifyMessage(data)
            }, "NotificationThread")
            r.start()
        }

        try {
            // The payload dump runs only in debuggable builds, and its exceptions are swallowed so
            // that logging cannot affect delivery.
            if (LogUtil.isDebuggable()) {
                for (key in data.keys) {
                    LogUtil.s(key + ":" + data[key])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fetched again on every access; the flags read through it default to false when absent.
     */
    private val preferences: SharedPreferences
        get() {
            val context = applicationContext

            return context.getSharedPreferences("com.f_scratch.bdash.mobile.analytics.notification", Context.MODE_PRIVATE)
        }

    private val isServerEnableNotification: Boolean
        get() {
            Log.d("fcm", ":isServerEnableNotification ")
            return preferences.getBoolean("serverEnable", false)
        }

    val isEnableSound: Boolean
        get() = preferences.getBoolean("useSound", false)

    val isEnableVibration: Boolean
        get() = preferences.getBoolean("useVib", false)

    override fun onCreate() {
        super.onCreate()
        notification = BDashNotification.getInstance(this)
    }

    /**
     * Called when message is received.
     *
     * @param message Remote Message
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.getData()

        displayNotifyMessage(data)

    }

    private fun notifyMessage(data: Map<String, String>) {
        Log.d("fcm", "notifyMessage: ")
        // The SDK's context, not the service, supplies resources and the notification manager.
        val context = MobileSDKManager.getInstance().context

        // small icon
        val small_icon_id = Device.getInstance().notification_icon

        // R.id... to resource name
        val resourceName = context.resources.getResourceName(small_icon_id)

        // loadImage is false, so only the resource id is resolved and no bitmap is decoded.
        val imagePack = resource2Bitmap(context, resourceName, false)

        var title: String?
        var message: String?
        var contents: String?
        var mediaUrl: String?
        var param: String?

        title = data["title"]
        message = data["message"]
        contents = data["contents"]
        mediaUrl = data["mediaUrl"]
        param = data["param"]

        // start create the NotificationBuilder
        var mBuilder: NotificationCompat.Builder? = null
        try {
            // On API 26+ the builder is bound to the SDK-configured channel id.
            if (Build.VERSION.SDK_INT >= 26) {
                mBuilder = NotificationCompat.Builder(
                    context,
                    Device.getInstance().channel_id
                )
            } else {
                mBuilder = NotificationCompat.Builder(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // small icon
        val iconId: Int
        try {
            iconId =
                if (imagePack != null && imagePack.resourceId != 0) imagePack.resourceId else {
                    LogUtil.s("small icon is app default.")
                    getNotificationSmallIcon(
                        context
                    )
                }

            mBuilder.setSmallIcon(iconId)
            val nid = Device.getInstance().notification_icon_accent_color

            if (nid != null) {
                try {
                    // The color is parsed as a decimal int, so "-16776961" sets 0xff0000ff, while
                    // a hex string such as "#FF0000" throws and the notification keeps the default
                    // color.
                    val colorid = Integer.parseInt(nid)
                    mBuilder.setColor(colorid)
                    LogUtil.s(String.format(">>set accent color: 0x%x", colorid))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            if (title != null) mBuilder.setContentTitle(title)
            if (message != null) mBuilder.setContentText(message)
            mBuilder.setWhen(System.currentTimeMillis())
            mBuilder.setAutoCancel(true)

            try {
                // If no launch activity is set or the intent fails, the exception is swallowed and
                // the notification has no tap action.
                val action = Device.getInstance().notification_launchActivity
                mBuilder.setContentIntent(
                    createPendingIntent(
                        context,
                        action,
                        1,
                        contents,
                        param
                    )
                )
            } catch (_e: Exception) {
            }

            if (isEnableSound) {
                mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            }
            if (isEnableVibration) {
                // The vibration pattern waits 100 ms, vibrates 300 ms, pauses 500 ms and vibrates
                // 200 ms.
                mBuilder.setVibrate(getVibrationPattern())
            }

            // big picture and large icon from the downloaded image
            if (!TextUtils.isEmpty(mediaUrl)) {
                try {
                    // A failed or null download is caught below, and the notification is still
                    // posted without a picture.
                    val image =
                        DownloadClient.downloadAndConvertToRichImage(mediaUrl)
                            ?: throw Exception("image error")

                    val style = NotificationCompat.BigPictureStyle(mBuilder)
                    style.bigPicture(image)
                    // Clearing the large icon in the expanded style keeps the picture from showing
                    // twice when the notification is expanded.
                    style.bigLargeIcon(null as Bitmap?)
                    if (message != null)
                        style.setSummaryText(message)

                    mBuilder.setLargeIcon(image)
                } catch (_e: Exception) {
                    _e.printStackTrace()
                }

            }

            // Without the POST_NOTIFICATIONS grant nothing is posted; the check uses the service
            // context.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            val nmcompat = NotificationManagerCompat.from(context)
            // The fixed id 1 makes each new notification replace the one before it.
            nmcompat.notify(1, mBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token goes to the attribution SDK first, then to the notification helper, which
        // stores it before registering.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        Timber.d("MyFirebaseMessagingService", "FCM token: $token")
        Log.d("MyFirebaseMessagingService", "FCM token: $token")
        notification!!.storeFCMToken(this, token)
        try {
            notification!!.registerNotification()
        } catch (err: Exception) {
            err.printStackTrace()
        }
        val application = AppGlobals.application
        // AppGlobals.application must already be set, or this throws.
        val tracker = application!!.tracker
        tracker.setScreenName("外部データ紐付け")
        // Sends a screen view that links the token under the "notificationId" key.
        tracker.setRelationalKey("notificationId", token)
        tracker.send(ScreenViewBuilder().build())
    }

    companion object {

        /**
         * Resource(drawable)名から ImagePack を作成するコードです。
         */
        private fun resource2Bitmap(
            context: Context,
            fileName: String?,
            loadImage: Boolean
        ): ImagePack? {
            // A null name gives null; a name that matches no drawable still returns a pack with
            // resourceId 0 unless the image was requested.
            if (fileName == null) return null

            val res = ImagePack()
            val segments = fileName.split("/").dropLastWhile({ it.isEmpty() }).toTypedArray()
            if (segments == null) return null

            // get resource id from drawable name
            res.resourceId = getDrawableId(
                context,
                segments[segments.size - 1].replace(".png", "").replace(".PNG", "")
            )

            // get pictures
            if (loadImage) {
                res.image = BitmapFactory.decodeResource(context.resources, res.resourceId)
                // Decoding a missing resource yields null, so a requested image that fails drops
                // the whole pack.
                if (res.image == null) return null
            }

            return res
        }


        private fun createPendingIntent(
            context: Context, className: String,
            requestCode: Int, contents: String?, param: String?
        ): PendingIntent {
            val intent = createIntent(context, className, contents, param)
            val pendingIntent = PendingIntent
                .getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            return pendingIntent!!
        }

        private fun getDrawableId(context: Context, strResName: String): Int {
            val my_res = context.resources
            // getIdentifier returns 0 when no drawable has that name.
            return my_res.getIdentifier(strResName, "drawable", context.packageName)
        }

        private fun getNotificationSmallIcon(context: Context): Int {
            val info = DeviceUtil.getApplicationInfo(context)
            return info.icon
        }

        private fun getVibrationPattern(): LongArray {
            // In Android vibration patterns the first value is a delay and the values then
            // alternate between on and off durations, in milliseconds.
            return longArrayOf(100, 300, 500, 200)
        }

        fun createIntent(
            context: Context?, className: String?,
            contents: String?, param: String?
        ): Intent {
            val result = Intent()
            // Builds an explicit intent for className inside the context's package; a null context
            // or class name throws here.
            result.setClassName(context!!, className!!)
            result.putExtra("contents", contents)
            result.putExtra("param", param)
            return result
        }
    }

}
