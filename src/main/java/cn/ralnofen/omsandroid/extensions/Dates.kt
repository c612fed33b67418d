/*
 * Converts a protobuf Timestamp to a Date, dropping any precision below one millisecond.
 */
package cn.ralnofen.omsandroid.extensions

import com.google.protobuf.Timestamp
import java.util.Date

fun Timestamp.toDate(): Date {
    return Date(seconds * 1000 + nanos / 1_000_000)
}
