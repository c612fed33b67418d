package cn.ralnofen.omsandroid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.ralnofen.omsandroid.network.NetworkUtil
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.nio.file.Paths

/**
 * Starts the app as a device would (its launcher intent, the activities it starts) against the
 * stand-in server from stubs/, which the app reaches through its setting oms.server.
 */
object AppHost {
    const val SUPERVISOR = "supervisor@example.com"
    const val NOBODY = "nobody@example.com"
    const val PASSWORD = "exam-2026"

    val server: StubServer by lazy {
        StubServer.start(Paths.get("stubs/stub-data.json"), 0).also { System.setProperty("oms.server", it.url()) }
    }

    /** Each test starts logged out, with the stand-in server running and a camera on the device. */
    fun reset() {
        server
        NetworkUtil.server = server.url()
        NetworkUtil.clearCookie()
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
    }

    fun logIn(email: String) {
        val response = NetworkUtil.login(email, PASSWORD, "validate", "captcha")
        assertTrue(response.response.isSuccessful)
    }

    /** The activity that the launcher intent of the app's manifest starts, resumed. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /** Follows the activity that activity started, as the system would. */
    fun next(activity: Activity): Activity = start(shadowOf(activity).nextStartedActivity)

    /** Runs the main looper, and lets the requests on other threads finish, until done holds. */
    fun waitUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    fun title(activity: Activity): String = (activity as AppCompatActivity).supportActionBar!!.title.toString()

    fun recycler(activity: Activity): RecyclerView = activity.findViewById(R.id.recycler_list)

    /** Lays the list out, so that its rows exist. */
    fun rows(activity: Activity): RecyclerView = recycler(activity).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The texts that a view shows, in order; an empty field shows its hint. */
    fun texts(view: View): List<String> = when {
        view is TextView && view.visibility == View.VISIBLE -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
        view is ViewGroup && view.visibility == View.VISIBLE -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
