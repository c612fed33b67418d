package cn.ralnofen.omsandroid

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import cn.ralnofen.omsandroid.AppHost.SUPERVISOR
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.omsandroid.services.CheckForUpdateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.nio.file.Files
import java.nio.file.Paths

/** The update check that MainActivity starts. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    /**
     * Set only by sameVersionShowsNothing; it stays null otherwise, so tearDown skips it.
     */
    private var other: StubServer? = null

    @Before
    fun setUp() {
        AppHost.reset()
        // With a session, the launch stays on MainActivity instead of moving to the login form,
        // which launchAndCheck asserts.
        AppHost.logIn(SUPERVISOR)
    }

    @After
    fun tearDown() {
        other?.stop()
    }

    /** Starts the app and runs the service intent it started, as the system would. */
    private fun launchAndCheck(): Activity {
        val main = AppHost.launch()
        val app = RuntimeEnvironment.getApplication() as Application
        val intent = shadowOf(app).nextStartedService
        assertEquals(CheckForUpdateService::class.java.name, intent.component!!.className)
        // Robolectric records started services without running them, so the test builds the
        // service and calls startCommand with flags 0 and startId 1.
        val service = Robolectric.buildService(CheckForUpdateService::class.java, intent).create().startCommand(0, 1).get()
        // The check runs on the service's own thread; its answer comes back on the main thread.
        AppHost.waitUntil { shadowOf(service).isStoppedBySelf }
        AppHost.waitUntil { true }
        assertTrue(!main.isFinishing)
        return main
    }

    @Test
    fun newerVersionShowsDialogThatOpensLink() {
        val main = launchAndCheck()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("A new version is available", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.waitUntil { !dialog.isShowing }
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://omscdn.exam-service.example/client/oms-26.apk", opened.dataString)
        // The flag is tested as a bit, so other flags on the intent do not matter.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun sameVersionShowsNothing() {
        val data = Files.createTempFile("stub-data", ".json")
        // The replace is an exact text match. If the file does not contain "version": 26 with that
        // spacing, nothing changes and the server still reports 26.
        Files.write(data, String(Files.readAllBytes(Paths.get("stubs/stub-data.json"))).replace("\"version\": 26", "\"version\": 25").toByteArray())
        // Port 0 lets the system pick a free port, so this server can run alongside the first one.
        other = StubServer.start(data, 0)
        NetworkUtil.server = other!!.url()
        // Sessions are kept per StubServer instance, so setUp's session on the first server is
        // unknown here and the test must log in again.
        AppHost.logIn(SUPERVISOR)
        launchAndCheck()
        // The result is null only if no dialog at all was shown during this test.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
