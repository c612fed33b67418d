/*
 * Tests the QR code decoder screen in its two menu modes, scan login and binding a client to a
 * seat, by passing decoded text straight to onQRCodeRead, with no camera frame. Each test logs in
 * and launches the main screen, and decoder walks the exam and location lists to the decoder
 * fragment. A successful read moves the seat spinner to the next seat, flashes the overlay,
 * vibrates and dismisses the latest dialog. A failure shows the server's or the connection's
 * message in a snackbar and leaves the seat as it was. Other tests cover text that is no client
 * code, the same client within three seconds, the seat buttons' limits and the camera permission
 * flow.
 */
package cn.ralnofen.omsandroid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Vibrator
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ralnofen.omsandroid.AppHost.SUPERVISOR
import cn.ralnofen.omsandroid.fragments.DecoderFragment
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.omsandroid.widget.QRCodeOverlayView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.time.Duration

/** Scan login and binding a client to a seat, and the decoder's rules. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    /**
     * Set again before each test; every helper reads views and fragments through it.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AppHost.reset()
        AppHost.logIn(SUPERVISOR)
        // The launch comes after login, so the app starts with a session.
        main = AppHost.launch() as MainActivity
    }

    private fun rowTexts(): List<String> {
        val list = AppHost.rows(main)
        // Each row of these lists is a lone TextView, so its text is the whole row.
        return (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }
    }

    private fun tap(text: String) {
        val list: RecyclerView = AppHost.rows(main)
        // Waits for the row to load before taking its position, and notes the shown fragment so
        // the wait below can tell when the tap has replaced it.
        AppHost.waitUntil { rowTexts().contains(text) }
        val shown = main.supportFragmentManager.findFragmentById(R.id.content)
        list.findViewHolderForAdapterPosition(rowTexts().indexOf(text))!!.itemView.performClick()
        AppHost.waitUntil { main.supportFragmentManager.findFragmentById(R.id.content) != shown }
    }

    /** Opens the decoder through the menu: scan login at Mathematics / Room 101, or bind at Room 101. */
    private fun decoder(scanLogin: Boolean): DecoderFragment {
        // The camera is granted first, so the decoder builds its view at once and does not wait on
        // a permission request.
        AppHost.grantCamera()
        shadowOf(main).clickMenuItem(if (scanLogin) R.id.menu_scan_login else R.id.menu_registry_client)
        AppHost.waitUntil { AppHost.title(main) == if (scanLogin) "Choose exam" else "Choose location" }
        // Scan login picks an exam and then one of its locations; binding goes straight to the
        // location list.
        if (scanLogin) {
            AppHost.waitUntil { rowTexts() == listOf("Chemistry", "Physics", "Mathematics") }
            tap("Mathematics")
            AppHost.waitUntil { AppHost.title(main) == "Choose exam location" && rowTexts().size == 2 }
            assertEquals(listOf("Room 101", "Room 102"), rowTexts())
        }
        tap("Room 101")
        return main.supportFragmentManager.findFragmentById(R.id.content) as DecoderFragment
    }

    /**
     * The spinner's items are the seat numbers themselves, as Int.
     */
    private fun seat(): Int = main.findViewById<Spinner>(R.id.seat_number_spinner).selectedItem as Int

    /**
     * Positions start at 0 and seats at 1, so seat 3 is position 2.
     */
    private fun setSeat(seat: Int) = main.findViewById<Spinner>(R.id.seat_number_spinner).setSelection(seat - 1)

    private fun overlay() = main.findViewById<QRCodeOverlayView>(R.id.qrcodeview_overlay)

    /**
     * Null until a snackbar is shown, since its text view is looked up in the whole window.
     */
    private fun snackbar(): String? = main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * A client code is JSON with a clientId and the command login; the fragment gets the text as
     * if the camera had decoded it.
     */
    private fun read(fragment: DecoderFragment, clientId: String) = fragment.onQRCodeRead("{\"clientId\":\"$clientId\",\"command\":\"login\"}", null)

    /**
     * Checks that the most recently shown dialog has been dismissed.
     */
    private fun dialogDismissed() = shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed()

    @Test
    fun scanLoginMovesToNextSeat() {
        val fragment = decoder(scanLogin = true)
        assertEquals("Scan login", AppHost.title(main))
        setSeat(3)
        read(fragment, "client-7f3a")
        // After a login at seat 3 the decoder moves on to seat 4 for the next client.
        AppHost.waitUntil { seat() == 4 }
        assertTrue(overlay().isActivated)
        assertTrue(dialogDismissed())
        // Android reads the pattern as alternating off and on times in milliseconds: no delay,
        // buzz 200, pause 50, buzz 200.
        assertArrayEquals(longArrayOf(0, 200, 50, 200), shadowOf(main.getSystemService(Vibrator::class.java)).pattern)
        // Advancing the looper clock 500 ms ends the overlay's flash.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(overlay().isActivated)

        // Leaving the screen before the overlay's flash ends.
        read(fragment, "client-9c21")
        AppHost.waitUntil { seat() == 5 }
        // Back removes the fragment's view; advancing the clock after that runs the flash's
        // pending end with no view, and the test passes only if that does not throw.
        main.onBackPressed()
        AppHost.waitUntil { fragment.view == null }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun scanLoginOfUnknownClientShowsServerMessage() {
        val fragment = decoder(scanLogin = true)
        setSeat(3)
        read(fragment, "client-0000")
        AppHost.waitUntil { snackbar() != null }
        // The snackbar shows the server's error message as it came.
        assertEquals("Unknown client: client-0000", snackbar())
        assertTrue(dialogDismissed())
        // A failed login leaves the seat where it was.
        assertEquals(3, seat())
    }

    @Test
    fun lostConnectionShowsItsError() {
        val fragment = decoder(scanLogin = true)
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so the request is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        NetworkUtil.server = "http://127.0.0.1:$closedPort"
        read(fragment, "client-7f3a")
        AppHost.waitUntil { snackbar() != null }
        // The connection error's message names the refused port.
        assertTrue(snackbar()!!.contains("$closedPort"))
        assertTrue(dialogDismissed())
        assertEquals(1, seat())
    }

    @Test
    fun bindClientToSeatAndBeyondTheSeats() {
        val fragment = decoder(scanLogin = false)
        assertEquals("Bind client to seat", AppHost.title(main))
        setSeat(3)
        read(fragment, "client-9c21")
        // Binding also moves on to the next seat.
        AppHost.waitUntil { seat() == 4 }

        // Room 101 has 30 seats, but the spinner still offers 31; the server rejects the bind, and
        // the seat stays at 31.
        setSeat(31)
        read(fragment, "client-7f3a")
        AppHost.waitUntil { snackbar() != null }
        assertEquals("Room 101 has seats 1 to 30, not 31", snackbar())
        assertEquals(31, seat())
    }

    @Test
    fun textThatIsNoClientQrCodeIsIgnored() {
        val fragment = decoder(scanLogin = true)
        // Text that is not JSON, JSON with no clientId, and an empty clientId: none opens a dialog
        // or moves the seat.
        for (text in listOf("https://example.com", "{\"command\":\"login\"}", "{\"clientId\":\"\",\"command\":\"login\"}")) {
            fragment.onQRCodeRead(text, null)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(1, seat())
    }

    @Test
    fun sameClientWithinThreeSecondsIsIgnored() {
        val fragment = decoder(scanLogin = true)
        read(fragment, "client-7f3a")
        AppHost.waitUntil { seat() == 2 }
        // The same client read again at once is dropped: after one idle the seat is still 2.
        read(fragment, "client-7f3a")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, seat())
        // Another client is not held back, and the first one is taken again after 3 seconds.
        read(fragment, "client-9c21")
        AppHost.waitUntil { seat() == 3 }
        // Real time passes here, not only looper time, to get past the three-second hold.
        Thread.sleep(3000)
        read(fragment, "client-9c21")
        AppHost.waitUntil { seat() == 4 }
    }

    @Test
    fun seatButtonsStopAtFirstAndLastSeat() {
        decoder(scanLogin = true)
        main.findViewById<View>(R.id.seat_number_minus).performClick()
        // Minus at seat 1 stays at 1.
        assertEquals(1, seat())
        setSeat(1000)
        main.findViewById<View>(R.id.seat_number_plus).performClick()
        // Seat 1000 is the spinner's last, so plus does nothing there.
        assertEquals(1000, seat())
        main.findViewById<View>(R.id.seat_number_minus).performClick()
        assertEquals(999, seat())
    }

    /** Answers the camera request as the system does, through the activity. */
    private fun answerCamera(result: Int) {
        // The result intent carries the permission names and their results in the extras the
        // activity's dispatch reads.
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result))
        // dispatchRequestPermissionsResult is not public, so it is called through reflection with
        // the code of the last request, giving the fragment the answer as the system would.
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(main, shadowOf(main).lastRequestedPermission.requestCode, data)
    }

    /**
     * Sets what shouldShowRequestPermissionRationale reports for the camera; false after a denial
     * means the user chose not to be asked again.
     */
    private fun rationale(show: Boolean) =
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, show)

    @Test
    fun cameraPermissionIsAskedUntilGrantedOrNoLongerAsked() {
        shadowOf(main).clickMenuItem(R.id.menu_registry_client)
        AppHost.waitUntil { AppHost.title(main) == "Choose location" }
        // The camera was not granted in this test, so opening the decoder asks for it.
        tap("Room 101")
        // Denied with "don't ask again": the system would answer at once, so it is not asked again.
        val refused = shadowOf(main).lastRequestedPermission
        rationale(false)
        answerCamera(PackageManager.PERMISSION_DENIED)
        // No new request follows a denial without a rationale.
        assertSame(refused, shadowOf(main).lastRequestedPermission)
        main.onBackPressed()

        tap("Room 101")
        val fragment = main.supportFragmentManager.findFragmentById(R.id.content) as DecoderFragment
        // The fragment has no view while the camera is denied.
        assertNull(fragment.view)
        val first = shadowOf(main).lastRequestedPermission
        // Opening the decoder again makes a new request, for the camera alone.
        assertNotSame(refused, first)
        assertEquals(Manifest.permission.CAMERA, first.requestedPermissions.single())
        rationale(true)
        answerCamera(PackageManager.PERMISSION_DENIED)
        // A denial while the rationale still shows asks once more.
        assertNotSame(first, shadowOf(main).lastRequestedPermission)
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        assertNull(fragment.view)
        AppHost.grantCamera()
        answerCamera(PackageManager.PERMISSION_GRANTED)
        // Granting gives the fragment its view, starting at seat 1.
        AppHost.waitUntil { fragment.view != null }
        assertEquals(1, seat())
    }
}
