/*
 * Background loader that downloads the image at the bundle's "url" and decodes it into a
 * LoaderResponse.
 */
package com.talbevia.skyticket.util

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.loader.content.AsyncTaskLoader
import java.net.URL

class DownloadImageAsyncLoarder(context: Context?, bundle: Bundle) :
    AsyncTaskLoader<LoaderResponse>(context!!) {
    private var url: String?

    init {
        url = bundle.getString("url")
    }

    override fun loadInBackground(): LoaderResponse? {
        val response = LoaderResponse()
        try {
            // Any failure, including a missing URL, yields null rather than a response; data that
            // cannot be decoded gives a response whose bitmap is null.
            val inputStream = URL(url).openStream()
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            response.bitmap = bitmap
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }

        return response
    }
}
