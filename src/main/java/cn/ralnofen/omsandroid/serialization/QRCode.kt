/*
 * Pairs a client id with a command string, both non-null.
 */
package cn.ralnofen.omsandroid.serialization

data class QRCode(val clientId: String, val command: String)
