/*
 * Paging state is updated from each response, and pages default to 50 rows.
 */
package cn.ralnofen.omsandroid.fragments

import com.google.protobuf.MessageLite

interface ClearableAdapterState<RESPONSE : MessageLite> {
    val limit: Int
        get() = 50

    fun onNewState(response: RESPONSE)
}
