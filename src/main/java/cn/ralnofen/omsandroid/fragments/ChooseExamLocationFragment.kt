/*
 * Shows a paged list of exam locations for one exam and opens a decoder screen when a row is
 * tapped. The exam id comes from the fragment arguments. The adapter requests pages from
 * NetworkUtil, with the page size set by the state's limit, and pulls the location profiles out of
 * each response. State records the total reported by the server, so paging stops once every
 * location is loaded. A tap passes the chosen location id and a scan-login flag on to the decoder.
 */
package cn.ralnofen.omsandroid.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import cn.ralnofen.omsandroid.MainActivity
import cn.ralnofen.omsandroid.MyFragmentActivity
import cn.ralnofen.omsandroid.R
import cn.ralnofen.omsandroid.network.NetworkResponse
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.radiantforce.proto.ExamControllerProtos.ListVisibleExamLocationsResponse
import cn.ralnofen.radiantforce.proto.ExamLocationModelProtos.ExamLocationProfile
import kotlin.reflect.full.createInstance

class ChooseExamLocationFragment : RecyclerFragment() {
    override val showBack: Boolean
        get() = true

    /**
     * The cast throws if the host activity is not a MainActivity, and passing examId here resolves
     * its lazy value when the adapter is built.
     */
    override fun initialAdapter(): BaseAdapter<*, *, *, *> =
        MyAdapter(activity as MainActivity, State(), examId)

    override val titleRes: Int
        get() = R.string.choose_exam_location

    /**
     * Falls back to 0 when no arguments bundle is set, and Bundle.getLong also returns 0 when the
     * key is absent.
     */
    private val examId: Long by lazy {
        arguments?.getLong(KEY_EXAM_ID) ?: 0L
    }

    private class State : ClearableAdapterState<ListVisibleExamLocationsResponse> {

        /**
         * Holds the count from the latest response, and willLoadNext compares the number of loaded
         * rows against it.
         */
        var total = 0
            private set

        override fun onNewState(response: ListVisibleExamLocationsResponse) {
            total = response.total
        }
    }

    private class MyAdapter(activity: MyFragmentActivity,
                            state: State, private val examId: Long)
        : BaseAdapter<MyAdapter.ViewHolder,
            ExamLocationProfile, State,
            ListVisibleExamLocationsResponse>(activity,
        ListVisibleExamLocationsResponse::class.java, state) {

        override fun extractFromResponse(response: ListVisibleExamLocationsResponse): List<ExamLocationProfile> {
            return response.examLocationsList
        }

        override fun onBindViewHolder(holder: ViewHolder, item: ExamLocationProfile) {
            holder.text.text = item.location.name

            holder.itemView.setOnClickListener {
                // The keys are plain string literals, so any reader of these arguments has to use
                // exactly the same names.
                val bundle: Bundle = bundleOf("KEY_EXAM_LOCATION_ID" to item.id, "KEY_SCAN_LOGIN" to true)

                val tag = DecoderFragment::class.simpleName
                val existing = activity.supportFragmentManager.findFragmentByTag(tag)
                // An existing fragment is only reused when no arguments are passed
                val fragment: Fragment = if (bundle.size() != 0 || existing == null) {
                    DecoderFragment::class.createInstance()
                } else {
                    existing
                }
                fragment.arguments = bundle
                val transaction = activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.content, fragment)
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                // The back-stack entry lets Back pop the decoder and bring this list back.
                transaction.addToBackStack(tag)
                transaction.commit()
            }
        }

        /**
         * For example, with a total of 120, having 100 rows loaded gives true and having 120 rows
         * gives false.
         */
        override fun willLoadNext(): Boolean = listData.size < state.total

        override fun load(refresh: Boolean): NetworkResponse {
            // The page index comes from the rows already held: with the default limit of 50 and
            // 100 rows loaded, the request is for page 2, and a refresh restarts at page 0.
            val page = if (refresh) 0 else listData.size / state.limit
            return NetworkUtil.loadExamLocations(examId, state.limit, page)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Uses the platform's single-line list item, whose text1 view the ViewHolder looks up.
            return ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.findViewById(android.R.id.text1)
        }

    }

    companion object {
        /**
         * Argument key under which callers put the exam id; if it is missing, examId is 0.
         */
        val KEY_EXAM_ID = "KEY_EXAM_ID"
    }
}
