/*
 * A base class for list screens. Subclasses supply the adapter, and this class wires it to a
 * pull-to-refresh layout, a vertical RecyclerView with dividers and an infinite-scroll listener.
 * The adapter is created and its first load started in onCreate, before any view exists, so the
 * loading flag is stored and copied to the spinner when onCreateView runs. Pull-to-refresh calls
 * loadData(true) and reaching the list end calls loadData(false). The adapter reports back through
 * the loading listener and through the no-content callback, which shows or hides an empty-state
 * text.
 */
package cn.ralnofen.omsandroid.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.ralnofen.omsandroid.R
import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener

/**
 * 显示列表的Fragment基类
 * 子类必须实现 initialAdapter 方法自定义相当的adapter
 * 可拉伸刷新，滑动底部获取新数据，空时显示信息
 **/
abstract class RecyclerFragment : BaseFragment() {
    private lateinit var adapter: BaseAdapter<*, *, *, *> // 绑定到该列表的适配器
    private var swipeToRefreshLayout: SwipeRefreshLayout? = null // 拉伸刷新的view
    /**
     * Kept separately because loading can change before the refresh layout is inflated, and
     * onCreateView reads it to set the spinner.
     */
    private var isLoading = false // 是否正在加载数据
    // adapter的加载状态变化时会调用，同步拉伸刷新控件的转圈状态
    private val listener: OnLoadingListener = object : OnLoadingListener {
        override fun onLoading(isLoading: Boolean) {
            this@RecyclerFragment.isLoading = isLoading
            swipeToRefreshLayout?.isRefreshing = isLoading
        }
    }
    private lateinit var layoutManager: LinearLayoutManager // recyclerview的布局方式

    //子类自定义adapter
    protected abstract fun initialAdapter(): BaseAdapter<*,*,*,*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = initialAdapter() // 实例化用户自定义的adapter
        adapter.listener = listener
        adapter.noContentListener = this::onNoContent
        // Starts the first load with true, the same argument a pull-to-refresh passes, while
        // scrolling to the end passes false.
        adapter.loadData(true)
    }

    override fun onDestroy() {
        // Clears the listener so a load that finishes after destruction no longer writes to this
        // fragment.
        adapter.listener = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 页面布局，采用拉伸刷新修饰recyclerview
        val rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false)
        // 找到拉伸刷新控件，设置刷新函数调用子类传入adapter的数据加载
        swipeToRefreshLayout = rootView.findViewById(R.id.swiperefresh)
        swipeToRefreshLayout?.setOnRefreshListener { adapter.loadData(true) }
        // 刷新的转圈，第一次列表初始是否正在加载，根据当前状态设置
        swipeToRefreshLayout?.isRefreshing = isLoading
        // 拉伸刷新的转圈颜色
        swipeToRefreshLayout?.setColorSchemeResources(R.color.colorPrimaryDark)
        return rootView
    }

    override fun onDestroyView() {
        swipeToRefreshLayout?.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        ) // 布局方式，垂直布局，不反转
        // Each setting looks the RecyclerView up by id again. layoutManager must already be
        // assigned here, because createInfiniteScrollListener builds its listener with it.
        with(requireView()) {
            findViewById<RecyclerView>(R.id.recycler_list).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.recycler_list).adapter = adapter
            findViewById<RecyclerView>(R.id.recycler_list).itemAnimator = DefaultItemAnimator()
            findViewById<RecyclerView>(R.id.recycler_list).addOnScrollListener(createInfiniteScrollListener())
            findViewById<RecyclerView>(R.id.recycler_list).addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    // 调用回调，初始或刷新完，如果无数据显示空信息，否则不显示

    private fun onNoContent(noContent: Boolean) {
        // A load may finish while no view exists, before onCreateView or after onDestroyView.
        view?.findViewById<TextView>(R.id.recycler_no_content)?.visibility =
            if (noContent) View.VISIBLE else View.GONE
    }

    /**
     * 滚动时，当滚动到底端后执行数据加载
     * 传入每页大小和布局管理对象
     * 数据加载回调采用InfiniteScrollListener，因此必须override到指定方法onScrolledToEnd
     */
    private fun createInfiniteScrollListener() =
        object : InfiniteScrollListener(adapter.state.limit, layoutManager) {
            // Asks the adapter for the next page, and the page size given to the listener comes
            // from adapter.state.limit.
            override fun onScrolledToEnd(firstVisibleItemPosition: Int) {
                adapter.loadData(false)
            }
        }
}
