/*
 * Holds the server base URLs for Retrofit, each ending in the slash Retrofit requires.
 */
package com.velvania.app.core.account

/** 后端地址。真机用公网 IP；模拟器连本机用 10.0.2.2。 */
object AccountConfig {
    const val BASE_URL = "http://203.0.113.10:5000/"

    @Suppress("unused")
    const val LOCAL_EMULATOR_BASE_URL = "http://10.0.2.2:5000/"
}
