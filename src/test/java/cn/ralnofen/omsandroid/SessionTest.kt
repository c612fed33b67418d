/*
 * Robolectric tests of logging in, the session and logging out, driven through AppHost: each test
 * first calls AppHost.reset(), launches the app and follows the activities it starts with
 * AppHost.next. loginForm reaches the login form from a launch with no session, and submit fills
 * in the email and password and clicks sign in. The network answers arrive asynchronously, so each
 * test waits with AppHost.waitUntil for a finishing activity, a toast or a callback before it
 * asserts.
 */
package cn.ralnofen.omsandroid

import android.widget.EditText
import cn.ralnofen.omsandroid.AppHost.NOBODY
import cn.ralnofen.omsandroid.AppHost.PASSWORD
import cn.ralnofen.omsandroid.AppHost.SUPERVISOR
import cn.ralnofen.omsandroid.network.NetworkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in, the session, its expiry and log out. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @Before
    fun setUp() = AppHost.reset()

    private fun loginForm(): LoginActivity {
        val main = AppHost.launch()
        // The launch must land on MainActivity; the form appears only after MainActivity finishes
        // for lack of a session.
        assertTrue(main is MainActivity)
        // No session: the records request is refused with USER_NOT_FOUND and the form opens.
        AppHost.waitUntil { main.isFinishing }
        return AppHost.next(main) as LoginActivity
    }

    private fun submit(form: LoginActivity, email: String, password: String) {
        form.findViewById<EditText>(R.id.email).setText(email)
        form.findViewById<EditText>(R.id.password).setText(password)
        form.findViewById<android.view.View>(R.id.sign_in_button).performClick()
    }

    @Test
    fun startWithoutSessionShowsLoginForm() {
        val form = loginForm()
        assertEquals("Email", form.findViewById<EditText>(R.id.email).hint.toString())
        assertEquals("Password", form.findViewById<EditText>(R.id.password).hint.toString())
    }

    @Test
    fun loginWithKnownUserShowsRecords() {
        val form = loginForm()
        submit(form, SUPERVISOR, PASSWORD)
        AppHost.waitUntil { form.isFinishing }
        val main = AppHost.next(form)
        assertTrue(main is MainActivity)
        // Login counts as done only once the records list has loaded 50 rows and the email is
        // stored under KEY_EMAIL in the COMMON_UTILS preferences.
        AppHost.waitUntil { AppHost.recycler(main).adapter!!.itemCount == 50 }
        assertEquals(SUPERVISOR, form.getSharedPreferences("COMMON_UTILS", 0).getString("KEY_EMAIL", null))
    }

    @Test
    fun wrongPasswordShowsServerMessageAndKeepsForm() {
        val form = loginForm()
        submit(form, NOBODY, "not-the-password")
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        // No activity was started, so the form is still the current screen.
        assertEquals(null, shadowOf(form).nextStartedActivity)
    }

    @Test
    fun logoutFromMenuEndsSession() {
        // With a session in place before launch, MainActivity loads records instead of opening the
        // form.
        AppHost.logIn(SUPERVISOR)
        val main = AppHost.launch()
        AppHost.waitUntil { AppHost.recycler(main).adapter!!.itemCount > 0 }
        shadowOf(main).clickMenuItem(R.id.menu_logout)
        // Clicking logout finishes MainActivity at once, without waiting for any network answer.
        assertTrue(main.isFinishing)
        assertTrue(AppHost.next(main) is LoginActivity)
        var code: String? = null
        // A direct records request after logout must fail with USER_NOT_FOUND, the code the server
        // sends when no session matches the request's cookie. The result comes through a callback,
        // so the test waits for it.
        NetworkUtil.loadRecords(50, 0, 0).onFailure { code = it.code }
        AppHost.waitUntil { code != null }
        assertEquals("USER_NOT_FOUND", code)
    }
}
