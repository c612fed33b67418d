/*
 * Callback that receives a single flag telling whether loading is in progress.
 */
package cn.ralnofen.omsandroid.fragments

interface OnLoadingListener {
    fun onLoading(isLoading: Boolean)
}
