/*
 * Wraps a single InnerCommonError under the field name error.
 */
package cn.ralnofen.omsandroid.serialization

data class NetworkError(
    val error: InnerCommonError
)
