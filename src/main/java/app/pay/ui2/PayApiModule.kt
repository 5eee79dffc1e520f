/*
 * Supplies the NetworkApi and PayApi instances that PayBaseViewModel needs, each created by
 * NetworkService and cached behind a Dagger DoubleCheck provider. inject does nothing,
 * disabledFlags is always empty, and getAdapter wraps this instance in a new StringBuilderHelper.
 */
package app.pay.ui2

import app.network.api.NetworkApi
import app.network.api.PayApi
import network.NetworkService
import dagger.internal.DoubleCheck
import java.util.Collections
import javax.inject.Provider

/**
 * 提供网络接口实例的依赖组件
 */
class PayApiModule : PayBaseViewModel(){
    val self = this

    /**
     * DoubleCheck keeps the first get() result, so every later networkApi or payApi read returns
     * the same instance.
     */
    var networkApiProvider: Provider<NetworkApi> = DoubleCheck.provider(ApiProvider<NetworkApi>(0))
    var payApiProvider: Provider<PayApi> = DoubleCheck.provider(ApiProvider<PayApi>(1))

    override val networkApi: NetworkApi
        get() = networkApiProvider.get() // 直接返回类型安全的实例

    override val payApi: PayApi
        get() = payApiProvider.get() // 直接返回类型安全的实例

    override fun inject() {}

    override val disabledFlags: Set<Boolean>
        get() = Collections.emptySet()

    override fun getAdapter(): StringBuilderHelper {
        return StringBuilderHelper(self)
    }

    // 辅助类，用于承载不同类型的 API 实例的获取逻辑
    class ApiProvider<T>(val apiIndex: Int) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Index 0 must pair with NetworkApi and index 1 with PayApi. A null from create throws
            // NullPointerException, and any other index throws AssertionError.
            return when (apiIndex) {
                0 -> (NetworkService.instance().create(NetworkApi::class.java)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")) as T
                1 -> (NetworkService.instance().create(PayApi::class.java)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")) as T
                else -> throw AssertionError(apiIndex)
            }
        }
    }

}
