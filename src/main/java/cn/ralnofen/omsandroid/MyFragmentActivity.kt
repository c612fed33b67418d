package cn.ralnofen.omsandroid

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities: the up arrow in the action bar goes back, as the back key does.
 */
abstract class MyFragmentActivity : AppCompatActivity() {
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
