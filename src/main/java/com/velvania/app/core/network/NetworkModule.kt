package com.velvania.app.core.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * 单例 Retrofit / OkHttp；通过 [setBaseUrl] 在运行时覆盖根 URL。
 */
object NetworkModule {
    @Volatile
    private var baseUrl: String = NetworkConfig.BASE_URL
    @Volatile
    private var retrofitCache: Retrofit? = null
    @Volatile
    private var apiCache: ApiService? = null

    /**
     * Drops the cached Retrofit and ApiService so the next access rebuilds them with the new URL.
     * okHttp and moshi are kept. Retrofit needs the trailing slash to resolve relative paths. The
     * getters build under the same lock, so none stores a client for the old URL after the reset.
     */
    fun setBaseUrl(url: String) {
        require(url.endsWith("/")) { "base url must end with /" }
        synchronized(NetworkModule) {
            baseUrl = url
            retrofitCache = null
            apiCache = null
        }
    }

    val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .connectTimeout(NetworkConfig.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(NetworkConfig.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(NetworkConfig.WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(VelvaniaHeaderInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // BASIC logs only the request line, status and size, not headers or bodies.
                    level = HttpLoggingInterceptor.Level.BASIC
                }
            )
            .retryOnConnectionFailure(true)
            .build()
    }

    val moshi: Moshi by lazy {
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    /** 流式媒体用，无 read / call 超时。 */
    val mediaHttp: OkHttpClient by lazy {
        // Shares okHttp's pool and interceptors. A value of 0 means no limit, so long streams are
        // not cut at 25 s.
        okHttp.newBuilder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .callTimeout(0, TimeUnit.MILLISECONDS)
            .build()
    }

    val retrofit: Retrofit
        get() {
            var r = retrofitCache
            if (r == null) {
                // Locks only when the cache is empty. The recheck inside stops two racing threads
                // from each building an instance.
                synchronized(NetworkModule) {
                    r = retrofitCache
                        ?: Retrofit
                            .Builder()
                            .baseUrl(baseUrl)
                            .client(okHttp)
                            .addConverterFactory(MoshiConverterFactory.create(moshi))
                            .build()
                            .also {
                                retrofitCache = it
                            }
                }
            }
            return r!!
        }

    val api: ApiService
        get() {
            var s = apiCache
            if (s == null) {
                synchronized(NetworkModule) {
                    s = apiCache
                        ?: retrofit
                            .create(ApiService::class.java)
                            .also { apiCache = it }
                }
            }
            return s!!
        }
}
