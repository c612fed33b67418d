/*
 * Holds an error's code and message, nested inside NetworkError.
 */
package cn.ralnofen.omsandroid.serialization

data class InnerCommonError(
    val code: String,
    val message: String
)
