/*
 * Saves a resource's data through TeamUtils only when the resource is a success, then passes that
 * data to the callback as a nullable TeamUserInfo for every resource type.
 */
package home

import app.network.Resource
import app.team.TeamUtils
import com.mivozo.camera.network.entity.TeamUserInfo

class TeamUserCallback(
    private val callback: (TeamUserInfo?) -> Unit
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.SuccessResource) {
            val data = resource.data
            TeamUtils.saveTeamInfo(data as TeamUserInfo)
        }
        callback(resource.data as TeamUserInfo?)
    }
}
