/*
 * Holds a TeamApi for its users and declares no behavior of its own.
 */
package com.mivozo.camera.team

import androidx.lifecycle.ViewModel
import app.network.api.TeamApi

class UploadViewModel(val api: TeamApi) : ViewModel()
