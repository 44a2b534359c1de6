package com.talbevia.skyticket

import android.content.Intent
import com.talbevia.skyticket.activity.SelectLangActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    @Config(qualifiers = "en")
    fun launcherStarts() {
        val a = Robolectric.buildActivity(SelectLangActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        println("started " + a + " next=" + shadowOf(a).nextStartedActivity)
    }
}
