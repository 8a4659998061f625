/*
 * Checks Util under Robolectric, which supplies the App context, an activity view tree and
 * shadowed connectivity. Each test builds its inputs inline and compares exact values.
 */
package com.brimevio.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.ViewGroup
import android.widget.TextView
import com.brimevio.App
import com.brimevio.model.VideoModel
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class UtilTest {

    @Test
    fun showSnackBarPutsTheMessageOverTheContentViewOfAnActivityOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The new bar's index will equal this count.
        val children = content.childCount

        // A null activity must leave the content view unchanged.
        Util.showSnackBar(null, "Saved")
        assertEquals(children, content.childCount)

        Util.showSnackBar(activity, "Saved")
        // Checked at once, before the delayed removal that show posts.
        assertEquals("Saved", (content.getChildAt(children) as TextView).text.toString())
    }

    @Test
    fun noInternetIsFalseOnlyOnAnActiveNetworkOfTheFourTransports() {
        // Robolectric runs App.onCreate, so App.context is set before noInternet runs.
        assertTrue(App.context is App)
        assertFalse(Util.noInternet())

        val manager = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities holding only a VPN transport must count as no internet.
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, vpn)
        assertTrue(Util.noInternet())

        // A cleared active network info also reports no internet.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertTrue(Util.noInternet())
    }

    @Test
    fun generateUrlAddsThePageTokenOnlyWhenGiven() {
        val firstPage = Util.generateUrl()
        assertFalse(firstPage.contains("pageToken"))
        // The token follows as a further query parameter, so the first-page URL already holds a
        // query.
        assertEquals("$firstPage&pageToken=CAoQAA", Util.generateUrl("CAoQAA"))
    }

    @Test
    fun parseNextPageTokenIsEmptyWithoutOne() {
        assertEquals("CAoQAA", Util.parseNextPageToken(JsonParser.parseString("""{"nextPageToken":"CAoQAA"}""")))
        // A missing nextPageToken gives an empty string.
        assertEquals("", Util.parseNextPageToken(JsonParser.parseString("{}")))
    }

    @Test
    fun parseDataGivesTheVideosInOrderAndSkipsOtherItems() {
        // Numbers every snippet field by n, so each mapped value is traceable.
        fun item(id: String, n: Int) = """{"id":{$id},"snippet":{"title":"t$n","description":"d$n",
            "thumbnails":{"high":{"url":"u$n"}},"publishTime":"p$n"}}"""
        // The middle item has a playlistId instead of a videoId, so it must be dropped.
        val response = """{"items":[${item("\"kind\":\"k1\",\"videoId\":\"v1\"", 1)},
            ${item("\"kind\":\"k2\",\"playlistId\":\"l2\"", 2)},${item("\"kind\":\"k3\",\"videoId\":\"v3\"", 3)}]}"""

        assertEquals(
            listOf(VideoModel("v1", "k1", "t1", "d1", "u1", "p1"), VideoModel("v3", "k3", "t3", "d3", "u3", "p3")),
            Util.parseData(JsonParser.parseString(response))
        )
    }
}
