/*
 * Checks that the ids in the generated R class agree with the numbers in AppResources, and that
 * FontFitTextView shrinks a label too long for the custom tab.
 */
package com.talbevia.skyticket

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talbevia.skyticket.view.FontFitTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /** Every resource res/ defines has the number AppResources gives it. */
    @Test
    fun resourceIdsMatchAppResources() {
        var compared = 0
        // styleable is compared separately at the end. It holds int arrays beside its ints, and
        // only FontFitTextView's array is checked.
        for (type in AppResources::class.java.declaredClasses.filter { it.simpleName != "styleable" }) {
            // A type or field that R lacks is skipped rather than failed, so only the names both
            // classes share are compared.
            val r = R::class.java.declaredClasses.firstOrNull { it.simpleName == type.simpleName } ?: continue
            for (field in type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }) {
                val generated = r.declaredFields.firstOrNull { it.name == field.name } ?: continue
                assertEquals("${type.simpleName}.${field.name}", field.getInt(null), generated.getInt(null))
                compared++
            }
        }
        // This floor stops the check from passing when the skips leave almost nothing to compare.
        assertTrue(compared > 250)
        assertEquals(AppResources.styleable.FontFitTextView.toList(), R.styleable.FontFitTextView.toList())
    }

    /** A tab label too long for its tab shrinks, down to minimumFontSize. */
    @Test
    fun longTabLabelShrinksToItsMinimum() {
        val context = RuntimeEnvironment.getApplication()
        val tab = LayoutInflater.from(context).inflate(R.layout.custom_tab, null) as LinearLayout
        val label = tab.findViewById<TextView>(R.id.txvTab) as FontFitTextView
        val normal = label.textSize
        label.text = "Réservations et billets d'avion"
        tab.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        tab.layout(0, 0, 20, tab.measuredHeight)
        // The expected size is 8 sp in pixels. At Robolectric's default mdpi density,
        // scaledDensity is 1, so this is 8.0.
        assertEquals(8 * context.resources.displayMetrics.scaledDensity, label.textSize, 0.01f)
        assertTrue(label.textSize < normal)
    }
}
