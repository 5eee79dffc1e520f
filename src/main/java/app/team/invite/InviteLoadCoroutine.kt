/*
 * Suspending extension that fetches share info through the view model's api and returns the
 * result.
 */
package app.team.invite

import com.mivozo.camera.team.invite.InviteViewModel

suspend fun InviteViewModel.loadShareInfo() = api.getShareInfo()
