/*
 * Fetches app setup data by building URLs with Uri builders and queuing Volley GET requests on one
 * injected RequestQueue. Each suspend method wraps its request in suspendCoroutine and gives the
 * continuation to both the listener and the request, so the caller stays suspended until the
 * queued request resumes it. The profile and section config URLs sit under the web service base,
 * while the main config, live schedule and section feed take their location from the caller.
 */
package com.callavia.android.appsetup

import android.net.Uri
import com.android.volley.RequestQueue
import com.callavia.android.appsetup.model.Config
import com.callavia.android.appsetup.model.LiveSchedule
import com.callavia.android.utilities.network.VolleyGetRequest
import com.callavia.android.utilities.network.responseListener
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

class ConfigRepositoryImpl @Inject constructor(
    private val requestQueue: RequestQueue
) : ConfigRepository {
    /**
     * This is the shared prefix for the profile and section config endpoints; getMainConfig builds
     * on its own host instead.
     */
    private val baseUrl = "https://news-site.example/tncms/webservice/v1"

    override suspend fun getProfile(versionSelected: Int): String{
        return suspendCoroutine { continuation ->
            val success = responseListener(continuation)

            val url = Uri.parse("$baseUrl/app/config/").buildUpon()
            url.appendQueryParameter("id","YOUR_PROFILE_ID")
            url.appendQueryParameter("platform", "android")
            // Zero means no version is pinned, so the parameter is left out; for example, 3 adds
            // version=3 to the query.
            if (versionSelected != 0){
                url.appendQueryParameter("version", versionSelected.toString())
            }

            val req = VolleyGetRequest(url.build(), continuation, success)
            requestQueue.add(req)
        }
    }

    override suspend fun getMainConfig(suffix: String): String{
        return suspendCoroutine { continuation ->
            val success = responseListener(continuation)
            // A suffix containing "http" is used as an absolute URL
            val hostName : String = if (suffix.contains("http")) "" else "https://news-site.example/"
            val url = Uri.parse("$hostName$suffix/index.json").buildUpon()
            val req = VolleyGetRequest(url.build(), continuation, success)
            requestQueue.add(req)
        }
    }

    override suspend fun getLiveVideoSchedule(url: String): List<LiveSchedule> {
        return suspendCoroutine { continuation ->
            val success = responseListener(continuation)
            // This local builder shadows the url parameter and leaves the address unchanged.
            val url = Uri.parse(url).buildUpon()
            val req = VolleyGetRequest(url.build(), continuation, success)
            requestQueue.add(req)
        }
    }

    override suspend fun getSectionFeed(url: String): String {
        return suspendCoroutine { continuation ->
            val success = responseListener(continuation)
            val url = Uri.parse(url).buildUpon()
            val req = VolleyGetRequest(url.build(), continuation, success)
            requestQueue.add(req)
        }
    }

    override suspend fun getSectionConfig(id: String): Config {
        return suspendCoroutine { continuation ->
            val success = responseListener(continuation)
            val url = Uri.parse("$baseUrl/app/section/").buildUpon()
            url.appendQueryParameter("profile_id", "YOUR_PROFILE_ID")
            url.appendQueryParameter("platform", "android")
            // The section id goes alongside the fixed profile and platform values, and Uri.Builder
            // percent-encodes it.
            url.appendQueryParameter("id", id)
            val req = VolleyGetRequest(url.build(), continuation, success)
            requestQueue.add(req)
        }
    }
}
