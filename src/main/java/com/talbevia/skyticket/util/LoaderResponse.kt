/*
 * Result holder for loaders; the image loader fills only bitmap.
 */
package com.talbevia.skyticket.util

import android.graphics.Bitmap

class LoaderResponse {
    var string: String? = null

    var bitmap: Bitmap? = null
}
