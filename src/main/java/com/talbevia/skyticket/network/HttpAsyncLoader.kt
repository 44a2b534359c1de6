/*
 * Runs one HTTP request on the loader's background thread and returns the outcome as a
 * LoaderResponse. loadInBackground reads params to build the form, so setPostParams must be called
 * before the load starts. Cookies pass through the shared CookieManager: they are read into the
 * request before sending and refreshed from the response headers afterwards.
 */
package com.talbevia.skyticket.network

import android.content.Context
import android.os.Bundle
import androidx.loader.content.AsyncTaskLoader
import com.talbevia.skyticket.model.ParamNameValuePair
import com.talbevia.skyticket.util.LoaderResponse
import java.net.CookieManager
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder

/**
 * Requests args["url"] with args["method"] (GET or POST) and the parameters given to
 * setPostParams as form data: the query for GET, the body for POST. Session cookies are kept in
 * the given CookieManager. The response's string is the body, or null when the request fails.
 */
class HttpAsyncLoader(context: Context?, private val args: Bundle, private val cookieManager: CookieManager) :
    AsyncTaskLoader<LoaderResponse>(context!!) {

    private var params: List<ParamNameValuePair?> = emptyList()

    fun setPostParams(list: List<ParamNameValuePair?>) {
        params = list
    }

    override fun loadInBackground(): LoaderResponse {
        val response = LoaderResponse()
        // Null entries are skipped, and a null name or value becomes empty. For example, (a, "x
        // y"), null, (b, null) gives a=x+y&b=.
        val form = params.filterNotNull().joinToString("&") {
            URLEncoder.encode(it.strName ?: "", "UTF-8") + "=" + URLEncoder.encode(it.strValue ?: "", "UTF-8")
        }
        // Only the exact string POST selects POST; a missing or lower-case method means GET.
        val post = args.getString("method") == "POST"
        // Without a url no request is made, and the string stays null.
        var url = args.getString("url") ?: return response
        // For GET the form joins any existing query. /p?x=1 with a=b gives /p?x=1&a=b, and /p
        // gives /p?a=b.
        if (!post && form.isNotEmpty()) url += (if (url.contains("?")) "&" else "?") + form
        try {
            val uri = URI(url)
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 20000
            connection.readTimeout = 10000
            connection.requestMethod = if (post) "POST" else "GET"
            // Cookie headers are set before the connection opens; setRequestProperty is not
            // allowed after connecting.
            for ((name, values) in cookieManager.get(uri, connection.requestProperties)) {
                if (values.isNotEmpty()) connection.setRequestProperty(name, values.joinToString("; "))
            }
            if (post) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
            }
            // Reading headerFields completes the exchange, and cookies are stored whatever the
            // status code.
            cookieManager.put(uri, connection.headerFields)
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                response.string = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            }
            connection.disconnect()
        } catch (e: Exception) {
            // Any failure is logged and swallowed, and the response is still returned with its
            // string unset.
            e.printStackTrace()
        }
        return response
    }
}
