package com.callavia.android

import android.os.Looper
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * A loopback server that answers each path with a fixed body (unknown paths get 500) and keeps
 * the path and query of every request, and a Volley queue whose stack sends the repositories'
 * https host there.
 */
class Loopback(private val bodies: Map<String, String>) : AutoCloseable {
    val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            val body = bodies[exchange.requestURI.path]
            val bytes = (body ?: "").toByteArray()
            exchange.sendResponseHeaders(if (body == null) 500 else 200, bytes.size.toLong().coerceAtLeast(1))
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val base = "http://127.0.0.1:${server.address.port}"

    fun queue(target: String = base): RequestQueue =
        RequestQueue(NoCache(), BasicNetwork(HurlStack(HurlStack.UrlRewriter { it.replace("https://news-site.example", target) })))
            .apply { start() }

    override fun close() = server.stop(0)
}

/** Runs a suspending call, idling the main looper (where Volley delivers) until it resumes. */
fun <T> await(block: suspend () -> T): T {
    var outcome: Result<T>? = null
    block.startCoroutine(Continuation(EmptyCoroutineContext) { outcome = it })
    val deadline = System.currentTimeMillis() + 10_000
    while (outcome == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return outcome!!.getOrThrow()
}
