/*
 * OkHttp interceptor that stamps each outgoing request with fixed client, version and User-Agent
 * headers before passing it on.
 */
package com.velvania.app.core.network

import okhttp3.Interceptor
import okhttp3.Response

class VelvaniaHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value under the same name rather than adding a second
        // one.
        val request = chain.request().newBuilder()
            .header("X-Velvania-Client", "android")
            .header("X-Velvania-Version", "0.1.0")
            .header(
                "User-Agent",
                "VelvaniaApp/0.1.0 (Android; com.velvania.app)",
            )
            .build()
        return chain.proceed(request)
    }
}
