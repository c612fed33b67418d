/*
 * Lists monitoring records fetched from the server page by page and opens a detail screen for the
 * record that is tapped. The fragment supplies a MyAdapter built with a new State. The adapter's
 * load builds each page request, extractFromResponse takes the records from the response, and
 * State keeps the paging flags from the latest response so willLoadNext knows whether another page
 * exists. Tapping a row serializes that record into the detail fragment's arguments, and a
 * USER_NOT_FOUND failure sends the user to the login screen.
 */
package cn.ralnofen.omsandroid.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import cn.ralnofen.core.OMSRecordModelProtos
import cn.ralnofen.omsandroid.LoginActivity
import cn.ralnofen.omsandroid.MainActivity
import cn.ralnofen.omsandroid.MyFragmentActivity
import cn.ralnofen.omsandroid.R
import cn.ralnofen.omsandroid.extensions.toDate
import cn.ralnofen.omsandroid.network.NetworkResponse
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.omsandroid.serialization.InnerCommonError
import cn.ralnofen.omsandroid.utils.CommonUtils
import cn.ralnofen.radiantforce.proto.RecordControllerProtos
import kotlin.reflect.full.createInstance

class MonitorPanelFragment : RecyclerFragment() {

    /**
     * The host must be a MainActivity, or the cast throws. The adapter uses this activity for
     * resources, navigation and the login redirect.
     */
    override fun initialAdapter(): BaseAdapter<*, *, *, *> =
            MyAdapter(activity as MainActivity, State())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_main, menu)
    }

    override val titleRes: Int
        get() = R.string.title_monitor_panel

    /**
     * onNewState updates the paging flags from each list response; hasNext cannot be written from
     * outside this class.
     */
    class State : ClearableAdapterState<RecordControllerProtos.ListVisibleRecordsResponse> {
        var hasNext = false
            private set
        private var hasPrevious = false

        override fun onNewState(response: RecordControllerProtos.ListVisibleRecordsResponse)
                = response.run {
            hasNext = this.hasNextPage
            hasPrevious = this.hasPreviousPage
        }
    }

    private class MyAdapter(activity: MyFragmentActivity, state: State)
            : BaseAdapter<MyAdapter.ViewHolder, OMSRecordModelProtos.OMSRecordProfile, State, RecordControllerProtos.ListVisibleRecordsResponse>(activity, RecordControllerProtos.ListVisibleRecordsResponse::class.java, state) {

        private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val status: ImageView = view.findViewById(R.id.record_status)
            val content: TextView = view.findViewById(R.id.record_content)
            val time: TextView = view.findViewById(R.id.record_time)
        }

        private val stateColorLogin = activity.resources.getColor(R.color.record_login)
        private val stateColorAlarm = activity.resources.getColor(R.color.record_alarm)
        private val stateColorNone = activity.resources.getColor(android.R.color.transparent)
        private val textColorWhite = activity.resources.getColor(android.R.color.white)
        private val textColorBlack = activity.resources.getColor(android.R.color.black)

        /**
         * Only the records list of each response becomes adapter data; the paging flags go to
         * State instead.
         */
        override fun extractFromResponse(response: RecordControllerProtos.ListVisibleRecordsResponse)
                = response.recordsList

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                = LayoutInflater.from(parent.context).inflate(R.layout.item_record, parent, false).run { ViewHolder(this) }

        override fun onBindViewHolder(holder: ViewHolder, record: OMSRecordModelProtos.OMSRecordProfile) {
            holder.apply {
                content.text = record.description
                time.text = CommonUtils.DEFAULT_DATE_FORMAT.format(record.createAt.toDate())
                itemView.setOnClickListener {
                    // The whole record is passed as protobuf bytes under the detail fragment's
                    // key, and that fragment parses it back lazily.
                    val bundle = bundleOf(MonitorDetailFragment.KEY_RECORD_BYTE_ARRAY to record.toByteArray())
                    val simpleName = MonitorDetailFragment::class.simpleName
                    var fragment = activity.supportFragmentManager.findFragmentByTag(simpleName)
                    // a non-empty bundle always gets a fresh fragment instance
                    if (bundle.size() != 0 || fragment == null) {
                        fragment = MonitorDetailFragment::class.createInstance()
                    }
                    fragment.arguments = bundle
                    activity.supportFragmentManager.beginTransaction()
                            .replace(R.id.content, fragment)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .addToBackStack(simpleName)
                            .commit()
                }
                // Only ALARM records get an icon. Resource 0 clears any icon left on a recycled
                // row.
                when (record.type) {
                    OMSRecordModelProtos.OMSRecord.Type.ALARM -> status.setImageResource(R.drawable.ic_alarm)
                    else -> status.setImageResource(0)
                }
            }
        }

        /**
         * Follows hasNextPage from the most recent response, so no load is requested after the
         * last page.
         */
        override fun willLoadNext()
                = state.hasNext

        /**
         * A refresh or an empty list starts from 0. Otherwise the id of the last loaded item is
         * the start, so a list ending with a record of id 42 passes 42 as start, along with
         * state.limit.
         */
        override fun load(refresh: Boolean): NetworkResponse {
            var start: Long = 0
            if (!refresh) {
                val lastDataItem = listData.lastOrNull()
                if (lastDataItem != null) {
                    start = lastDataItem.id
                }
            }
            return NetworkUtil.loadRecords(state.limit, start, 0)
        }

        override fun onFailure(error: InnerCommonError) {
            // USER_NOT_FOUND opens LoginActivity and finishes the host activity, so Back cannot
            // return to the list; any other error goes to the base handling.
            if (error.code == "USER_NOT_FOUND") {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            } else {
                super.onFailure(error)
            }
        }
    }
}
