package com.brimevio.util

import android.app.Activity
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonElement
import com.brimevio.App
import com.brimevio.model.VideoModel

object Util {

    /**
     * Show simple snackBar in activity
     * @param activity Activity? - is required activity to get contentView of activity
     * @param message String - message to be shown in snackBar
     */
    fun showSnackBar(activity: Activity?, message: String) {
        // A null activity, such as one already detached, shows nothing.
        if (activity == null) {
            return
        }
        // The snackbar anchors to the activity's root content view, so it works with any layout.
        Snackbar.make(activity.findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Check the internet connection is On or Off
     * @return Boolean - return is true if internet connection not available.
     */
    fun noInternet(): Boolean {
        val connectivityManager =
            App.context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or capabilities that cannot be read, both count as offline.
        val activeNetwork = connectivityManager.activeNetwork ?: return true
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return true
        // Any of these four transports counts as online, even if the network has no working
        // internet access.
        return !(
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                )
    }

    /**
     * To generate url for serverRequest
     * @param pageToken String - pass previous page token to get next page data.
     * @return String - required url to make request
     */
    fun generateUrl(pageToken: String = ""): String {
        // An empty token requests the first page; any other value is appended as pageToken.
        return if (pageToken.isNotEmpty()) "nullpart=snippet&channelId=null&maxResults=10&key=null&pageToken=$pageToken"
        else "nullpart=snippet&channelId=null&maxResults=10&key=null"
    }

    /**
     * Parse json data comes from server to required type of data
     * @param data JsonElement - It is data that comes from server
     * @return List<VideoModel> - list is parsed video data.
     */
    fun parseData(data: JsonElement): List<VideoModel> {
        val list: MutableList<VideoModel> = ArrayList()
        // A response without an items array throws; an empty array yields an empty list.
        data.asJsonObject.get("items").asJsonArray.forEach {
            //parsing data for "id"
            val id = it.asJsonObject.get("id").asJsonObject
            val idKind = id.get("kind").asString
            //get only videoId
            if (!id.has("videoId"))
                // Entries without a videoId are skipped, so the list can be shorter than items.
                return@forEach
            val idVideoId = id.get("videoId").asString

            //parsing data for "snippet"
            val snippet = it.asJsonObject.get("snippet").asJsonObject
            val snippetTitle = snippet.get("title").asString
            val snippetDescription = snippet.get("description").asString
            val snippetThumbnailUrl =
                snippet.get("thumbnails").asJsonObject.get("high").asJsonObject.get("url").asString
            val snippetPublishTime = snippet.get("publishTime").asString

            list.add(
                VideoModel(
                    idVideoId,
                    idKind,
                    snippetTitle,
                    snippetDescription,
                    snippetThumbnailUrl,
                    snippetPublishTime
                )
            )
        }
        return list
    }

    /**
     * Parse token from data, to get next data from server
     * @param data JsonElement - It is data that comes from server
     * @return String - parsed "nextPageToken" string.
     */
    fun parseNextPageToken(data: JsonElement): String {
        // An empty string means there is no further page; generateUrl treats an empty token as the
        // first page.
        if (data.asJsonObject.has("nextPageToken")) {
            return data.asJsonObject.get("nextPageToken").asString
        }
        return ""
    }
}
