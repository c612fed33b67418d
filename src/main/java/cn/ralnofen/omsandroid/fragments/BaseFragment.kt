package cn.ralnofen.omsandroid.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows the fragment's title and, when showBack is set, the up arrow in the action bar.
 */
abstract class BaseFragment : Fragment() {
    abstract val titleRes: Int

    open val showBack: Boolean = false

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.apply {
            setTitle(titleRes)
            setDisplayHomeAsUpEnabled(showBack)
        }
    }
}
