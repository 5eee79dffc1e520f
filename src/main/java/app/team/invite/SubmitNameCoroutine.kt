/*
 * Suspending extension that calls api.updateTeam with a one-entry map whose key is "name".
 */
package app.team.invite

import com.mivozo.camera.team.invite.InviteViewModel
import java.util.LinkedHashMap

suspend fun InviteViewModel.submitName(name: String) =
    api.updateTeam(LinkedHashMap<String, String>().apply { put("name", name) })
