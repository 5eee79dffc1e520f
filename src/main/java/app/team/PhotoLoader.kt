/*
 * Fetches one page of a team's photo list through the model's API, ten items per page.
 */
package app.team

import com.mivozo.camera.team.PhotoViewModel

class PhotoLoader(private val model: PhotoViewModel, private val teamId: Long, private val page: Int) {
    suspend fun load() = model.api.getPhotoList(teamId, page, 10)
}
