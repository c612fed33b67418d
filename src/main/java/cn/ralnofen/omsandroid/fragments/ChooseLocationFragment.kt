/*
 * Shows a paged list of all locations and opens a decoder screen with the id of the tapped
 * location. The adapter fetches pages through NetworkUtil.loadLocations, with the page size set by
 * the state's limit, and takes the location list out of each response. State keeps the reported
 * total, so willLoadNext stops paging once every location is held.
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
import cn.ralnofen.core.OMSLocationModelProtos.OMSLocationListProfile
import cn.ralnofen.omsandroid.MainActivity
import cn.ralnofen.omsandroid.MyFragmentActivity
import cn.ralnofen.omsandroid.R
import cn.ralnofen.omsandroid.network.NetworkResponse
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.radiantforce.proto.LocationControllerProtos.ListLocationsResponse
import kotlin.reflect.full.createInstance

class ChooseLocationFragment : RecyclerFragment() {
    override val showBack: Boolean
        get() = true

    /**
     * The cast throws if the host activity is not a MainActivity.
     */
    override fun initialAdapter(): BaseAdapter<*, *, *, *> =
        MyAdapter(activity as MainActivity, State())

    override val titleRes: Int
        get() = R.string.choose_location

    private class State : ClearableAdapterState<ListLocationsResponse> {

        /**
         * Holds the total from the latest response, and it stays 0 until the first response
         * arrives.
         */
        var total = 0
            private set

        override fun onNewState(response: ListLocationsResponse) {
            total = response.total
        }
    }

    private class MyAdapter(activity: MyFragmentActivity,
                            state: State)
        : BaseAdapter<MyAdapter.ViewHolder,
            OMSLocationListProfile,
            State,
            ListLocationsResponse>(activity,
            ListLocationsResponse::class.java, state) {

        override fun extractFromResponse(response: ListLocationsResponse): List<OMSLocationListProfile> {
            return response.locationsList
        }

        override fun onBindViewHolder(holder: ViewHolder, item: OMSLocationListProfile) {
            holder.text.text = item.name

            holder.itemView.setOnClickListener {
                // Only the location id is passed here, while the exam-location screen also sets a
                // scan-login flag.
                val bundle: Bundle = bundleOf("KEY_LOCATION_ID" to item.id)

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
         * For example, with a total of 75, having 50 rows loaded gives true and having 75 rows
         * gives false.
         */
        override fun willLoadNext(): Boolean = listData.size < state.total

        override fun load(refresh: Boolean): NetworkResponse {
            // The page index comes from the rows already held: with the default limit of 50 and 50
            // rows loaded, page 1 is requested next, and a refresh restarts at page 0.
            val page = if (refresh) 0 else listData.size / state.limit
            return NetworkUtil.loadLocations(state.limit, page)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflates the platform's single-line list item without attaching it, since
            // RecyclerView attaches the view itself.
            return ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.findViewById(android.R.id.text1)
        }

    }
}
