/*
 * Shared helpers that check for and present updates, store an email in private preferences and
 * expose a date format.
 */
package cn.ralnofen.omsandroid.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import cn.ralnofen.omsandroid.R
import cn.ralnofen.omsandroid.extensions.browse
import cn.ralnofen.omsandroid.network.NetworkResponse
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.omsandroid.serialization.Update
import java.text.SimpleDateFormat
import java.util.Locale

object CommonUtils {
    private val PREFERENCE = "COMMON_UTILS"
    private val KEY_EMAIL = "KEY_EMAIL"
    val DEFAULT_DATE_FORMAT = SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * The callback runs only when the reported version is above 25: 26 passes, while 25 is dropped
     * silently.
     */
    fun <T> checkForUpdate(func: (Update) -> T): NetworkResponse = NetworkUtil.checkNewVersion()
        .onSuccess(Update::class.java) { if (it.version > 25) func(it) }

    fun doUpdate(context: Context, update: Update) {
        with(AlertDialog.Builder(context)) {
            setTitle(R.string.action_main_update)
            // Tapping OK opens update.link through browse, and the dialog has no cancel button.
            setPositiveButton(android.R.string.ok) { _, _ -> browse(context, update.link, true) }
            show()
        }
    }

    /**
     * The email is written with apply, so it is saved asynchronously and no failure is reported.
     */
    fun setEmail(context: Context, email: String) {
        context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(KEY_EMAIL, email).apply()
    }
}
