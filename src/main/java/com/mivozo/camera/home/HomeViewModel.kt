/*
 * Keeps a clock of server time in a shared view model. syncServerTime fetches the server's time,
 * falling back to the device clock if the request throws, then runs tickClock, which advances time
 * once per full minute and logs it. Starting a new sync cancels the previous job, so only the
 * latest one is kept.
 */
package com.mivozo.camera.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivozo.camera.App
import com.mivozo.camera.ViewModelStoreHolder
import di.AppDependencies
import app.inject.ComponentAccessor as Components
import java.text.SimpleDateFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.CoroutineFlows
import app.prefs2.PrefsStore

class HomeViewModel : ViewModel() {

    companion object {

        /**
         * Created on the first getInstance call from the shared provider, so every caller gets the
         * same instance.
         */
        private val sharedInstance: HomeViewModel by lazy {
            ViewModelStoreHolder.viewModelProvider.get(HomeViewModel::class.java)
        }

        fun getInstance(): HomeViewModel {
            return sharedInstance
        }
    }

    private val serviceLazy = lazy {
        PrefsStore.factory.getInstance(App.application)
    }

    private val repositoryLazy = lazy {
        Components.get( App.application,
            AppDependencies::class.java).serverApi()
    }

    val settingsLazy = lazy {
        Components.get(App.application, AppDependencies::class.java).settings()
    }

    private val tag = "MainViewModel"

    private var syncJob: Job? = null

//    服务器时间
    val time = MutableLiveData(System.currentTimeMillis())

    init {
        CoroutineFlows.initialStateFlow<Any>()
    }
//    每到整分钟推进一次时间并打印
    private suspend fun tickClock(viewModel: HomeViewModel) {
        var firstTime = true
        while (true) {


            // The first wait lines up with the next full minute: if the seconds read 42, it waits
            // 18 s, and at exactly :00 it waits 60 s. Every later wait is 60 s.
            var secondDelay =
                if (firstTime) {
                    60 - SimpleDateFormat("ss").format(viewModel.time.value).toLong()
                } else {
                    60L
                }

            var text =
                " ${SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(viewModel.time.value)} ss ${
                    SimpleDateFormat("ss").format(viewModel.time.value)
                } nextSecond $secondDelay"
            Log.e(viewModel.tag, text)




            delay(secondDelay * 1000)
            // Time advances by the elapsed wait rather than by rereading a clock, so it stays
            // relative to the starting server time; delay is where cancellation stops the loop.
            viewModel.time.value = viewModel.time.value!! + secondDelay * 1000
            text = "time ${SimpleDateFormat("yyyy-MM-dd-HH-mm").format(viewModel.time.value)}"



            Log.e(viewModel.tag, text)
            firstTime = false
        }
    }

    fun syncServerTime() {
        val job = viewModelScope.launch {
            try {
                val body = repositoryLazy.value.fetchServiceInfo()
                // If the response is not a success, time stays unchanged and no ticking starts.
                if (body.isSuccess()) {
                    time.value = body.serverTime
                    tickClock(this@HomeViewModel)
                }
            } catch (e: Exception) {
                time.value = System.currentTimeMillis()
                tickClock(this@HomeViewModel)




                e.printStackTrace()
            }
        }
        // Cancelling only after launching the new job means the earlier loop stops advancing time.
        syncJob?.cancel()
        syncJob = job
    }





}
