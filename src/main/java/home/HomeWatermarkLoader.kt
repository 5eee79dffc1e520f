/*
 * Fetches user info through the view model's settingsLazy value cast to TeamApi; any other type
 * throws ClassCastException.
 */
package home

import com.mivozo.camera.home.HomeViewModel
import app.network.api.TeamApi

class HomeWatermarkLoader(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(): Any? {
        val api = viewModel.settingsLazy.value as TeamApi
        return api.getUserInfo()
    }
}
