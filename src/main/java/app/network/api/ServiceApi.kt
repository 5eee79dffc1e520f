package app.network.api

import com.product.base.network.BaseResponse
import retrofit2.http.GET

/**
 * 服务接口
 */
interface ServiceApi {

    /**
     * 获取服务信息
     */
    @GET("https://service.example/")
    suspend fun fetchServiceInfo(): BaseResponse<Unit>
}
