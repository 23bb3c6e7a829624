/*
 * Runs both repositories against a loopback server that has bodies for two paths. It prints each
 * decoded result and then the request paths the server logged.
 */
package com.callavia.android

import com.callavia.android.appsetup.ConfigRepositoryImpl
import com.callavia.android.articledetail.ArticleDetailRepositoryImpl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's example (not part of the suite): mvn -B test -Dtest=DataLayerExample */
@RunWith(RobolectricTestRunner::class)
class DataLayerExample {
    /**
     * use closes the server when the block ends, even if an await throws.
     */
    @Test
    fun run() = Loopback(mapOf(
        "/tncms/webservice/v1/editorial/get/" to """{"id":"a1","title":"City council meets tonight"}""",
        "/tncms/webservice/v1/app/section/" to """{"id":"sports","title":"Sports"}""")).use { server ->
        val queue = server.queue()
        // await idles the main looper until the suspending call resumes, so the calls run one
        // after another.
        println("getArticle: " + await { ArticleDetailRepositoryImpl(queue).getArticle("a1") })
        println("getSectionConfig: " + await { ConfigRepositoryImpl(queue).getSectionConfig("sports") })
        println("requests: " + server.requests)
    }
}
