/*
 * Checks the URLs that ConfigRepositoryImpl and ArticleDetailRepositoryImpl build and how they
 * decode the replies. Both point at one loopback server that has a fixed body for each path. Most
 * tests await a call, then compare the result with the URL-decoded path and query of the last
 * logged request. The last test covers failures: a path with no body gets 500, and a port with no
 * listener refuses the connection.
 */
package com.callavia.android

import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import com.callavia.android.appsetup.ConfigRepositoryImpl
import com.callavia.android.appsetup.model.Config
import com.callavia.android.appsetup.model.LiveSchedule
import com.callavia.android.articledetail.ArticleDetailRepositoryImpl
import com.callavia.android.articledetail.model.Article
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val api = "/tncms/webservice/v1"
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh server and
     * request log, and stop closes it afterwards.
     */
    private val server = Loopback(mapOf(
        "$api/app/config/" to """{"profile":7}""",
        "/sections/news/index.json" to """{"main":1}""",
        "/live.json" to """[{"id":"l1","title":"Morning show"},{"id":"l2","title":"Evening show"}]""",
        "$api/app/section/" to """{"id":"sports","title":"Sports"}""",
        "$api/editorial/get/" to """{"id":"a1","title":"Headline"}""",
        "$api/editorial/search/" to """{"results":[{"id":"r1","title":"Related"}]}"""))
    /**
     * Each repository gets its own queue, but both reach the same server and request log.
     */
    private val config = ConfigRepositoryImpl(server.queue())
    private val articles = ArticleDetailRepositoryImpl(server.queue())

    @After
    fun stop() = server.close()

    /**
     * Decoding turns the c[] brackets and commas back into plain text for comparison.
     */
    private fun lastRequest() = URLDecoder.decode(server.requests.last(), "UTF-8")

    @Test
    fun profileLeavesVersionOutOnlyForZero() {
        // Version 0 leaves the version parameter out, while 3 appends version=3 after platform.
        assertEquals("""{"profile":7}""", await { config.getProfile(0) })
        assertEquals("$api/app/config/?id=YOUR_PROFILE_ID&platform=android", lastRequest())
        await { config.getProfile(3) }
        assertEquals("$api/app/config/?id=YOUR_PROFILE_ID&platform=android&version=3", lastRequest())
    }

    @Test
    fun mainConfigTakesSuffixOnTheSiteOrAsWholeUrl() {
        // A bare suffix resolves on the site with /index.json appended. A full loopback URL
        // reaches the same body too, so two requests are logged.
        assertEquals("""{"main":1}""", await { config.getMainConfig("sections/news") })
        assertEquals("/sections/news/index.json", lastRequest())
        assertEquals("""{"main":1}""", await { config.getMainConfig("${server.base}/sections/news") })
        assertEquals(2, server.requests.size)
    }

    @Test
    fun sectionConfigIsDecoded() {
        // The section body decodes into Config with its id and title. The query carries
        // profile_id, platform and id in that order.
        assertEquals(Config("sports", "Sports"), await { config.getSectionConfig("sports") })
        assertEquals("$api/app/section/?profile_id=YOUR_PROFILE_ID&platform=android&id=sports", lastRequest())
    }

    @Test
    fun liveScheduleIsDecodedAsList() {
        // A JSON array body decodes into a list that keeps its original order.
        val schedule = await { config.getLiveVideoSchedule("${server.base}/live.json") }
        assertEquals(listOf(LiveSchedule("l1", "Morning show"), LiveSchedule("l2", "Evening show")), schedule)
    }

    @Test
    fun sectionFeedIsTheBodyText() {
        // The body comes back as raw text without being parsed.
        assertEquals("""{"main":1}""", await { config.getSectionFeed("https://news-site.example/sections/news/index.json") })
    }

    @Test
    fun articleAsksForPublishedAppContent() {
        assertEquals(Article("a1", "Headline"), await { articles.getArticle("a1") })
        // Every article request adds app_content=true and published_only=true after the id.
        assertEquals("$api/editorial/get/?id=a1&app_content=true&published_only=true", lastRequest())
    }

    @Test
    fun relatedContentWithAndWithoutCollection() {
        // Keywords go in c[] and the limit in l. An empty keyword string with limit 0 drops both,
        // leaving only col. A null collection replaces col with recommend and a fixed type list.
        val search = await { articles.getRelatedContent("k1,k2", "col9", 5) }
        assertEquals(listOf(Article("r1", "Related")), search.results)
        assertEquals("$api/editorial/search/?col=col9&l=5&c[]=k1,k2", lastRequest())
        await { articles.getRelatedContent("", "col9", 0) }
        assertEquals("$api/editorial/search/?col=col9", lastRequest())
        await { articles.getRelatedContent("k1", null, 5) }
        assertEquals("$api/editorial/search/?recommend=true&t=article,video,audio,collection&c[]=k1", lastRequest())
    }

    @Test
    fun failedRequestsResumeWithTheError() {
        // await rethrows the call's failure. An unknown path gets 500, which Volley reports as
        // ServerError.
        val failure = runCatching { await { config.getSectionFeed("${server.base}/missing") } }.exceptionOrNull()
        assertTrue(failure is ServerError)
        // Binding port 0 and closing it at once leaves a port with no listener. The connection is
        // refused, and Volley reports NoConnectionError.
        val closedPort = ServerSocket(0).use { it.localPort }
        val refused = ArticleDetailRepositoryImpl(server.queue("http://127.0.0.1:$closedPort"))
        assertTrue(runCatching { await { refused.getArticle("a1") } }.exceptionOrNull() is NoConnectionError)
    }
}
