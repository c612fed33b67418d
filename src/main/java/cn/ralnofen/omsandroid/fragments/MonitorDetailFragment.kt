/*
 * Shows one monitoring record, passed in as serialized protobuf bytes, with its formatted creation
 * time and its attachment images. The record is parsed lazily from the fragment arguments, so
 * KEY_RECORD_BYTE_ARRAY must be set before the view is created. Once the view exists, the record's
 * attachment and status choose one of three layouts: no images, one image, or four sized images.
 * Tapping any image replaces the activity's content container with a PhotoDraweeFragment and
 * pushes the change onto the back stack.
 */
package cn.ralnofen.omsandroid.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import cn.ralnofen.core.OMSRecordModelProtos
import cn.ralnofen.omsandroid.MainActivity
import cn.ralnofen.omsandroid.MyFragmentActivity
import cn.ralnofen.omsandroid.R
import cn.ralnofen.omsandroid.databinding.FragmentMonitorDetailBinding
import cn.ralnofen.omsandroid.extensions.toDate
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.omsandroid.utils.CommonUtils
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.reflect.full.createInstance

class MonitorDetailFragment : BaseFragment() {
    companion object{
        /**
         * Argument key under which the monitor list stores record.toByteArray(); the record
         * property reads the bytes back from it.
         */
        val KEY_RECORD_BYTE_ARRAY = "KEY_RECORD_BYTE_ARRAY"
    }

    /**
     * Suffixes for the four grid images, in the order of record_attachment1 to record_attachment4;
     * zip pairs them with the views by position.
     */
    private val ATTACHMENT_SUFFIX = listOf(500, 5000, 10000, 20000)

    private val record by lazy {
        // arguments!! throws if the fragment was created without arguments.
        OMSRecordModelProtos.OMSRecordProfile.parseFrom(arguments!!.getByteArray(KEY_RECORD_BYTE_ARRAY))
    }

    override val showBack: Boolean
        get() = true
    override val titleRes: Int
        get() = R.string.title_monitor_detail

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentMonitorDetailBinding.inflate(inflater, container, false).apply {
            setRecord(this@MonitorDetailFragment.record)
            // The time is formatted here by converting createAt with toDate and then applying the
            // shared default date format.
            setTime(CommonUtils.DEFAULT_DATE_FORMAT.format(this@MonitorDetailFragment.record.createAt.toDate()))
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty attachment hides the image group, and no click handlers are set.
        if (record.attachment.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.image_group).visibility = View.GONE
        } else if (record.status == OMSRecordModelProtos.OMSRecord.Status.UNKNOWN_RECORD_STATUS) {
            // An UNKNOWN_RECORD_STATUS record hides the grid group and shows the attachment in the
            // single record_attachment view.
            requireView().findViewById<Group>(R.id.image_group).visibility = View.GONE
            val image = requireView().findViewById<SimpleDraweeView>(R.id.record_attachment)
            image.visibility = View.VISIBLE
            // The thumbnail uses the URI built with the flag set to true, while the viewer
            // receives the URI built without it.
            image.setImageURI(NetworkUtil.buildImageUri(record.attachment, true))
            requireView().findViewById<SimpleDraweeView>(R.id.record_attachment).setOnClickListener {
                val activity: MyFragmentActivity = activity as MainActivity
                val bundle = bundleOf("KEY_URI" to NetworkUtil.buildImageUri(record.attachment))
                // The simple class name serves as both the lookup tag and the back-stack entry
                // name.
                val simpleName = PhotoDraweeFragment::class.simpleName
                var fragment = activity.supportFragmentManager.findFragmentByTag(simpleName)
                // a non-empty bundle always gets a fresh fragment instance
                if (bundle.size() != 0 || fragment == null) {
                    fragment = PhotoDraweeFragment::class.createInstance()
                }
                fragment.arguments = bundle
                // replace removes whatever is in R.id.content, and addToBackStack lets Back return
                // to this detail screen.
                activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.content, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(simpleName)
                        .commit()
            }
        } else if (record.status != OMSRecordModelProtos.OMSRecord.Status.UNKNOWN_RECORD_STATUS) {
            // Every other status shows all four sized images.
            ATTACHMENT_SUFFIX.zip(arrayOf(
                requireView().findViewById<SimpleDraweeView>(R.id.record_attachment1),
                requireView().findViewById<SimpleDraweeView>(R.id.record_attachment2),
                requireView().findViewById<SimpleDraweeView>(R.id.record_attachment3),
                requireView().findViewById<SimpleDraweeView>(R.id.record_attachment4)
            )).forEach {
                // For an attachment named abc and suffix 500, this gives abc_500.png. The
                // thumbnail and the viewer both use it.
                val uri = "${record.attachment}_${it.first}.png"
                it.second.setImageURI(NetworkUtil.buildImageUri(uri, true))
                // Each listener captures its own uri, so tapping the third view opens the _10000
                // image.
                it.second.setOnClickListener{
                    val activity: MyFragmentActivity = activity as MainActivity
                    val bundle = bundleOf("KEY_URI" to NetworkUtil.buildImageUri(uri))
                    val simpleName = PhotoDraweeFragment::class.simpleName
                    var fragment = activity.supportFragmentManager.findFragmentByTag(simpleName)
                    if (bundle.size() != 0 || fragment == null) {
                        fragment = PhotoDraweeFragment::class.createInstance()
                    }
                    fragment.arguments = bundle
                    activity.supportFragmentManager.beginTransaction()
                            .replace(R.id.content, fragment)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .addToBackStack(simpleName)
                            .commit()
                }
            }
        }
    }

}
