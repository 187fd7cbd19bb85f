/*
 * A generic envelope in which data and msg may be null even when isOk is true.
 */
package com.velvania.app.core.network

import com.squareup.moshi.JsonClass

/** 后端统一响应包装：code==200 成功。 */
@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    val code: Int,
    val msg: String? = null,
    val data: T? = null,
    val timestamp: Long? = null,
) {
    val isOk get() = code == 200
}
