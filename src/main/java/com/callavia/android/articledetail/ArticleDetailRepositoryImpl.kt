/*
 * Loads article details and related content by building web service get and search URLs and
 * queuing Volley GET requests, suspending each caller inside suspendCoroutine until the queued
 * request resumes its continuation.
 */
package com.callavia.android.articledetail

import android.net.Uri
import android.util.Log
import com.android.volley.RequestQueue
import com.callavia.android.articledetail.model.Article
import com.callavia.android.search.model.Search
import com.callavia.android.utilities.network.VolleyGetRequest
import com.callavia.android.utilities.network.responseListener
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

class ArticleDetailRepositoryImpl @Inject constructor(
    private val requestQueue: RequestQueue
) : ArticleDetailRepository {
    private val baseUrl = "https://news-site.example/tncms/webservice/v1"

    override suspend fun getArticle(id: String): Article {
        return suspendCoroutine { continuation ->
            val success = responseListener(continuation)

            val url = Uri.parse("$baseUrl/editorial/get/").buildUpon()
            url.appendQueryParameter("id", id)
            url.appendQueryParameter("app_content", "true")
            url.appendQueryParameter("published_only", "true")
            // Logs the full request URL at debug level under the tag "url", then builds the same
            // builder again for the request.
            Log.d("url", url.build().toString())
            val req = VolleyGetRequest(url.build(), continuation, success)
            requestQueue.add(req)
        }
    }

    override suspend fun getRelatedContent(keys: String, collectionID: String?, length: Int): Search {
        return suspendCoroutine { continuation ->
            val success = responseListener(continuation)

            val url = Uri.parse("$baseUrl/editorial/search/").buildUpon()

            // A collection id selects the col query; otherwise recommend and the type list are
            // sent and length is ignored. For example, collection "abc" with length 5 yields
            // col=abc&l=5, and with length 0 only col=abc.
            if (collectionID != null) {
                url.appendQueryParameter("col", collectionID)
                if (length > 0) {
                    url.appendQueryParameter("l", length.toString())
                }

            } else {
                url.appendQueryParameter("recommend", "true")
                url.appendQueryParameter("t", "article,video,audio,collection")
            }

            // An empty keys string sends no c[] parameter, and Uri.Builder percent-encodes the
            // brackets in the key.
            if (keys.isNotEmpty()) {
                url.appendQueryParameter("c[]", keys)
            }

            val req = VolleyGetRequest(url.build(), continuation, success)
            requestQueue.add(req)
        }
    }
}
