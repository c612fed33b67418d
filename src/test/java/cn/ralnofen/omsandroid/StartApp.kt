package cn.ralnofen.omsandroid

import android.app.Activity
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start (not one of the tests): launches the app from its manifest's launcher intent
 * in Robolectric, against the stand-in server from stubs/ on 127.0.0.1, and prints each screen it
 * reaches: the activity, the action bar's title and the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppHost.reset()
        println("Stand-in server: ${AppHost.server.url()}")
        var activity: Activity? = AppHost.launch()
        while (activity != null) {
            val shown = activity
            val content = shown.findViewById<View>(android.R.id.content)
            AppHost.waitUntil { shown.isFinishing || AppHost.texts(content).isNotEmpty() }
            Thread.sleep(500)
            AppHost.waitUntil { true }
            println("Screen: ${shown.javaClass.simpleName}\n  title: ${AppHost.title(shown)}\n  texts: ${AppHost.texts(content)}")
            activity = shadowOf(shown).nextStartedActivity?.let { AppHost.start(it) }
        }
    }

}
