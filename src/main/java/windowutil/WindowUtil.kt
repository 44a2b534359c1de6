package windowutil

import android.view.Window
import androidx.core.view.WindowCompat

object WindowUtil {
    /** Whether the window's content fits inside the system bars (false: edge to edge). */
    fun applyWindowFlag(window: Window, fitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
    }
}
