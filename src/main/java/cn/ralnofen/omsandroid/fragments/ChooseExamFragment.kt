/*
 * Shows a pageable list of exams and opens the location chooser for the exam the user taps. State
 * keeps the total count from the latest reply. The adapter compares this total with its row count
 * to decide whether another page exists, and it asks NetworkUtil.loadExams for pages sized by the
 * state's limit. A tap passes the exam id to a ChooseExamLocationFragment. The fragment then
 * replaces the content view and goes on the back stack.
 */
package cn.ralnofen.omsandroid.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import cn.ralnofen.omsandroid.MainActivity
import cn.ralnofen.omsandroid.MyFragmentActivity
import cn.ralnofen.omsandroid.R
import cn.ralnofen.omsandroid.network.NetworkResponse
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.radiantforce.proto.ExamControllerProtos.ListExamsResponse
import cn.ralnofen.radiantforce.proto.ExamModelProtos.ExamCompleteProfile
import kotlin.reflect.full.createInstance

class ChooseExamFragment : RecyclerFragment() {
    override val titleRes: Int = R.string.choose_exam
    override val showBack: Boolean = true

    class State : ClearableAdapterState<ListExamsResponse> {
        var total: Int = 0
            private set

        /**
         * Each reply overwrites the total, so it reflects the newest page, not a sum.
         */
        override fun onNewState(response: ListExamsResponse) {
            total = response.total
        }
    }

    private class MyAdapter(activity: MyFragmentActivity, state: State) :
        BaseAdapter<MyAdapter.ViewHolder, ExamCompleteProfile, State, ListExamsResponse>(
            activity, ListExamsResponse::class.java, state
        ) {
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.findViewById(android.R.id.text1)
        }

        override fun extractFromResponse(response: ListExamsResponse): List<ExamCompleteProfile> =
            response.examsList

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

        /**
         * The click handler reads item.id at click time, so a recycled holder opens the exam it
         * currently shows.
         */
        override fun onBindViewHolder(holder: ViewHolder, item: ExamCompleteProfile) {
            holder.text.text = item.name
            holder.itemView.setOnClickListener {
                val bundle = bundleOf(ChooseExamLocationFragment.KEY_EXAM_ID to item.id)
                val simpleName = ChooseExamLocationFragment::class.simpleName
                val existing = activity.supportFragmentManager.findFragmentByTag(simpleName)
                // An existing instance is only reused when no arguments have to be passed.
                val fragment: Fragment = if (bundle.size() != 0 || existing == null) {
                    ChooseExamLocationFragment::class.createInstance()
                } else {
                    existing
                }
                fragment.arguments = bundle
                val transaction = activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.content, fragment)
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                // Uses the class's simple name as the back stack entry name, the same value used
                // for the tag lookup.
                transaction.addToBackStack(simpleName)
                transaction.commit()
            }
        }

        /**
         * For example, with a total of 45 and 40 rows loaded, another page is requested. With 45
         * rows loaded, no more pages are requested.
         */
        override fun willLoadNext() = listData.size < state.total

        /**
         * The page index is the number of full pages already loaded. For example, with a limit of
         * 20 and 40 rows loaded, page 2 is requested. A refresh always starts at page 0.
         */
        override fun load(refresh: Boolean): NetworkResponse =
            NetworkUtil.loadExams(state.limit, if (refresh) 0 else listData.size / state.limit)
    }

    /**
     * The host activity is cast to MainActivity, so hosting this fragment in any other activity
     * throws a ClassCastException.
     */
    override fun initialAdapter(): BaseAdapter<*, *, *, *> = MyAdapter(activity as MainActivity, State())
}
