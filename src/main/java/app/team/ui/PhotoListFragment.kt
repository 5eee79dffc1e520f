/*
 * A paged photo record list. It asks PhotoViewModel for pages, using a page number and a request
 * timestamp that stays fixed. It collects the model's state flow, and a page-1 result replaces the
 * PhotoRecordAdapter rows while later pages are appended. Scrolling near the end asks for the next
 * page. isLoading gates paging: it is set before each request and cleared only by a non-empty
 * success. A PhotoUpdateEvent with needsRefresh sets a new timestamp and loads page 1 again.
 */
package app.team.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.Resource
import app.ui.binding.RecyclerPanelBinding
import com.mivozo.camera.R
import com.mivozo.camera.image.ImageDisplayActivity
import com.mivozo.camera.team.PhotoViewModel
import com.mivozo.camera.team.PhotosInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import base.BaseFragment

class PhotoListFragment : BaseFragment() {

    /** 是否正在加载 加载中不再请求下一页 */
    private var isLoading = false

    /** 照片适配器 */
    private var photoAdapter: PhotoRecordAdapter? = null

    /** 请求时间戳 */
    private var lastRequestTime: Long = System.currentTimeMillis()

    /** 当前页码 */
    private var currentPage = 1

    /** 控件绑定 */
    private val bindingLazy = lazy {
        val rootView = layoutInflater.inflate(R.layout.fragment_photo_record, null, false)
        val result = RecyclerPanelBinding.bind(rootView)
        return@lazy result
    }

    /** 视图模型 */
    private val viewModel by viewModels<PhotoViewModel>()

    /** 获取控件 */
    fun getBinding(): RecyclerPanelBinding {
        return bindingLazy.value
    }

    /** 构造根视图 */
    override fun getRootView(): View {
        return getBinding().rootLayout
    }

    /** 初始化控件 */
    override fun initView() {
        // The first request below is already counted as in flight, so scrolling cannot ask for
        // page 2 before page 1 arrives.
        isLoading = true
        val recyclerView = getBinding().recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context, DividerItemDecoration.VERTICAL
            )
        )
        photoAdapter = PhotoRecordAdapter()
        photoAdapter?.itemClickListener = { index, photoList ->
            val imageList = mutableListOf<String>()
            photoList.forEach { item ->
                imageList.add(item.url)
            }
            ImageDisplayActivity.openActivity(recyclerView.context, imageList.toTypedArray(), index)
        }
        recyclerView.adapter = photoAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Loads when the last visible position is within two of the end. For example, with
                // 20 items a last visible position of 18 loads (20 <= 20), while 17 does not (20
                // <= 19 fails).
                if (!isLoading && totalItemCount <= lastVisibleItem + 2) {
                    isLoading = true
                    // The page number goes up before the request, and this code never lowers it
                    // again.
                    currentPage++
                    viewModel.loadPhotos(currentPage, lastRequestTime)
                }
            }
        })
        getBinding().emptyStub.setOnInflateListener(ViewStubInflateListener(this))
        val photoFlow = viewModel.state
        // Collection runs in the fragment's lifecycleScope, so it stops only when that scope is
        // cancelled.
        photoFlow.onEach { resource ->
            when (resource) {
                is Resource.SuccessResource -> {
                    getBinding().emptyStub.isVisible = false
                    val photosInfo = resource.data as PhotosInfo?
                    if (photosInfo != null) {
                        if (photosInfo.data.isEmpty()) {
                            // An empty page 1 shows itemPanel. An empty later page changes nothing
                            // and leaves isLoading true, so scrolling asks for no more pages.
                            if (photosInfo.curPage == 1) {
                                getBinding().itemPanel.root.isVisible = true
                            }
                        } else {
                            isLoading = false
                            getBinding().itemPanel.root.isVisible = false
                            // A page-1 result, whether it comes from the first load or from a
                            // refresh, replaces the whole list; any other page is appended.
                            if (photosInfo.curPage == 1) {
                                photoAdapter?.let {
                                    val items = photosInfo.data.toMutableList()
                                    it.setList(items)
                                }
                            } else {
                                photoAdapter?.let {
                                    val items = photosInfo.data.toMutableList()
                                    it.addToList(items)
                                }
                            }
                        }
                    }
                }

                is Resource.ErrorResource -> {
                    // Making the ViewStub visible inflates it the first time, which fires the
                    // inflate listener set above. isLoading stays true after an error.
                    getBinding().emptyStub.isVisible = true
                    getBinding().itemPanel.root.isVisible = false
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)
        // Asks for the first page with the starting page number and timestamp.
        viewModel.loadPhotos(
            currentPage, lastRequestTime
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration lasts until onDestroy, so refresh events still arrive while the
        // fragment has no view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no threadMode, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun refreshPhotoRecords(updateEvent: PhotoUpdateEvent) {
        if (updateEvent.needsRefresh) {
            // A refresh does not set isLoading, and its page-1 result replaces the current rows.
            lastRequestTime = System.currentTimeMillis()
            currentPage = 1
            viewModel.loadPhotos(
                currentPage, lastRequestTime
            )
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
