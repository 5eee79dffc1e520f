/*
 * Declares two suspending POST calls, one to log in and one to send a login SMS. Each passes pkg,
 * tk, os and type as query parameters and a OneKeyLoginRequestBean as the body, and returns a
 * OneKeyLoginResultBean.
 */
package app.login.api

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginApi {
    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * in the base URL.
     */
    @POST("/api/v1/user/login")
    suspend fun login(
        @Query("pkg")pkg: String,
        @Query("tk")tk: String,
        @Query("os")os: String,
        @Query("type")type: Int,
        @Body body: OneKeyLoginRequestBean,
    ): OneKeyLoginResultBean

    @POST("/api/v1/user/send/login/sms")
    suspend fun sendLoginSms(@Query("pkg") pkg: String,@Query("tk") tk: String, @Query("os") os: String, @Query("type") type: Int, @Body body: OneKeyLoginRequestBean): OneKeyLoginResultBean
}
