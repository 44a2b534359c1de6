package com.talbevia.skyticket

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.ApiStandIn

/**
 * Runs the main looper, a frame at a time, until [done] holds: loaders and the API stand-in answer
 * on real threads.
 */
fun waitFor(seconds: Int = 20, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

fun startApi() = ApiStandIn.start()

/** Starts the activity that [from] asked for, as Android would. */
fun <T : Activity> start(from: Activity, type: Class<T>): org.robolectric.android.controller.ActivityController<T> {
    var next: Intent? = shadowOf(from).nextStartedActivity
    while (next != null && next.component?.className != type.name) next = shadowOf(from).nextStartedActivity
    checkNotNull(next) { "${type.simpleName} not started" }
    return Robolectric.buildActivity(type, next).setup()
}

fun <T : Activity> follow(from: Activity, type: Class<T>): T = start(from, type).get()

/**
 * Lets Android's own TabHost run. Robolectric's built-in TabHost shadow adds the tab indicators
 * to the host instead of its TabWidget, where MainActivity looks for them.
 */
@org.robolectric.annotation.Implements(android.widget.TabHost::class)
class RealTabHost : org.robolectric.shadows.ShadowViewGroup()

@org.robolectric.annotation.Implements(android.widget.TabHost.TabSpec::class)
class RealTabSpec

/**
 * Lets Android's own spinner selection run: Robolectric's built-in shadow tells the listener at
 * once with no selected view, where Android does so at the next layout with the view.
 */
@org.robolectric.annotation.Implements(android.widget.AbsSpinner::class)
class RealAbsSpinner : org.robolectric.shadows.ShadowAdapterView<android.widget.SpinnerAdapter>()

/** The app as a Japanese device first starts it: launcher, then the main screen once its search top is built. */
fun openMain(launch: Intent = Intent(Intent.ACTION_MAIN)) = openMainController(launch).get()

fun openMainController(launch: Intent = Intent(Intent.ACTION_MAIN)): org.robolectric.android.controller.ActivityController<com.talbevia.skyticket.activity.MainActivity> {
    startApi()
    val lang = Robolectric.buildActivity(com.talbevia.skyticket.activity.SelectLangActivity::class.java, launch).setup().get()
    val main = start(lang, com.talbevia.skyticket.activity.MainActivity::class.java)
    waitFor { main.get().findViewById<android.widget.TextView>(R.id.txtvDate)?.text?.isNotEmpty() == true }
    return main
}

fun com.talbevia.skyticket.activity.MainActivity.tab(tag: String) =
    supportFragmentManager.findFragmentByTag(tag) as com.talbevia.skyticket.fragment.RootFragment?

/** The fragment a tab shows on top. */
fun com.talbevia.skyticket.activity.MainActivity.top(tag: String): androidx.fragment.app.Fragment? {
    ShadowLooper.idleMainLooper()
    return tab(tag)?.childFragmentManager?.findFragmentById(R.id.fragment)
}

/** Taps tab [index] as a finger does. */
fun com.talbevia.skyticket.activity.MainActivity.tapTab(index: Int) {
    val tabs = findViewById<android.widget.TabWidget>(android.R.id.tabs)
    tabs.getChildAt(index).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
    ShadowLooper.idleMainLooper()
}

fun webView(fragment: androidx.fragment.app.Fragment?): android.webkit.WebView =
    fragment!!.requireView().findViewById(R.id.webView)

fun loadedUrl(fragment: androidx.fragment.app.Fragment?): String? = shadowOf(webView(fragment)).lastLoadedUrl

/** Every intent the app has started since the last call. */
fun startedIntents(): List<Intent> {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    return generateSequence { shadowOf(app).nextStartedActivity }.toList()
}
