/*
 * Turns a request result into a teamInfoFlow update. Success publishes the captured team name
 * instead of the response data, an error forwards its error, and other Resource kinds change
 * nothing.
 */
package app.team.ui

import app.network.Resource
import com.mivozo.camera.team.mine.TeamManagerViewModel

class SetTeamLiveDataLambda(
  private val viewModel: TeamManagerViewModel,
  private val teamName: String
) : Function1<Resource<*>, Unit> {
  override fun invoke(resource: Resource<*>): Unit {
        if (resource is Resource.SuccessResource<*>) {
          viewModel.teamInfoFlow.value = Resource.SuccessResource(teamName)
        } else if (resource is Resource.ErrorResource<*>) {
          viewModel.teamInfoFlow.value = Resource.ErrorResource<Any>(resource.error)
        }
      }
    }
