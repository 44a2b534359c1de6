/*
 * Calls the parsing, URL and loader code directly against the application Robolectric supplies for
 * each test, with no screen involved. The loader test starts a JDK HttpServer on a loopback port.
 * Its handler echoes the method, raw query, body and Cookie header, so each assertion reads back
 * exactly what HttpAsyncLoader sent.
 */
package com.talbevia.skyticket

import android.os.Bundle
import com.f_scratch.bdash.mobile.analytics.Tracker
import com.sun.net.httpserver.HttpServer
import com.talbevia.skyticket.model.ParamNameValuePair
import com.talbevia.skyticket.network.HttpAsyncLoader
import com.talbevia.skyticket.util.ApIDataParse
import com.talbevia.skyticket.util.AppGlobals
import com.talbevia.skyticket.util.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.InetAddress
import java.net.InetSocketAddress

/** The rules the screens rest on: API text parsing, app URL parameters, tracking URLs, HTTP requests. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as AppGlobals

    @Test
    fun apiLinesAreGroupedByIndexInNumericOrder() {
        // Indexes sort as numbers, so data[2] becomes row 0 and data[10] row 1, where text order
        // would put 10 first. The line other=1 is not a data row, and a CRLF ending parses like
        // LF.
        val parsed = ApIDataParse("res_code=OK\r\ndata[10][name]=ten\ndata[2][name]=two\ndata[2][url]=a?b=c\nother=1\n")
        assertEquals("OK", parsed.resCode)
        assertEquals(2, parsed.dataCount)
        assertEquals(listOf("two", "ten"), (0..1).map { parsed.getDataValue(it, "name") })
        assertEquals("a?b=c", parsed.getDataValue(0, "url"))

        assertEquals(0, ApIDataParse("res_code=OK\ndata[x][name]=bad\n").dataCount)
        // Spaces around '=' stop the line from being read as res_code.
        assertNull(ApIDataParse("res_code = NG\n").resCode)
    }

    @Test
    fun appParametersAreAddedOnce() {
        val visitor = Tracker.getInstance(app).visitorId
        // Parameters are appended in this order. When currency is empty, as in the next case, the
        // currency parameter is left out and the rest join the existing query with '&'.
        assertEquals("https://travelsite.example/?_app=1&_af=1&_ver=a&currency=JPY&_bdld=$visitor",
            Util().chkUrlAppParam("https://travelsite.example/", "JPY"))
        assertEquals("https://travelsite.example/?q=1&_app=1&_af=1&_ver=a&_bdld=$visitor",
            Util().chkUrlAppParam("https://travelsite.example/?q=1", ""))
        val decorated = Util().chkUrlAppParam("https://travelsite.example/?currency=USD", "JPY")
        assertEquals(decorated, Util().chkUrlAppParam(decorated, "JPY"))
        assertEquals("https://travelsite.example/study-abroad/request/",
            Util().chkUrlAppParam("https://travelsite.example/study-abroad/request/", "JPY"))
    }

    @Test
    fun trackingUrlGetsCampaignParametersUnlessItHasThem() {
        app.setTrackUrl("https://travel.example/search_result.php?a=1", "search_result")
        // The URL already has a query, so the campaign parameters join with '&', and utm_medium
        // takes the second argument.
        assertEquals("https://travel.example/search_result.php?a=1&utm_source=app&utm_medium=search_result&utm_campaign=reengagement",
            app.getTrackUrl())
        app.setTrackUrl("https://travel.example/top?utm_source=mail", "top")
        assertEquals("https://travel.example/top?utm_source=mail&utm_medium=top&utm_campaign=reengagement", app.getTrackUrl())
        app.setTrackUrl("https://travel.example/other", "")
        // An empty medium leaves the previous track URL in place.
        assertEquals("https://travel.example/top?utm_source=mail&utm_medium=top&utm_campaign=reengagement", app.getTrackUrl())
    }

    @Test
    fun loaderSendsFormDataKeepsCookiesAndReportsFailure() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/echo") { exchange ->
            val body = exchange.requestMethod + " " + exchange.requestURI.rawQuery + " " +
                String(exchange.requestBody.readAllBytes()) + " " + exchange.requestHeaders.getFirst("Cookie")
            exchange.responseHeaders.add("Set-Cookie", "session=s1; Path=/")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        try {
            // One manager serves every load and accepts every cookie, so the cookie set by the
            // first answer goes out with the second request.
            val cookies = CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ALL) }
            fun load(method: String, path: String = "/echo"): String? {
                val args = Bundle().apply {
                    putString("url", "http://localhost:${server.address.port}$path")
                    putString("method", method)
                }
                val loader = HttpAsyncLoader(app, args, cookies)
                loader.setPostParams(listOf(ParamNameValuePair("method", "getairport"), ParamNameValuePair("name", "東京 羽田")))
                return loader.loadInBackground().string
            }
            // For GET, the pairs go in the query, UTF-8 encoded with '+' for the space. The body
            // is empty, hence the two spaces, and no cookie exists yet.
            assertEquals("GET method=getairport&name=%E6%9D%B1%E4%BA%AC+%E7%BE%BD%E7%94%B0  null", load("GET"))
            // For POST, the same pairs go in the body, the query is null, and the session cookie
            // from the GET comes back.
            assertEquals("POST null method=getairport&name=%E6%9D%B1%E4%BA%AC+%E7%BE%BD%E7%94%B0 session=s1", load("POST"))
            // No context handles /missing, so the server answers 404 and the loader returns a null
            // string.
            assertNull(load("GET", "/missing"))
        } finally {
            server.stop(0)
        }
    }
}
