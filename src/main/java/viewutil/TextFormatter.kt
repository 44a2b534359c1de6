package viewutil

import android.view.View

object TextFormatter {
    /** Tags the view with its index, which click handlers read back with `tag as Int`. */
    fun tagView(view: View, name: String, index: Int) {
        view.tag = index
    }
}
