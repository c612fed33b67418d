/*
 * Wraps a finished OkHttp response so callers can chain success and failure callbacks on it, and
 * runs each callback on the main thread through GlobalScope. The body is read into bytes once,
 * when the object is built, because a response body stream can only be consumed once. Both the
 * protobuf parse and the JSON parse reuse those bytes. A reply counts as a success only when its
 * HTTP status is successful and its body does not parse as a NetworkError that carries an error.
 * onFailure tests the exact negation, so the success and failure conditions are complementary.
 */
package cn.ralnofen.omsandroid.network

import cn.ralnofen.omsandroid.serialization.InnerCommonError
import cn.ralnofen.omsandroid.serialization.NetworkError
import com.google.gson.Gson
import kotlin.io.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mu.KotlinLogging
import okhttp3.Response

data class NetworkResponse(val response: Response) {
    private val logger = KotlinLogging.logger {}
    private val bytes: ByteArray? = response.body()?.byteStream()?.readBytes()
    private val body: String? = bytes?.run { String(this) }
    /**
     * Any parse failure, such as a protobuf or HTML body, leaves error null, so the reply is
     * judged by its status alone.
     */
    private val error = try {
        Gson().fromJson(body, NetworkError::class.java)
    } catch (e: Exception) {
        null
    }
    fun <T,U> onSuccess(clazz: Class<T>, cb: (T) -> U): NetworkResponse {
        if (response.isSuccessful && error?.error == null) {
            // Parse as protobuf through the generated builder, falling back to JSON
            try {
                // Protobuf message classes have a static newBuilder, so invoke(null) works; any
                // class without one throws here and falls through to JSON parsing.
                val builder = clazz.getMethod("newBuilder").invoke(null)
                val method = builder::class.java.getMethod("mergeFrom", ByteArray::class.java)
                method.invoke(builder, bytes)
                val result = builder::class.java.getMethod("build").invoke(builder) as T
                GlobalScope.async(Dispatchers.Main) {
                    cb(result)
                }
            } catch (e: Exception) {
                val result = try {
                    Gson().fromJson(body, clazz)
                } catch (e1: Exception) {
                    logger.error(e1) { "onSuccess error, class:$clazz" }
                    // The JSON error is logged and then propagates out of onSuccess to the caller,
                    // so no callback runs.
                    throw e1
                }
                GlobalScope.async(Dispatchers.Main) {
                    cb(result)
                }
            }
        }
        return this
    }
    /**
     * Skips all parsing and hands the raw Response to the callback under the same success test.
     */
    fun <U> onSuccess(cb: (Response) -> U): NetworkResponse {
        if (response.isSuccessful && error?.error == null) {
            GlobalScope.async(Dispatchers.Main) {
                cb(response)
            }
        }
        return this
    }
    fun <U> onFailure(cb: (InnerCommonError) -> U): NetworkResponse {
        if (!response.isSuccessful || error?.error != null) {
            GlobalScope.async(Dispatchers.Main) {
                // A reply with no JSON error (empty, protobuf or HTML) fails with its status.
                cb(error?.error ?: InnerCommonError(response.code().toString(), response.message()))
            }
        }
        return this
    }
}
