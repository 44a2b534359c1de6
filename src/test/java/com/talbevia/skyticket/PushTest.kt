/*
 * Follows push from the settings switch to the FCM topic set, and from an incoming FCM message or
 * a new token to the posted notification and the tracking libraries. The switch asks for
 * POST_NOTIFICATIONS first, then stores push_enable in the "setting" preferences, which
 * AppGlobals.init reads back. MyFirebaseMessagingService is built through Robolectric, and its
 * callbacks are called directly, as FCM would call them.
 */
package com.talbevia.skyticket

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Switch
import com.appsflyer.AppsFlyerLib
import com.f_scratch.bdash.mobile.analytics.Tracker
import com.f_scratch.bdash.mobile.analytics.notification.BDashNotification
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.talbevia.skyticket.activity.SelectLangActivity
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push switch, push messages and new push tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ja-rJP")
class PushTest {
    /**
     * A getter rather than a stored value, so every use reads the application Robolectric built
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppGlobals
    private val topics get() = FirebaseMessaging.getInstance().topics

    @Test
    fun switchAsksForPermissionThenTurnsPushOn() {
        val main = openMain()
        main.tapTab(2)
        assertEquals(listOf("設定", "プッシュ通知", "言語・通貨・居住国", "ご利用方法"),
            listOf(R.id.textView1, R.id.txtvPush, R.id.txtvLang, R.id.txtvUsage).map { main.findViewById<android.widget.TextView>(it).text })
        val switch = main.findViewById<Switch>(R.id.toggleSwitch)
        assertFalse(switch.isChecked)
        switch.performClick()
        // The click alone does not turn push on. It requests the permission, and the request code
        // kept here is replayed to the activity below.
        val ask = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, ask.requestedPermissions.single())
        // The grant must come before the result callback, so that a permission check made inside
        // the callback already sees it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(switch.isChecked)
        assertTrue(app.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("push_enable", false))
        assertEquals(setOf("user_topic", "all_topic"), topics)
    }

    @Test
    fun storedChoiceIsReadBackAtStart() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // commit() writes synchronously, so the value is stored before init reads it.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("push_enable", true).commit()
        app.init()
        assertTrue(app.getPushEnable())
        app.setTopicName("login_7")
        assertEquals(setOf("all_topic", "login_7"), topics)

        val main = openMain()
        main.tapTab(2)
        val switch = main.findViewById<Switch>(R.id.toggleSwitch)
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(app.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("push_enable", true))
        // After push is turned off, all_topic is gone while login_7 stays in the set.
        assertEquals(setOf("login_7"), topics)
        // With push off, the new topic name is not added, and login_7 is dropped as well, so the
        // set ends up empty.
        app.setTopicName("login_8")
        assertEquals(emptySet<String>(), topics)
    }

    @Test
    fun pushMessageShowsANotificationThatOpensTheApp() {
        startApi()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("title", "セール")
            putString("message", "冬の北海道が今だけお得")
            putString("contents", "https://travelsite.example/sale/")
            putString("mediaUrl", "https://travel.example/logos/JAL.png")
        }
        service.onMessageReceived(RemoteMessage(data))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is not posted synchronously, so the main looper is pumped until one
        // appears.
        waitFor { manager.allNotifications.isNotEmpty() }
        val posted = manager.allNotifications.single()
        assertEquals("セール", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("冬の北海道が今だけお得", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("bdash_notification", posted.channelId)
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE))
        // Android refuses a PendingIntent without a mutability flag when the target is 31 or above.
        assertTrue(shadowOf(posted.contentIntent).isImmutable)
        // A tap opens SelectLangActivity, the activity openMain launches with ACTION_MAIN, and
        // passes the contents URL along as an extra.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SelectLangActivity::class.java.name, tap.component?.className)
        assertEquals("https://travelsite.example/sale/", tap.getStringExtra("contents"))
    }

    @Test
    fun newTokenReachesAttributionAndBDash() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        // One token reaches three places: AppsFlyer as the uninstall token, B Dash notifications
        // as the registered token, and the Tracker as the notificationId relational key.
        assertEquals("token-1", AppsFlyerLib.getInstance().uninstallToken)
        assertEquals("token-1", BDashNotification.getInstance(app).registeredToken)
        val tracker = Tracker.getInstance(app)
        assertEquals("token-1", tracker.relationalKeys["notificationId"])
        // Linking the key also sends a tracker hit, and the latest hit's screen is 外部データ紐付け.
        assertEquals("外部データ紐付け", tracker.hits.last()["screen"])
    }
}
