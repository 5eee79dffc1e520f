/*
 * Collects the product view model's UI state for the fragment's lifetime and renders each state: a
 * product list, an error, or a boolean error flag. For a list, it rebuilds the layout manager,
 * spacing decoration, adapter and callbacks. For a flag, it keeps at least one second between the
 * fragment's retryClickTime and the error view appearing; when less time has passed, the update is
 * deferred through DelayedStateUpdate. Consecutive equal states are skipped, so the same list is
 * not rebuilt twice in a row.
 */
package app.subscribe.ui2

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import coroutine.AppScope
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.module.product.adapter.ProductAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import subscribe.ui.AppUtils
import subscribe.ui.BooleanFlagState
import subscribe.ui.BooleanStateBase
import subscribe.ui.ClickProductCallback
import subscribe.ui.DefaultExceptionHandler
import subscribe.ui.ErrorState
import subscribe.ui.ItemSpacingDecoration
import subscribe.ui.ProductListHolder
import subscribe.ui.ProductSelectListener
import subscribe.ui.ResetAdapterCallback
import subscribe.ui.ThemeDrawableHolder
import subscribe.ui.ThemeDrawableHolder2
import subscribe.ui.ThemeItemDecoration

internal class LifecycleCollectLambda(private val fragment: ProductListFragment) {
    /**
     * 生命周期收集产品列表数据
     */
    suspend fun run() {
        // The block restarts each time the lifecycle reaches CREATED and is cancelled when it
        // drops below.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // flowWithLifecycle defaults to STARTED, so values are delivered only while the
            // fragment is at least started, even though the outer block runs from CREATED.
            fragment.viewModel().uiState.flowWithLifecycle(
                fragment.lifecycle
            ).distinctUntilChanged().collect(object : FlowCollector<BooleanStateBase> {
                override suspend fun emit(value: BooleanStateBase) {
                    when (value) {
                        is ProductListHolder -> {
                            // The error and loading views are cleared before rendering, whether or
                            // not the list is empty.
                            fragment.showErrorView(false)
                            val products = value.products
                            fragment.hideLoading()
                            // An empty list hides the product area, tip and button; the existing
                            // adapter and decorations stay as they were.
                            if (products.isEmpty()) {
                                fragment.binding().productLayout.visibility = View.GONE
                                fragment.binding().productTip.visibility = View.GONE
                                fragment.binding().productButton.visibility = View.GONE
                            } else {
                                //设置列表布局管理器
                                fragment.binding().productList.layoutManager = fragment.createLayoutManager(products)
                                //添加间距装饰
                                val list = fragment.binding().productList
                                // The loop walks backwards because removing an index shifts the
                                // later ones. Only the two decoration types added below are
                                // removed, so repeated renders do not stack spacing, while other
                                // decorations stay.
                                for (i in list.itemDecorationCount - 1 downTo 0) {
                                    val decoration = list.getItemDecorationAt(i)
                                    if (decoration is ItemSpacingDecoration || decoration is ThemeItemDecoration) {
                                        list.removeItemDecorationAt(i)
                                    }
                                }
                                // Grid layouts get a 6 dp transparent spacing decoration; other
                                // layout managers get a themed decoration with a 6 dp transparent
                                // width.
                                if (fragment.binding().productList.layoutManager is GridLayoutManager) {
                                    fragment.binding().productList.addItemDecoration(
                                        ItemSpacingDecoration(
                                            ThemeDrawableHolder2(fragment.binding().productList.context).also {
                                                it.size = AppUtils.dpToPxApp(6)
                                                it.background =
                                                    ColorDrawable(SubInitManager.appContext.getColor(R.color.transparent))
                                            }
                                        )
                                    )
                                } else {
                                    fragment.binding().productList.addItemDecoration(
                                        ThemeItemDecoration(
                                            ThemeDrawableHolder(
                                                fragment.binding().productList.context
                                            ).also {
                                                it.style = 0
                                                it.widthPx = AppUtils.dpToPxApp(6)
                                                it.background =
                                                    ColorDrawable(SubInitManager.appContext.getColor(R.color.transparent))
                                            }
                                        )
                                    )
                                }
                                //添加适配器
                                fragment.productAdapter = ProductAdapter(
                                    products, fragment.adapterConfig, fragment.productAdapterFlag
                                ).also {
                                    // The new adapter starts with the view model's selected
                                    // product, so the selection survives a rebuild.
                                    it.mSelectProduct = fragment.viewModel().selectedProduct()
                                }
                                //设置点击监听事件
                                fragment.productAdapter.setOnClickProductCallback(ClickProductCallback(fragment))
                                //设置选择监听事件
                                fragment.productAdapter.setOnSelectProductCallback(
                                    ProductSelectListener(fragment)
                                )
                                //设置重置适配器监听事件
                                fragment.productAdapter.setResetAdapterCallback(
                                    ResetAdapterCallback(
                                        fragment, products
                                    )
                                )
                                //设置适配器
                                fragment.binding().productList.adapter = fragment.productAdapter
                            }
                        }

                        is ErrorState -> {
                            // Errors are handed to the fragment; the loading and error views are
                            // not touched here.
                            fragment.handleError(value.error)
                        }

                        is BooleanFlagState -> {
                            // 距离开始不足1秒时延迟刷新，防止接口太快导致界面闪动
                            val delta = System.currentTimeMillis() - fragment.retryClickTime
                            // Example: a retry clicked 400 ms ago gives delta 400 and remaining
                            // 600, so the update waits 600 ms and lands one second after the
                            // click.
                            val remaining = 1000L - delta
                            // At exactly 1000 ms the else branch runs with remaining 0, so the
                            // update is posted without waiting. A clock set backwards makes delta
                            // negative and remaining longer than one second.
                            if (delta > 1000) {
                                fragment.hideLoading()
                                fragment.showErrorView(value.enabled)
                            } else {
                                // The job is launched in AppScope.scope, so cancelling
                                // this collection does not cancel it. It runs on Main because it
                                // touches fragment views.
                                AppScope.scope.launch(
                                    DefaultExceptionHandler() + Dispatchers.Main
                                ) {
                                    // The captured flag value is applied only after the wait, by
                                    // which time newer states may already have been rendered.
                                    DelayedStateUpdate(remaining, fragment, value).run()
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
