/*
 * Turns a request result into a commandFlow update. Success publishes the captured user id instead
 * of the response data, an error forwards its error, and other Resource kinds change nothing.
 */
package app.team.ui

import app.network.Resource
import com.mivozo.camera.team.mine.TeamManagerViewModel

class SetUserIdLiveDataLambda(
  private val viewModel: TeamManagerViewModel,
  private val userId: Long
) : Function1<Resource<*>, Unit> {
  override fun invoke(resource: Resource<*>): Unit {
        if (resource is Resource.SuccessResource<*>) {
          viewModel.commandFlow.value = Resource.SuccessResource(userId)
        } else if (resource is Resource.ErrorResource<*>) {
          viewModel.commandFlow.value = Resource.ErrorResource<Any>(resource.error)
        }
      }
    }
