/*
 * Holds the root URLs and timeouts that NetworkModule reads when it builds its clients.
 */
package com.velvania.app.core.network

/**
 * 客户端侧网络约定：默认根 URL 与超时。
 */
object NetworkConfig {
    const val BASE_URL = "http://203.0.113.10:5000/"

    /**
     * Timeout values are in seconds, since NetworkModule pairs each one with TimeUnit.SECONDS.
     */
    const val CONNECT_TIMEOUT_SECONDS = 15L
    const val READ_TIMEOUT_SECONDS = 25L
    const val WRITE_TIMEOUT_SECONDS = 15L

    /** 模拟器访问宿主机本地开发机 */
    const val LOCAL_EMULATOR_BASE_URL = "http://10.0.2.2:5000/"
}
