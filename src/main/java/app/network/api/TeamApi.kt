package app.network.api

import com.mivozo.camera.network.entity.ShareInfo
import com.mivozo.camera.network.entity.TeamUserInfo
import com.mivozo.camera.network.request.JoinTeamRequest
import com.mivozo.camera.network.request.LoginRequest
import com.mivozo.camera.team.PhotosInfo
import com.product.base.network.BaseResponse
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

/**
 * 小队相关接口
 */
interface TeamApi {

    /**
     * 用户登录
     */
    @o_2("/api/timecamera/user/login")
    suspend fun login(@a_2 request: LoginRequest): BaseResponse<TeamUserInfo>

    /**
     * 更新用户信息
     */
    @o_2("/api/timecamera/user/update")
    suspend fun updateUser(@a_2 request: Map<String, String>): BaseResponse<Any>

    /**
     * 获取用户信息
     */
    @f_2("/api/timecamera/user/info")
    suspend fun getUserInfo(): BaseResponse<TeamUserInfo>

    /**
     * 用户登出
     */
    @o_2("/api/timecamera/user/logout")
    suspend fun logout(): BaseResponse<Unit>

    /**
     * 加入小队
     */
    @o_2("/api/timecamera/team/member/join")
    suspend fun joinTeam(@a_2 request: JoinTeamRequest): BaseResponse<Unit>

    /**
     * 退出小队
     */
    @o_2("/api/timecamera/team/member/quit")
    suspend fun quitTeam(): BaseResponse<Unit>

    /**
     * 移除小队成员
     */
    @o_2("/api/timecamera/team/member/remove")
    suspend fun removeMember(@a_2 request: Map<String, Long>): BaseResponse<Any>

    /**
     * 获取小队分享信息
     */
    @f_2("/api/timecamera/team/share")
    suspend fun getShareInfo(): BaseResponse<ShareInfo>

    /**
     * 更新小队
     */
    @o_2("/api/timecamera/team/update")
    suspend fun updateTeam(@a_2 request: Map<String, String>): BaseResponse<Any>

    /**
     * 获取小队照片列表
     *
     * @param ts 时间戳
     * @param curPage 当前页码
     * @param pageSize 每页获取的照片数量
     */
    @f_2("/api/timecamera/team/photo/list")
    suspend fun getPhotoList(
        @t_2("ts") ts: Long,
        @t_2("curPage") curPage: Int,
        @t_2("pageSize") pageSize: Int
    ): BaseResponse<PhotosInfo>

}
