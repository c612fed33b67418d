/*
 * Supplies a paging RecyclerView adapter that subclasses fill by supplying the request, how to
 * pull items out of the parsed response and when another page exists. loadData marks the adapter
 * busy, then runs load off the main thread. A successful reply is parsed as clazz, its items are
 * appended (or replace the list on refresh), state is updated and the view is notified. Back on
 * the main thread, noContentListener gets told whether the list is empty, and the busy flag is
 * cleared. A second call made while a load is running does nothing.
 */
package cn.ralnofen.omsandroid.fragments

import androidx.recyclerview.widget.RecyclerView
import cn.ralnofen.omsandroid.MyFragmentActivity
import cn.ralnofen.omsandroid.extensions.toast
import cn.ralnofen.omsandroid.network.NetworkResponse
import cn.ralnofen.omsandroid.serialization.InnerCommonError
import com.google.protobuf.MessageLite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * STATE must accept RESPONSE so each parsed reply can be handed to it. clazz is the type onSuccess
 * parses the reply into.
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, ITEM, STATE : ClearableAdapterState<in RESPONSE>, RESPONSE : MessageLite>(
    val activity: MyFragmentActivity,
    internal val clazz: Class<RESPONSE>,
    val state: STATE
) : RecyclerView.Adapter<VH>() {
    private val list = ArrayList<ITEM>()

    /**
     * Drops calls to loadData that overlap with a running load.
     */
    private var isLoading = false

    var listener: OnLoadingListener? = null

    /**
     * Must be assigned before the first load finishes, because reading an unset lateinit property
     * throws.
     */
    lateinit var noContentListener: (Boolean) -> Unit

    /**
     * Gives subclasses a read-only view of the same backing list.
     */
    protected val listData: List<ITEM> = list

    internal fun setLoading(value: Boolean) {
        isLoading = value
        listener?.onLoading(value)
    }

    protected abstract fun extractFromResponse(response: RESPONSE): List<ITEM>

    protected abstract fun willLoadNext(): Boolean
    protected abstract fun load(refresh: Boolean): NetworkResponse

    fun loadData(refresh: Boolean) {
        if (isLoading) {
            return
        }
        // Paging stops when willLoadNext says so, but a refresh always goes ahead.
        if (!refresh && !willLoadNext()) {
            return
        }
        setLoading(true)
        GlobalScope.async(context = Dispatchers.Main) {
            try {
                // The request itself runs off the main thread.
                GlobalScope.async {
                    try {
                        val response = load(refresh)
                        response.onSuccess(clazz) {
                            val items = extractFromResponse(it)
                            if (refresh) {
                                list.clear()
                            }
                            // Captured before addAll so it marks where the new rows start. For
                            // example, with 20 rows and 10 new ones, rows 20 to 29 are reported as
                            // inserted.
                            val itemCount = itemCount
                            list.addAll(items)
                            // Runs after the list grows, so willLoadNext sees the new item count
                            // together with the new state.
                            state.onNewState(it)
                            if (refresh) {
                                notifyDataSetChanged()
                            } else {
                                notifyItemRangeInserted(itemCount, items.size)
                            }
                        }.onFailure {
                            onFailure(it)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        throw e
                    }
                }.await()
                // Runs only after the background request has finished.
                noContentListener(list.isEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                // Clears the busy flag and notifies the listener even when the load throws, so
                // later calls are not blocked.
                setLoading(false)
            }
        }
    }

    protected abstract fun onBindViewHolder(holder: VH, item: ITEM)

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Shows the error message in a toast by default, and subclasses may override this.
     */
    open fun onFailure(error: InnerCommonError) {
        activity.toast(error.message)
    }
}
