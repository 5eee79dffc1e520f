/*
 * Suspends on the view model repository's logout call and returns its result.
 */
package app.team.ui

import com.mivozo.camera.team.mine.TeamManagerViewModel

suspend fun fetchTeamInfo(viewModel: TeamManagerViewModel) = viewModel.repository.logout()
