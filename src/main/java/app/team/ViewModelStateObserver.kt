/*
 * Copies each resource state into the view model's state, except the initial state, which is
 * dropped.
 */
package app.team

import app.network.Resource
import com.mivozo.camera.team.PhotoViewModel

class ViewModelStateObserver(private val viewModel: PhotoViewModel) : (Resource<*>) -> Unit {

    override fun invoke(state: Resource<*>) {
        if (state !is Resource.InitialResource) {
            viewModel.state.value = state
        }
    }
}
