/*
 * Function object that writes each Resource it receives, unchanged, into the view model's
 * shareInfoFlow.
 */
package app.team.invite

import app.network.Resource
import com.mivozo.camera.team.invite.InviteViewModel

internal class SetStateCallback(private val viewModel: InviteViewModel) :
    (Resource<*>) -> Unit {

    override fun invoke(it: Resource<*>) {
        viewModel.shareInfoFlow.value = it
    }
}
