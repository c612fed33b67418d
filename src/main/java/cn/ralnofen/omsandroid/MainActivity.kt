/*
 * Shows one screen fragment at a time in R.id.content and listens for update notices while in the
 * foreground. The first launch puts MonitorPanelFragment in place and starts
 * CheckForUpdateService. A local CHECK_FOR_UPDATE broadcast received between onResume and onPause
 * passes its Update to CommonUtils.doUpdate. Each menu choice either pushes a fragment onto the
 * back stack or logs out.
 */
package cn.ralnofen.omsandroid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.ralnofen.omsandroid.fragments.ChooseExamFragment
import cn.ralnofen.omsandroid.fragments.ChooseLocationFragment
import cn.ralnofen.omsandroid.fragments.MonitorPanelFragment
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.omsandroid.serialization.Update
import cn.ralnofen.omsandroid.services.CheckForUpdateService
import cn.ralnofen.omsandroid.utils.CommonUtils

/**
 * The launcher. Its home is the records list; the menu that MonitorPanelFragment inflates leads to
 * scan login, binding a client and log out.
 */
class MainActivity : MyFragmentActivity() {
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast that lacks the KEY_UPDATE_CONTENT extra throws a NullPointerException
            // here.
            CommonUtils.doUpdate(this@MainActivity, intent.getParcelableExtra<Update>("KEY_UPDATE_CONTENT")!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After the activity is recreated, the fragment manager restores the fragment that was
        // shown, and the service is not started a second time.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content, MonitorPanelFragment()).commit()
            startService(Intent(this, CheckForUpdateService::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered only while the activity is resumed and removed in onPause, so
        // a broadcast sent while the screen is hidden is not delivered to it.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, IntentFilter("CHECK_FOR_UPDATE"))
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_scan_login -> show(ChooseExamFragment())
            R.id.menu_registry_client -> show(ChooseLocationFragment())
            R.id.menu_logout -> {
                NetworkUtil.clearCookie()
                startActivity(Intent(this, LoginActivity::class.java))
                // Clearing the cookies ends the session, and finish removes this screen so that
                // back does not return to it.
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Each pushed fragment goes on the back stack under its class name, so back, or the up arrow
     * through MyFragmentActivity, returns to the screen before it.
     */
    private fun show(fragment: Fragment) {
        val simpleName = fragment::class.simpleName
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(simpleName)
            .commit()
    }
}
