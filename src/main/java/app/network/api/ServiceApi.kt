package app.network.api

import com.product.base.network.BaseResponse
import q9.f_2

/**
 * 服务接口
 */
interface ServiceApi {

    /**
     * 获取服务信息
     */
    @f_2("https://service.example/")
    suspend fun fetchServiceInfo(): BaseResponse<Unit>
}
