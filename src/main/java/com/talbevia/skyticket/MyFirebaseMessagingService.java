/*
 * Turns incoming push data messages into system notifications and keeps the push token registered.
 * onMessageReceived passes the data map to handleMessage. On Android 8.0 and later, or when the
 * stored server flag is on, handleMessage starts a thread that runs showNotification.
 * showNotification reads device settings from the analytics SDK's Device singleton and the sound
 * and vibration switches from a private preferences file, then posts a notification whose tap
 * opens the configured activity. onCreate must run before onNewToken, since onNewToken uses the
 * notification helper that onCreate obtains.
 */
package com.talbevia.skyticket;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.appsflyer.AppsFlyerLib;
import com.f_scratch.bdash.mobile.analytics.MobileSDKManager;
import com.f_scratch.bdash.mobile.analytics.ScreenViewBuilder;
import com.f_scratch.bdash.mobile.analytics.Tracker;
import com.f_scratch.bdash.mobile.analytics.connect.DownloadClient;
import com.f_scratch.bdash.mobile.analytics.model.Device;
import com.f_scratch.bdash.mobile.analytics.notification.BDashNotification;
import com.f_scratch.bdash.mobile.analytics.util.DeviceUtil;
import com.f_scratch.bdash.mobile.analytics.util.LogUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set in onCreate and used by onNewToken to store the new token and re-register for
     * notifications; it stays null until onCreate has run.
     */
    private BDashNotification notification;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        handleMessage(message.getData());
    }

    /**
     * Builds an explicit intent for the activity named by className and carries the message's
     * contents and param values as extras of the same names, so the opened activity can read what
     * the push sent.
     */
    static Intent createIntent(Context context, String className, String contents, String param) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        intent.putExtra("contents", contents);
        intent.putExtra("param", param);
        return intent;
    }

    private static PendingIntent createPendingIntent(Context context, String className, int reqCode, String contents, String param) {
        // FLAG_UPDATE_CURRENT with a fixed request code reuses any existing pending intent for the
        // same target and replaces its extras, so a tap opens the latest message's contents;
        // FLAG_IMMUTABLE keeps the receiving side from altering the intent.
        PendingIntent pi = PendingIntent.getActivity(context, reqCode, createIntent(context, className, contents, param), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pi;
    }

    private void handleMessage(Map<String,String> message) {
        LogUtil.s("[b-dash] >>onMessageReceived");

        String content = message.get("message");

        // From Android 8.0 (API 26) the notification is shown whatever the stored server flag
        // says; on older versions the flag must be true, otherwise the method returns before the
        // debug logging below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                || isServerEnabled()) {
            // A payload without a message key produces no notification, but its keys are still
            // logged in debug builds.
            if (content != null) {
                // Building the notification may download an image, so it runs on its own thread
                // instead of blocking the caller.
                Thread thread = new Thread(() -> notifyAsync(message), "NotificationThread");
                thread.start();
            }
        }
        else {
            LogUtil.s("通知を受信しましたが server では無効化しているため表示しません");
            return;
        }

        try {
            // Dumps every key and value of the payload only when the SDK reports a debuggable
            // build; any failure here is printed and does not affect the notification thread
            // already started.
            if(LogUtil.isDebuggable()) {
                Set keys = message.keySet();
                Iterator iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String key = (String)iterator.next();
                    String value = message.get(key);
                    LogUtil.s(key + ":" + value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a drawable by name in this app's package; getIdentifier returns 0 when no such
     * drawable exists, and showNotification then falls back to the app icon.
     */
    private static int getDrawableId(Context context, String resource) {
        return context.getResources().getIdentifier(
                resource, "drawable", context.getPackageName());
    }

    private static int getAppIconId(Context context) {
        return DeviceUtil.getApplicationInfo(context).icon;
    }

    /**
     * All three switches below read from this one private preferences file; a key that was never
     * written reads as false, so sound, vibration and the server flag are off by default.
     */
    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.f_scratch.bdash.mobile.analytics.notification", Context.MODE_PRIVATE);
    }

    /**
     * In Android's vibration pattern the first value is the delay before starting and the rest
     * alternate on and off, so this waits 100 ms, vibrates 300 ms, pauses 500 ms and vibrates 200
     * ms.
     */
    private static long[] getVibratePattern() {
        return new long[] {
                100, 300, 500, 200
        };
    }

    /**
     * Result of loadSmallIcon: the drawable id, plus the decoded bitmap only when loading was
     * requested.
     */
    private static class IconInfo {
        Bitmap largeIcon;
        int iconResId;
    }

    private boolean isServerEnabled() {
        SharedPreferences pref = getPreferences(getApplicationContext());
        return pref.getBoolean("serverEnable", false);
    }

    public boolean isSoundEnabled() {
        SharedPreferences pref = getPreferences(getApplicationContext());
        return pref.getBoolean("useSound", false);
    }

    public boolean isVibrationEnabled() {
        SharedPreferences pref = getPreferences(getApplicationContext());
        return pref.getBoolean("useVib", false);
    }

    private void notifyAsync(Map message) {
        showNotification(message);
    }

    private void showNotification(Map<String,String> data) {
        // Uses the context held by the SDK manager rather than the service's own, with the Device
        // singleton supplying the channel id, icon path, accent color and launch activity.
        Context context = MobileSDKManager.getInstance().getContext();
        Device device = Device.getInstance();

        // Only the resource id is needed for the small icon, so no bitmap is decoded.
        IconInfo smallIconInfo =
                loadSmallIcon(
                        context,
                        Device.getInstance().notification_icon,
                        /*load bitmap*/false);

        String title = data.get("title");
        String message = data.get("message");
        String contents = data.get("contents");
        String mediaUrl = data.get("mediaUrl");
        String param = data.get("param");

        try {
            // From Android 8.0 a notification needs a channel, so the builder takes the channel id
            // from Device; older versions use the constructor without one.
            NotificationCompat.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    new NotificationCompat.Builder(context, device.channel_id) :
                    new NotificationCompat.Builder(context);

            // set icon
            int smallIconId;
            if (smallIconInfo != null && smallIconInfo.iconResId != 0) {
                smallIconId = smallIconInfo.iconResId;
            }
            else {
                LogUtil.s("small icon is app default.");
                smallIconId = getAppIconId(context);
            }
            builder.setSmallIcon(smallIconId);

            // set icon accent color
            String colorString = device.notification_icon_accent_color;
            // The stored color is parsed as a decimal integer, for example "16711680" logs as
            // 0xff0000; a string that does not parse is caught and the accent color is left unset.
            if (colorString != null) {
                try {
                    int color = Integer.parseInt(colorString);
                    builder.setColor(color);
                    LogUtil.s(String.format(">>set accent color: 0x%x", color));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (title != null) {
                builder.setContentTitle(title);
            }
            if (message != null) {
                builder.setContentText(message);
            }

            // set notification time
            builder.setWhen(System.currentTimeMillis());

            builder.setAutoCancel(true);

            // If the pending intent cannot be created the notification is still posted, only
            // without a tap action.
            try {
                PendingIntent pi = createPendingIntent(context, device.notification_launchActivity, 1, contents, param);
                builder.setContentIntent(pi);
            }
            catch (Exception e) { }

            if (isSoundEnabled()) {
                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                builder.setSound(alarmSound);
            }
            if (isVibrationEnabled()) {
                builder.setVibrate(getVibratePattern());
            }

            // When a mediaUrl is present, the downloaded image is shown as a big picture with the
            // message as summary and also as the collapsed large icon. bigLargeIcon(null) hides
            // the large icon when the notification is expanded, so the image is not shown twice. A
            // failed or null download is caught and the plain notification is posted instead.
            if (!TextUtils.isEmpty(mediaUrl)) {
                try {
                    Bitmap image = DownloadClient.downloadAndConvertToRichImage(mediaUrl);
                    if (image == null) throw new Exception("image error");

                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(builder);
                    bigPictureStyle.bigPicture(image);
                    bigPictureStyle.bigLargeIcon((Bitmap) null);
                    if (message != null) {
                        bigPictureStyle.setSummaryText(message);
                    }
                    builder.setLargeIcon(image);
                }
                catch (Exception e) { e.printStackTrace(); }
            }
            // The fixed id means each new notification replaces one from this service that is
            // still shown, rather than stacking beside it.
            int id = 1;
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            manager.notify(id, builder.build());
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Derives a drawable name from an asset path by taking the part after the last slash and
     * removing a .png or .PNG extension, so "images/notify_icon.png" resolves to the drawable
     * notify_icon. Returns null when the path is null or a requested bitmap cannot be decoded; an
     * unknown name still returns info with iconResId 0.
     */
    private static IconInfo loadSmallIcon(Context context, String assetPath, boolean loadBitmap) {
        if (assetPath == null) return null;
        IconInfo info = new IconInfo();

        String[] pathParts = assetPath.split("/");
        if (pathParts == null) return null;
        String resName = pathParts[pathParts.length - 1];
        resName = resName.replace(".png", "").replace(".PNG", "");
        info.iconResId = getDrawableId(context, resName);

        if (loadBitmap) {
            info.largeIcon = BitmapFactory.decodeResource(context.getResources(), info.iconResId);
            if (info.largeIcon == null) {
                return null;
            }
        }
        return info;
    }


    /**
     * Runs when the push token changes. It passes the token to the attribution SDK for uninstall
     * tracking, then stores it and re-registers through the notification helper. Finally it sends
     * a screen view that links the token to the analytics user under the key notificationId. A
     * failed registration is printed, and the tracking steps still run.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), s);
        Log.d("MyFirebaseMessagingService", "FCM token refreshed");
        notification.storeFCMToken(this, s);
        try {
            notification.registerNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tracker t = AppGlobals.getInstance().getBdashTracker();
        t.setScreenName("外部データ紐付け");
        t.setRelationalKey("notificationId", s);
        t.send(new ScreenViewBuilder().build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notification = BDashNotification.getInstance(this);
    }
}
