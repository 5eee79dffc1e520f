/*
 * Turns a request result into a messageFlow update. Success publishes the captured name rather
 * than the response data, an error forwards its error, and any other Resource kind changes
 * nothing.
 */
package app.team.ui

import app.network.Resource
import com.mivozo.camera.team.mine.TeamManagerViewModel

class SetNameLiveDataLambda(
  private val viewModel: TeamManagerViewModel,
  private val name: String
) : Function1<Resource<*>, Unit> {
  override fun invoke(resource: Resource<*>): Unit {
        if (resource is Resource.SuccessResource<*>) {
          viewModel.messageFlow.value = Resource.SuccessResource(name)
        } else if (resource is Resource.ErrorResource<*>) {
          viewModel.messageFlow.value = Resource.ErrorResource<Any>(resource.error)
        }
      }
    }
