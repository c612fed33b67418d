/*
 * Asks CommonUtils for an update and, each time its callback fires, broadcasts the Update locally
 * under action CHECK_FOR_UPDATE with extra KEY_UPDATE_CONTENT.
 */
package cn.ralnofen.omsandroid.services

import android.app.IntentService
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.ralnofen.omsandroid.serialization.Update
import cn.ralnofen.omsandroid.utils.CommonUtils

class CheckForUpdateService : IntentService("CheckForUpdateService") {
    override fun onHandleIntent(intent: Intent) {
        CommonUtils.checkForUpdate { update: Update ->
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("CHECK_FOR_UPDATE").putExtra("KEY_UPDATE_CONTENT", update)
            )
        }
    }
}
