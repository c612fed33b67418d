/*
 * Drives the records screens against the test server: each test logs in, launches the app, waits
 * for the first page or the empty text, then taps rows and pictures and checks titles, texts and
 * picture URIs. The list first holds 50 rows, and scrolling to the last row loads the rest, up to
 * 55; a refresh goes back to the first 50. Tapping a row puts a detail fragment in the content
 * view, whose pictures depend on the record, and tapping a picture opens a viewer that the up
 * arrow leaves. The picture checks wait until each drawee holds its decoded image, so fetching
 * from the server is part of each test.
 */
package cn.ralnofen.omsandroid

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.Group
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.ralnofen.omsandroid.AppHost.NOBODY
import cn.ralnofen.omsandroid.AppHost.SUPERVISOR
import cn.ralnofen.omsandroid.fragments.MonitorDetailFragment
import cn.ralnofen.omsandroid.fragments.PhotoDraweeFragment
import com.facebook.drawee.view.SimpleDraweeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date

/** The records list, a record's detail and the picture viewer. */
@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    /**
     * Picture URIs start with the server's address; the getter reads it on each use.
     */
    private val cdn get() = AppHost.server.url()

    /**
     * Each test starts logged out, with a camera on the device.
     */
    @Before
    fun setUp() = AppHost.reset()

    private fun records(email: String): Activity {
        // Logging in before launch means the list request made by the launched screen carries the
        // session.
        AppHost.logIn(email)
        val main = AppHost.launch()
        // Ends on either result: rows have arrived, or the empty text shows for an account that
        // has none.
        AppHost.waitUntil { AppHost.recycler(main).adapter!!.itemCount > 0 || main.findViewById<View>(R.id.recycler_no_content).visibility == View.VISIBLE }
        return main
    }

    /** Taps the row of the record with that id (ids run from 55 down in the supervisor's list). */
    private fun openRecord(main: Activity, id: Int): View {
        // Rows are newest first, so a record's position is 55 - id: record 55 is row 0 and record
        // 53 is row 2.
        AppHost.rows(main).scrollToPosition(55 - id)
        // rows lays the list out again after the scroll, so that the holder for the position is
        // bound before it is looked up.
        AppHost.rows(main).findViewHolderForAdapterPosition(55 - id)!!.itemView.performClick()
        // The detail has loaded once its Description label shows in the content view.
        AppHost.waitUntil { AppHost.texts(main.findViewById(R.id.content)).contains("Description") }
        return main.findViewById(R.id.content)
    }

    /**
     * The tests look for the picture URI in the text of the drawee's controller; with no
     * controller this gives an empty string, so a contains check fails instead of throwing.
     */
    private fun uri(view: View, id: Int) = view.findViewById<SimpleDraweeView>(id).controller?.toString().orEmpty()

    /** Waits until each of those drawees shows its fetched, decoded picture. */
    private fun waitForPictures(vararg views: SimpleDraweeView) = AppHost.waitUntil { views.all { it.hierarchy.hasImage() } }

    @Test
    fun listShowsRowsAndPagesOnAtTheEnd() {
        val main = records(SUPERVISOR)
        assertEquals("Monitor records", AppHost.title(main))
        // The list is the top screen, so the home-as-up bit of the action bar's display options
        // must be clear.
        assertEquals(0, main.let { it as MainActivity }.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        val list = AppHost.rows(main)
        assertEquals(50, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Li Wei left the exam window", first.findViewById<TextView>(R.id.record_content).text)
        // The row shows the creation instant in the device's local zone, so the expected text is
        // built with the same pattern instead of being written out.
        val time = SimpleDateFormat("MM-dd HH:mm:ss").format(Date.from(Instant.parse("2026-06-01T08:55:25.250Z")))
        assertEquals(time, first.findViewById<TextView>(R.id.record_time).text)
        // Record 55 is an alarm, so its row shows a status icon.
        assertNotNull(first.findViewById<ImageView>(R.id.record_status).drawable)
        // Record 54 is an alarm too, record 53 a login: no icon.
        assertNull(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ImageView>(R.id.record_status).drawable)

        // Showing the last row of the first page loads the next one; 55 in all means that page
        // adds the last five records.
        list.scrollToPosition(49)
        AppHost.rows(main)
        AppHost.waitUntil { list.adapter!!.itemCount == 55 }
    }

    @Test
    fun pullToRefreshReloadsFirstPage() {
        val main = records(SUPERVISOR)
        AppHost.rows(main).scrollToPosition(49)
        AppHost.rows(main)
        AppHost.waitUntil { AppHost.recycler(main).adapter!!.itemCount == 55 }
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        // The refresh listener is a private field of SwipeRefreshLayout, read through reflection
        // so the refresh runs without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh keeps only the first page: 55 rows drop back to 50.
        AppHost.waitUntil { AppHost.recycler(main).adapter!!.itemCount == 50 }
        // The refresh indicator must have stopped once the reload is done.
        assertTrue(!swipe.isRefreshing)
    }

    @Test
    fun accountWithoutRecordsShowsEmptyText() {
        // This account has no records, so the list stays empty and the empty text shows in its
        // place.
        val main = records(NOBODY)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.recycler_no_content).visibility)
        assertEquals("Nothing to show", main.findViewById<TextView>(R.id.recycler_no_content).text)
    }

    @Test
    fun detailShowsRecordAndFourPictures() {
        val main = records(SUPERVISOR)
        val detail = openRecord(main, 55)
        assertEquals("Record detail", AppHost.title(main))
        assertEquals(
            listOf("Location", "Room 102 - 26", "Examinee", "Li Wei", "Username", "liwei", "Description", "Li Wei left the exam window", "Time"),
            AppHost.texts(detail).take(9)
        )
        // Record 55 has four timed pictures, so the group of four shows and the single picture
        // view is hidden.
        assertEquals(View.VISIBLE, detail.findViewById<Group>(R.id.image_group).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.record_attachment).visibility)
        // Each URI is the attachment name, an underscore, one of the four times, .png and the same
        // thumbnail query.
        listOf(R.id.record_attachment1 to 500, R.id.record_attachment2 to 5000, R.id.record_attachment3 to 10000, R.id.record_attachment4 to 20000).forEach { (view, time) ->
            assertTrue(uri(detail, view).contains("$cdn/rec-55_$time.png?imageView&quality=85&type=webp&thumbnail=800x0"))
        }
        waitForPictures(*listOf(R.id.record_attachment1, R.id.record_attachment2, R.id.record_attachment3, R.id.record_attachment4).map { detail.findViewById<SimpleDraweeView>(it) }.toTypedArray())
    }

    @Test
    fun unknownStatusShowsOnePictureAndNoAttachmentNone() {
        val main = records(SUPERVISOR)
        // Record 54 has a status the app does not know, which gives one picture named by the
        // attachment alone, with no time suffix.
        val one = openRecord(main, 54)
        assertEquals(View.GONE, one.findViewById<Group>(R.id.image_group).visibility)
        assertEquals(View.VISIBLE, one.findViewById<View>(R.id.record_attachment).visibility)
        assertTrue(uri(one, R.id.record_attachment).contains("$cdn/rec-54?imageView&quality=85&type=webp&thumbnail=800x0"))
        waitForPictures(one.findViewById(R.id.record_attachment))

        // Back pops the detail; the list title coming back shows the list is in place before the
        // next row is tapped.
        main.onBackPressed()
        AppHost.waitUntil { AppHost.title(main) == "Monitor records" }
        // Record 53 shows neither the picture group nor the single picture.
        val none = openRecord(main, 53)
        assertEquals(View.GONE, none.findViewById<Group>(R.id.image_group).visibility)
        assertEquals(View.GONE, none.findViewById<View>(R.id.record_attachment).visibility)
    }

    @Test
    fun tappingPictureShowsFullQualityPicture() {
        val main = records(SUPERVISOR)
        openRecord(main, 55).findViewById<View>(R.id.record_attachment2).performClick()
        AppHost.waitUntil { AppHost.title(main) == "Picture" }
        val viewer = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.content) as PhotoDraweeFragment
        // The viewer's URI has the detail's query without the thumbnail part.
        assertEquals("$cdn/rec-55_5000.png?imageView&quality=85&type=webp", viewer.arguments!!.getString("KEY_URI"))
        waitForPictures(viewer.requireView() as SimpleDraweeView)
        // The up arrow returns to the record.
        shadowOf(main).clickMenuItem(android.R.id.home)
        // The detail fragment is back in the content view once the up click pops the viewer.
        AppHost.waitUntil { main.supportFragmentManager.findFragmentById(R.id.content) is MonitorDetailFragment }
        assertEquals("Record detail", AppHost.title(main))
    }
}
