package com.callavia.android.utilities.network

import android.net.Uri
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * A GET for the given Uri. The body goes to the listener; an error resumes the continuation with
 * Volley's exception, so the suspended caller never hangs.
 */
class VolleyGetRequest<T>(uri: Uri, continuation: Continuation<T>, listener: Response.Listener<String>) :
    StringRequest(Method.GET, uri.toString(), listener, Response.ErrorListener { continuation.resumeWithException(it) })

/**
 * Resumes the continuation with the response: the body text itself for a String result, else the
 * body decoded from JSON into the result type.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> responseListener(continuation: Continuation<T>): Response.Listener<String> =
    Response.Listener { body ->
        @Suppress("UNCHECKED_CAST")
        if (T::class == String::class) continuation.resume(body as T)
        else continuation.resume(Gson().fromJson(body, typeOf<T>().javaType))
    }
