/*
 * Turns the result of a name update into stateFlow values: a success publishes the submitted name
 * rather than the response payload, and an error passes its error on.
 */
package app.team.invite

import app.network.Resource
import com.mivozo.camera.team.invite.InviteViewModel

internal class SubmitNameCallback(private val viewModel: InviteViewModel, private val name: String) :
    (Resource<*>) -> Unit {

    /**
     * Any other Resource subtype leaves stateFlow unchanged.
     */
    override fun invoke(it: Resource<*>) {
        if (it is Resource.SuccessResource<*>) {
            viewModel.stateFlow.value = Resource.SuccessResource(name)
        } else if (it is Resource.ErrorResource<*>) {
            viewModel.stateFlow.value = Resource.ErrorResource<Any>(it.error)
        }
    }
}
